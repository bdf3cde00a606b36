/*
 * Plain holder for the parts of a postal address, with getters and setters only. It has no JSON
 * annotations, so any Gson mapping uses the Java field names as keys.
 */
package com.elrotra.model.entities;

public class AddressComponent {
    /**
     * Reached only through getStreeNumber and setStreeNumber. Under Gson its key would be
     * classNumber, not the accessor name.
     */
    private String classNumber;
    private String locality;
    private String postalCode;
    private String route;
    private String state;
    private String city;
    private String country;
    /**
     * The two street lines are kept apart from route and the other parts; nothing here joins them
     * into one address string.
     */
    private String streetAddress1;
    private String streetAddress2;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRoute() {
        return route;
    }

    public String getState() {
        return state;
    }

    public String getStreeNumber() {
        return classNumber;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreeNumber(String streeNumber) {
        this.classNumber = streeNumber;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }
}
