// Stand-in for the servers the app talks to (its REST server, the cloud user centre, the tenant
// service, the feedback image store and the update files), for runs and tests on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app talks to: its own REST server (/app/... and /lmkd-web/app/...),
 * the cloud user centre, the tenant service, the feedback image store and the update files.
 * Loopback only. State lives in memory, seeded from server-data.json beside this file; every reply
 * is computed from that state and from what earlier requests changed.
 * Start: java -cp gson.jar:classes server.StandInServer [port]; point the app at the printed base
 * with -Dapp.server=BASE (see core/ApiUrls.host).
 */
public class StandInServer implements HttpHandler {

    private final Gson gson = new Gson();
    private final JsonObject db;
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer http;
    private int seq = 10000;

    public StandInServer() throws IOException {
        db = JsonParser.parseString(new String(file("server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    /** A file beside this class: stubs/server/NAME, else -Dapp.server.dir, else the class path. */
    static byte[] file(String name) throws IOException {
        File f = new File("stubs/server", name);
        if (!f.isFile() && System.getProperty("app.server.dir") != null) {
            f = new File(System.getProperty("app.server.dir"), name);
        }
        if (f.isFile()) {
            return Files.readAllBytes(f.toPath());
        }
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("not found: " + name);
            }
            return in.readAllBytes();
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // "//app/x" parses as host "app", so go by the last segment, which names each call.
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            readForm(ex, f, files);
            if (path.contains("/feedback/")) {
                serveImage(ex, name);
            } else if (name.equals("app_parent_update.xml") || name.equals("app_parent.apk")) {
                serveFile(ex, name);
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                Object reply = api(name, f, files, host == null ? baseUrl() : "http://" + host);
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String name, Map<String, String> f, Map<String, byte[]> files, String base) {
        switch (name) {
            // account
            case "regParentUser": return register(f);
            case "appParentUserLogin": return login(f);
            case "appParentUserThirdPartyLogin": return thirdPartyLogin(f);
            case "verifyPhoneNumber":
                return parentBy("mobilePhone", f.get("mobilePhone")) == null
                        ? result(1, "该手机号尚未注册！", null) : result(0, "该手机号已注册！", null);
            case "findParentUserPassWord": return findPassword(f);
            case "modifyParentUserPassWord": return modifyPassword(f);
            case "modifyParentUserType": return modifyType(f);
            case "modifyUserInfor": return modifyName(f);
            // children
            case "unionParentChild": return link(f);
            case "unUnionParentChild": return unlink(f);
            case "findUnionStudentList": return childList(f.get("parentId"));
            // study data
            case "getParentIndexDataRest": return home(f);
            case "getProcessDataRest": return progress(f);
            case "getStudentUserProductInfo": return products(f);
            case "getStudentSubjectInfo": return mastery(f);
            case "getReportLearnAbilityDataRest": return abilities(f);
            // feedback
            case "getFeedBack": return feedbackList(f);
            case "getFeedBackDetails": return feedbackDetails(f);
            case "getNewFeedBackFlag":
                return unread(f.get("userId")) ? result(1, "有新回复", null) : result(0, "暂无新回复", null);
            case "parentUserFeedBack": return submitFeedback(f);
            case "parentUserFeedBackUpLoadImg":
            case "uploadImg": return uploadImage(f, files);
            case "getFeedbackImgServerUrlRest": return result(1, "", base + "/lmkd/feedback/");
            // cloud chain
            case "account_passwd_return_loginid": return cloudCheck(f);
            case "getBusTenantByUser": return busTenant(f);
            case "getMobileAPIUrlByLocationRest":
                return cloudBy("busTenant", f.get("locationCode")) == null
                        ? result(0, "未找到该地区的服务地址！", null) : result(1, "", base + "/lmkd-web/");
            case "getParentStudentJoinRest": return parentStudentJoin(f);
            case "getUserIdsByLoginNamesRest": return userIds(f);
            default: return null;
        }
    }

    // ---- account ----

    private Object register(Map<String, String> f) {
        String loginName = f.get("loginName"), password = f.get("passWord"), phone = f.get("mobilePhone");
        if (isEmpty(loginName) || isEmpty(password) || isEmpty(phone)) {
            return result(0, "注册信息不完整！", null);
        }
        if (parentBy("loginName", loginName) != null || studentBy("loginName", loginName) != null) {
            return result(0, "该用户名已存在！", null);
        }
        if (parentBy("mobilePhone", phone) != null) {
            return result(0, "该手机号已注册！", null);
        }
        addParent(loginName, password, "", phone);
        return result(1, "注册成功！", null);
    }

    private JsonObject addParent(String loginName, String password, String realName, String phone) {
        JsonObject p = new JsonObject();
        p.addProperty("parentId", String.valueOf(++seq));
        p.addProperty("loginName", loginName);
        p.addProperty("password", password);
        p.addProperty("realName", realName);
        p.addProperty("parentType", "3");
        p.addProperty("mobilePhone", phone);
        p.add("children", new JsonArray());
        db.getAsJsonArray("parents").add(p);
        return p;
    }

    private Object login(Map<String, String> f) {
        JsonObject p = parentBy("loginName", f.get("loginName"));
        if (p == null) {
            return result(0, "用户名不存在！", null);
        }
        if (!str(p, "password").equals(f.get("passWord"))) {
            return result(0, "密码错误！", null);
        }
        return result(1, "登录成功！", loginData(p));
    }

    private Object thirdPartyLogin(Map<String, String> f) {
        String id = f.get("parentId"), type = f.get("loginType");
        if (isEmpty(id) || isEmpty(type)) {
            return result(0, "第三方帐号信息不完整！", null);
        }
        JsonObject p = parentBy("loginName", type + "_" + id);
        if (p == null) {
            p = addParent(type + "_" + id, "", f.getOrDefault("parentName", ""), "");
        }
        return result(1, "登录成功！", loginData(p));
    }

    private Object findPassword(Map<String, String> f) {
        JsonObject p = parentBy("mobilePhone", f.get("mobilePhone"));
        String password = f.get("passWord");
        if (p == null) {
            return result(0, "该手机号尚未注册！", null);
        }
        if (isEmpty(password)) {
            return result(0, "新密码不能为空！", null);
        }
        p.addProperty("password", password);
        return result(1, "密码修改成功！", str(p, "loginName"));
    }

    private Object modifyPassword(Map<String, String> f) {
        JsonObject p = parentBy("loginName", f.get("parentLoginName"));
        if (p == null) {
            return result(0, "用户名不存在！", null);
        }
        if (!str(p, "password").equals(f.get("oldPassword"))) {
            return result(0, "原密码错误！", null);
        }
        if (isEmpty(f.get("newPassword"))) {
            return result(0, "新密码不能为空！", null);
        }
        p.addProperty("password", f.get("newPassword"));
        return result(1, "修改成功！", null);
    }

    private Object modifyType(Map<String, String> f) {
        JsonObject p = parentBy("parentId", f.get("parentId"));
        String type = f.get("parentType");
        if (p == null) {
            return result(0, "用户不存在！", null);
        }
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return result(0, "请选择家长身份！", null);
        }
        p.addProperty("parentType", type);
        return result(1, "保存成功！", null);
    }

    private Object modifyName(Map<String, String> f) {
        JsonObject p = parentBy("parentId", f.get("userId"));
        if (p == null) {
            return result(0, "用户不存在！", null);
        }
        if (isEmpty(f.get("userName"))) {
            return result(0, "用户名称不能为空！", null);
        }
        p.addProperty("realName", f.get("userName").trim());
        return result(1, "保存成功！", null);
    }

    // ---- children ----

    private Object link(Map<String, String> f) {
        JsonObject p = parentBy("parentId", f.get("parentId"));
        JsonObject s = studentBy("loginName", f.get("userName"));
        if (p == null) {
            return result(0, "用户不存在！", null);
        }
        if (s == null || !str(s, "password").equals(f.get("password"))) {
            return result(0, "学生帐号或密码错误！", null);
        }
        for (JsonElement c : p.getAsJsonArray("children")) {
            if (str(c.getAsJsonObject(), "id").equals(str(s, "id"))) {
                return result(0, "该学生帐号已关联！", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", str(s, "id"));
        c.addProperty("unionTime", now("yyyy-MM-dd HH:mm:ss"));
        p.getAsJsonArray("children").add(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("studentId", str(s, "id"));
        data.put("createDateString", str(c, "unionTime"));
        data.put("realname", str(s, "realName"));
        data.put("loginName", str(s, "loginName"));
        return result(1, "关联成功！", data);
    }

    private Object unlink(Map<String, String> f) {
        JsonObject p = parentBy("parentId", f.get("parentId"));
        if (p != null) {
            JsonArray children = p.getAsJsonArray("children");
            for (int i = 0; i < children.size(); i++) {
                if (str(children.get(i).getAsJsonObject(), "id").equals(f.get("studentId"))) {
                    children.remove(i);
                    return result(1, "解除绑定成功！", null);
                }
            }
        }
        return result(0, "该学生帐号未关联！", null);
    }

    private Object childList(String parentId) {
        JsonObject p = parentBy("parentId", parentId);
        if (p != null) {
            return result(1, "", loginData(p));
        }
        JsonObject cloud = cloudBy("id", parentId);
        if (cloud == null) {
            return result(0, "用户不存在！", null);
        }
        JsonArray children = new JsonArray();
        for (JsonElement name : cloud.getAsJsonArray("children")) {
            JsonObject s = studentBy("loginName", name.getAsString());
            if (s != null) {
                children.add(childInfo(s, ""));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("parentInfo", parentInfo(str(cloud, "id"), "", str(cloud, "account"), "3", ""));
        data.put("childrenInfo", children);
        return result(1, "", data);
    }

    // ---- study data (userId is the child's id) ----

    private Object home(Map<String, String> f) {
        JsonObject s = studentBy("id", f.get("userId"));
        return s == null ? result(0, "学生不存在！", null) : result(1, "", s.get("home"));
    }

    private Object progress(Map<String, String> f) {
        JsonObject s = studentBy("id", f.get("userId"));
        if (s == null) {
            return result(0, "学生不存在！", null);
        }
        JsonObject p = s.getAsJsonObject("progress").getAsJsonObject(String.valueOf(f.get("type")));
        if (p == null) {
            return result(0, "统计周期错误！", null);
        }
        int total = p.get("answerQuestionTotalNum").getAsInt(), right = p.get("answerQuestionRigthNum").getAsInt();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("watchTimeMinute", p.get("watchTimeMinute").getAsString());
        data.put("answerQuestionTotalNum", String.valueOf(total));
        data.put("answerQuestionRigthNum", String.valueOf(right));
        data.put("answerQuestionWrongNum", String.valueOf(total - right));
        data.put("answerQuestionRigthPer", String.valueOf(total == 0 ? 0 : right * 100 / total));
        data.put("onLineMinute", p.get("onLineMinute").getAsString());
        data.put("allBookKnowledgePointNumber", p.get("allBookKnowledgePointNumber").getAsString());
        data.put("learnKnowledgePointNum", p.get("learnKnowledgePointNum").getAsString());
        return result(1, "", data);
    }

    private Object products(Map<String, String> f) {
        JsonObject s = studentBy("id", f.get("userId"));
        return s == null ? result(0, "学生不存在！", null) : result(1, "", s.get("products"));
    }

    private Object mastery(Map<String, String> f) {
        JsonObject s = studentBy("id", f.get("userId"));
        if (s == null) {
            return result(0, "学生不存在！", null);
        }
        // The purchase check: only a bought subject/grade/version answers.
        if (match(s.getAsJsonArray("products"), f, "subject", "grade", "version") == null) {
            return result(0, "您尚未购买此课程资源!", null);
        }
        JsonObject m = match(s.getAsJsonArray("mastery"), f, "subject", "grade", "version");
        if (m == null) {
            return result(0, "暂无学习数据！", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        int total = 0;
        for (String k : new String[] {"master", "primary", "understand", "unStart"}) {
            data.put(k, m.get(k).getAsInt());
            total += m.get(k).getAsInt();
        }
        data.put("totalKnowledgePointsCount", total);
        return result(1, "", data);
    }

    /** The entry whose subject, grade and version are the request's subjectId, gradeId and versionId. */
    private static JsonObject match(JsonArray list, Map<String, String> f, String... keys) {
        for (JsonElement e : list) {
            boolean all = true;
            for (String k : keys) {
                all &= str(e.getAsJsonObject(), k).equals(f.get(k + "Id"));
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object abilities(Map<String, String> f) {
        JsonObject s = studentBy("id", f.get("userId"));
        if (s == null) {
            return result(0, "学生不存在！", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("abilities")) {
            JsonObject a = e.getAsJsonObject(), out = new JsonObject();
            out.addProperty("subject", str(a, "subject"));
            out.addProperty("subjectName", str(a, "subjectName"));
            JsonArray infos = new JsonArray();
            for (JsonElement i : a.getAsJsonArray("learnInfo")) {
                JsonObject in = i.getAsJsonObject(), info = new JsonObject();
                info.addProperty("abilityName", str(in, "abilityName"));
                info.addProperty("subjectAbilityRightQuestionNum", in.get("right").getAsInt());
                info.addProperty("subjectAbilityTotalQuestionNum", in.get("total").getAsInt());
                infos.add(info);
            }
            out.add("learnInfo", infos);
            list.add(out);
        }
        return result(1, list.size() == 0 ? "暂无学习能力报告" : "", list);
    }

    // ---- feedback (threads of posts; staff posts carry "read") ----

    private Object feedbackList(Map<String, String> f) {
        String userId = f.get("userId");
        JsonArray list = new JsonArray();
        JsonArray threads = db.getAsJsonArray("feedback");
        for (int i = threads.size() - 1; i >= 0; i--) {
            JsonObject t = threads.get(i).getAsJsonObject();
            if (!str(t, "userId").equals(userId)) {
                continue;
            }
            JsonArray posts = t.getAsJsonArray("posts");
            JsonObject q = posts.get(0).getAsJsonObject(), last = posts.get(posts.size() - 1).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(t, "id"));
            item.addProperty("feedbackQuestionTextContent", str(q, "text"));
            item.addProperty("isDeal", replied(t) ? 1 : 0);
            item.addProperty("isReaded", unread(t) ? 0 : 1);
            item.addProperty("createUserLoginName", str(q, "author"));
            item.addProperty("feedbackDateFinalString", str(last, "time").substring(0, 10));
            item.addProperty("feedbackQuestionImagesPath", imagesPath(q));
            item.addProperty("createDateString", str(q, "time"));
            list.add(item);
        }
        return result(1, "", list);
    }

    private Object feedbackDetails(Map<String, String> f) {
        JsonObject t = thread(f.get("userId"), f.get("commentId"));
        if (t == null) {
            return result(0, "该反馈不存在！", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("createUserLoginName", str(post, "author"));
            item.addProperty("createDateString", str(post, "time"));
            item.addProperty("feedbackQuestionTextContent", str(post, "text"));
            item.addProperty("feedbackQuestionImagesPath", imagesPath(post));
            item.addProperty("isDeal", replied(t) ? 1 : 0);
            list.add(item);
            if (post.has("read")) {
                post.addProperty("read", true);
            }
        }
        return result(1, "", list);
    }

    private Object submitFeedback(Map<String, String> f) {
        String userId = f.get("userId");
        String text = f.get("content");
        String threadId = f.get("commentId");
        String author = author(userId);
        if (author == null) {
            return result(0, "用户不存在！", null);
        }
        if (isEmpty(text) || text.trim().isEmpty()) {
            return result(0, "反馈内容不能为空！", null);
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(++seq));
        post.addProperty("author", author);
        post.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        post.addProperty("text", text);
        post.add("images", new JsonArray());
        if (isEmpty(threadId)) {
            JsonObject t = new JsonObject();
            t.addProperty("id", str(post, "id"));
            t.addProperty("userId", userId);
            t.add("posts", new JsonArray());
            t.getAsJsonArray("posts").add(post);
            db.getAsJsonArray("feedback").add(t);
        } else {
            JsonObject t = thread(userId, threadId);
            if (t == null) {
                return result(0, "该反馈不存在！", null);
            }
            t.getAsJsonArray("posts").add(post);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", str(post, "id"));
        return result(1, "提交成功！", data);
    }

    /** Multipart with one file part (any name) and the post id that parentUserFeedBack returned. */
    private Object uploadImage(Map<String, String> f, Map<String, byte[]> files) {
        String postId = f.get("suggestId");
        if (files.isEmpty() || files.values().stream().anyMatch(b -> b.length == 0)) {
            return result(0, "图片不能为空！", null);
        }
        for (JsonElement e : db.getAsJsonArray("feedback")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("posts")) {
                JsonObject post = p.getAsJsonObject();
                if (str(post, "id").equals(postId)) {
                    for (Map.Entry<String, byte[]> file : files.entrySet()) {
                        String ext = file.getKey().contains(".") ? file.getKey().substring(file.getKey().lastIndexOf('.')) : ".jpg";
                        String name = "fb_" + postId + "_" + (post.getAsJsonArray("images").size() + 1) + ext.toLowerCase();
                        images.put(name, file.getValue());
                        post.getAsJsonArray("images").add(name);
                    }
                    return result(1, "上传成功！", null);
                }
            }
        }
        return result(0, "该反馈不存在！", null);
    }

    private JsonObject thread(String userId, String id) {
        for (JsonElement e : db.getAsJsonArray("feedback")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "id").equals(id) && str(t, "userId").equals(userId)) {
                return t;
            }
        }
        return null;
    }

    private boolean unread(String userId) {
        for (JsonElement e : db.getAsJsonArray("feedback")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId) && unread(e.getAsJsonObject())) {
                return true;
            }
        }
        return false;
    }

    private static boolean unread(JsonObject thread) {
        for (JsonElement p : thread.getAsJsonArray("posts")) {
            if (p.getAsJsonObject().has("read") && !p.getAsJsonObject().get("read").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static boolean replied(JsonObject thread) {
        for (JsonElement p : thread.getAsJsonArray("posts")) {
            if (p.getAsJsonObject().has("staff")) {
                return true;
            }
        }
        return false;
    }

    /** Comma list of image names, or null (left out) when the post has none. */
    private static String imagesPath(JsonObject post) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement i : post.getAsJsonArray("images")) {
            sb.append(sb.length() == 0 ? "" : ",").append(i.getAsString());
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private String author(String userId) {
        JsonObject p = parentBy("parentId", userId);
        if (p != null) {
            return str(p, "loginName");
        }
        JsonObject cloud = cloudBy("id", userId);
        return cloud == null ? null : str(cloud, "account");
    }

    // ---- cloud chain ----

    private Object cloudCheck(Map<String, String> f) {
        JsonObject c = cloudBy("account", f.get("account"));
        Map<String, String> r = new LinkedHashMap<>();
        if (c == null || !str(c, "password").equals(f.get("password"))) {
            r.put("result", "0");
            r.put("msg", c == null ? "帐号不存在！" : "密码错误！");
        } else {
            r.put("result", "1");
            r.put("usertype", str(c, "usertype"));
            r.put("id", str(c, "id"));
            r.put("msg", "验证成功");
        }
        return r;
    }

    /** GET; applicableObject is [{"objectType":"01","objectValue":ACCOUNT}]. */
    private Object busTenant(Map<String, String> f) {
        Map<String, Object> r = new LinkedHashMap<>();
        JsonArray data = new JsonArray();
        String account = null;
        try {
            account = JsonParser.parseString(f.get("applicableObject")).getAsJsonArray().get(0).getAsJsonObject().get("objectValue").getAsString();
        } catch (RuntimeException e) {
            r.put("code", "fail");
            r.put("codeMsg", "参数错误");
            return r;
        }
        JsonObject c = cloudBy("account", account);
        if (c != null && c.getAsJsonArray("children").size() > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("busTenant", str(c, "busTenant"));
            t.addProperty("busTenantName", str(c, "busTenantName"));
            data.add(t);
        }
        r.put("code", "success");
        r.put("codeMsg", "");
        r.put("data", data);
        return r;
    }

    private Object parentStudentJoin(Map<String, String> f) {
        JsonObject c = cloudBy("account", f.get("loginName"));
        JsonArray rows = new JsonArray();
        if (c != null && str(c, "busTenant").equals(f.get("locationCode"))) {
            for (JsonElement name : c.getAsJsonArray("children")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(c, "id") + "-" + name.getAsString());
                row.addProperty("jzzh", str(c, "account"));
                row.addProperty("xszh", name.getAsString());
                row.addProperty("qzgx", "3");
                row.addProperty("delflag", "0");
                row.addProperty("location", str(c, "busTenant"));
                rows.add(row);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isSuccess", "true");
        r.put("msgCode", "");
        r.put("records", String.valueOf(rows.size()));
        r.put("rows", rows);
        return r;
    }

    private Object userIds(Map<String, String> f) {
        JsonArray data = new JsonArray();
        for (String name : String.valueOf(f.get("loginNameList")).split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            JsonObject s = studentBy("loginName", name.trim()), item = new JsonObject();
            item.addProperty("userId", s == null ? "" : str(s, "id"));
            item.addProperty("externalCasUserId", name.trim());
            item.addProperty("result", s != null);
            data.add(item);
        }
        return result(1, "", data);
    }

    // ---- replies and look-ups ----

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("resultCode", code);
        r.put("resultMessage", message);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    /** LoginData.data: the parent and its linked children. */
    private Map<String, Object> loginData(JsonObject p) {
        JsonArray children = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("children")) {
            JsonObject s = studentBy("id", str(e.getAsJsonObject(), "id"));
            if (s != null) {
                children.add(childInfo(s, str(e.getAsJsonObject(), "unionTime")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("parentInfo", parentInfo(str(p, "parentId"), str(p, "realName"), str(p, "loginName"),
                str(p, "parentType"), str(p, "mobilePhone")));
        data.put("childrenInfo", children);
        return data;
    }

    private static Map<String, String> parentInfo(String id, String realName, String loginName, String type, String phone) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("parentId", id);
        info.put("parentRealName", realName);
        info.put("parentLoginName", loginName);
        info.put("parentType", type);
        info.put("mobilePhone", phone);
        return info;
    }

    private static JsonObject childInfo(JsonObject s, String unionTime) {
        JsonObject c = new JsonObject();
        c.addProperty("id", str(s, "id"));
        c.addProperty("loginName", str(s, "loginName"));
        c.addProperty("realName", str(s, "realName"));
        c.addProperty("unionTime", unionTime);
        return c;
    }

    private JsonObject parentBy(String key, String value) {
        return find(db.getAsJsonArray("parents"), key, value);
    }

    private JsonObject studentBy(String key, String value) {
        return find(db.getAsJsonArray("students"), key, value);
    }

    private JsonObject cloudBy(String key, String value) {
        return find(db.getAsJsonArray("cloudAccounts"), key, value);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && !value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- HTTP ----

    /** Query string, then the body: url-encoded fields, multipart fields and files, or a raw file. */
    private static void readForm(HttpExchange ex, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
        parseQuery(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = contentType.toLowerCase();
        if (body.length == 0) {
            return;
        }
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (type.startsWith("multipart/") && b.find()) {
            // ISO-8859-1 maps bytes one to one, so the parts can be cut as text and turned back.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String headers = part.substring(0, head);
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (filename.find()) {
                    files.put(filename.group(1).isEmpty() ? "upload" : filename.group(1), content);
                } else if (name.find()) {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded") || type.equals("null")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), fields);
        } else {
            files.put("upload" + (type.contains("png") ? ".png" : ".jpg"), body);
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] data = images.get(name);
        if (data == null && name.matches("fb_[\\w.-]+") && !name.contains("..")) {
            try {
                data = file(name);
            } catch (IOException e) {
                data = null;
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
    }

    /** The update files; a "Range: bytes=N-" (xUtils resumes downloads) gets the rest from N. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = file(name);
        String type = name.endsWith(".xml") ? "text/xml;charset=utf-8" : "application/vnd.android.package-archive";
        Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (range.find() && Integer.parseInt(range.group(1)) < data.length) {
            int from = Integer.parseInt(range.group(1));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            byte[] rest = new byte[data.length - from];
            System.arraycopy(data, from, rest, 0, rest.length);
            send(ex, 206, type, rest);
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
