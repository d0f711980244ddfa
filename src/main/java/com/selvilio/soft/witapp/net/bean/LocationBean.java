/*
 * Holds a list of map points as data, each with name, address, String coordinates, info and two
 * counts kept as Strings.
 */
package com.selvilio.soft.witapp.net.bean;

import java.util.List;

/**
 * 地图
 */
public class LocationBean extends BaseBean {

    public List<Location> data;

    public static class Location {
        public String name;
        public String address;
        public String longitude;
        public String latitude;
        public String info;
        public String devnm;
        public String devonlinenm;
    }
}
