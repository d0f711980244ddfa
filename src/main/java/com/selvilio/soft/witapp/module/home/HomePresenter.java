/*
 * Drives the home screen. getLocation requests location marks over the network and, on the UI
 * thread, passes a non-empty list to the view through the inherited mike callback, or sends the
 * error message to the hosting activity. getBitmapFromView renders a view into a bitmap by
 * measuring it at its natural size and reading its drawing cache.
 */
package com.selvilio.soft.witapp.module.home;

import android.graphics.Bitmap;
import android.view.View;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;
import cn.areasky.common.net.DefaultObserver;
import cn.areasky.common.net.NetAction;

import com.selvilio.soft.witapp.net.action.LocationAction;
import com.selvilio.soft.witapp.net.bean.LocationBean;

import java.util.List;

public class HomePresenter extends BPresenter<HomePresenter.HomeMike> {
    public HomePresenter(BFragment frag) {
        super(frag);
    }


    /**
     * The view implements this contract; getLocation only ever calls getData, and setPushInfo is
     * not called in this class.
     */
    public interface HomeMike extends BMike {
        void getData(List<LocationBean.Location> marks);
        void setPushInfo(String time, String info, String type);
    }

    public void getLocation() {
        NetAction action = new LocationAction().bindObserver(new DefaultObserver(){
            @Override
            public void onSuccessInUi(NetAction action) {
                super.onSuccessInUi(action);
                LocationBean bean = (LocationBean) action.getData();
                // A null or empty list skips the callback, so the view is not told about a result
                // with no marks.
                if (bean.data != null && bean.data.size() > 0) {
                    mike.getData(bean.data);
                }
            }

            @Override
            public void onErrorInUi(NetAction action) {
                super.onErrorInUi(action);
                // Failures go to the activity instead of the HomeMike callback.
                mActivity.showError(action.message);
            }
        });
        netManager.excute(action);
    }

    public Bitmap getBitmapFromView(View view) {
        // Clears any old cache so getDrawingCache builds a new bitmap from the layout below.
        view.destroyDrawingCache();
        // With UNSPECIFIED and size 0 the view picks its own size; the layout at the origin then
        // gives it that size, so a view that was never laid out can still be drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        // This is the view's own cache, not a copy, so a later call on the same view destroys it.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
