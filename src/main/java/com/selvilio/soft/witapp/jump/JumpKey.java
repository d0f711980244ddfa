/*
 * Defines the Intent extra keys that screens share and typed getters that read each key back, so
 * the sending and receiving screens use the same key strings. Each getter passes its constant to
 * one Intent lookup and casts or returns the result.
 */
package com.selvilio.soft.witapp.jump;

import android.content.Intent;

import com.selvilio.soft.witapp.net.bean.AlarmBean;
import com.selvilio.soft.witapp.net.bean.PollingBean;
import com.selvilio.soft.witapp.net.bean.PollingDevBean;
import com.selvilio.soft.witapp.net.bean.ProjectBean;
import com.selvilio.soft.witapp.net.bean.ProjectFileBean;

import java.util.ArrayList;
import java.util.List;

public class JumpKey {
    public static String getId(Intent intent){
        return intent.getStringExtra(id);
    }

    public static String getSno(Intent intent){
        return intent.getStringExtra(sno);
    }

    /**
     * Returns 0 when the extra is absent, so a missing position opens the first image.
     */
    public static int getImgPosition(Intent intent){
        return intent.getIntExtra(img_position,0);
    }
    public static ArrayList<String> getImg(Intent intent){
        return intent.getStringArrayListExtra(img);
    }


    public static ProjectBean.Project getProjectData(Intent intent){
        return (ProjectBean.Project) intent.getSerializableExtra(project_data);
    }

    /**
     * The raw List cast is unchecked, so element types are only checked when an element is used as
     * a ProjectFile.
     */
    public static List<ProjectFileBean.ProjectFile> getProjectFile(Intent intent){
        return (List) intent.getSerializableExtra(project_file);
    }

    public static AlarmBean.GetAlarm getAlarmData(Intent intent){
        return (AlarmBean.GetAlarm) intent.getSerializableExtra(alarm_data);
    }

    /**
     * Shares polling_data with getPollinDev, so the caller must call the getter that matches the
     * stored type; the other one throws ClassCastException.
     */
    public static PollingBean.Poolling getPolling(Intent intent){
        return (PollingBean.Poolling) intent.getSerializableExtra(polling_data);
    }
    public static PollingDevBean.PollingDev getPollinDev(Intent intent){
        return (PollingDevBean.PollingDev) intent.getSerializableExtra(polling_data);

    }

    /**
     * Senders must put extras under these same strings, or the getters return null.
     */
    public static final String project_data = "project_data";

    public static final String project_file = "project_file";
    public static final String alarm_data = "alarm_data";
    public static final String polling_data = "polling_data";
    public static final String sno = "sno";
    public static final String img_position = "img_position";
    public static final String img = "img";

    public static final String id = "id";



    public static String getType(Intent intent){
        return intent.getStringExtra(start_type);
    }

    public static String getTypeID(Intent intent){
        return intent.getStringExtra(start_type_id);
    }

    /**
     * Read by getType and getTypeID as strings, which are null when the extra was never set.
     */
    public static final String start_type = "start_type";
    public static final String start_type_id = "start_type_id";
}
