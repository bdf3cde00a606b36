/*
 * Holds one expense request as exchanged in JSON, with Gson filling each private field from the
 * key named in its @SerializedName and writing the same keys back when serializing. Nested objects
 * and typed lists of ExpenseQuotationListModel and ExpenseRequestIndividualDetailsListModel are
 * built by Gson recursively from the matching JSON objects and arrays, so one fromJson call yields
 * the whole tree. Beyond plain getters and setters there is no logic: every value is stored and
 * returned as given, with no checks, copies or defaults, and no field is derived from another.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every nested
 * model and every element held in its lists is serializable too. No serialVersionUID is declared,
 * so the JVM computes one from the class shape, and adding or changing fields makes previously
 * serialized instances fail to load with InvalidClassException.
 */
public class RequiesterDetailsModel implements Serializable
{

    /**
     * The element type is Object, so Gson builds each entry from its JSON value: objects become
     * LinkedTreeMap, numbers Double, strings String and booleans Boolean, and callers must check
     * types before casting. The null initializer is what stays when the key is absent, so a
     * missing key and an empty JSON array can be told apart.
     */
    @SerializedName("AccountExpenseDetailsList")
    @Expose
    private List<Object> accountExpenseDetailsList = null;
    @SerializedName("ApproveByID")
    @Expose
    private Integer approveByID;
    /**
     * Declared as Object, so a date sent as a JSON string arrives as a String and a JSON null
     * stays null; no date parsing happens here.
     */
    @SerializedName("ApprovedDate")
    @Expose
    private Object approvedDate;
    @SerializedName("ApproverRemarks")
    @Expose
    private String approverRemarks;
    /**
     * Typed Object while the other remark fields are String, so a caller reading it as text must
     * check its type or convert it first.
     */
    @SerializedName("CFOApproverRemarks")
    @Expose
    private Object cFOApproverRemarks;
    @SerializedName("ClientID")
    @Expose
    private Integer clientID;
    @SerializedName("ClosedByITRemarks")
    @Expose
    private String closedByITRemarks;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("DateFromDestination")
    @Expose
    private Object dateFromDestination;
    @SerializedName("DateFromSource")
    @Expose
    private Object dateFromSource;
    @SerializedName("EmpRemarks")
    @Expose
    private String empRemarks;
    /**
     * Carried as a String, not a number, so callers parse it themselves:
     * Double.parseDouble("1250.50") gives 1250.5, while a null value throws NullPointerException
     * and non-numeric text throws NumberFormatException.
     */
    @SerializedName("EstimatedTotalExpense")
    @Expose
    private String estimatedTotalExpense;
    @SerializedName("ExpenseQuotationDetails")
    @Expose
    private ExpenseQuotationDetailsModel expenseQuotationDetails;
    /**
     * Each JSON array element becomes one ExpenseQuotationListModel; an empty array gives an empty
     * list, while a missing key or JSON null leaves this null.
     */
    @SerializedName("ExpenseQuotationList")
    @Expose
    private List<ExpenseQuotationListModel> expenseQuotationList = null;
    /**
     * Untyped entries, as with AccountExpenseDetailsList: each vendor object arrives as a
     * LinkedTreeMap keyed by the JSON names.
     */
    @SerializedName("ExpenseQuotationVendorList")
    @Expose
    private List<Object> expenseQuotationVendorList = null;
    @SerializedName("ExpenseRequestID")
    @Expose
    private Integer expenseRequestID;
    @SerializedName("ExpenseRequestIndividualDetails")
    @Expose
    private ExpenseRequestIndividualDetailsModel expenseRequestIndividualDetails;
    @SerializedName("ExpenseRequestIndividualDetailsList")
    @Expose
    private List<ExpenseRequestIndividualDetailsListModel> expenseRequestIndividualDetailsList = null;
    /**
     * Shares its type with ExpenseRequestIndividualDetails, so one model shape serves both JSON
     * objects; each field is filled independently from its own key.
     */
    @SerializedName("ExpenseTravelDetails")
    @Expose
    private ExpenseRequestIndividualDetailsModel expenseTravelDetails;
    /**
     * A separate list from ExpenseRequestIndividualDetailsList even though the element type is the
     * same, so changing one leaves the other untouched.
     */
    @SerializedName("ExpenseTravelDetailsList")
    @Expose
    private List<ExpenseRequestIndividualDetailsListModel> expenseTravelDetailsList = null;
    @SerializedName("ExpenseType")
    @Expose
    private String expenseType;
    @SerializedName("ExpenseTypeID")
    @Expose
    private Integer expenseTypeID;
    @SerializedName("ITApproverRemarks")
    @Expose
    private String iTApproverRemarks;
    @SerializedName("IndividualXML")
    @Expose
    private Object individualXML;
    /**
     * Boxed Boolean, so an absent key or JSON null gives null; unboxing that in an if test throws
     * NullPointerException, whereas Boolean.TRUE.equals(value) treats null as false.
     */
    @SerializedName("IsFromAccounts")
    @Expose
    private Boolean isFromAccounts;
    /**
     * Read from a different key than the String field ReimbursedByClient; nothing here keeps the
     * two in step.
     */
    @SerializedName("IsReimbursedByClient")
    @Expose
    private Boolean isReimbursedByClient;
    /**
     * Likewise independent of the Object field SameCity, each set only from its own JSON key.
     */
    @SerializedName("IsSameCity")
    @Expose
    private Boolean isSameCity;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    @SerializedName("OtherExpense")
    @Expose
    private Object otherExpense;
    @SerializedName("ProductID")
    @Expose
    private Integer productID;
    @SerializedName("ProjectID")
    @Expose
    private Integer projectID;
    @SerializedName("PurchaseForOtherName")
    @Expose
    private String purchaseForOtherName;
    @SerializedName("PurchaseForType")
    @Expose
    private String purchaseForType;
    @SerializedName("PurchaseForTypeID")
    @Expose
    private Integer purchaseForTypeID;
    @SerializedName("PurchaseRequestForEmpID")
    @Expose
    private Integer purchaseRequestForEmpID;
    @SerializedName("QuotAccRemarks")
    @Expose
    private String quotAccRemarks;
    @SerializedName("QuotCFORemarks")
    @Expose
    private String quotCFORemarks;
    @SerializedName("ReimbursedByClient")
    @Expose
    private String reimbursedByClient;
    /**
     * Integer, so a missing status is null, and == between two Integer objects compares references
     * for values outside the cached range -128 to 127; compare with equals or intValue.
     */
    @SerializedName("RequestStatus")
    @Expose
    private Integer requestStatus;
    @SerializedName("SameCity")
    @Expose
    private Object sameCity;
    /**
     * TravelSource and TravelDestination are Object, so a JSON object here comes back as a map and
     * a JSON string as a String.
     */
    @SerializedName("TravelDestination")
    @Expose
    private Object travelDestination;
    @SerializedName("TravelSource")
    @Expose
    private Object travelSource;
    @SerializedName("TravelTripTypeID")
    @Expose
    private Integer travelTripTypeID;
    @SerializedName("TravelType")
    @Expose
    private Integer travelType;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * model and in any later serialization.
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

