/*
 * Models the address tree as nested classes that Gson can read. The root holds a Server, a Server
 * holds Metadata, Metadata holds an array of AppId, and each AppId holds an identifying value plus
 * an array of Address entries with that app's URLs and serviceVersion. None of the nested classes
 * is static, so each instance is tied to an enclosing AddressResponce. The toString methods print
 * array fields by reference rather than by content.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

public class AddressResponce {
    @Expose
    private Server server;

    public Server getServer ()
    {
        return server;
    }

    public void setServer (Server server)
    {
        this.server = server;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Server = "+server+"]";
    }

    public class Address {

        private String imageUrl;

        private String createStoreUrl;

        private String apiUrl;

        private String privacyPolicyUrl;

        private String serviceVersion;

        private String dashboardUrl;

        private String serviceUrl;

        private String aboutUsUrl;

        private String termsConditionUrl;

        public String getAboutUsUrl ()
        {
            return aboutUsUrl;
        }

        public void setAboutUsUrl (String aboutUsUrl)
        {
            this.aboutUsUrl = aboutUsUrl;
        }

        public String getApiUrl ()
        {
            return apiUrl;
        }

        public void setApiUrl (String apiUrl)
        {
            this.apiUrl = apiUrl;
        }

        public String getCreateStoreUrl ()
        {
            return createStoreUrl;
        }

        public void setCreateStoreUrl (String createStoreUrl)
        {
            this.createStoreUrl = createStoreUrl;
        }

        public String getDashboardUrl ()
        {
            return dashboardUrl;
        }

        public void setDashboardUrl (String dashboardUrl)
        {
            this.dashboardUrl = dashboardUrl;
        }

        public String getImageUrl ()
        {
            return imageUrl;
        }

        public void setImageUrl (String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public String getPrivacyPolicyUrl ()
        {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl (String privacyPolicyUrl)
        {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getServiceUrl ()
        {
            return serviceUrl;
        }

        public void setServiceUrl (String serviceUrl)
        {
            this.serviceUrl = serviceUrl;
        }

        public String getServiceVersion ()
        {
            return serviceVersion;
        }

        public void setServiceVersion (String serviceVersion)
        {
            this.serviceVersion = serviceVersion;
        }

        public String getTermsConditionUrl ()
        {
            return termsConditionUrl;
        }

        public void setTermsConditionUrl (String termsConditionUrl)
        {
            this.termsConditionUrl = termsConditionUrl;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [imageUrl = "+imageUrl+", createStoreUrl = "+createStoreUrl+", apiUrl = "+apiUrl+", privacyPolicyUrl = "+privacyPolicyUrl+", serviceVersion = "+serviceVersion+", dashboardUrl = "+dashboardUrl+", serviceUrl = "+serviceUrl+", aboutUsUrl = "+aboutUsUrl+", termsConditionUrl = "+termsConditionUrl+"]";
        }

    }

    /**
     * Pairs an app identifier, value, with its Address entries. The array may hold several
     * entries, and this class does not choose among them.
     */
    public class AppId {

        private Address[] address;

        private String value;

        public Address[] getAddress() {
            return address;
        }

        public String getValue ()
        {
            return value;
        }

        public void setAddress (Address[] Address)
        {
            this.address = Address;
        }

        public void setValue (String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            // Joining an array to a string calls its default toString, so this prints a type tag
            // and hash code, not the Address entries.
            return "ClassPojo [Address = "+address+", value = "+value+"]";
        }

    }

    /**
     * Middle layer between Server and the AppId array; it adds no data of its own.
     */
    public class Metadata {

        private AppId[] appId;

        public AppId[] getAppId() {
            return appId;
        }

        public void setAppId(AppId[] appId) {
            this.appId = appId;
        }

        @Override
        public String toString() {
            return "ClassPojo [AppId = " + appId + "]";
        }

    }

    public class Server {

        private Metadata metadata;

        public Metadata getMetadata() {
            return metadata;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        @Override
        public String toString() {
            return "ClassPojo [Metadata = " + metadata + "]";
        }
    }

}
