/*
 * Declares what a map item supplies: its LatLng position and its marker BitmapDescriptor.
 */
package com.selvilio.soft.witapp.bdmap.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
