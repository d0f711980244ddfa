/*
 * Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): a view shown over the map.
 * With no projection to screen points, BaiduMap shows the view centred on its MapView.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;

    /**
     * Unlike the SDK, which places the view at position shifted by yOffset, this stub ignores
     * both.
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
