/* Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): where the map looks and how close. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static class Builder {
        // The SDK's start view: street zoom.
        private float zoom = 12;

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
