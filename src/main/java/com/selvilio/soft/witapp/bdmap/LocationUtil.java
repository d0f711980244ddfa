/*
 * Opens a map app at a point through a geo: URI, with the address as the pin's label, and shows a
 * toast when no app can handle it.
 */
package com.selvilio.soft.witapp.bdmap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class LocationUtil {

    /** 用地图应用导航，没有则提示 */
    public static void checkBaiduMap(Context context, double lat, double lng, String address) {
        // E.g. 31.2, 121.5 and "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B); encoding keeps
        // spaces out of the URI.
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address) + ")");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
