/*
 * Holds one project record exchanged through Gson, with optional columns for sales, finance,
 * quarter review, milestone, timesheet and access-request details. Every field is exposed to Gson
 * and tied to a JSON key by @SerializedName, except mTotalHrs, which uses its own field name as
 * the key. Fields start at placeholders: "Not Available" for most strings and zero for numbers.
 * Keys absent from the JSON keep those values, because Gson builds the object through its implicit
 * no-argument constructor. The accessors only read and write the fields, and the class is
 * Serializable so instances can pass through Java serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Defaults survive only for keys missing from the JSON. An explicit JSON null replaces a boxed
 * field's default with null, while the one primitive field, mAccountStatus, keeps 0 because Gson
 * skips nulls for primitives.
 */
public class PmMyProjectModel implements Serializable {
    /**
     * Boxed, so a caller that unboxes the getter's result into int throws NullPointerException if
     * the JSON carried null for this key. The same holds for every Integer and Double field here.
     */
    @Expose
    @SerializedName("ClientID")
    private Integer mClientID = 0;

    @Expose
    @SerializedName("ProjectInitiationID")
    private Integer mProjectInitiationID = 0;

    /**
     * Text fields start as "Not Available", which a caller cannot tell apart from a payload that
     * really sent that string.
     */
    @Expose
    @SerializedName("SalesPerson")
    private String mSalesPerson = "Not Available";
    @Expose
    @SerializedName("Client")
    private String mClient = "Not Available";
    /**
     * Bound to key "Pin". Gson matches keys case-sensitively, so "PIN" fills the separate mPIN
     * field, and a payload may set either or both.
     */
    @Expose
    @SerializedName("Pin")
    private String mPin = "Not Available";

    @Expose
    @SerializedName("ProjectType")
    private String mProjectType = "Not Available";


    @Expose
    @SerializedName("TotalResource")
    private Integer mTotalResource = 0;
    /**
     * Key "ProjectID". A lower-case "Projectid" key goes to mProjectid instead, so the two ids are
     * read independently and one may stay 0 while the other is set.
     */
    @Expose
    @SerializedName("ProjectID")
    private Integer mProjectID = 0;
    @Expose
    @SerializedName("ProjectName")
    private String mProjectName = "Not Available";
    /**
     * Primitive int: it reads 0 both when the key is missing and when the JSON value is null, so 0
     * cannot be told apart from no data.
     */
    @Expose
    @SerializedName("AccountStatus")
    private int mAccountStatus = 0;
    /**
     * Revenue, like InvoiceAmount and ConversionRate, is held as a Double, so money values carry
     * binary floating-point rounding. It is 0.0 when the key is missing.
     */
    @Expose
    @SerializedName("Revenue")
    private Double mRevenue = 0.0;
    @Expose
    private Double mTotalHrs = 0.0;
    @Expose
    @SerializedName("YesterdayHrs")
    private Double mYesterdayHrs = 0.0;



    @Expose
    @SerializedName("QuarterReview")
    private String mQuarterReview = "Not Available";
    @Expose
    @SerializedName("Status")
    private String mStatus = "Not Available";
    @Expose
    @SerializedName("FinancialYearID")
    private Integer mFinancialYearID = 0;
    @Expose
    @SerializedName("QuarterID")
    private Integer mQuarterID = 0;
    /**
     * Defaults to an empty string rather than the "Not Available" placeholder the other text
     * fields use, so an absent key yields "".
     */
    @Expose
    @SerializedName("WeeklyStatus")
    private String mWeeklyStatus = "";
    @Expose
    @SerializedName("LastActivity")
    private String mLastActivity = "Not Available";
    @Expose
    @SerializedName("TotalTimesheetHrs")
    private Double mTotalTimesheetHrs = 0.0;
    @Expose
    @SerializedName("Reason")
    private String mReason = "Not Available";

