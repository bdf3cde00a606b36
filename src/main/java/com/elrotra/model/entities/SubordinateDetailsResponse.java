/*
 * Holds one subordinate's profile as decoded from JSON, each field bound to a capitalized key such
 * as "Name" or "EmailId" through @SerializedName. Every value, including the joining date and the
 * photo, is kept as a raw String, so any parsing or formatting is up to the caller. The getters
 * and setters only read and write the fields and never check or convert them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubordinateDetailsResponse {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("BloodGroup")
    @Expose
    private String bloodGroup;
    /**
     * Kept as text exactly as received, with no date format enforced here.
     */
    @SerializedName("JoiningDate")
    @Expose
    private String joiningDate;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Stored as a String with no decoding or validation in this class.
     */
    @SerializedName("Photo")
    @Expose
    private String photo;

    public String getAddress() {
        return address;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCode() {
        return code;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
