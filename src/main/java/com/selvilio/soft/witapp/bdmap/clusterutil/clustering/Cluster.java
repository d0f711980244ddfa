/*
 * Collects the items ClusterManager puts in one grid square; add is package-private, so only this
 * package fills a cluster.
 */
package com.selvilio.soft.witapp.bdmap.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** 当前缩放下相近的点，合为一个标记，放在平均位置 */
public class Cluster<T extends ClusterItem> {

    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    public List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    /**
     * Plain mean, e.g. items at (30,120) and (32,122) give (31,121); ClusterManager only creates a
     * cluster when it has an item to add.
     */
    public LatLng getPosition() {
        double lat = 0;
        double lng = 0;
        for (T item : items) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        return new LatLng(lat / items.size(), lng / items.size());
    }
}