    public String getApproverRemarks() {
        return approverRemarks;
    }

    public Object getCFOApproverRemarks() {
        return cFOApproverRemarks;
    }

    public Integer getClientID() {
        return clientID;
    }

    public String getClosedByITRemarks() {
        return closedByITRemarks;
    }

    public Integer getCreatedBy() {
        return createdBy;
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

    public String getEstimatedTotalExpense() {
        return estimatedTotalExpense;
    }

    public ExpenseQuotationDetailsModel getExpenseQuotationDetails() {
        return expenseQuotationDetails;
    }

    public List<ExpenseQuotationListModel> getExpenseQuotationList() {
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

    public String getITApproverRemarks() {
        return iTApproverRemarks;
    }

    public Object getIndividualXML() {
        return individualXML;
    }

    public Boolean getIsFromAccounts() {
        return isFromAccounts;
    }

    public Boolean getIsReimbursedByClient() {
        return isReimbursedByClient;
    }

    public Boolean getIsSameCity() {
        return isSameCity;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public Object getOtherExpense() {
        return otherExpense;
    }

    public Integer getProductID() {
        return productID;
    }

    public Integer getProjectID() {
        return projectID;
    }

    public String getPurchaseForOtherName() {
        return purchaseForOtherName;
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

    public String getQuotAccRemarks() {
        return quotAccRemarks;
    }

    public String getQuotCFORemarks() {
        return quotCFORemarks;
    }

    public String getReimbursedByClient() {
        return reimbursedByClient;
    }

    public Integer getRequestStatus() {
        return requestStatus;
    }

    public Object getSameCity() {
        return sameCity;
    }

    public Object getTravelDestination() {
        return travelDestination;
    }

    public Object getTravelSource() {
        return travelSource;
    }

    public Integer getTravelTripTypeID() {
        return travelTripTypeID;
    }

    public Integer getTravelType() {
        return travelType;
    }

    /**
     * Stores the given reference as is and accepts null; by default Gson leaves a null field out
     * of its output rather than writing an empty array.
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

    public void setApproverRemarks(String approverRemarks) {
        this.approverRemarks = approverRemarks;
    }

    /**
     * Accepts any Object, and Gson later writes whatever is stored in its own JSON form, so a
     * number set here is written as a JSON number, not as text.
     */
    public void setCFOApproverRemarks(Object cFOApproverRemarks) {
        this.cFOApproverRemarks = cFOApproverRemarks;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setClosedByITRemarks(String closedByITRemarks) {
        this.closedByITRemarks = closedByITRemarks;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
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

    /**
     * No format check: any string, including an empty one, is kept and sent unchanged.
     */
    public void setEstimatedTotalExpense(String estimatedTotalExpense) {
        this.estimatedTotalExpense = estimatedTotalExpense;
    }

    public void setExpenseQuotationDetails(ExpenseQuotationDetailsModel expenseQuotationDetails) {
        this.expenseQuotationDetails = expenseQuotationDetails;
    }

    public void setExpenseQuotationList(List<ExpenseQuotationListModel> expenseQuotationList) {
        this.expenseQuotationList = expenseQuotationList;
    }

    public void setExpenseQuotationVendorList(List<Object> expenseQuotationVendorList) {
        this.expenseQuotationVendorList = expenseQuotationVendorList;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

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

    public void setITApproverRemarks(String iTApproverRemarks) {
        this.iTApproverRemarks = iTApproverRemarks;
    }

    public void setIndividualXML(Object individualXML) {
        this.individualXML = individualXML;
    }

    public void setIsFromAccounts(Boolean isFromAccounts) {
        this.isFromAccounts = isFromAccounts;
    }

    public void setIsReimbursedByClient(Boolean isReimbursedByClient) {
        this.isReimbursedByClient = isReimbursedByClient;
    }

    public void setIsSameCity(Boolean isSameCity) {
        this.isSameCity = isSameCity;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public void setOtherExpense(Object otherExpense) {
        this.otherExpense = otherExpense;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    public void setPurchaseForOtherName(String purchaseForOtherName) {
        this.purchaseForOtherName = purchaseForOtherName;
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

    public void setQuotAccRemarks(String quotAccRemarks) {
        this.quotAccRemarks = quotAccRemarks;
    }

    public void setQuotCFORemarks(String quotCFORemarks) {
        this.quotCFORemarks = quotCFORemarks;
    }

    public void setReimbursedByClient(String reimbursedByClient) {
        this.reimbursedByClient = reimbursedByClient;
    }

    /**
     * No range check on the status code; any Integer or null is stored.
     */
    public void setRequestStatus(Integer requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setSameCity(Object sameCity) {
        this.sameCity = sameCity;
    }

    public void setTravelDestination(Object travelDestination) {
        this.travelDestination = travelDestination;
    }

    public void setTravelSource(Object travelSource) {
        this.travelSource = travelSource;
    }

    public void setTravelTripTypeID(Integer travelTripTypeID) {
        this.travelTripTypeID = travelTripTypeID;
    }

    /**
     * TravelType and TravelTripTypeID are set independently; no setter derives one from the other.
     */
    public void setTravelType(Integer travelType) {
        this.travelType = travelType;
    }

}
