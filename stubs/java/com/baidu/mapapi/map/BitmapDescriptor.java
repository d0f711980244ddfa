/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): a marker icon, kept as its resource. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
