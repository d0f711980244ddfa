/*
 * Holds one point and its text for the clustered home map; every item draws the same marker image
 * from the ic_marker resource.
 */
package com.selvilio.soft.witapp.bdmap.clusterutil;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.bdmap.clusterutil.clustering.ClusterItem;

/** 首页地图上的区域：位置和信息窗口的文字 */
public class MyItem implements ClusterItem {

    private final LatLng position;
    private final String message;

    public MyItem(LatLng position, String message) {
        this.position = position;
        this.message = message;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // A new descriptor is made on each call; ClusterManager asks only the first item of each
        // cluster for it.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
    }
}
