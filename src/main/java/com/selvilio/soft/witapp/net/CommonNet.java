/*
 * Holds the server base URL that every request address is built from, set once when the class is
 * first loaded.
 */
package com.selvilio.soft.witapp.net;

public class CommonNet {

    private static String BASEURL = "";

    //切换port
    static {
        // The selector is the constant 1, so case 1 supplies the default URL.
        switch (1) {
            case 0:
                BASEURL = "http://www.service-host.example:3389/";
                break;
            case 1:
                BASEURL = "http://www.service-host.example:1890/";
                break;
        }
        // If the witapp.server system property is set, it replaces the switch result; if not,
        // System.getProperty returns the value passed in.
        BASEURL = System.getProperty("witapp.server", BASEURL);
    }

    /**
     * 获取URL
     */
    public static String getBaseUrl() {
        return BASEURL;
    }
}
