/*
 * Builds NetInterceptor instances that show a progress overlay when a request starts and dismiss
 * it when the request completes. Each interceptor owns one BaseProgressbarDelegate, which inflates
 * the given layout.
 */
package com.selvilio.soft.witapp.view;

import android.app.Activity;

import cn.areasky.common.net.NetInterceptor;
import cn.areasky.common.progress.BaseProgressbarDelegate;

import com.selvilio.soft.witapp.R;

public class NetInterceptorBuilder {

    public static NetInterceptor buildDefaultProcessbarInterceptor(Activity context){
        return loadProcessInterceptorResource(context, R.layout.view_progressbar);
    }

    /**
     * The xml parameter is final so the anonymous delegate can return it from loadXml.
     */
    private static NetInterceptor loadProcessInterceptorResource(Activity context, final int xml){
        final BaseProgressbarDelegate delegate=new BaseProgressbarDelegate(context) {
            @Override
            public int loadXml() {
                return xml;
            }

            @Override
            public void onDestory() {

            }
        };
        // Both callbacks use the same delegate, so start and completion show and hide one overlay.
        return new NetInterceptor() {
            @Override
            public void onStart() {
                delegate.show();
            }

            @Override
            public void onComplet() {
                delegate.dissmiss();
            }
        };
    }
}
