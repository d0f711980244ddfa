/*
 * Holds an upload reply's data: the image id and an asyninfo String.
 */
package com.selvilio.soft.witapp.net.bean;

/**
 * 上传文件
 */
public class UpFileBean extends BaseBean {

    public UpFile data;

    public static class UpFile {
        public String imgid;// 照片id
        public String asyninfo;
    }
}
