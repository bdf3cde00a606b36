/*
 * Holds the logged-in user's profile from the login response and also serves as the ORMLite row
 * class for the user_info table. Gson fills every @Expose field from JSON, but only fields that
 * also carry @DatabaseField become columns. Menu rights, contact number, both lists and the
 * authorization token are JSON-only, so an object read back from the table has them null. Column
 * names match the JSON keys, and setters let callers adjust values before storing or after
 * loading.
 */
package com.elrotra.model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@DatabaseTable(tableName = "user_info")
public class CustomerLoginResponse
{

    /**
     * Not a column, so menu rights live only in the deserialized object and are lost on a round
     * trip through user_info.
     */
    @Expose
    @SerializedName("objMenuRights")
    private MenuRights menuRights;
    @DatabaseField(columnName = "FirstName")
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @DatabaseField(columnName = "MiddleName")
    @Expose
    @SerializedName("MiddleName")
    private String middleName;
    @DatabaseField(columnName = "LastName")
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @DatabaseField(columnName = "EmpCode")
    @Expose
    @SerializedName("EmpCode")
    private String empCode;
    /**
     * Boxed Integer, so an absent EmpID stays null instead of becoming 0, both in JSON and in a
     * table row.
     */
    @DatabaseField(columnName = "EmpID")
    @Expose
    @SerializedName("EmpID")
    private Integer empID;
    @DatabaseField(columnName = "JoinDate")
    @Expose
    @SerializedName("JoinDate")
    private String joinDate;
    @DatabaseField(columnName = "BirthDate")
    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @DatabaseField(columnName = "Email")
    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * ContactNumber has no column and no setter; its only accessor is getmContactNumber, so the
     * value exists only when the object came from JSON.
     */
    @Expose
    @SerializedName("ContactNumber")
    private String contactNumber;

    @DatabaseField(columnName = "Reporting")
    @Expose
    @SerializedName("Reporting")
    private String reporting;
    @DatabaseField(columnName = "Level")
    @Expose
    @SerializedName("Level")
    private String level;
    @DatabaseField(columnName = "Designation")
    @Expose
    @SerializedName("Designation")
    private String designation;
    /**
     * Status here is a text column, distinct from the Integer Status field of BaseResponse.
     */
    @DatabaseField(columnName = "Status")
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Average office and timesheet hours stay as text; nothing here parses them into numbers.
     */
    @DatabaseField(columnName = "AvgOfficeHrs")
    @Expose
    @SerializedName("AvgOfficeHrs")
    private String avgOfficeHrs;
    @DatabaseField(columnName = "AvgTimeSheetHrs")
    @Expose
    @SerializedName("AvgTimeSheetHrs")
    private String avgTimeSheetHrs;
    @DatabaseField(columnName = "BloodGroup")
    @Expose
    @SerializedName("BloodGroup")
    private String bloodGroup;
    /**
     * Stored as received in a plain string column; no decoding or loading happens here.
     */
    @DatabaseField(columnName = "EmployeePhoto")
    @Expose
    @SerializedName("EmployeePhoto")
    private String employeePhoto;

    /**
     * LastFreezingDate is persisted as text like the other dates, so any date comparison needs
     * parsing by the caller.
     */
    @DatabaseField(columnName = "LastFreezingDate")
    @Expose
    @SerializedName("LastFreezingDate")
    private String lastFreezingDate;
    /**
     * Both lists default to null and stay null when their keys are missing. Neither is stored in
     * user_info, so a loaded row has them null until they are set again.
     */
    @Expose
    @SerializedName("lstEmployeeBirthDay")
    private List<LstEmployeeBirthDay> lstEmployeeBirthDay = null;
    @Expose
    @SerializedName("lstPolicyComponents")
    private List<LstPolicyComponent> lstPolicyComponents = null;

    /**
     * The token is JSON-only: it is not a column, so a user loaded from user_info has no token
     * until setAuthorizationToken is called.
     */
    @SerializedName("AuthorizationToken")
    @Expose
    private String authorizationToken;

    public String getAuthorizationToken()
    {
        return authorizationToken;
    }

    public String getAvgOfficeHrs()
    {
        return avgOfficeHrs;
    }

    public String getAvgTimeSheetHrs()
    {
        return avgTimeSheetHrs;
    }

    public String getBirthDate()
    {
        return birthDate;
    }

    public String getBloodGroup()
    {
        return bloodGroup;
    }

    public String getDesignation()
    {
        return designation;
    }

    public String getEmail()
    {
        return email;
    }

    public String getEmpCode()
    {
        return empCode;
    }

    public Integer getEmpID()
    {
        return empID;
    }

    public String getEmployeePhoto()
    {
        return employeePhoto;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getJoinDate()
    {
        return joinDate;
    }

    public String getLastFreezingDate()
    {
        return lastFreezingDate;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getLevel()
    {
        return level;
    }

    public List<LstEmployeeBirthDay> getLstEmployeeBirthDay()
    {
        return lstEmployeeBirthDay;
    }

    public List<LstPolicyComponent> getLstPolicyComponents()
    {
        return lstPolicyComponents;
    }

    public MenuRights getMenuRights()
    {
        return menuRights;
    }

    public String getMiddleName()
    {
        return middleName;
    }

    public String getReporting() {
        return reporting;
    }

    public String getStatus() {
        return status;
    }

    public String getmContactNumber() {
        return contactNumber;
    }

    /**
     * Apart from deserialization, this is the only way to set the token; ORMLite never writes it.
     */
    public void setAuthorizationToken(String authorizationToken)
    {
        this.authorizationToken = authorizationToken;
    }

    public void setAvgOfficeHrs(String avgOfficeHrs) {
        this.avgOfficeHrs = avgOfficeHrs;
    }

    public void setAvgTimeSheetHrs(String avgTimeSheetHrs) {
        this.avgTimeSheetHrs = avgTimeSheetHrs;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    /**
     * Accepts null, which writes a null EmpID column value the next time the row is stored.
     */
    public void setEmpID(Integer empID) {
        this.empID = empID;
    }

    public void setEmployeePhoto(String employeePhoto) {
        this.employeePhoto = employeePhoto;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Stores the list reference as given, so later changes to the passed list show through the
     * getter.
     */
    public void setLstEmployeeBirthDay(List<LstEmployeeBirthDay> lstEmployeeBirthDay) {
        this.lstEmployeeBirthDay = lstEmployeeBirthDay;
    }

    public void setLstPolicyComponents(List<LstPolicyComponent> lstPolicyComponents) {
        this.lstPolicyComponents = lstPolicyComponents;
    }

    public void setMenuRights(MenuRights menuRights) {
        this.menuRights = menuRights;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setReporting(String reporting) {
        this.reporting = reporting;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
