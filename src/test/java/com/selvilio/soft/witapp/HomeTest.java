/*
 * Checks the home map on MainUI. setUp grants fine location, gives the GPS provider a last known
 * point and opens MainUI. The test then reads the Baidu map's markers, grouped by icon resource.
 * At zoom 5 the area markers merge into one, and a tap shows no info window. At zoom 18 four area
 * markers appear, and a tap shows that area's device counts from GetIndexAreaInfo.php. Zooming
 * back merges them again, while the user's blue point stays a separate, single marker.
 */
package com.selvilio.soft.witapp;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.selvilio.soft.witapp.module.main.MainUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainUI main;
    private BaiduMap map;

    @Before
    public void setUp() {
        Backend.reset();
        Backend.login(Backend.PROJECT_USER, "0");
        // the phone knows where it is (LocationManage reads the last known location)
        Application app = RuntimeEnvironment.getApplication();
        // Permission and location are set before MainUI is built, since the location is read while
        // it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        main = Robolectric.buildActivity(MainUI.class).setup().get();
        map = ((MapView) main.findViewById(R.id.map_view)).getMap();
    }

    @Test
    public void areasAreClusteredByZoomAndATapShowsTheAreaInfo() {
        final int icon = R.drawable.ic_marker;
        // Area markers appear only after the area data has loaded, so the checks below wait for at
        // least one.
        Backend.until(() -> markers(icon).size() > 0);
        // the user's own point
        List<Marker> own = markers(R.mipmap.ic_blue_point);
        assertEquals(1, own.size());
        assertEquals(30.25, own.get(0).getPosition().latitude, 1e-9);
        assertEquals(120.16, own.get(0).getPosition().longitude, 1e-9);
        // the whole country in view: the four areas of Hangzhou share one marker
        assertEquals(5f, map.getMapStatus().zoom, 0f);
        assertEquals(1, markers(icon).size());
        // a tap on a group of areas shows no single area's info
        map.performMarkerClick(markers(icon).get(0));
        assertNull(infoWindow());

        zoom(18);
        List<Marker> areas = markers(icon);
        assertEquals(4, areas.size());
        // The area is found by its longitude, within 1e-9 of 120.1312; if no marker matched, a
        // would stay null when it is clicked.
        Marker a = null;
        for (Marker m : areas) {
            if (Math.abs(m.getPosition().longitude - 120.1312) < 1e-9) a = m;
        }
        map.performMarkerClick(a);
        // The first entry of GetIndexAreaInfo.php is taken as the tapped area, so the expected
        // text uses its devnm and devonlinenm.
        JSONObject area = Backend.post("GetIndexAreaInfo.php", Backend.session()).getJSONArray("data").getJSONObject(0);
        assertEquals("华联购物中心A座\n设备数量：" + area.getString("devnm") + "\n在线数量：" + area.getString("devonlinenm"),
                infoWindow().getText().toString());

        zoom(5);
        assertEquals(1, markers(icon).size());
        assertEquals(1, markers(R.mipmap.ic_blue_point).size());
    }

    private void zoom(float zoom) {
        // Builds a map status with only the zoom set and animates to it.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
    }

    private List<Marker> markers(int icon) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // Markers are told apart by their icon's resource id alone.
            if (m.getIcon().resourceId == icon) out.add(m);
        }
        return out;
    }

    private TextView infoWindow() {
        MapView view = (MapView) main.findViewById(R.id.map_view);
        // The info window is taken to be the map view's last child; a map view with no children
        // gives null.
        return view.getChildCount() == 0 ? null : (TextView) view.getChildAt(view.getChildCount() - 1);
    }
}
