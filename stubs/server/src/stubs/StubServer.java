package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the parking app's server, which cannot be had: a JDK HTTP server on loopback.
 * Its data is the plain file data.json beside it, read at start and kept in memory; every answer
 * is computed from that data and the request. A method is the request path; its parameters are
 * the form fields (or the query). Success is HTTP 200 with the JSON the app parses; a refusal is
 * HTTP 400 with {"msg": "..."}.
 *
 * Run: mvn -q test-compile exec:java  (port 8080, or -Dexec.args="PORT")
 */
public class StubServer {

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> orders = new HashMap<>();

    public StubServer(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, Paths.get("stubs/server/data.json"));
        System.out.println("StubServer on http://localhost:" + server.getPort() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String method = ex.getRequestURI().getPath().substring(1);
            switch (method) {
                case "image":
                    image(ex, p);
                    break;
                case "login":
                    login(ex, p);
                    break;
                case "modifyPassword":
                    modifyPassword(ex, p);
                    break;
                case "page":
                    page(ex, p);
                    break;
                case "update":
                    update(ex, p);
                    break;
                case "carLifeTypes":
                    carLifeTypes(ex);
                    break;
                case "carLifeList":
                    carLifeList(ex, p);
                    break;
                case "backRecords":
                    backRecords(ex, p);
                    break;
                case "payInfo":
                    payInfo(ex, p);
                    break;
                case "recharge":
                    recharge(ex, p);
                    break;
                case "payNotify":
                    payNotify(ex, p);
                    break;
                default:
                    if (method.startsWith("pages/") && data.getAsJsonObject("pages").has(method.substring(6))) {
                        String html = data.getAsJsonObject("pages").getAsJsonObject(method.substring(6)).get("html").getAsString();
                        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                    fail(ex, 404, "没有这个方法: " + method);
            }
        } catch (RuntimeException e) {
            fail(ex, 400, "参数错误: " + e);
        } finally {
            ex.close();
        }
    }

