/*
 * Sets the JPush alias through a shared instance; handleAction forwards only the bean's alias
 * together with the caller's sequence number.
 */
package com.selvilio.soft.witapp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/** 设置极光推送的标签和别名 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    /**
     * JPush reports the sequence back with the result, letting callers match replies to requests.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        JPushInterface.setAlias(context, sequence, bean.alias);
    }
}
