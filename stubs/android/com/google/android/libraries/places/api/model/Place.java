// Stand-in for com.google.android.libraries.places (Places SDK), which no registry here serves.
// A place as the autocomplete screen hands it back in its result extras ("name", "address").
package com.google.android.libraries.places.api.model;

public class Place {

    public enum Field {
        ID, NAME, ADDRESS, ADDRESS_COMPONENTS
    }

    private final String name;
    private final String address;

    public Place(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
