package com.elrotra.model;

/**
 * App Config to set various configuration variables
 */
public class AppConfig {
    public static boolean debugMode = false;
    /** The serviceVersion of the Address.xml entries this build accepts. */
    public static final String SERVICE_VERSION = "1.0";
    public enum SERVERS {
        STAGING, UAT, LIVE
    }
    /**
     * Chosen at compile time because the field is final; switching servers means editing this
     * line.
     */
    public static final SERVERS currentServer = SERVERS.STAGING;
}
