/*
 * Holds the url and info Strings as the data of a version-check reply.
 */
package com.selvilio.soft.witapp.net.bean;

public class CheckVersionBean extends BaseBean {

    public CheckVersion data;

    public static class CheckVersion {
        public String url;
        public String info;
    }
}
