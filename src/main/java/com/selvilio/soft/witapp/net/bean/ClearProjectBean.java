/*
 * Declares no data field and only an empty nested class, so it carries just code and message.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 项目托管,同意托管,取消托管
 */
public class ClearProjectBean extends BaseBean {

    public static class ClearProject {
    }
}
