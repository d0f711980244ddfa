/*
 * Passes the given fragment to the base presenter and declares the empty view interface that
 * UserCenterUI implements.
 */
package com.selvilio.soft.witapp.module.my;

import cn.areasky.common.mvp.BFragment;
import cn.areasky.common.mvp.BMike;
import cn.areasky.common.mvp.BPresenter;

public class UserCenterPresenter extends BPresenter{

    public UserCenterPresenter(BFragment fragment) {
        super(fragment);
    }


    interface UserCenterMike extends BMike {

    }
}
