/*
 * Stores a user's menu permission flags, filled from JSON and saved to the local table menu_rights
 * through ORMLite. Each flag uses one name as both JSON key and column, so a single object can go
 * from a response into the database without mapping code. The flags are Boolean wrappers, so a key
 * missing from the JSON or a NULL column leaves null rather than false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "menu_rights")
public class MenuRights {

    @DatabaseField(columnName = "MyProject")
    @Expose
    @SerializedName("MyProject")
    private Boolean myProject;
    @DatabaseField(columnName = "SalesBoard")
    @Expose
    @SerializedName("SalesBoard")
    private Boolean salesBoard;
    @DatabaseField(columnName = "MyRequest")
    @Expose
    @SerializedName("MyRequest")
    private Boolean myRequest;
    @DatabaseField(columnName = "ApplyRequest")
    @Expose
    @SerializedName("ApplyRequest")
    private Boolean applyRequest;
    /**
     * The field name differs from its key: the JSON and the column both use HRRequestApproval, so
     * renaming the field alone changes neither.
     */
    @DatabaseField(columnName = "HRRequestApproval")
    @Expose
    @SerializedName("HRRequestApproval")
    private Boolean hrRequest;
    /**
     * As above, this field is stored and read under PMRequestApproval, not under its own name.
     */
    @DatabaseField(columnName = "PMRequestApproval")
    @Expose
    @SerializedName("PMRequestApproval")
    private Boolean pmRequest;
    @DatabaseField(columnName = "ExpenseRequest")
    @Expose
    @SerializedName("ExpenseRequest")
    private Boolean expenseRequest;

    /**
     * Returns null when the flag was never set, so unboxing it in a condition such as if
     * (getMyProject()) throws a NullPointerException.
     */
    public Boolean getMyProject() {
        return myProject;
    }

    public void setMyProject(Boolean myProject) {
        this.myProject = myProject;
    }

    public Boolean getSalesBoard() {
        return salesBoard;
    }

    public void setSalesBoard(Boolean salesBoard) {
        this.salesBoard = salesBoard;
    }

    public Boolean getMyRequest() {
        return myRequest;
    }

    public void setMyRequest(Boolean myRequest) {
        this.myRequest = myRequest;
    }

    public Boolean getApplyRequest() {
        return applyRequest;
    }

    public void setApplyRequest(Boolean applyRequest) {
        this.applyRequest = applyRequest;
    }

    public Boolean getHrRequest() {
        return hrRequest;
    }

    public void setHrRequest(Boolean hrRequest) {
        this.hrRequest = hrRequest;
    }

    public Boolean getPmRequest() {
        return pmRequest;
    }

    public void setPmRequest(Boolean pmRequest) {
        this.pmRequest = pmRequest;
    }

    public Boolean getExpenseRequest() {
        return expenseRequest;
    }

    public void setExpenseRequest(Boolean expenseRequest) {
        this.expenseRequest = expenseRequest;
    }
}
