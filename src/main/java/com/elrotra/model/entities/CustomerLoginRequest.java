/*
 * Login request body carrying user name, password, authentication type, device id and app version,
 * each sent under its @SerializedName key. It extends APIEncryptor parameterized with its own
 * type. The fields are written through setters and, apart from appVersion, never read back here.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerLoginRequest extends APIEncryptor<CustomerLoginRequest>
{

    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("AuthenticationType")
    private String authenticationType;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;

    /**
     * appVersion is the only field with a getter, so it is the only one callers can read back
     * before sending.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
