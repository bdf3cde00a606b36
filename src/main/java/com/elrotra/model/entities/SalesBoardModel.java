/*
 * Serializable row that Gson fills from one JSON object and that SalesBoardMainModel collects into
 * its lists. Most fields start with a placeholder: 0 for ids, 0.0 for hour counts, false for the
 * fixed-cost flag and "Not Available" for text. Because the class has an implicit no-argument
 * constructor, Gson runs these initializers first. Keys missing from the payload keep the
 * placeholders, while a key sent as JSON null overwrites them with null. A few fields have no
 * initializer and stay null when absent. Accessors are unchecked get and set pairs.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the fields; changing any field changes
 * it and breaks reading objects serialized earlier.
 */
public class SalesBoardModel implements Serializable {
    /**
     * Ids default to 0, so a 0 read back can mean either that the server sent 0 or that the key
     * was missing; the two cases cannot be told apart here.
     */
    @SerializedName("ClientID")
    @Expose
    private Integer mClientID = 0;
    @SerializedName("ProjectID")
    @Expose
    private Integer mProjectID = 0;
    /**
     * The "Not Available" placeholder is real text, so a null or isEmpty() check on this field
     * does not detect a missing value; code that needs to detect absence has to compare with that
     * string.
     */
    @SerializedName("Client")
    @Expose
    private String mClient = "Not Available";
    @SerializedName("ProjectInitiationID")
    @Expose
    private Integer mProjectInitiationID = 0;
    @SerializedName("PIN")
    @Expose
    private String mPIN = "Not Available";
    @SerializedName("ProjectName")
    @Expose
    private String mProjectName = "Not Available";
    @SerializedName("PMAssigned")
    @Expose
    private String mPMAssigned = "Not Available";
    /**
     * Hours are a boxed Double, so 0.0 appears both for absent keys and for real zero hours, and
     * unboxing after a JSON null throws NullPointerException.
     */
    @SerializedName("HoursLogged")
    @Expose
    private Double mHoursLogged = 0.0;
    /**
     * Amount-like value held as text; parsing the placeholder, e.g. Double.parseDouble("Not
     * Available"), throws NumberFormatException, so guard before arithmetic.
     */
    @SerializedName("InvoiceRaisedUSD")
    @Expose
    private String mInvoiceRaisedUSD = "Not Available";
    /**
     * Dates are kept as raw strings in whatever format the server sends; nothing here parses or
     * validates them, and the placeholder is not a date.
     */
    @SerializedName("InvoiceDate")
    @Expose
    private String mInvoiceDate = "Not Available";
    @SerializedName("RaiseInvoiceID")
    @Expose
    private Integer mRaiseInvoiceID = 0;
    @SerializedName("Project")
    @Expose
    private String mProject = "Not Available";
    @SerializedName("ProjectIncharge")
    @Expose
    private String mProjectIncharge = "Not Available";
    @SerializedName("ProjectInitNoteNo")
    @Expose
    private String mProjectInitNoteNo = "Not Available";
    @SerializedName("CreatedDate")
    @Expose
    private String mCreatedDate = "Not Available";
    @SerializedName("ProjectTypeValue")
    @Expose
    private Integer mProjectTypeValue = 0;
    /**
     * No initializer, so the project type is null, not "Not Available", when the key is absent.
     */
    @SerializedName("ProjectType")
    @Expose
    private String mProjectType;
    /**
     * The three approval-status fields have no initializer either and stay null when absent,
     * unlike most text fields here.
     */
    @SerializedName("SupervisorApprovalStatus")
    @Expose
    private String mSupervisorApprovalStatus;
    @SerializedName("PMApprovalStatus")
    @Expose
    private String mPMApprovalStatus;
    @SerializedName("LegalApprovalStatus")
    @Expose
    private String mLegalApprovalStatus;
    @SerializedName("PrimaryContEmail")
    @Expose
    private String mPrimaryContEmail = "Not Available";
    /**
     * The completion date has no placeholder, so it can be null where the other dates default to
     * "Not Available".
     */
    @SerializedName("MilestoneCompletionDate")
    @Expose
    private String mMilestoneCompletionDate;
    @SerializedName("HrstoBeBilled")
    @Expose
    private Double mHrstoBeBilled = 0.0;
    @SerializedName("Milestone")
    @Expose
    private String mMilestone = "Not Available";
    /**
     * Boxed Boolean defaulting to false; a JSON null turns it to null, and an if test on the
     * getter then throws on unboxing.
     */
    @SerializedName("IsFixedCost")
    @Expose
    private Boolean mIsFixedCost = false;
    /**
     * Another amount stored as text, with the same "Not Available" placeholder and the same
     * parsing caveat as the invoice amount.
     */
    @SerializedName("Amount")
    @Expose
    private String mAmount = "Not Available";

