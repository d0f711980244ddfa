/* Stand-in for the unavailable PHP back end of witapp (the server CommonNet names): a small HTTP server
 * that keeps a fresh copy of /backend/seed.json in memory and answers the app's form POSTs
 * with {"code","message","data"}; UploadImg.php stores files that GET img/<imgid> serves back. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackEndServer implements HttpHandler {

    static final long SESSION_TIME = 24 * 3600 * 1000L;
    static final String[] READINGS = {"Ta", "Tb", "Tc", "Tn", "In", "Ia", "Ib", "Ic", "Ua", "Ub", "Uc"};
    // the fault names of the alarm clear form (AlarmClearPresenter.getType), by kind: temperature, leakage, voltage, current
    static final String[][] FAULTS = {
            {"无故障", "线路接触不良", "线路过载", "开关故障", "其它"},
            {"无故障", "线路漏电", "用电设备漏电", "跨回路共用零线", "零线地线混用", "其它"},
            {"无故障", "缺相", "超大功率设备直接启动", "供电电源原因", "其它"},
            {"无故障", "线路过载", "线路老化", "其它"}};
    static final int[] FAULT_KIND = {0, 0, 0, 0, 1, 3, 3, 3, 2, 2, 2};
    static final String[] SENSORS = {"tcq", "sydlfgq", "dlfgq", "wdfgq", "wxfgq"};

    JSONObject db;
    Map<String, JSONObject> sessions = new HashMap<>();
    String base;

    public static synchronized String start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackEndServer backEnd = new BackEndServer();
            backEnd.db = JSON.parseObject(new String(BackEndServer.class.getResourceAsStream("/backend/seed.json").readAllBytes(),
                    StandardCharsets.UTF_8));
            backEnd.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/", backEnd);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            return backEnd.base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json;charset=utf-8";
        byte[] out;
        synchronized (this) {
            if (path.startsWith("img/")) {
                JSONObject file = db.getJSONObject("files").getJSONObject(path.substring(4));
                out = file == null ? null : file.getBytes("data");
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
            } else {
                JSONObject answer;
                try {
                    answer = answer(path, ex.getRequestHeaders(), body);
                } catch (Fail f) {
                    answer = reply(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    answer = reply("500", "服务器错误：" + e, null);
                }
                out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    JSONObject answer(String path, Headers headers, byte[] body) {
        if (path.equals("UploadImg.php")) return upload(headers, body);
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        if (path.equals("PhoneLogin.php")) return login(p);
        if (path.equals("CheckVersion.php")) {
            JSONObject v = db.getJSONObject("version");
            if (v.getString("current").equals(p.get("version"))) return reply("200", "已是最新版本", null);
            return reply("200", "有新版本", pick(v, "info url"));
        }
        JSONObject s = sessions.get(String.valueOf(p.get("sessionid")));
        if (s == null || System.currentTimeMillis() - s.getLongValue("last") > SESSION_TIME)
            throw new Fail("10001", "登录已失效，请重新登录");
        s.put("last", System.currentTimeMillis());
        if (path.equals("CheckSession.php")) return checkSession(s, p);
        if (s.getBooleanValue("kicked")) throw new Fail("10001", "您的账号已在其他地方登录，请重新登录");
        JSONObject user = find("users", "account", s.getString("account"));
        switch (path) {
            case "GetIndexAreaInfo.php": return areas(user);
            case "GetProjectList.php": return projects(user);
            case "GetProjectArchivesInfo.php": return archives(p);
            case "GetDevList.php": return devices(p);
            case "GetDevInfo.php": return deviceInfo(p);
            case "GetDevStateList.php": return reply("200", "成功", device(p.get("sno")).getJSONArray("readings"));
            case "GetDevSys.php": return settings(p);
            case "SetDevSys.php": return setSettings(p);
            case "DevRegister.php": return register(user, p);
            case "UpDevInfo.php": return updateDevice(p);
            case "GetAlarmInfo.php": return alarms(user, p);
            case "GetAlarmInfoEx.php": return alarmCounts(user);
            case "GetAlarmIDInfo.php": return reply("200", "成功", withDevice(alarm(p.get("alarmid"))));
            case "GetAlarmClearInfoEx.php": return clearInfo(p);
            case "AlarmClearHand.php": return clearAlarm(user, p, "3");
            case "AlarmClearXunJian.php": return clearAlarm(user, p, "2");
            case "AlarmClearXunJianEx.php": return clearAlarmEx(user, p);
            case "GetEalyWarningInfo.php": return warnings(user, p);
            case "GetXunJianProjectInfo.php": return inspections(user, p);
            case "GetXunJianDevInfoEx.php": return inspectionDevices(p);
            case "UploadDevXunJianInfo.php": return inspect(user, p, false);
            case "UploadDevXunJianInfoEx.php": return inspect(user, p, true);
        }
        throw new Fail("404", "接口不存在：" + path);
    }

    JSONObject login(Map<String, String> p) {
        JSONObject u = find("users", "account", p.get("username"));
        if (u == null || !u.getString("pwd").equalsIgnoreCase(p.get("pwd"))) throw new Fail("400", "账号或密码错误");
        if (!u.getString("usertype").equals(p.get("usertype"))) throw new Fail("400", "登录类型错误");
        for (JSONObject old : sessions.values()) {
            if (old.getString("account").equals(u.getString("account"))) old.put("kicked", true);
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        JSONObject s = new JSONObject();
        s.put("account", u.getString("account"));
        s.put("last", System.currentTimeMillis());
        sessions.put(id, s);
        JSONObject data = pick(u, "mobile nickname com_id usertype");
        data.put("comname", find("companies", "id", u.getString("com_id")).getString("name"));
        data.put("sessionid", id);
        return reply("200", "登录成功", data);
    }

    // continuetype 0 = good, 1 = logged in elsewhere, 2 = this version is disabled
    JSONObject checkSession(JSONObject s, Map<String, String> p) {
        JSONObject data = new JSONObject();
        if (s.getBooleanValue("kicked")) {
            data.put("continuetype", "1");
            data.put("info", "您的账号已在其他地方登录");
        } else if (db.getJSONObject("version").getJSONArray("disabled").contains(p.get("version"))) {
            data.put("continuetype", "2");
            data.put("info", "当前版本已禁用");
        } else {
            data.put("continuetype", "0");
            data.put("info", "");
        }
        return reply("200", "成功", data);
    }

    JSONObject upload(Headers headers, byte[] body) {
        String name = headers.getFirst("filename");
        String type = String.valueOf(headers.getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Fail("400", "上传格式错误");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        int start = text.indexOf(boundary);
        int head = text.indexOf("\r\n\r\n", start);
        if (start < 0 || head < 0) throw new Fail("400", "上传格式错误");
        int end = text.indexOf("\r\n" + boundary, head + 4);
        byte[] data = Arrays.copyOfRange(body, head + 4, end < 0 ? body.length : end);
        if (data.length == 0) throw new Fail("400", "上传文件为空");
        JSONObject files = db.getJSONObject("files");
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String id = "u" + (files.size() + 1) + ext;
        JSONObject file = new JSONObject();
        file.put("name", name == null ? id : name);
        file.put("data", data);
        files.put(id, file);
        JSONObject answer = new JSONObject();
        answer.put("imgid", id);
        return reply("200", "上传成功", answer);
    }

    JSONObject areas(JSONObject user) {
        JSONArray out = new JSONArray();
        for (JSONObject area : where("areas", "projectid", null)) {
            if (!visible(user, area.getString("projectid"))) continue;
            JSONObject row = pick(area, "name address longitude latitude info");
            List<JSONObject> devs = where("devices", "areaid", area.getString("id"));
            row.put("devnm", devs.size() + "");
            row.put("devonlinenm", count(devs, "status", "1") + "");
            out.add(row);
        }
        return reply("200", "成功", out);
    }

    JSONObject projects(JSONObject user) {
        JSONArray out = new JSONArray();
        for (JSONObject pr : where("projects", "projectid", null)) {
            if (!visible(user, pr.getString("projectid"))) continue;
            JSONObject row = pick(pr, "projectid code name contacts contactstel address project_type trusteeship_type finishtime");
            List<JSONObject> devs = where("devices", "projectid", pr.getString("projectid"));
            row.put("devnm", devs.size() + "");
            row.put("offlinenm", count(devs, "status", "2") + "");
            out.add(row);
        }
        return reply("200", "成功", out);
    }

    JSONObject archives(Map<String, String> p) {
        JSONArray out = new JSONArray();
        for (JSONObject a : where("archives", "projectid", p.get("projectid"))) {
            JSONObject row = pick(a, "name type inserttime contacts");
            row.put("imgurls", named(a.getString("imgids")));
            row.put("fileurls", named(a.getString("fileids")));
            out.add(row);
        }
        return reply("200", "成功", out);
    }

    // orderkey: "" (by id), remark, status or inserttime; ordertype asc / desc
    JSONObject devices(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : where("devices", "projectid", p.get("projectid"))) {
            rows.add(pick(d, "id sno address status lastheartbeattime inserttime family remark"));
        }
        final String key = p.get("orderkey") == null || p.get("orderkey").isEmpty() ? "id" : p.get("orderkey");
        rows.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                if (key.equals("id")) return a.getIntValue("id") - b.getIntValue("id");
                return String.valueOf(a.getString(key)).compareTo(String.valueOf(b.getString(key)));
            }
        });
        if ("desc".equals(p.get("ordertype"))) Collections.reverse(rows);
        return reply("200", "成功", rows);
    }

    JSONObject deviceInfo(Map<String, String> p) {
        JSONObject d = device(p.get("sno"));
        JSONObject row = pick(d, "id sno address status lastheartbeattime inserttime family remark longitude latitude");
        JSONObject u = find("users", "account", d.getString("username"));
        JSONObject pr = find("projects", "projectid", d.getString("projectid"));
        row.put("nickname", u != null ? u.getString("nickname") : pr.getString("contacts"));
        row.put("mobile", u != null ? u.getString("mobile") : pr.getString("contactstel"));
        JSONArray readings = d.getJSONArray("readings");
        if (!readings.isEmpty()) row.putAll(pick(readings.getJSONObject(readings.size() - 1), "Ia Ib Ic In Ta Tb Tc Tn Ua Ub Uc P EP Frq"));
        row.put("imgurls", urls(d.getString("imgids")));
        return reply("200", "成功", row);
    }

    JSONObject settings(Map<String, String> p) {
        JSONObject d = device(p.get("sno"));
        JSONObject row = pick(d.getJSONObject("settings"), "Ia Ib Ic In Ta Tb Tc Tn barcode I_ratio DeviceAddress");
        row.put("family", d.getString("family"));
        return reply("200", "成功", row);
    }

    JSONObject setSettings(Map<String, String> p) {
        JSONObject d = device(p.get("sno"));
        for (String key : "Ia Ib Ic In Ta Tb Tc Tn barcode I_ratio DeviceAddress".split(" ")) {
            if (p.containsKey(key)) d.getJSONObject("settings").put(key, p.get(key));
        }
        if (p.get("family") != null && !p.get("family").isEmpty()) d.put("family", p.get("family"));
        return reply("200", "设置成功", null);
    }

    JSONObject register(JSONObject user, Map<String, String> p) {
        if (find("devices", "sno", p.get("sno")) != null) throw new Fail("400", "该设备已注册");
        if (!visible(user, p.get("projectid"))) throw new Fail("400", "项目不存在");
        List<JSONObject> areas = where("areas", "projectid", p.get("projectid"));
        JSONObject d = new JSONObject();
        d.put("id", nextId("devices"));
        d.put("sno", p.get("sno"));
        d.put("projectid", p.get("projectid"));
        d.put("areaid", areas.isEmpty() ? "" : areas.get(0).getString("id"));
        d.put("address", p.get("address"));
        d.put("remark", p.get("remark"));
        d.put("status", "2");
        d.put("family", "1");
        d.put("lastheartbeattime", "");
        d.put("inserttime", now());
        d.put("username", p.get("username") == null || p.get("username").isEmpty() ? user.getString("account") : p.get("username"));
        d.put("longitude", p.get("longitude"));
        d.put("latitude", p.get("latitude"));
        d.put("imgids", ids(p.get("imgids")));
        d.put("settings", pick(db.getJSONObject("defaultSettings"), "Ia Ib Ic In Ta Tb Tc Tn Ua Ub Uc barcode I_ratio DeviceAddress"));
        d.put("readings", new JSONArray());
        db.getJSONArray("devices").add(d);
        return reply("200", "设备注册成功", pick(d, "id sno"));
    }

    JSONObject updateDevice(Map<String, String> p) {
        JSONObject d = device(p.get("sno"));
        d.put("address", p.get("address"));
        d.put("remark", p.get("remark"));
        d.put("imgids", ids(p.get("imgids")));
        return reply("200", "修改成功", null);
    }

    // status "" = all, 0..4; type "" = all, 0 fault / 1 alarm
    JSONObject alarms(JSONObject user, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : where("alarms", "id", null)) {
            if (!visible(user, device(a.getString("sno")).getString("projectid"))) continue;
            if (p.get("status") != null && !p.get("status").isEmpty() && !p.get("status").equals(a.getString("status"))) continue;
            if (p.get("type") != null && !p.get("type").isEmpty() && !p.get("type").equals(a.getString("type"))) continue;
            rows.add(a);
        }
        JSONArray out = new JSONArray();
        for (JSONObject a : page(rows, p)) out.add(withDevice(a));
        return reply("200", "成功", out);
    }

    JSONObject alarmCounts(JSONObject user) {
        int[] counts = new int[5];
        int all = 0;
        for (JSONObject a : where("alarms", "id", null)) {
            if (!visible(user, device(a.getString("sno")).getString("projectid"))) continue;
            all++;
            counts[a.getIntValue("status")]++;
        }
        JSONObject data = new JSONObject();
        data.put("alarmnm", all + "");
        for (int i = 0; i < 4; i++) data.put("status" + i, counts[i] + "");
        return reply("200", "成功", data);
    }

    JSONObject clearInfo(Map<String, String> p) {
        JSONObject row = new JSONObject();
        row.putAll(alarm(p.get("alarmid")));
        row.put("imgurls", urls(row.getString("imgids")));
        return reply("200", "成功", row);
    }

    // status 3 = cleared by hand (staff), 2 = cleared by inspection (project user)
    JSONObject clearAlarm(JSONObject user, Map<String, String> p, String status) {
        JSONObject a = alarm(p.get("alarmid"));
        device(p.get("sno"));
        if (a.getIntValue("status") >= 2) throw new Fail("400", "该报警已处理");
        a.put("status", status);
        a.put("xiaochu_user", user.getString("account"));
        a.put("xiaochu_username", user.getString("nickname"));
        a.put("xiaochu_remark", p.get("remark"));
        a.put("finishtime", now());
        a.put("imgids", ids(p.get("imgids")));
        a.put("longitude", p.get("longitude"));
        a.put("latitude", p.get("latitude"));
        return reply("200", "消除成功", null);
    }

    // the clear form: per reading a fault type index (the form's list) and a remark; stores the device's value and threshold
    JSONObject clearAlarmEx(JSONObject user, Map<String, String> p) {
        JSONObject answer = clearAlarm(user, p, "2");
        JSONObject a = alarm(p.get("alarmid"));
        JSONObject d = device(p.get("sno"));
        JSONArray readings = d.getJSONArray("readings");
        JSONObject last = readings.isEmpty() ? new JSONObject() : readings.getJSONObject(readings.size() - 1);
        for (int i = 0; i < READINGS.length; i++) {
            String key = READINGS[i];
            if ("1".equals(d.getString("family")) && key.matches(".[bc]")) continue;
            String remark = p.get(key + "Remark");
            a.put(key, last.getString(key));
            a.put(key + "Warn", d.getJSONObject("settings").getString(key));
            a.put(key + "Remark", FAULTS[FAULT_KIND[i]][Integer.parseInt(p.getOrDefault(key, "0"))]
                    + (remark == null || remark.isEmpty() ? "" : "，" + remark));
        }
        return answer;
    }

    JSONObject warnings(JSONObject user, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : where("warnings", "id", null)) {
            if (visible(user, device(w.getString("sno")).getString("projectid"))) rows.add(w);
        }
        JSONArray out = new JSONArray();
        for (JSONObject w : page(rows, p)) out.add(withDevice(w));
        return reply("200", "成功", out);
    }

    // status 0 = in progress, 1 = done (every device of the project inspected)
    JSONObject inspections(JSONObject user, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : where("xunjian", "id", null)) {
            if (visible(user, x.getString("projectid"))) rows.add(x);
        }
        JSONArray out = new JSONArray();
        for (JSONObject x : page(rows, p)) {
            JSONObject row = pick(x, "id projectid time status remark");
            JSONObject pr = find("projects", "projectid", x.getString("projectid"));
            row.put("project_name", pr.getString("name"));
            row.put("project_code", pr.getString("code"));
            row.put("devnm", where("xunjiandevs", "xunjianid", x.getString("id")).size() + "");
            int nth = 0;
            for (JSONObject other : where("xunjian", "projectid", x.getString("projectid"))) {
                if (other.getIntValue("id") <= x.getIntValue("id")) nth++;
            }
            row.put("xunjiannm", "第" + nth + "次");
            out.add(row);
        }
        return reply("200", "成功", out);
    }

    JSONObject inspectionDevices(Map<String, String> p) {
        JSONArray out = new JSONArray();
        for (JSONObject r : page(where("xunjiandevs", "xunjianid", p.get("xunjianid")), p)) {
            JSONObject row = new JSONObject();
            row.putAll(r);
            JSONObject d = device(r.getString("sno"));
            row.put("devremark", d.getString("remark"));
            row.put("devaddress", d.getString("address"));
            for (int i = 1; i <= 3; i++) row.put("danger" + i + "imgurls", urls(r.getString("danger" + i + "imgids")));
            out.add(row);
        }
        return reply("200", "成功", out);
    }

    // one record per device and inspection (a new upload replaces it); ex = the full form with sensor states and dangers
    JSONObject inspect(JSONObject user, Map<String, String> p, boolean ex) {
        JSONObject x = find("xunjian", "id", p.get("xunjianid"));
        if (x == null) throw new Fail("400", "巡检任务不存在");
        JSONObject d = device(p.get("sno"));
        if (!d.getString("projectid").equals(x.getString("projectid"))) throw new Fail("400", "该设备不属于本次巡检项目");
        JSONObject r = null;
        for (JSONObject old : where("xunjiandevs", "xunjianid", x.getString("id"))) {
            if (old.getString("sno").equals(d.getString("sno"))) r = old;
        }
        if (r == null) {
            r = new JSONObject();
            r.put("id", nextId("xunjiandevs"));
            db.getJSONArray("xunjiandevs").add(r);
        } else {
            r.keySet().retainAll(Arrays.asList("id"));
        }
        r.put("xunjianid", x.getString("id"));
        r.put("sno", d.getString("sno"));
        r.put("time", now());
        r.put("user", user.getString("account"));
        r.put("longitude", p.get("longitude"));
        r.put("latitude", p.get("latitude"));
        if (ex) {
            for (String s : SENSORS) {
                r.put(s + "status", "1".equals(p.get(s + "status")) ? "故障" : "正常");
                r.put(s + "ertype", "1".equals(p.get(s + "ertype")) ? "已更换" : "无");
            }
            for (int i = 1; i <= 3; i++) {
                r.put("danger" + i, p.get("danger" + i));
                r.put("danger" + i + "imgids", ids(p.get("danger" + i + "imgids")));
            }
        } else {
            r.put("remark", p.get("remark"));
            r.put("danger1imgids", ids(p.get("imgids")));
        }
        if (where("xunjiandevs", "xunjianid", x.getString("id")).size() >= where("devices", "projectid", x.getString("projectid")).size()) {
            x.put("status", "1");
        }
        return reply("200", "巡检成功", pick(r, "id sno"));
    }

    JSONObject withDevice(JSONObject src) {
        JSONObject row = new JSONObject();
        row.putAll(src);
        JSONObject d = device(src.getString("sno"));
        JSONObject pr = find("projects", "projectid", d.getString("projectid"));
        row.put("devremark", d.getString("remark"));
        row.put("devaddress", d.getString("address"));
        row.put("longitude", d.getString("longitude"));
        row.put("latitude", d.getString("latitude"));
        row.putAll(pick(pr, "projectid contacts contactstel trusteeship_type"));
        row.put("project_name", pr.getString("name"));
        row.put("project_code", pr.getString("code"));
        return row;
    }

    // newest first; currcdid = the id of the last row of the previous page ("" = first page), num = page size
    List<JSONObject> page(List<JSONObject> rows, Map<String, String> p) {
        rows.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getIntValue("id") - a.getIntValue("id");
            }
        });
        String from = p.get("currcdid");
        int num = p.get("num") == null ? rows.size() : Integer.parseInt(p.get("num"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (out.size() < num && (from == null || from.isEmpty() || row.getIntValue("id") < Integer.parseInt(from))) out.add(row);
        }
        return out;
    }

    boolean visible(JSONObject user, String projectid) {
        JSONObject pr = find("projects", "projectid", projectid);
        String com = user.getString("com_id");
        return pr != null && (com.equals(pr.getString("com_id")) || com.equals(pr.getString("service_com_id")));
    }

    JSONObject device(String sno) {
        JSONObject d = find("devices", "sno", sno);
        if (d == null) throw new Fail("10000", "设备未注册");
        return d;
    }

    JSONObject alarm(String id) {
        JSONObject a = find("alarms", "id", id);
        if (a == null) throw new Fail("400", "报警不存在");
        return a;
    }

    JSONObject find(String list, String key, String value) {
        List<JSONObject> found = where(list, key, value);
        return found.isEmpty() || value == null ? null : found.get(0);
    }

    // the rows of a list whose key equals value (value null = all rows)
    List<JSONObject> where(String list, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : db.getJSONArray(list)) {
            if (value == null || value.equals(((JSONObject) o).getString(key))) out.add((JSONObject) o);
        }
        return out;
    }

    static int count(List<JSONObject> rows, String key, String value) {
        int n = 0;
        for (JSONObject row : rows) {
            if (value.equals(row.getString(key))) n++;
        }
        return n;
    }

    String nextId(String list) {
        int max = 0;
        for (JSONObject row : where(list, "id", null)) max = Math.max(max, row.getIntValue("id"));
        return (max + 1) + "";
    }

    // the app posts image ids comma separated (taken from the ends of the img/<imgid> urls), sometimes with empty items
    static String ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : String.valueOf(list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return String.join(",", out);
    }

    String urls(String list) {
        List<String> out = new ArrayList<>();
        for (String id : ids(list).split(",")) {
            if (!id.isEmpty()) out.add(base + "img/" + id);
        }
        return String.join(",", out);
    }

    // "name|url" items, as the project archive list shows them
    String named(String list) {
        List<String> out = new ArrayList<>();
        for (String id : ids(list).split(",")) {
            if (!id.isEmpty()) out.add(db.getJSONObject("files").getJSONObject(id).getString("name") + "|" + base + "img/" + id);
        }
        return String.join(",", out);
    }

    static JSONObject pick(JSONObject src, String keys) {
        JSONObject out = new JSONObject();
        for (String key : keys.split(" ")) out.put(key, src.get(key));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject reply(String code, String message, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    static class Fail extends RuntimeException {
        String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
