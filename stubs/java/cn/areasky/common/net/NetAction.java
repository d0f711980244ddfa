/* Stand-in for the unserved library cn.areasky.common: one request, its parameters and its answer. */
package cn.areasky.common.net;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NetAction {

    public String message;
    public String code;

    Map<String, String> params = new LinkedHashMap<>();
    Map<String, String> headers = new LinkedHashMap<>();
    Map<String, File> files = new LinkedHashMap<>();
    DefaultObserver observer;
    private NetResponse response;

    public abstract String address();

    /** 3 = form POST, 4 = file upload. */
    public abstract int type();

    protected abstract boolean isSuccess(JSONObject jo);

    protected abstract void doSuccess(JSONObject jo);

    protected abstract void doError(JSONObject jo);

    public NetAction add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public NetAction add(String key, File file) {
        files.put(key, file);
        return this;
    }

    public NetAction addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public NetAction bindObserver(DefaultObserver observer) {
        this.observer = observer;
        return this;
    }

    public void bindResponse(NetResponse response) {
        this.response = response;
    }

    public NetResponse getResponse() {
        return response;
    }

    public Object getData() {
        return response.data;
    }
}
