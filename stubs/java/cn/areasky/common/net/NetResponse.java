/* Stand-in for the unserved library cn.areasky.common: turns an answer into the bean its subclass names. */
package cn.areasky.common.net;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class NetResponse<T extends NetBean> {

    Object data;

    public void jsonToData(JSONObject jo) {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            data = jo.toJavaObject((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
        } else {
            data = jo;
        }
    }
}