    /** The user with this account, or null. */
    private JsonObject user(String account) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("account").getAsString().equals(account)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Account and password hash must match a user; answers the user's nickname, member id and phone. */
    private void login(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject u = user(p.get("account"));
        if (u == null || !u.get("password").getAsString().equals(p.get("password"))) {
            fail(ex, 400, "账号或密码错误");
            return;
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"nickname", "mebId", "userPhoneNum"}) {
            answer.add(key, u.get(key));
        }
        reply(ex, answer);
    }

    /** The old password hash must match before the new one is stored. */
    private void modifyPassword(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject u = user(p.get("account"));
        if (u == null) {
            fail(ex, 400, "用户不存在");
        } else if (!u.get("password").getAsString().equals(p.get("oldPwd"))) {
            fail(ex, 400, "原密码错误");
        } else if (p.getOrDefault("newPwd", "").isEmpty()) {
            fail(ex, 400, "新密码不能为空");
        } else {
            u.addProperty("password", p.get("newPwd"));
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "密码修改成功");
            reply(ex, answer);
        }
    }

    /** This server's own address, as the client reached it. */
    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    /** The address and title of the page for a key; the page itself is served under pages/. */
    private void page(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject pages = data.getAsJsonObject("pages");
        String key = p.getOrDefault("key", "");
        if (!pages.has(key)) {
            fail(ex, 400, "没有这个页面");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", base(ex) + "pages/" + key);
        answer.add("title", pages.getAsJsonObject(key).get("title"));
        reply(ex, answer);
    }

    /** Compares the app's version with the newest: a newer one is answered with its download address. */
    private void update(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject newest = null;
        for (JsonElement v : data.getAsJsonArray("versions")) {
            if (newest == null || compareVersions(v.getAsJsonObject().get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                newest = v.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        if (compareVersions(newest.get("version").getAsString(), p.get("version")) > 0) {
            answer.addProperty("url", base(ex) + "download/" + newest.get("file").getAsString());
            answer.add("msg", newest.get("note"));
        } else {
            answer.addProperty("msg", "已是最新版本");
        }
        reply(ex, answer);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private void carLifeTypes(HttpExchange ex) throws IOException {
        JsonObject carLife = data.getAsJsonObject("carLife");
        JsonObject answer = new JsonObject();
        answer.add("hint", carLife.get("hint"));
        answer.add("data", carLife.get("types"));
        reply(ex, answer);
    }

    /**
     * The places of one category. When a point is sent, only those within the radius (metres) of
     * it, nearest first, each with its distance.
     */
    private void carLifeList(HttpExchange ex, Map<String, String> p) throws IOException {
        boolean near = !p.getOrDefault("latitude", "").isEmpty() && !p.getOrDefault("longitude", "").isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("carLife").getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            if (!place.get("providertype").getAsString().equals(p.get("providertype"))) {
                continue;
            }
            if (near) {
                double d = distance(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude")),
                        place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
                if (d > Double.parseDouble(p.get("radius"))) {
                    continue;
                }
                place.addProperty("distance", Math.round(d));
            }
            found.add(place);
        }
        if (near) {
            found.sort(Comparator.comparingLong(place -> place.get("distance").getAsLong()));
        }
        JsonObject answer = page(found, p);
        answer.addProperty("picurl", base(ex) + "image?name=carlife-" + p.get("providertype") + "&width=400&height=300");
        reply(ex, answer);
    }

    /** One page of the account's arrears, with their count and sum. */
    private void backRecords(HttpExchange ex, Map<String, String> p) throws IOException {
        List<JsonObject> owed = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : data.getAsJsonArray("arrears")) {
            JsonObject arrear = e.getAsJsonObject();
            if (arrear.get("account").getAsString().equals(p.get("account"))) {
                owed.add(arrear);
                sum = sum.add(new BigDecimal(arrear.get("shouldpay").getAsString()));
            }
        }
        JsonObject answer = page(owed, p);
        answer.addProperty("totalcount", owed.size());
        answer.addProperty("totalpay", sum);
        reply(ex, answer);
    }

    /** The pay ways, the amount limit and the account's balance. */
    private void payInfo(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject u = user(p.get("account"));
        if (u == null) {
            fail(ex, 400, "请先登录");
            return;
        }
        JsonObject answer = data.getAsJsonObject("pay").deepCopy();
        answer.remove("promotion");
        answer.remove("share");
        answer.add("balance", u.get("balance"));
        reply(ex, answer);
    }

    /** Records an unpaid order of 1 to 1000 yuan for the account. */
    private void recharge(HttpExchange ex, Map<String, String> p) throws IOException {
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (user(p.get("account")) == null) {
            fail(ex, 400, "请先登录");
        } else if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(new BigDecimal(1000)) > 0) {
            fail(ex, 400, "充值金额为1～1000元");
        } else {
            String refid = "R" + (orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("account", p.get("account"));
            order.addProperty("amount", amount);
            order.addProperty("paid", false);
            orders.put(refid, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("refid", refid);
            reply(ex, answer);
        }
    }

    /** Told that an unpaid order was paid: the balance grows by its amount, and a promotion is answered. */
    private void payNotify(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject order = orders.get(p.getOrDefault("refid", ""));
        if (order == null || !order.get("account").getAsString().equals(p.get("account"))) {
            fail(ex, 400, "订单不存在");
        } else if (order.get("paid").getAsBoolean()) {
            fail(ex, 400, "订单已支付");
        } else {
            order.addProperty("paid", true);
            JsonObject u = user(p.get("account"));
            u.addProperty("balance", new BigDecimal(u.get("balance").getAsString()).add(order.get("amount").getAsBigDecimal()).setScale(2).toString());
            JsonObject answer = new JsonObject();
            answer.add("content", data.getAsJsonObject("pay").get("promotion"));
            answer.add("sharetext", data.getAsJsonObject("pay").get("share"));
            reply(ex, answer);
        }
    }

    /** One page of a list, pages counted from 1, with the list's size as total. */
    private JsonObject page(List<JsonObject> list, Map<String, String> p) {
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min((Integer.parseInt(p.get("page")) - 1) * size, list.size());
        JsonArray items = new JsonArray();
        list.subList(from, Math.min(from + size, list.size())).forEach(items::add);
        JsonObject answer = new JsonObject();
        answer.add("data", items);
        answer.addProperty("total", list.size());
        return answer;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }

    /** A PNG of the asked size, filled with a colour taken from the image's name. */
    private void image(HttpExchange ex, Map<String, String> p) throws IOException {
        int width = Integer.parseInt(p.get("width"));
        int height = Integer.parseInt(p.get("height"));
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(p.getOrDefault("name", "").hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawString(p.getOrDefault("name", ""), 10, height / 2);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        for (String form : new String[]{query, new String(body, StandardCharsets.UTF_8)}) {
            if (form == null || form.isEmpty()) {
                continue;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private void reply(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void fail(HttpExchange ex, int code, String msg) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", msg);
        send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
