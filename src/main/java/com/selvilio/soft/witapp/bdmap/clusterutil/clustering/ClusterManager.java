/*
 * Groups map items into markers by projecting each point to world pixels at the current zoom and
 * bucketing it into 100-pixel squares; each square that holds items becomes one marker at its
 * items' average position. addItems appends and re-clusters at once, and the status-change
 * callback re-clusters only when the zoom differs from the one last used. The markers map links
 * each drawn marker to its cluster, so onMarkerClick sends a tap to the item listener for a lone
 * point and to the cluster listener otherwise. Both listeners must be set before a marker is
 * tapped.
 */
package com.selvilio.soft.witapp.bdmap.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 点聚合：同一GRID_SIZE像素方格内的点共用一个标记，缩放改变时重新聚合
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    /**
     * Side of one grid square in screen pixels at the clustering zoom.
     */
    private static final int GRID_SIZE = 100;

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    /**
     * Marker to cluster, for tap lookup; emptied and refilled by every cluster() call.
     */
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();
    /**
     * Zoom used by the last clustering, compared on each status change so that pans at the same
     * zoom keep the markers.
     */
    private float clusteredZoom;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    public void cluster() {
        // Old markers are removed first, otherwise each re-cluster would stack new markers over
        // the previous ones.
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        clusteredZoom = map.getMapStatus().zoom;
        // 全世界的方格数（缩放0时256像素，每级加倍）
        double squares = 256 * Math.pow(2, clusteredZoom) / GRID_SIZE;
        // LinkedHashMap keeps squares in the order their first item was seen, so markers are added
        // in item order. At zoom 12 there are 256*4096/100 = 10485.76 squares per side.
        Map<String, Cluster<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            LatLng point = item.getPosition();
            // 墨卡托投影，0到1
            double x = (point.longitude + 180) / 360;
            // Latitude 0 gives sin 0 and log(1) = 0, so y = 0.5; points further north get smaller
            // y.
            double sin = Math.sin(Math.toRadians(point.latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            // The key is column,row: longitude 0 gives x 0.5 and, at 10485.76 squares, column
            // floor(5242.88) = 5242. Points sharing a key share a cluster.
            String square = (long) Math.floor(x * squares) + "," + (long) Math.floor(y * squares);
            Cluster<T> cluster = grid.get(square);
            if (cluster == null) {
                cluster = new Cluster<>();
                grid.put(square, cluster);
            }
            cluster.add(item);
        }
        for (Cluster<T> cluster : grid.values()) {
            // The icon comes from the cluster's first item only.
            Marker marker = map.addOverlay(new MarkerOptions().position(cluster.getPosition())
                    .icon(cluster.getItems().get(0).getBitmapDescriptor()));
            markers.put(marker, cluster);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Exact float comparison: any zoom change rebuilds the markers, while a pan alone does
        // not.
        if (mapStatus.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markers.get(marker);
        // Markers this manager did not create are left to other handlers by returning false.
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return onClusterItemClickListener.onClusterItemClick(cluster.getItems().get(0));
        }
        return onClusterClickListener.onClusterClick(cluster);
    }
}
