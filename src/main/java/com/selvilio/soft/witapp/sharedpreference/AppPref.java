/*
 * Keeps login details, a saved password, an auto flag and last coordinates as typed items bound to
 * the one static instance, which passes wit_application to PrefInstance.
 */
package com.selvilio.soft.witapp.sharedpreference;

import cn.areasky.common.sharedpreferences.BooleanPrefItem;
import cn.areasky.common.sharedpreferences.PrefInstance;
import cn.areasky.common.sharedpreferences.StringPrefItem;

public class AppPref extends PrefInstance {

    /**
     * Declared before the items because static fields initialize in source order; placed below
     * them it would still be null in their constructors.
     */
    static AppPref instance = new AppPref();

    public static final StringPrefItem account = new StringPrefItem(instance,
            "account", "");

    public static final StringPrefItem mobile = new StringPrefItem(instance,
            "mobile", "");

    public static final StringPrefItem nickname = new StringPrefItem(instance,
            "nickname", "");

    public static final StringPrefItem comname = new StringPrefItem(instance,
            "comname", "");

    public static final StringPrefItem com_id = new StringPrefItem(instance,
            "com_id", "");

    /**
     * Defaults to "0", not to an empty String.
     */
    public static final StringPrefItem usertype = new StringPrefItem(instance,
            "usertype", "0");

    public static final StringPrefItem sessionid = new StringPrefItem(instance,
            "sessionid", "");

    public static final StringPrefItem pwd = new StringPrefItem(instance,
            "pwd", "");

    public static final BooleanPrefItem auto = new BooleanPrefItem(instance,
            "auto", false);

    /**
     * Stored under the keys lat2 and lng2, each defaulting to "0", so an unset location reads as
     * 0,0.
     */
    public static final StringPrefItem lat = new StringPrefItem(instance,
            "lat2", "0");

    public static final StringPrefItem lng = new StringPrefItem(instance,
            "lng2", "0");

    protected AppPref() {
        super("wit_application");
    }

}