    @Expose
    @SerializedName("Projectid")
    private Integer mProjectid = 0;
    @Expose
    @SerializedName("InvoiceAmount")
    private Double mInvoiceAmount = 0.0;
    @Expose
    @SerializedName("ConversionRate")
    private Double mConversionRate = 0.0;
    @Expose
    @SerializedName("SalesPersonId")
    private Integer mSalesPersonId = 0;
    @Expose
    @SerializedName("PIN")
    private String mPIN = "Not Available";
    @Expose
    @SerializedName("MileStoneId")
    private Integer mMileStoneId = 0;
    @Expose
    @SerializedName("MilestoneName")
    private String mMilestoneName = "Not Available";
    @Expose
    @SerializedName("MileStoneCompletionDate")
    private String mMileStoneCompletionDate = "Not Available";
    @Expose
    @SerializedName("ProjectAccessRequestDetailsID")
    private Integer mProjectAccessRequestDetailsID = 0;
    @Expose
    @SerializedName("EmpID")
    private Integer mEmpID = 0;
    @Expose
    @SerializedName("EmployeeName")
    private String mEmployeeName = "Not Available";
    @Expose
    @SerializedName("ProjectManagerName")
    private String mProjectManagerName = "Not Available";
    @Expose
    @SerializedName("PMid")
    private Integer mPMid = 0;
    @Expose
    @SerializedName("StatusId")
    private Integer mStatusId = 0;
    @Expose
    @SerializedName("roleID")
    private Integer mRoleID = 0;
    @Expose
    @SerializedName("CreatedDate")
    private String mCreatedDate = "Not Available";
    @Expose
    @SerializedName("Comment")
    private String mComment = "Not Available";
    /**
     * Filled from key "StartDate" and kept as the raw string with no parsing, so its format is
     * whatever the payload sends.
     */
    @Expose
    @SerializedName("StartDate")
    private String mStartDateByEmployee = "Not Available";
    /**
     * Read from key "EndDate"; like the start date, it is stored unparsed.
     */
    @Expose
    @SerializedName("EndDate")
    private String mEndDateByEmployee = "Not Available";
    /**
     * Read from key "Utilization" and stored as a whole number, so a fractional JSON value cannot
     * be held here.
     */
    @Expose
    @SerializedName("Utilization")
    private Integer mUtilizationByEmployee = 0;

    /**
     * Returns a primitive int, unlike the other numeric getters, so it never yields null.
     */
    public int getmAccountStatus() {
        return mAccountStatus;
    }

    public String getmClient() {
        return mClient;
    }

    /**
     * Returns the boxed value as stored. It is null only if the JSON had an explicit null or a
     * setter stored one.
     */
    public Integer getmClientID() {
        return mClientID;
    }

    public String getmComment() {
        return mComment;
    }

    public Double getmConversionRate() {
        return mConversionRate;
    }

    public String getmCreatedDate() {
        return mCreatedDate;
    }

    public Integer getmEmpID() {
        return mEmpID;
    }

    public String getmEmployeeName() {
        return mEmployeeName;
    }

    public String getmEndDateByEmployee() {
        return mEndDateByEmployee;
    }

    public Integer getmFinancialYearID() {
        return mFinancialYearID;
    }

    public Double getmInvoiceAmount() {
        return mInvoiceAmount;
    }

    public String getmLastActivity() {
        return mLastActivity;
    }

    public String getmMileStoneCompletionDate() {
        return mMileStoneCompletionDate;
    }

    public Integer getmMileStoneId() {
        return mMileStoneId;
    }

    public String getmMilestoneName() {
        return mMilestoneName;
    }

    /**
     * Reads the field bound to "PIN"; getmPin reads the one bound to "Pin".
     */
    public String getmPIN() {
        return mPIN;
    }

    public Integer getmPMid() {
        return mPMid;
    }

    public String getmPin() {
        return mPin;
    }

    public Integer getmProjectAccessRequestDetailsID() {
        return mProjectAccessRequestDetailsID;
    }

    public Integer getmProjectID() {
        return mProjectID;
    }

    public Integer getmProjectInitiationID() {
        return mProjectInitiationID;
    }

    public String getmProjectManagerName() {
        return mProjectManagerName;
    }

    public String getmProjectName() {
        return mProjectName;
    }

    public String getmProjectType() {
        return mProjectType;
    }

    /**
     * Returns the value from key "Projectid", independent of getmProjectID.
     */
    public Integer getmProjectid() {
        return mProjectid;
    }

    public Integer getmQuarterID() {
        return mQuarterID;
    }

    public String getmQuarterReview() {
        return mQuarterReview;
    }

    public String getmReason() {
        return mReason;
    }

    public Double getmRevenue() {
        return mRevenue;
    }

    public Integer getmRoleID() {
        return mRoleID;
    }

    public String getmSalesPerson() {
        return mSalesPerson;
    }

    public Integer getmSalesPersonId() {
        return mSalesPersonId;
    }

    public String getmStartDateByEmployee() {
        return mStartDateByEmployee;
    }

    public String getmStatus() {
        return mStatus;
    }

    public Integer getmStatusId() {
        return mStatusId;
    }

    /**
     * Filled only from a JSON key named exactly "mTotalHrs" or through setmTotalHrs; otherwise it
     * returns 0.0.
     */
    public Double getmTotalHrs() {
        return mTotalHrs;
    }

    public Integer getmTotalResource() {
        return mTotalResource;
    }

    public Double getmTotalTimesheetHrs() {
        return mTotalTimesheetHrs;
    }

    public Integer getmUtilizationByEmployee() {
        return mUtilizationByEmployee;
    }

    public String getmWeeklyStatus() {
        return mWeeklyStatus;
    }

