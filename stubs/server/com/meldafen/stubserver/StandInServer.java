/*
 * Stands in for the app's backend, which is not available: a small HTTP/JSON server for tests and for
 * manual runs. Catalog from /stubserver/seed.json (class path); users, SMS codes, tokens, likes,
 * collections, purchases and search history live in memory. SMS codes are printed on the console,
 * which stands in for the phone network. No redeem code is valid until a test adds one.
 */
package com.meldafen.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in backend serving the endpoints of the app's API ({@code respCode}/{@code data} envelope).
 */
public class StandInServer implements HttpHandler {

    private static final long SMS_TTL = 5 * 60 * 1000L;
    private static final Pattern PART_NAME = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)");

    private final JSONObject seed;
    private final Map<String, JSONObject> courses = new LinkedHashMap<>();
    private final Map<String, JSONObject> teachers = new LinkedHashMap<>();
    private final Map<String, JSONObject> articles = new LinkedHashMap<>();
    /** mobile -> user */
    private final Map<String, JSONObject> users = new HashMap<>();
    /** mobile -> {code, expiresAt} */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** access token -> user */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /** "like:course:userId" etc. -> ids, in the order they were added */
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Set<String> redeemCodes = new HashSet<>();
    /** "user:id" or "device:id" -> keywords, newest first */
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUserId;
    private HttpServer server;

    /** One request: merged inputs, the token's user and the uploaded file, if any. */
    private static class Req {
        final Map<String, String> in = new HashMap<>();
        String token;
        JSONObject user;
        String device;
        String fileName;
        byte[] file;
    }

    /** A business failure (HTTP 200 with another code) or an auth failure (HTTP 401). */
    private static class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private StandInServer() throws IOException {
        try (InputStream is = StandInServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JSON.parseObject(new String(readAll(is), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        index(seed.getJSONArray("courses"), "courseId", courses);
        index(seed.getJSONArray("teachers"), "teacherId", teachers);
        index(seed.getJSONArray("articles"), "articleId", articles);
    }

    /** Starts a server on the loopback address and the given port. */
    public static StandInServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StandInServer s = new StandInServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The pending (issued, not yet used) SMS code of the number, or null. */
    public synchronized String lastSmsCode(String mobile) {
        String[] sms = smsCodes.get(mobile);
        return sms == null ? null : sms[0];
    }

    /** Makes a redeem code valid for any course. */
    public synchronized void addRedeemCode(String code) {
        redeemCodes.add(code);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stand-in server on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveStatic(ex, path);
                return;
            }
            Req r = readRequest(ex);
            if (path.equals("/article/detail.html")) {
                articleHtml(ex, r.in.get("articleId"));
                return;
            }
            JSONObject reply = new JSONObject(true);
            int status = 200;
            try {
                Object data = route(path, r);
                reply.put("respCode", respCode("MZ-200", "success"));
                reply.put("data", data);
            } catch (Fail f) {
                status = f.status;
                reply.put("respCode", respCode(f.code, f.getMessage()));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String json = JSON.toJSONString(reply).replace("\"/static/", "\"http://" + host + "/static/");
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject reply = new JSONObject();
            reply.put("respCode", respCode("MZ-500", String.valueOf(e)));
            send(ex, 500, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Req r) {
        Map<String, String> in = r.in;
        int page = in.containsKey("page") ? Integer.parseInt(in.get("page")) : 1;
        int size = in.containsKey("pageSize") ? Integer.parseInt(in.get("pageSize")) : 10;
        if (path.matches("/(course|article)/(un)?(like|collect)")) {
            String[] p = path.split("/");
            String id = in.get(p[1] + "Id");
            if (!catalog(p[1]).containsKey(id)) {
                throw new Fail(200, "MZ-404", "内容不存在");
            }
            Set<String> set = marks(user(r), p[2].replace("un", "") + ":" + p[1]);
            if (p[2].startsWith("un")) {
                set.remove(id);
            } else {
                set.add(id);
            }
            return true;
        }
        if (path.matches("/user/(collect/(courses|articles)|like/(courses|teachers))")) {
            String[] p = path.split("/");
            String type = p[3].substring(0, p[3].length() - 1);
            List<JSONObject> list = new ArrayList<>();
            for (String id : marks(user(r), p[2] + ":" + type)) {
                list.add(catalog(type).get(id));
            }
            return beans(type, page(list, page, size), r.user);
        }
        switch (path) {
            case "/home/banner":
                return seed.getJSONArray("banners");
            case "/course/recommend/top":
                return beans("course", page(courses.values(), 1, 4), r.user);
            case "/course/recommend/list":
                return beans("course", page(courses.values(), page, size), r.user);
            case "/article/recommend/top":
                return beans("article", page(recommendedArticles(), 1, 3), r.user);
            case "/article/recommend/list":
                return beans("article", page(recommendedArticles(), page, size), r.user);
            case "/teacher/recommend/top":
                return beans("teacher", page(teachers.values(), 1, 4), r.user);
            case "/teacher/recommend/list":
                return beans("teacher", page(teachers.values(), page, size), r.user);
            case "/teacher/recommend/today":
                return Collections.singletonList(Collections.singletonMap("url", seed.getString("todayTeacher")));
            case "/course/category/list":
                return seed.getJSONArray("courseCategories");
            case "/article/category/list":
                return seed.getJSONArray("articleCategories");
            case "/course/list":
                return beans("course", page(filter(courses.values(), in.get("categoryId")), page, size), r.user);
            case "/article/list":
                Collection<JSONObject> all = articles.values();
                String categoryId = in.get("categoryId");
                return beans("article", page(categoryId == null ? all : filter(all, categoryId), page, size), r.user);
            case "/course/detail": {
                JSONObject c = find(courses, in.get("courseId"), "课程不存在");
                JSONObject detail = new JSONObject(true);
                detail.put("course", course(c, r.user));
                detail.put("teacher", teachers.get(c.getString("teacherId")));
                detail.put("chapters", c.getJSONArray("chapters"));
                return detail;
            }
            case "/course/video/auth":
                return videoAuth(r);
            case "/course/redeem": {
                JSONObject user = user(r);
                String courseId = find(courses, in.get("courseId"), "课程不存在").getString("courseId");
                if (!redeemCodes.contains(in.get("code"))) {
                    throw new Fail(200, "MZ-400", "兑换码无效");
                }
                marks(user, "bought:course").add(courseId);
                return true;
            }
            case "/search/hot":
                return keywords(seed.getJSONArray("hotKeywords").toJavaList(String.class));
            case "/search/history":
                return keywords(historyOf(r));
            case "/search":
                return search(r);
            case "/user/mobile/exist":
                return activeUser(in.get("mobile")) != null;
            case "/user/sms/login":
            case "/user/sms/register":
                return sendSms(in.get("mobile"));
            case "/user/sms/login/verify":
            case "/user/sms/register/verify":
                return codeValid(in.get("mobile"), in.get("verifyCode"));
            case "/user/register":
                return register(in.get("mobile"), in.get("verifyCode"));
            case "/oauth/token":
                return login(in.get("username"), in.get("password"));
            case "/user/info":
                return userInfo(user(r));
            case "/user/logout":
                user(r);
                tokens.remove(r.token);
                return true;
            case "/user/cancel": {
                JSONObject user = user(r);
                user.put("cancelled", true);
                tokens.values().removeIf(u -> u == user);
                return true;
            }
            case "/user/avatar":
                return avatar(r);
            default:
                throw new Fail(404, "MZ-404", "接口不存在: " + path);
        }
    }

    private Object videoAuth(Req r) {
        JSONObject c = find(courses, r.in.get("courseId"), "课程不存在");
        String chapterId = r.in.get("chapterId");
        for (JSONObject chapter : c.getJSONArray("chapters").toJavaList(JSONObject.class)) {
            if (chapterId != null && !chapterId.equals(chapter.getString("chapterId"))) {
                continue;
            }
            for (JSONObject lecture : chapter.getJSONArray("lectures").toJavaList(JSONObject.class)) {
                if (!lecture.getString("lectureId").equals(r.in.get("lectureId"))) {
                    continue;
                }
                if (!lecture.getBooleanValue("isFree") && !has(r.user, "bought:course", c.getString("courseId"))) {
                    throw new Fail(200, "MZ-403", "请先购买课程");
                }
                JSONObject meta = new JSONObject(true);
                meta.put("videoId", lecture.getString("videoId"));
                meta.put("coverURL", c.getJSONObject("attrs").getString("cover"));
                JSONObject video = new JSONObject(true);
                video.put("playAuth", "stand-in-" + UUID.randomUUID());
                video.put("chapterId", chapter.getString("chapterId"));
                video.put("lectureId", lecture.getString("lectureId"));
                video.put("lectureName", lecture.getString("lectureName"));
                video.put("metaData", meta);
                return video;
            }
        }
        throw new Fail(200, "MZ-404", "课时不存在");
    }

    private Object search(Req r) {
        String keyword = r.in.containsKey("keyword") ? r.in.get("keyword").trim() : "";
        List<JSONObject> cs = new ArrayList<>();
        List<JSONObject> as = new ArrayList<>();
        if (!keyword.isEmpty()) {
            LinkedList<String> h = historyOf(r);
            h.remove(keyword);
            h.addFirst(keyword);
            while (h.size() > 10) {
                h.removeLast();
            }
            String k = keyword.toLowerCase();
            for (JSONObject c : courses.values()) {
                if ((c.getString("courseName") + "\n" + c.getString("description")).toLowerCase().contains(k)) {
                    cs.add(c);
                }
            }
            for (JSONObject a : articles.values()) {
                if ((a.getString("title") + "\n" + a.getString("description")).toLowerCase().contains(k)) {
                    as.add(a);
                }
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("articles", beans("article", as, r.user));
        result.put("courses", beans("course", cs, r.user));
        return result;
    }

    private boolean sendSms(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail(200, "MZ-400", "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        System.out.println("SMS to " + mobile + ": code " + code);
        return true;
    }

    private boolean codeValid(String mobile, String code) {
        String[] sms = smsCodes.get(mobile);
        return sms != null && sms[0].equals(code) && System.currentTimeMillis() < Long.parseLong(sms[1]);
    }

    private boolean register(String mobile, String code) {
        if (!codeValid(mobile, code)) {
            return false;
        }
        if (activeUser(mobile) == null) {
            JSONObject user = new JSONObject(true);
            user.put("userId", "u" + (++lastUserId));
            user.put("mobile", mobile);
            user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.put("avatar", "/static/avatar/default.png");
            user.put("cancelled", false);
            users.put(mobile, user);
        }
        return true;
    }

    private JSONObject login(String mobile, String code) {
        JSONObject user = activeUser(mobile);
        if (user == null) {
            throw new Fail(200, "MZ-401", "用户不存在，请先注册");
        }
        if (!codeValid(mobile, code)) {
            throw new Fail(200, "MZ-401", "验证码错误或已过期");
        }
        smsCodes.remove(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JSONObject info = new JSONObject(true);
        info.put("access_token", token);
        info.put("token_type", "bearer");
        info.putAll(userInfo(user));
        return info;
    }

    private JSONObject avatar(Req r) {
        JSONObject user = user(r);
        if (r.file == null) {
            throw new Fail(200, "MZ-400", "请选择图片");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String path = "/static/avatar/" + user.getString("userId") + "-" + System.currentTimeMillis()
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png");
        uploads.put(path, r.file);
        user.put("avatar", path);
        return userInfo(user);
    }

    private JSONObject activeUser(String mobile) {
        JSONObject user = users.get(mobile);
        return user == null || user.getBooleanValue("cancelled") ? null : user;
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = user.clone();
        info.remove("cancelled");
        return info;
    }

    /** The token's user, or HTTP 401. */
    private static JSONObject user(Req r) {
        if (r.user == null) {
            throw new Fail(401, "MZ-401", "请先登录");
        }
        return r.user;
    }

    private LinkedList<String> historyOf(Req r) {
        String key = r.user != null ? "user:" + r.user.getString("userId") : "device:" + r.device;
        return history.computeIfAbsent(key, k -> new LinkedList<>());
    }

    private static List<Map<String, String>> keywords(List<String> words) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String w : words) {
            list.add(Collections.singletonMap("searchText", w));
        }
        return list;
    }

    private Set<String> marks(JSONObject user, String kind) {
        return marks.computeIfAbsent(kind + ":" + user.getString("userId"), k -> new LinkedHashSet<>());
    }

    private boolean has(JSONObject user, String kind, String id) {
        return user != null && marks(user, kind).contains(id);
    }

    /** How many users marked the id with the kind. */
    private int count(String kind, String id) {
        int n = 0;
        for (Map.Entry<String, Set<String>> e : marks.entrySet()) {
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(id)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, JSONObject> catalog(String type) {
        return type.equals("course") ? courses : type.equals("article") ? articles : teachers;
    }

    private List<JSONObject> beans(String type, Collection<JSONObject> items, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : items) {
            list.add(type.equals("course") ? course(item, user) : type.equals("article") ? article(item, user) : item);
        }
        return list;
    }

    private JSONObject course(JSONObject c, JSONObject user) {
        String id = c.getString("courseId");
        JSONObject o = c.clone();
        o.remove("chapters");
        o.put("teacherName", teachers.get(c.getString("teacherId")).getString("teacherName"));
        o.put("bought", has(user, "bought:course", id));
        o.put("thumbed", has(user, "like:course", id));
        o.put("collected", has(user, "collect:course", id));
        JSONObject attrs = c.getJSONObject("attrs").clone();
        attrs.put("thumbNumber", count("like:course", id));
        attrs.put("collectNumber", count("collect:course", id));
        o.put("attrs", attrs);
        return o;
    }

    private JSONObject article(JSONObject a, JSONObject user) {
        String id = a.getString("articleId");
        JSONObject teacher = teachers.get(a.getString("teacherId"));
        JSONObject o = a.clone();
        o.remove("content");
        o.put("author", teacher.getString("teacherName"));
        o.put("authorAvatar", teacher.getString("avatar"));
        o.put("authorUserId", teacher.getString("teacherId"));
        o.put("updateTime", a.getLongValue("createTime"));
        o.put("shared", false);
        o.put("thumbed", has(user, "like:article", id));
        o.put("collected", has(user, "collect:article", id));
        JSONObject attrs = a.getJSONObject("attrs").clone();
        attrs.put("thumbNumber", attrs.getIntValue("thumbNumber") + count("like:article", id));
        attrs.put("collectNumber", attrs.getIntValue("collectNumber") + count("collect:article", id));
        o.put("attrs", attrs);
        return o;
    }

    private List<JSONObject> recommendedArticles() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : articles.values()) {
            if (a.getJSONObject("attrs").getBooleanValue("isRecommended")) {
                list.add(a);
            }
        }
        return list;
    }

    private static List<JSONObject> filter(Collection<JSONObject> items, String categoryId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : items) {
            if (item.getString("categoryId").equals(categoryId)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Page {@code page} (1-based) of {@code size} items; past the end gives an empty list. */
    private static List<JSONObject> page(Collection<JSONObject> items, int page, int size) {
        List<JSONObject> list = new ArrayList<>(items);
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<JSONObject>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JSONObject find(Map<String, JSONObject> map, String id, String message) {
        JSONObject item = id == null ? null : map.get(id);
        if (item == null) {
            throw new Fail(200, "MZ-404", message);
        }
        return item;
    }

    private static JSONObject respCode(String code, String message) {
        JSONObject respCode = new JSONObject(true);
        respCode.put("code", code);
        respCode.put("message", message);
        return respCode;
    }

    private void articleHtml(HttpExchange ex, String articleId) throws IOException {
        JSONObject a = articleId == null ? null : articles.get(articleId);
        String body = a == null ? "<h3>文章不存在</h3>"
                : "<h2>" + esc(a.getString("title")) + "</h2><p><small>"
                + esc(teachers.get(a.getString("teacherId")).getString("teacherName"))
                + "</small></p><p>" + esc(a.getString("content")) + "</p>";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body
                // The page asks the app for its title-bar buttons through the "actionBar" object.
                + "<script>if (window.actionBar) { actionBar.setButtons('{\"moreType\":false,\"buttons\":"
                + "[{\"type\":1,\"src\":\"回到顶部\",\"javascript\":\"window.scrollTo(0, 0)\"}]}'); }</script>"
                + "</body></html>";
        send(ex, a == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An uploaded avatar, or a small generated PNG for any other image path. */
    private void serveStatic(HttpExchange ex, String path) throws IOException {
        byte[] bytes = uploads.get(path);
        if (bytes != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        } else if (path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
            g.fillRect(0, 0, 160, 90);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Merges the query string and a JSON, multipart or urlencoded body; a "null" value counts as absent. */
    private Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.in);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = BOUNDARY.matcher(type);
        if (type.toLowerCase().startsWith("multipart/form-data") && boundary.find()) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
                int sep = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(sep < 0 ? "" : part.substring(0, sep));
                if (!name.find()) {
                    continue;
                }
                String value = part.substring(sep + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                Matcher file = PART_FILE.matcher(part.substring(0, sep));
                if (file.find()) {
                    r.fileName = file.group(1);
                    r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    r.in.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.in);
        } else if (body.length > 0 && type.toLowerCase().contains("json")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                if (e.getValue() != null) {
                    r.in.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        r.in.values().removeIf("null"::equals);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.token = auth.substring(7).trim();
            r.user = tokens.get(r.token);
        }
        r.device = ex.getRequestHeaders().getFirst("X-Device-Id");
        return r;
    }

    private static void parseForm(String form, Map<String, String> in) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            in.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void index(JSONArray items, String idKey, Map<String, JSONObject> map) {
        for (int i = 0; i < items.size(); i++) {
            map.put(items.getJSONObject(i).getString(idKey), items.getJSONObject(i));
        }
    }
}
