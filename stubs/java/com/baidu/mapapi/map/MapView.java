/*
 * Plain stand-in for the Baidu map SDK (a renderer is not rebuilt): the map's view, a FrameLayout
 * holding its BaiduMap; info windows are shown as its children. The map counts as loaded once
 * the view is attached.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (map.onMapLoadedCallback != null) {
                    map.onMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    // Nothing draws, so the life-cycle calls have nothing to pause, resume or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
