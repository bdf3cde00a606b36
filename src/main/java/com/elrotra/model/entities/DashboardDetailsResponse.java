/*
 * Holds dashboard figures (menu rights, average office and timesheet hours, birthday and policy
 * component lists), filled by Gson from the same keys CustomerLoginResponse uses. The two hour
 * fields carry @DatabaseField with the same column names as in user_info; the other fields are
 * JSON-only.
 */
package com.elrotra.model.entities;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardDetailsResponse {
    @Expose
    @SerializedName("objMenuRights")
    private MenuRights menuRights;
    @DatabaseField(columnName = "AvgOfficeHrs")
    @Expose
    @SerializedName("AvgOfficeHrs")
    private String avgOfficeHrs;
    @DatabaseField(columnName = "AvgTimeSheetHrs")
    @Expose
    @SerializedName("AvgTimeSheetHrs")
    private String avgTimeSheetHrs;
    /**
     * Both lists stay null when their keys are missing, so callers check before iterating.
     */
    @Expose
    @SerializedName("lstEmployeeBirthDay")
    private List<LstEmployeeBirthDay> lstEmployeeBirthDay = null;
    @Expose
    @SerializedName("lstPolicyComponents")
    private List<LstPolicyComponent> lstPolicyComponents = null;

    /**
     * Hours stay as received text; these accessors do no conversion.
     */
    public String getAvgOfficeHrs() {
        return avgOfficeHrs;
    }

    public String getAvgTimeSheetHrs() {
        return avgTimeSheetHrs;
    }

    public List<LstEmployeeBirthDay> getLstEmployeeBirthDay() {
        return lstEmployeeBirthDay;
    }

    public List<LstPolicyComponent> getLstPolicyComponents() {
        return lstPolicyComponents;
    }

    public MenuRights getMenuRights() {
        return menuRights;
    }

    public void setAvgOfficeHrs(String avgOfficeHrs) {
        this.avgOfficeHrs = avgOfficeHrs;
    }

    public void setAvgTimeSheetHrs(String avgTimeSheetHrs) {
        this.avgTimeSheetHrs = avgTimeSheetHrs;
    }

    public void setLstEmployeeBirthDay(List<LstEmployeeBirthDay> lstEmployeeBirthDay) {
        this.lstEmployeeBirthDay = lstEmployeeBirthDay;
    }

    public void setLstPolicyComponents(List<LstPolicyComponent> lstPolicyComponents) {
        this.lstPolicyComponents = lstPolicyComponents;
    }

    public void setMenuRights(MenuRights menuRights) {
        this.menuRights = menuRights;
    }
}
