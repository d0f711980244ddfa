/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): makes status changes. */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
