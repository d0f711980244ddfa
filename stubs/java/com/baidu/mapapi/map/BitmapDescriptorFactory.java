/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): makes marker icons. */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
