/*
 * Request body for saving an expense: callers fill it through the setters, and Gson then
 * serialises it under the keys named in @SerializedName. It carries a single individual-details
 * object and a travel-details object, each beside a list of detail rows. It also holds IDs for the
 * chosen dropdown values (client, project, product, purchase-for type, trip type) and free-text
 * remarks. Several fields are typed Object, so whatever runtime value is assigned is what goes
 * out, and any field left unset keeps its null default.
 */
package com.elrotra.model.entities.saveExpenseModel;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsListModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also walks superclass fields, so any fields declared in APIEncryptor go into the same JSON
 * object as the ones here.
 */
public class SaveExpenseModel extends APIEncryptor {


    /**
     * The three List<Object> fields accept any element type. Gson writes each element by its
     * runtime class, and when it reads JSON back into these lists it produces generic values such
     * as String, Double, lists and maps instead of typed models.
     */
    @Expose
    @SerializedName("AccountExpenseDetailsList")
    private List<Object> accountExpenseDetailsList = null;

    /**
     * Whether a null field appears as an explicit null or is left out depends on the Gson
     * instance. By default Gson omits null fields, and serializeNulls() makes them appear.
     */
    @Expose
    @SerializedName("ExpenseQuotationList")
    private List<Object> expenseQuotationList = null;

    @Expose
    @SerializedName("ExpenseQuotationVendorList")
    private List<Object> expenseQuotationVendorList = null;

    /**
     * Both detail lists use ExpenseRequestIndividualDetailsListModel, and both single detail
     * objects use ExpenseRequestIndividualDetailsModel, so one pair of types describes either kind
     * of expense.
     */
    @Expose
    @SerializedName("ExpenseRequestIndividualDetailsList")
    private List<ExpenseRequestIndividualDetailsListModel> expenseRequestIndividualDetailsList = null;

    @Expose
    @SerializedName("ExpenseTravelDetailsList")
    private List<ExpenseRequestIndividualDetailsListModel> expenseTravelDetailsList = null;

    /**
     * Integer IDs are boxed so that an unset value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("ApproveByID")
    private Integer approveByID;

    /**
     * Dates, the estimated total and several remarks are typed Object. A String set here is
     * written as a JSON string and a Number as a JSON number. A value read back from JSON arrives
     * as whatever Gson chose, so a number comes back as Double 1500.0 rather than Integer 1500.
     */
    @Expose
    @SerializedName("ApprovedDate")
    private Object approvedDate;

    @Expose
    @SerializedName("ApproverRemarks")
    private Object approverRemarks;

    /**
     * The Java field is cfoApproverRemarks while its accessors are getCFOApproverRemarks and
     * setCFOApproverRemarks; either way the JSON key "CFOApproverRemarks" comes from the
     * annotation.
     */
    @Expose
    @SerializedName("CFOApproverRemarks")
    private Object cfoApproverRemarks;

    @Expose
    @SerializedName("ClientID")
    private Integer clientID;

    @Expose
    @SerializedName("ClosedByITRemarks")
    private Object closedByITRemarks;

    @Expose
    @SerializedName("DateFromDestination")
    private Object dateFromDestination;

    @Expose
    @SerializedName("DateFromSource")
    private Object dateFromSource;

    @Expose
    @SerializedName("EmpRemarks")
    private String empRemarks;

    @Expose
    @SerializedName("EstimatedTotalExpense")
    private Object estimatedTotalExpense;

    @Expose
    @SerializedName("ExpenseQuotationDetails")
    private Object expenseQuotationDetails;

    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID;

    @Expose
    @SerializedName("ExpenseRequestIndividualDetails")
    private ExpenseRequestIndividualDetailsModel expenseRequestIndividualDetails;

    @Expose
    @SerializedName("ExpenseTravelDetails")
    private ExpenseRequestIndividualDetailsModel expenseTravelDetails;

    @Expose
    @SerializedName("ExpenseType")
    private String expenseType;

    @Expose
    @SerializedName("ExpenseTypeID")
    private Integer expenseTypeID;

    /**
     * This key is written "loginId" in camel case, unlike the PascalCase keys around it. Gson
     * matches keys case-sensitively, so editing the annotation changes the key the receiving side
     * sees.
     */
    @Expose
    @SerializedName("loginId")
    private Integer loginId;

    @Expose
    @SerializedName("ProductID")
    private Integer productID;

    @Expose
    @SerializedName("ProjectID")
    private Integer projectID;

    /**
     * purchaseForType and expenseType are text fields that sit beside their numeric ID fields.
     * Nothing in this class keeps a text value and its ID in step, so callers must set both.
     */
    @Expose
    @SerializedName("PurchaseForType")
    private String purchaseForType;

    @Expose
    @SerializedName("PurchaseForTypeID")
    private Integer purchaseForTypeID;

    @Expose
    @SerializedName("PurchaseRequestForEmpID")
    private Integer purchaseRequestForEmpID;

    /**
     * ReimbursedByClient is a String rather than a boolean, so whatever text is set is sent
     * unchanged.
     */
    @Expose
    @SerializedName("ReimbursedByClient")
    private String reimbursedByClient;

    @Expose
    @SerializedName("TravelTripTypeID")
    private Integer travelTripTypeID;



    /**
     * Getters return the stored references, lists and detail objects included, without copying
     * them.
     */
    public List<Object> getAccountExpenseDetailsList() {
        return accountExpenseDetailsList;
    }

    public Integer getApproveByID() {
        return approveByID;
    }

    public Object getApprovedDate() {
        return approvedDate;
    }

    public Object getApproverRemarks() {
        return approverRemarks;
    }

    public Object getCFOApproverRemarks() {
        return cfoApproverRemarks;
    }

