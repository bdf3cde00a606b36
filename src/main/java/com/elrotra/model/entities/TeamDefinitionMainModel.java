/*
 * Pairs one employee's name with a list of TeamDefinitionModelNew rows.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;

public class TeamDefinitionMainModel
{
    /**
     * Starts as an empty string, so it is never null unless a setter passes null.
     */
    private String employeeName =  "";
    /**
     * Null until setTeamDefinitionModel is called. The getter returns the same list reference, so
     * a caller that modifies the list changes this object.
     */
    private ArrayList<TeamDefinitionModelNew> teamDefinitionModel;


    public String getEmployeeName() {
        return employeeName;
    }

    public ArrayList<TeamDefinitionModelNew> getTeamDefinitionModel() {
        return teamDefinitionModel;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setTeamDefinitionModel(ArrayList<TeamDefinitionModelNew> teamDefinitionModel) {
        this.teamDefinitionModel = teamDefinitionModel;
    }
}
