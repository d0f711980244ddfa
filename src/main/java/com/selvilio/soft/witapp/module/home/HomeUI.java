/*
 * Home screen fragment showing a Baidu map with clustered location markers and a tappable
 * push-message banner. init sets the camera, wires the cluster manager and asks the presenter for
 * locations. The presenter answers through getData, which draws the user's saved position and the
 * clustered sites, and only then routes map moves and marker taps to the cluster manager.
 * setPushInfo fills the banner, and tapping it switches the main activity's pager by the stored
 * message type.
 */
package com.selvilio.soft.witapp.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BPresenter;

import com.selvilio.soft.witapp.R;
import com.selvilio.soft.witapp.bdmap.clusterutil.MyItem;
import com.selvilio.soft.witapp.bdmap.clusterutil.clustering.Cluster;
import com.selvilio.soft.witapp.bdmap.clusterutil.clustering.ClusterManager;
import com.selvilio.soft.witapp.module.alarm.AlarmUI;
import com.selvilio.soft.witapp.module.main.MainUI;
import com.selvilio.soft.witapp.net.bean.LocationBean;
import com.selvilio.soft.witapp.sharedpreference.AppPref;
import com.selvilio.soft.witapp.view.ToolBar;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HomeUI extends BFragment<HomePresenter> implements HomePresenter.HomeMike,
        BaiduMap.OnMapLoadedCallback {
    /**
     * Set to the current instance in init and cleared in onDestroy, so it is null before the view
     * is set up and after destruction.
     */
    public static HomeUI fragment;
    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_info)
    TextView tv_info;
    ClusterManager<MyItem> mClusterManager;
    BaiduMap baiduMap;
    MapStatus mapStatus;
    /**
     * The arguments bundle is empty; the static fragment field is set later in init, not here.
     */
    public static HomeUI newInstance() {
        Bundle bundle = new Bundle();
        HomeUI fragment = new HomeUI();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        fragment = this;
        ToolBar.getInstance().initToolbar(layout_header, getActivity()).setTitle("首页");
        // Starts centred at latitude 35, longitude 103 at zoom 6; onMapLoaded later moves to the
        // same centre at zoom 5.
        mapStatus = new MapStatus.Builder().target(new LatLng(35, 103)).zoom(6).build();
        baiduMap = map_view.getMap();
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mClusterManager = new ClusterManager<>(getActivity(), baiduMap);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {

                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem myItem) {
                // Builds the info window from layout_marker with the item's message and shows it
                // at the item's position with a y offset of -70.
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.layout_marker, null);
                TextView tv_info = view.findViewById(R.id.tv_info);
                tv_info.setText(myItem.getMessage());
                InfoWindow infoWindow = new InfoWindow(view, myItem.getPosition(), -70);
                baiduMap.showInfoWindow(infoWindow);
                return false;
            }
        });
        // The result arrives through getData; until then the cluster manager receives no map
        // status changes or marker clicks.
        getPresenter().getLocation();

    }

    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        map_view.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView .onDestroy()
        if (map_view != null) {
            map_view.onDestroy();
        }
        fragment = null;
    }

    @Override
    public int loadResource() {
        return R.layout.ui_home;
    }


    @Override
    protected BPresenter bindPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void getData(List<LocationBean.Location> marks) {
        // AppPref lat and lng are read as strings and must parse as numbers, otherwise parseDouble
        // throws before any marker is drawn.
        LatLng ll = new LatLng(Double.parseDouble(AppPref.lat.getValue()), Double.parseDouble(AppPref.lng.getValue()));
        MarkerOptions option = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_blue_point));
        baiduMap.addOverlay(option);
        List<MyItem> items = new ArrayList<>();
        for (int i = 0; i < marks.size(); i ++) {
            LocationBean.Location location = marks.get(i);
            LatLng latLng = new LatLng(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude));
            // The marker text has three lines: site name, device count and online count.
            MyItem item = new MyItem(latLng, location.name + "\n设备数量：" + location.devnm + "\n在线数量：" + location.devonlinenm);
            items.add(item);
        }
        mClusterManager.addItems(items);
        // Registered after the items are added. Each call to getData adds another user marker and
        // another batch of items without removing earlier ones.
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
    }

    /**
     * Message type from the last setPushInfo call; goDetail reads it to pick the target page.
     */
    String type = "";
    @Override
    public void setPushInfo(String time, String info, String type) {
        this.type = type;
        ll_info.setVisibility(View.VISIBLE);
        tv_time.setText(time);
        tv_info.setText(info);
    }

    @Override
    public void onMapLoaded() {
        mapStatus = new MapStatus.Builder().target(new LatLng(35, 103)).zoom(5).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @OnClick(R.id.ll_info)
    void goDetail() {
        ll_info.setVisibility(View.GONE);
        // Only the banner is hidden when the main activity instance is gone or no type was pushed;
        // an unknown type also only hides it.
        if (MainUI.ac != null && !TextUtils.isEmpty(type)) {
            if ("policy".equals(type)) {
                MainUI.ac.vp_fragment.setCurrentItem(2);
            } else if ("early_warn".equals(type)) {
                // The flag is set before switching to page index 2, the same page that policy and
                // alarmtask open.
                AlarmUI.isWarning = true;
                MainUI.ac.vp_fragment.setCurrentItem(2);
            } else if ("alarmtask".equals(type)) {
                MainUI.ac.vp_fragment.setCurrentItem(2);
            } else if ("projecttask".equals(type)) {
                // projecttask is the only type that opens page index 3.
                MainUI.ac.vp_fragment.setCurrentItem(3);
            }
        }
    }
}