    public Double getmYesterdayHrs() {
        return mYesterdayHrs;
    }

    /**
     * Takes a primitive int, so this field can never be set to null.
     */
    public void setmAccountStatus(int mAccountStatus) {
        this.mAccountStatus = mAccountStatus;
    }

    /**
     * Setters store their argument unchecked. A null replaces the placeholder, and Gson then
     * leaves the field out of its JSON unless it was built to serialize nulls.
     */
    public void setmClient(String mClient) {
        this.mClient = mClient;
    }

    public void setmClientID(Integer mClientID) {
        this.mClientID = mClientID;
    }

    public void setmComment(String mComment) {
        this.mComment = mComment;
    }

    public void setmConversionRate(Double mConversionRate) {
        this.mConversionRate = mConversionRate;
    }

    public void setmCreatedDate(String mCreatedDate) {
        this.mCreatedDate = mCreatedDate;
    }

    public void setmEmpID(Integer mEmpID) {
        this.mEmpID = mEmpID;
    }

    public void setmEmployeeName(String mEmployeeName) {
        this.mEmployeeName = mEmployeeName;
    }

    public void setmEndDateByEmployee(String mEndDateByEmployee) {
        this.mEndDateByEmployee = mEndDateByEmployee;
    }

    public void setmFinancialYearID(Integer mFinancialYearID) {
        this.mFinancialYearID = mFinancialYearID;
    }

    public void setmInvoiceAmount(Double mInvoiceAmount) {
        this.mInvoiceAmount = mInvoiceAmount;
    }

    public void setmLastActivity(String mLastActivity) {
        this.mLastActivity = mLastActivity;
    }

    public void setmMileStoneCompletionDate(String mMileStoneCompletionDate) {
        this.mMileStoneCompletionDate = mMileStoneCompletionDate;
    }

    public void setmMileStoneId(Integer mMileStoneId) {
        this.mMileStoneId = mMileStoneId;
    }

    public void setmMilestoneName(String mMilestoneName) {
        this.mMilestoneName = mMilestoneName;
    }

    public void setmPIN(String mPIN) {
        this.mPIN = mPIN;
    }

    public void setmPMid(Integer mPMid) {
        this.mPMid = mPMid;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }

    public void setmProjectAccessRequestDetailsID(Integer mProjectAccessRequestDetailsID) {
        this.mProjectAccessRequestDetailsID = mProjectAccessRequestDetailsID;
    }

    public void setmProjectID(Integer mProjectID) {
        this.mProjectID = mProjectID;
    }

    public void setmProjectInitiationID(Integer mProjectInitiationID) {
        this.mProjectInitiationID = mProjectInitiationID;
    }

    public void setmProjectManagerName(String mProjectManagerName) {
        this.mProjectManagerName = mProjectManagerName;
    }

    public void setmProjectName(String mProjectName) {
        this.mProjectName = mProjectName;
    }

    public void setmProjectType(String mProjectType) {
        this.mProjectType = mProjectType;
    }

    public void setmProjectid(Integer mProjectid) {
        this.mProjectid = mProjectid;
    }

    public void setmQuarterID(Integer mQuarterID) {
        this.mQuarterID = mQuarterID;
    }

    public void setmQuarterReview(String mQuarterReview) {
        this.mQuarterReview = mQuarterReview;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }

    public void setmRevenue(Double mRevenue) {
        this.mRevenue = mRevenue;
    }

    public void setmRoleID(Integer mRoleID) {
        this.mRoleID = mRoleID;
    }

    public void setmSalesPerson(String mSalesPerson) {
        this.mSalesPerson = mSalesPerson;
    }

    public void setmSalesPersonId(Integer mSalesPersonId) {
        this.mSalesPersonId = mSalesPersonId;
    }

    public void setmStartDateByEmployee(String mStartDateByEmployee) {
        this.mStartDateByEmployee = mStartDateByEmployee;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setmStatusId(Integer mStatusId) {
        this.mStatusId = mStatusId;
    }

    public void setmTotalHrs(Double mTotalHrs) {
        this.mTotalHrs = mTotalHrs;
    }

    public void setmTotalResource(Integer mTotalResource) {
        this.mTotalResource = mTotalResource;
    }

    public void setmTotalTimesheetHrs(Double mTotalTimesheetHrs) {
        this.mTotalTimesheetHrs = mTotalTimesheetHrs;
    }

    public void setmUtilizationByEmployee(Integer mUtilizationByEmployee) {
        this.mUtilizationByEmployee = mUtilizationByEmployee;
    }

    public void setmWeeklyStatus(String mWeeklyStatus) {
        this.mWeeklyStatus = mWeeklyStatus;
    }

    public void setmYesterdayHrs(Double mYesterdayHrs) {
        this.mYesterdayHrs = mYesterdayHrs;
    }
}
