/* Stand-in for the unserved library cn.areasky.common: sends a NetAction over HTTP off the main thread. */
package cn.areasky.common.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

public class NetManager {

    public void excute(final NetAction action) {
        final DefaultObserver observer = action.observer;
        for (NetInterceptor interceptor : observer.interceptors) {
            interceptor.onStart();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer = null;
                try {
                    answer = send(action);
                } catch (IOException e) {
                    action.message = "网络连接失败：" + e.getMessage();
                }
                final String text = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (NetInterceptor interceptor : observer.interceptors) {
                            interceptor.onComplet();
                        }
                        if (text != null && answer(action, text)) {
                            observer.onSuccessInUi(action);
                        } else {
                            observer.onErrorInUi(action);
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands the answer to the action on the main thread; true when it is a success. */
    private boolean answer(NetAction action, String text) {
        try {
            JSONObject jo = JSON.parseObject(text);
            if (jo == null) {
                action.message = "服务器没有返回数据";
            } else if (action.isSuccess(jo)) {
                action.doSuccess(jo);
                return true;
            } else {
                action.doError(jo);
            }
        } catch (JSONException e) {
            action.message = "服务器返回的数据有误";
        }
        return false;
    }

    private String send(NetAction action) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(action.address()).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        for (Map.Entry<String, String> header : action.headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        if (action.type() == 4) {
            String boundary = "----NetAction" + System.currentTimeMillis();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            for (Map.Entry<String, File> file : action.files.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file"
                        + "\"; filename=\"" + file.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                Files.copy(file.getValue().toPath(), out);
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> param : action.params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            answer.write(buffer, 0, n);
        }
        in.close();
        conn.disconnect();
        return answer.toString("UTF-8");
    }
}