    /**
     *
     * @return
     * The mAmount
     */
    public String getmAmount() {
        return mAmount;
    }

    /**
     *
     * @param Amount
     * The Amount
     */
    public void setmAmount(String Amount) {
        // Setters take any value, including null, and overwrite the placeholder; after
        // setmAmount(null) the getter returns null, not "Not Available".
        this.mAmount = Amount;
    }

    /**
     *
     * @return
     * The mClient
     */
    public String getmClient() {
        return mClient;
    }

    /**
     *
     * @param Client
     * The Client
     */
    public void setmClient(String Client) {
        this.mClient = Client;
    }

    /**
     *
     * @return
     * The ClientID
     */
    public Integer getmClientID() {
        return mClientID;
    }

    /**
     *
     * @param ClientID
     * The ClientID
     */
    public void setmClientID(Integer ClientID) {
        this.mClientID = ClientID;
    }

    /**
     *
     * @return
     * The mCreatedDate
     */
    public String getmCreatedDate() {
        return mCreatedDate;
    }

    /**
     *
     * @param CreatedDate
     * The CreatedDate
     */
    public void setmCreatedDate(String CreatedDate) {
        this.mCreatedDate = CreatedDate;
    }

    /**
     *
     * @return
     * The mHoursLogged
     */
    public Double getmHoursLogged() {
        // May return null despite the 0.0 default, if the payload sent null or a setter stored
        // null.
        return mHoursLogged;
    }

    /**
     *
     * @param HoursLogged
     * The HoursLogged
     */
    public void setmHoursLogged(Double HoursLogged) {
        // Storing null here makes later arithmetic on the getter's result throw on unboxing.
        this.mHoursLogged = HoursLogged;
    }

    /**
     *
     * @return
     * The mHrstoBeBilled
     */
    public Double getmHrstoBeBilled() {
        return mHrstoBeBilled;
    }

    /**
     *
     * @param HrstoBeBilled
     * The HrstoBeBilled
     */
    public void setmHrstoBeBilled(Double HrstoBeBilled) {
        this.mHrstoBeBilled = HrstoBeBilled;
    }

    /**
     *
     * @return
     * The mInvoiceDate
     */
    public String getmInvoiceDate() {
        return mInvoiceDate;
    }

    /**
     *
     * @param InvoiceDate
     * The InvoiceDate
     */
    public void setmInvoiceDate(String InvoiceDate) {
        this.mInvoiceDate = InvoiceDate;
    }

    /**
     *
     * @return
     * The mInvoiceRaisedUSD
     */
    public String getmInvoiceRaisedUSD() {
        return mInvoiceRaisedUSD;
    }

    /**
     *
     * @param InvoiceRaisedUSD
     * The InvoiceRaisedUSD
     */
    public void setmInvoiceRaisedUSD(String InvoiceRaisedUSD) {
        this.mInvoiceRaisedUSD = InvoiceRaisedUSD;
    }

    /**
     *
     * @return
     * The mIsFixedCost
     */
    public Boolean getmIsFixedCost() {
        // Returns the boxed value; writing if (row.getmIsFixedCost()) unboxes it and throws when
        // the field holds null.
        return mIsFixedCost;
    }

    /**
     *
     * @param IsFixedCost
     * The IsFixedCost
     */
    public void setmIsFixedCost(Boolean IsFixedCost) {
        this.mIsFixedCost = IsFixedCost;
    }

    public String getmLegalApprovalStatus() {
        // Returns null whenever the key was absent, since this field has no placeholder.
        return mLegalApprovalStatus;
    }

    public void setmLegalApprovalStatus(String LegalApprovalStatus) {
        this.mLegalApprovalStatus = LegalApprovalStatus;
    }

    /**
     *
     * @return
     * The mMilestone
     */
    public String getmMilestone() {
        return mMilestone;
    }

    /**
     *
     * @param Milestone
     * The Milestone
     */
    public void setmMilestone(String Milestone) {
        this.mMilestone = Milestone;
    }

    /**
     *
     * @return
     * The MilestoneCompletionDate
     */
    public String getmMilestoneCompletionDate() {
        // Returns null when absent, so callers formatting dates must handle null here but the
        // placeholder elsewhere.
        return mMilestoneCompletionDate;
    }

    /**
     *
     * @param MilestoneCompletionDate
     * The MilestoneCompletionDate
     */
    public void setmMilestoneCompletionDate(String MilestoneCompletionDate) {
        this.mMilestoneCompletionDate = MilestoneCompletionDate;
    }

