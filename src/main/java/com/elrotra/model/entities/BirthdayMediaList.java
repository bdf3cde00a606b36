/*
 * Holds a list of strings with no Gson annotations; the list is null until setBirthdayMediaList is
 * called.
 */
package com.elrotra.model.entities;

import java.util.List;

public class BirthdayMediaList
{
    private List<String> birthdayMediaList = null;

    public List<String> getBirthdayMediaList()
    {
        return birthdayMediaList;
    }

    public void setBirthdayMediaList(List<String> birthdayMediaList)
    {
        this.birthdayMediaList = birthdayMediaList;
    }
}
