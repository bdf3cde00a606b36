/*
 * Request body for recording a punch: employee id, coordinates, device name and the IsInPunch
 * flag, each written under its @SerializedName key. Primitive fields are always serialized, so an
 * unset latitude or longitude is sent as 0.0 and an unset flag as false.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpPunchRequest  extends APIEncryptor<EmpPunchRequest>
{
    @SerializedName("EmpId")
    @Expose
    private int empId;
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("DeviceName")
    @Expose
    private String deviceName;
    /**
     * The flag has a setter but no getter, so its value shows only in the serialized body.
     */
    @SerializedName("IsInPunch")
    @Expose
    private boolean inPunch;


    public String getDeviceName() {
        return deviceName;
    }

    public int getEmpId() {
        return empId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public void setEmpId(int empId)
    {
        this.empId = empId;
    }

    public void setInPunch(boolean inPunch)
    {
        this.inPunch = inPunch;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

}
