/*
 * Records a chosen drop-down option as an id and a name, plus a flag set through setSelected.
 * Before any setter runs, the id reads 0 and the name null.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

public class ExpenseSelectedDropDownOptionModel implements Serializable {


    private String selectedName;
    private int selectedId;
    private boolean isSelected;

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public void setSelected(boolean checked) {
        this.isSelected = checked;
    }
}
