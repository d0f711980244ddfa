/*
 * Holds a list of project files as data. Each entry is Serializable and keeps its name, image and
 * file URL lists, time, type and user name as Strings.
 */
package com.selvilio.soft.witapp.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目文件查询
 */
public class ProjectFileBean extends BaseBean {

    public List<ProjectFile> data;

    public static class ProjectFile implements Serializable {
        public String name;//	巡检文件名
        public String imgurls;//	巡检照片url列表
        public String fileurls;//	巡检其他文件url列表
        public String inserttime;//	巡检时间
        public String type;//	文件类型
        public String contacts;//	用户名
    }
}
