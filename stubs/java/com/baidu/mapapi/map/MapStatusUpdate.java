/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): a change of the map's status. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
