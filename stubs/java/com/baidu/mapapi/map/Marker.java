/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): a marker kept on its BaiduMap. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {

    private final BaiduMap map;
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        map.getMarkers().remove(this);
    }
}