    public Integer getClientID() {
        return clientID;
    }

    public Object getClosedByITRemarks() {
        return closedByITRemarks;
    }

    public Object getDateFromDestination() {
        return dateFromDestination;
    }

    public Object getDateFromSource() {
        return dateFromSource;
    }

    public String getEmpRemarks() {
        return empRemarks;
    }

    public Object getEstimatedTotalExpense() {
        return estimatedTotalExpense;
    }

    public Object getExpenseQuotationDetails() {
        return expenseQuotationDetails;
    }

    public List<Object> getExpenseQuotationList() {
        return expenseQuotationList;
    }

    public List<Object> getExpenseQuotationVendorList() {
        return expenseQuotationVendorList;
    }

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public ExpenseRequestIndividualDetailsModel getExpenseRequestIndividualDetails() {
        return expenseRequestIndividualDetails;
    }

    public List<ExpenseRequestIndividualDetailsListModel> getExpenseRequestIndividualDetailsList() {
        return expenseRequestIndividualDetailsList;
    }

    public ExpenseRequestIndividualDetailsModel getExpenseTravelDetails() {
        return expenseTravelDetails;
    }

    public List<ExpenseRequestIndividualDetailsListModel> getExpenseTravelDetailsList() {
        return expenseTravelDetailsList;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public Integer getExpenseTypeID() {
        return expenseTypeID;
    }

    public Integer getLoginId() {
        return loginId;
    }

    public Integer getProductID() {
        return productID;
    }

    public Integer getProjectID() {
        return projectID;
    }

    public String getPurchaseForType() {
        return purchaseForType;
    }

    public Integer getPurchaseForTypeID() {
        return purchaseForTypeID;
    }

    public Integer getPurchaseRequestForEmpID() {
        return purchaseRequestForEmpID;
    }

    public String getReimbursedByClient() {
        return reimbursedByClient;
    }

    public Integer getTravelTripTypeID() {
        return travelTripTypeID;
    }

    /**
     * Setters store the given reference, so a list the caller changes after setting it is what
     * gets serialised.
     */
    public void setAccountExpenseDetailsList(List<Object> accountExpenseDetailsList) {
        this.accountExpenseDetailsList = accountExpenseDetailsList;
    }

    public void setApproveByID(Integer approveByID) {
        this.approveByID = approveByID;
    }

    public void setApprovedDate(Object approvedDate) {
        this.approvedDate = approvedDate;
    }

    public void setApproverRemarks(Object approverRemarks) {
        this.approverRemarks = approverRemarks;
    }

    public void setCFOApproverRemarks(Object cFOApproverRemarks) {
        this.cfoApproverRemarks = cFOApproverRemarks;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setClosedByITRemarks(Object closedByITRemarks) {
        this.closedByITRemarks = closedByITRemarks;
    }

    public void setDateFromDestination(Object dateFromDestination) {
        this.dateFromDestination = dateFromDestination;
    }

    public void setDateFromSource(Object dateFromSource) {
        this.dateFromSource = dateFromSource;
    }

    public void setEmpRemarks(String empRemarks) {
        this.empRemarks = empRemarks;
    }

    public void setEstimatedTotalExpense(Object estimatedTotalExpense) {
        this.estimatedTotalExpense = estimatedTotalExpense;
    }

    public void setExpenseQuotationDetails(Object expenseQuotationDetails) {
        this.expenseQuotationDetails = expenseQuotationDetails;
    }

    public void setExpenseQuotationList(List<Object> expenseQuotationList) {
        this.expenseQuotationList = expenseQuotationList;
    }

    public void setExpenseQuotationVendorList(List<Object> expenseQuotationVendorList) {
        this.expenseQuotationVendorList = expenseQuotationVendorList;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    /**
     * setExpenseRequestIndividualDetails and setExpenseTravelDetails take the same type, so the
     * compiler cannot catch one object being passed to the other's setter.
     */
    public void setExpenseRequestIndividualDetails(ExpenseRequestIndividualDetailsModel expenseRequestIndividualDetails) {
        this.expenseRequestIndividualDetails = expenseRequestIndividualDetails;
    }

    public void setExpenseRequestIndividualDetailsList(List<ExpenseRequestIndividualDetailsListModel> expenseRequestIndividualDetailsList) {
        this.expenseRequestIndividualDetailsList = expenseRequestIndividualDetailsList;
    }

    public void setExpenseTravelDetails(ExpenseRequestIndividualDetailsModel expenseTravelDetails) {
        this.expenseTravelDetails = expenseTravelDetails;
    }

    public void setExpenseTravelDetailsList(List<ExpenseRequestIndividualDetailsListModel> expenseTravelDetailsList) {
        this.expenseTravelDetailsList = expenseTravelDetailsList;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setExpenseTypeID(Integer expenseTypeID) {
        this.expenseTypeID = expenseTypeID;
    }

    /**
     * loginId is whatever the caller sets here; nothing in this class fills it in.
     */
    public void setLoginId(Integer loginId) {
        this.loginId = loginId;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    public void setPurchaseForType(String purchaseForType) {
        this.purchaseForType = purchaseForType;
    }

    public void setPurchaseForTypeID(Integer purchaseForTypeID) {
        this.purchaseForTypeID = purchaseForTypeID;
    }

    public void setPurchaseRequestForEmpID(Integer purchaseRequestForEmpID) {
        this.purchaseRequestForEmpID = purchaseRequestForEmpID;
    }

    public void setReimbursedByClient(String reimbursedByClient) {
        this.reimbursedByClient = reimbursedByClient;
    }

    public void setTravelTripTypeID(Integer travelTripTypeID) {
        this.travelTripTypeID = travelTripTypeID;
    }
}