    /**
     *
     * @return
     * The PIN
     */
    public String getmPIN() {
        // Returns "Not Available" rather than null when the key was missing, unless null was
        // explicitly sent or set.
        return mPIN;
    }

    /**
     *
     * @param PIN
     * The PIN
     */
    public void setmPIN(String PIN) {
        this.mPIN = PIN;
    }

    public String getmPMApprovalStatus() {
        return mPMApprovalStatus;
    }

    public void setmPMApprovalStatus(String PMApprovalStatus) {
        this.mPMApprovalStatus = PMApprovalStatus;
    }

    /**
     *
     * @return
     * The mPMAssigned
     */
    public String getmPMAssigned() {
        return mPMAssigned;
    }

    /**
     *
     * @param PMAssigned
     * The PMAssigned
     */
    public void setmPMAssigned(String PMAssigned) {
        this.mPMAssigned = PMAssigned;
    }

    /**
     *
     * @return
     * The mPrimaryContEmail
     */
    public String getmPrimaryContEmail() {
        return mPrimaryContEmail;
    }

    /**
     *
     * @param PrimaryContEmail
     * The PrimaryContEmail
     */
    public void setmPrimaryContEmail(String PrimaryContEmail) {
        this.mPrimaryContEmail = PrimaryContEmail;
    }

    /**
     *
     * @return
     * The mProject
     */
    public String getmProject() {
        return mProject;
    }

    /**
     *
     * @param Project
     * The Project
     */
    public void setmProject(String Project) {
        this.mProject = Project;
    }

    /**
     *
     * @return
     * The mProjectID
     */
    public Integer getmProjectID() {
        return mProjectID;
    }

    /**
     *
     * @param ProjectID
     * The ProjectID
     */
    public void setmProjectID(Integer ProjectID) {
        this.mProjectID = ProjectID;
    }

    /**
     *
     * @return
     * The mProjectIncharge
     */
    public String getmProjectIncharge() {
        return mProjectIncharge;
    }

    /**
     *
     * @param ProjectIncharge
     * The ProjectIncharge
     */
    public void setmProjectIncharge(String ProjectIncharge) {
        this.mProjectIncharge = ProjectIncharge;
    }

    /**
     *
     * @return
     * The mProjectInitNoteNo
     */
    public String getmProjectInitNoteNo() {
        return mProjectInitNoteNo;
    }

    /**
     *
     * @param ProjectInitNoteNo
     * The ProjectInitNoteNo
     */
    public void setmProjectInitNoteNo(String ProjectInitNoteNo) {
        this.mProjectInitNoteNo = ProjectInitNoteNo;
    }

    /**
     *
     * @return
     * The mProjectInitiationID
     */
    public Integer getmProjectInitiationID() {
        return mProjectInitiationID;
    }

    /**
     *
     * @param ProjectInitiationID
     * The ProjectInitiationID
     */
    public void setmProjectInitiationID(Integer ProjectInitiationID) {
        this.mProjectInitiationID = ProjectInitiationID;
    }

    /**
     *
     * @return
     * The mProjectName
     */
    public String getmProjectName() {
        return mProjectName;
    }

    /**
     *
     * @param ProjectName
     * The ProjectName
     */
    public void setmProjectName(String ProjectName) {
        this.mProjectName = ProjectName;
    }

    /**
     *
     * @return
     * The mProjectType
     */
    public String getmProjectType() {
        return mProjectType;
    }

    /**
     *
     * @param ProjectType
     * The ProjectType
     */
    public void setmProjectType(String ProjectType) {
        this.mProjectType = ProjectType;
    }

    /**
     *
     * @return
     * The mProjectTypeValue
     */
    public Integer getmProjectTypeValue() {
        // Returns 0 for an absent key, which cannot be told apart from a sent value of 0.
        return mProjectTypeValue;
    }

    /**
     *
     * @param ProjectTypeValue
     * The ProjectTypeValue
     */
    public void setmProjectTypeValue(Integer ProjectTypeValue) {
        this.mProjectTypeValue = ProjectTypeValue;
    }

    /**
     *
     * @return
     * The mRaiseInvoiceID
     */
    public Integer getmRaiseInvoiceID() {
        return mRaiseInvoiceID;
    }

    /**
     *
     * @param RaiseInvoiceID
     * The RaiseInvoiceID
     */
    public void setmRaiseInvoiceID(Integer RaiseInvoiceID) {
        this.mRaiseInvoiceID = RaiseInvoiceID;
    }

    public String getmSupervisorApprovalStatus() {
        return mSupervisorApprovalStatus;
    }

    public void setmSupervisorApprovalStatus(String SupervisorApprovalStatus) {
        this.mSupervisorApprovalStatus = SupervisorApprovalStatus;
    }
}
