/*
 * Flat record of one app's addresses and settings, keyed by appId. ModelApp keeps a map of these
 * records, which setAddressUrlMap replaces only when it is given a non-null map, and
 * getAddressUrlVersion returns null for an id the map lacks. Values are stored exactly as given,
 * with no parsing or decryption here.
 */
package com.elrotra.model.entities;

public class AddressURLVersion {
    private String appId;

    private String apiUrl;

    private String imageUrl;

    private String serviceVersion;

    /**
     * Free-form string; no set of allowed values is checked here.
     */
    private String authenticationType;

    private String notificationImageURL;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNotificationImageURL() {
        return notificationImageURL;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNotificationImageURL(String notificationImageURL) {
        this.notificationImageURL = notificationImageURL;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }
}
