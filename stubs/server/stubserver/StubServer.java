// Stand-in for the app's backend server (see the class comment below).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, which can't be had here: everything api/EvcarApi calls,
 * the images the app uploads to and loads from UPLOAD_TARGET (/images/) and the web pages under
 * HTML_URL (/html/). A plain JDK HTTP server on 127.0.0.1 (default port 18080, as in the manifest;
 * -Dstub.port or start(int) for another). State is kept in memory, seeded from
 * stub-server-data.json beside this file (or -Dstub.data=FILE).
 * <p>
 * Replies have the app's own shape {"result":0,"message":..,"data":{..}}: result 0 is done, other
 * codes are the ones the presenters read (1201-1203 no deposit, 1301 no car, 1302 unfinished order,
 * 2105 no package for a special line, 5010 wrong PIN, 1 anything else). Calls that need a signed-in
 * user check the userId/token headers TTApiClient adds and answer HTTP 402 (login expired)
 * otherwise. Payments: pay/commitPay returns an unpaid Ping++-style charge; it becomes paid only
 * through a test's own in-process call of payCharge(..); no HTTP route marks a payment paid.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18080;
    private static final int PAGE_SIZE = 20;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private interface Api {
        JsonObject call(JsonObject body, JsonObject user);
    }

    /** Thrown by a call that needs a signed-in user when the headers name none. */
    private static class Denied extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private final JsonObject seed;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> stations = new LinkedHashMap<>();
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> contracts = new ArrayList<>();
    private final List<JsonObject> deposits = new ArrayList<>();
    private final List<JsonObject> integrals = new ArrayList<>();
    private final List<JsonObject> uploadLogs = new ArrayList<>();
    private final Map<String, JsonObject> payables = new HashMap<>();
    private final Map<String, JsonObject> charges = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Set<Integer> photoOperateTypes = new HashSet<>();
    private final Random random = new Random();
    private HttpServer http;
    private long clockOffset;
    private int seq = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        new StubServer().start(port);
    }

    public StubServer() {
        String path = System.getProperty("stub.data");
        File file = new File(path != null ? path : "stubs/server/stubserver/stub-server-data.json");
        try (InputStream in = path == null && StubServer.class.getResource("stub-server-data.json") != null
                ? StubServer.class.getResourceAsStream("stub-server-data.json") : new FileInputStream(file)) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server data not found (class path or -Dstub.data)", e);
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) stations.put(s(e, "stationId"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("vehicles")) vehicles.put(s(e, "vehicleId"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("serviceProducts")) products.put(s(e, "serviceProductId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("photoOperateTypes")) photoOperateTypes.add(e.getAsInt());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(s(u, "userId"), u);
            JsonObject paid = (JsonObject) u.remove("deposits");
            for (String org : paid == null ? new HashSet<String>() : paid.keySet()) {
                JsonObject p = paid.getAsJsonObject(org);
                JsonObject r = depositRecord(u, org, 1, d(p, "deposit"), 0);
                r.addProperty("paid", true);
                r.add("media", p.get("media"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("images")) images.put(e.getAsString(), placeholderPng(e.getAsString()));
        routes();
    }

    // ------------------------------------------------------------------ public API for runs and tests

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last verification code issued for this phone and style (1 register, 3 password, 4 PIN), or null. */
    public synchronized String lastCode(String phone, int style) {
        String[] c = codes.get(phone + "|" + style);
        return c == null ? null : c[0];
    }

    /** Marks the user's submitted identity verification passed (status 3). */
    public synchronized boolean passVerification(String phone) {
        return review(phone, 3, null);
    }

    /** Marks the user's submitted identity verification rejected (status 4) with a reason. */
    public synchronized boolean rejectVerification(String phone, String reason) {
        return review(phone, 4, reason);
    }

    /** The payment service's "paid" notice for a charge id or a transNo (bill, contract or deposit). */
    public synchronized boolean payCharge(String chargeIdOrTransNo) {
        JsonObject charge = charges.get(chargeIdOrTransNo);
        for (JsonObject c : charges.values()) if (charge == null && s(c, "order_no").equals(chargeIdOrTransNo)) charge = c;
        JsonObject p = payables.get(charge != null ? s(charge, "order_no") : chargeIdOrTransNo);
        if (p == null || p.get("paid").getAsBoolean()) return false;
        settle(p, charge != null ? s(charge, "channel") : "alipay", charge != null ? s(charge, "id") : null);
        return true;
    }

    /** Id of the last charge pay/commitPay made, or null. */
    public synchronized String lastChargeId() {
        String id = null;
        for (String k : charges.keySet()) id = k;
        return id;
    }

    /** The user's paid-in deposit in the org (payments less refunds). */
    public synchronized double deposit(String phone, String orgId) {
        return paidDeposit(byPhone(phone), orgId);
    }

    /** Which photo sets vehicle/queryIsCompel demands: 1 taking the car, 2 returning it. */
    public synchronized void requirePhotos(int... operateTypes) {
        photoOperateTypes.clear();
        for (int t : operateTypes) photoOperateTypes.add(t);
    }

    /** Publishes an Android update (VersionInfo fields) for config/getNewVersion, as the data file's "version" does. */
    public synchronized void publishVersion(JsonObject versionInfo) {
        seed.add("version", versionInfo);
    }

    /** Moves the server's clock (order windows, trip times, bills) by this many milliseconds. */
    public synchronized void shiftClock(long millis) {
        clockOffset += millis;
    }

    public synchronized JsonObject user(String phone) {
        JsonObject u = byPhone(phone);
        return u == null ? null : u.deepCopy();
    }

    public synchronized JsonObject order(String serviceOrderId) {
        JsonObject o = findOrder(serviceOrderId);
        return o == null ? null : orderView(o);
    }

    public synchronized JsonObject vehicle(String vehicleId) {
        JsonObject v = vehicles.get(vehicleId);
        return v == null ? null : v.deepCopy();
    }

    /** The user's contracts in signing order (state 0 unpaid, 1 in force; isDefault 1 the default). */
    public synchronized JsonArray contracts(String phone) {
        JsonArray out = new JsonArray();
        JsonObject u = byPhone(phone);
        for (JsonObject c : contracts) if (u != null && s(c, "userId").equals(s(u, "userId"))) out.add(c.deepCopy());
        return out;
    }

    public synchronized byte[] image(String path) {
        return images.get(path);
    }

    /** Names of the images stored under a folder ("avatar/", "authentication/"). */
    public synchronized List<String> images(String folder) {
        List<String> names = new ArrayList<>();
        for (String name : images.keySet()) if (name.startsWith(folder)) names.add(name);
        return names;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/html/")) {
                JsonElement title = seed.getAsJsonObject("pages").get(path.substring(6));
                if (title == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String t = title.getAsString();
                    send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                            + "</title></head><body><h1>" + t + "</h1><p>" + path.substring(6)
                            + ": page served by the local stand-in server.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/images/")) {
                image(ex, path.substring(8));
            } else {
                byte[] in = readAll(ex.getRequestBody());
                JsonObject body = new JsonObject();
                try {
                    JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: treated as an empty form
                }
                Api api = apis.get(path.substring(1));
                JsonObject reply;
                int status = 200;
                synchronized (this) {
                    JsonObject user = users.get(ex.getRequestHeaders().getFirst("userId"));
                    String token = ex.getRequestHeaders().getFirst("token");
                    if (user != null && (token == null || !token.equals(s(user, "token")))) user = null;
                    if (api == null) {
                        status = 404;
                        reply = fail(404, "no such endpoint: " + path);
                    } else {
                        try {
                            reply = api.call(body, user);
                        } catch (Denied d) {
                            status = 402;
                            reply = fail(402, "登录已失效，请重新登录");
                        }
                    }
                }
                log(path + " -> " + status + " " + reply.get("result") + " " + s(reply, "message"));
                send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** PUT/POST stores the body under the path (POST to /images/ picks a name); GET serves it back. */
    private void image(HttpExchange ex, String name) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] bytes = readAll(ex.getRequestBody());
            if (name.isEmpty()) name = "upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            synchronized (this) {
                images.put(name, bytes);
            }
            log("stored image " + name + " (" + bytes.length + " bytes)");
            send(ex, 200, "application/json; charset=utf-8", ok("上传成功", o("imgUrl", name)).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = image(name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void routes() {
        // account
        on("register/getVerificationCode", false, this::sendCode);
        on("register/userRegister", false, this::register);
        on("register/updatePwd", false, (b, u) -> {
            JsonObject user = byPhone(s(b, "phoneNum"));
            if (user == null) return fail(1, "该手机号未注册");
            if (empty(s(b, "theNewPassword"))) return fail(1, "请输入新密码");
            JsonObject err = checkCode(s(b, "phoneNum"), 3, s(b, "verificationCode"));
            if (err != null) return err;
            user.addProperty("password", s(b, "theNewPassword"));
            user.remove("token");
            return ok("密码修改成功", null);
        });
        on("register/updatePinCode", false, (b, u) -> {
            JsonObject user = byPhone(s(b, "phoneNum"));
            if (user == null) return fail(1, "该手机号未注册");
            JsonObject auth = user.getAsJsonObject("auth");
            if (auth != null && !empty(s(b, "cardNum")) && !s(b, "cardNum").equalsIgnoreCase(s(auth, "cardNum")))
                return fail(1, "身份证号与认证信息不符");
            if (empty(s(b, "pinCode"))) return fail(1, "请输入PIN码");
            JsonObject err = checkCode(s(b, "phoneNum"), 4, s(b, "verificationCode"));
            if (err != null) return err;
            user.addProperty("pinCode", s(b, "pinCode"));
            return ok("PIN码修改成功", null);
        });
        on("user/userLogin", false, (b, u) -> {
            JsonObject user = byPhone(s(b, "userName"));
            if (user == null || empty(s(b, "password")) || !s(b, "password").equals(s(user, "password")))
                return fail(1, "用户名或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("token", token);
            if (!empty(s(b, "registerId"))) user.addProperty("registerId", s(b, "registerId"));
            return ok("登录成功", o("userInfo", userInfo(user), "token", token));
        });
        on("user/getUserInfo", true, (b, u) -> ok("查询成功", o("userInfo", userInfo(u))));
        on("user/modifyUserInfo", true, (b, u) -> {
            if (b.has("nickname")) u.addProperty("nikeName", s(b, "nickname"));
            if (b.has("birthdate")) u.addProperty("birthday", s(b, "birthdate"));
            if (b.has("headPicUrl")) u.addProperty("headPicUrl", s(b, "headPicUrl"));
            if (b.has("sex")) u.addProperty("sex", i(b, "sex"));
            return ok("修改成功", null);
        });
        on("user/setPinCode", true, (b, u) -> {
            if (empty(s(b, "pinCode"))) return fail(1, "请输入PIN码");
            u.addProperty("pinCode", s(b, "pinCode"));
            return ok("PIN码设置成功", null);
        });
        on("joinPush/addUserRegisterId", true, (b, u) -> {
            if (empty(s(b, "registerId"))) return fail(1, "缺少推送注册ID");
            u.addProperty("registerId", s(b, "registerId"));
            return ok("推送已开启", null);
        });
        on("joinPush/removeUserRegisterId", true, (b, u) -> {
            u.remove("registerId");
            return ok("推送已关闭", null);
        });
        on("userIntegral/getIntegralDetail", true, (b, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int k = integrals.size() - 1; k >= 0; k--)
                if (s(integrals.get(k), "userId").equals(s(u, "userId"))) mine.add(integrals.get(k));
            return ok("查询成功", o("integralDeatil", page(mine, i(b, "packageCurrent"))));
        });
        on("userIntegral/updateIntegral", true, (b, u) -> {
            JsonObject rule = seed.getAsJsonObject("integralRules").getAsJsonObject(String.valueOf(i(b, "ruleType")));
            if (rule == null) return fail(1, "积分规则不存在");
            addIntegral(u, i(b, "ruleType"));
            return ok("获得" + i(rule, "qty") + "积分", o("score", i(u, "score")));
        });
        // identity verification and credit
        on("auth/getUserAuthType", true, (b, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("authTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("status", authStatus(u));
                list.add(t);
            }
            return ok("查询成功", o("userAuthType", list));
        });
        on("auth/getUserAuthInfo", true, (b, u) -> {
            JsonObject a = u.getAsJsonObject("auth");
            if (a == null) return fail(1, "暂无认证信息");
            JsonArray pics = new JsonArray();
            JsonArray imgs = a.getAsJsonArray("images");
            for (int k = 0; k < imgs.size(); k++) {
                if (imgs.get(k).isJsonNull()) continue;
                pics.add(o("authPictureId", s(a, "authDetailId") + "-" + (k + 1), "img", imgs.get(k).getAsString(), "imgType", k + 1,
                        "reviewedReason", s(a, "reviewedReason"), "status", i(a, "status")));
            }
            return ok("查询成功", o("authDetail", o("realName", s(a, "realName"), "cardNum", s(a, "cardNum"),
                    "validTime", s(a, "validTime"), "validDriveTime", s(a, "validDriveTime"), "picList", pics,
                    "reviewedReason", s(a, "reviewedReason"))));
        });
        on("auth/saveUserAuth", true, (b, u) -> saveAuth(b, u, false));
        on("auth/updateUserAuth", true, (b, u) -> saveAuth(b, u, true));
        on("sesameCredit/querySesameCredit", true, (b, u) -> {
            if (authStatus(u) != 3) return fail(1, "请先完成实名认证");
            JsonObject setting = depositSetting(s(b, "orgId"), i(b, "serviceType"));
            int score = u.has("sesameScore") ? i(u, "sesameScore") : i(seed, "defaultSesameScore");
            if (setting == null || score < i(setting, "creditScore"))
                return ok("芝麻信用分未达到免押金要求", o("creditStatus", 2));
            if (!u.has("credits")) u.add("credits", new JsonArray());
            u.getAsJsonArray("credits").add(s(b, "orgId") + "|" + i(setting, "serviceType"));
            return ok("信用评估通过，可免押金用车", o("creditStatus", 1));
        });
        // stations, vehicle types, prices, products
        on("station/getStations", false, this::stationList);
        on("vehicle/getVehicleTypeList", false, (b, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("resourceItems")) {
                JsonObject item = e.getAsJsonObject();
                if (!empty(s(b, "areaNo")) && item.has("areaIds") && !item.getAsJsonArray("areaIds").contains(new JsonPrimitive(s(b, "areaNo"))))
                    continue;
                JsonObject v = item.deepCopy();
                JsonArray types = new JsonArray();
                for (JsonElement t : seed.getAsJsonArray("vehicleTypes"))
                    if (item.getAsJsonArray("vehicleTypeIds").contains(t.getAsJsonObject().get("vehicleTypeId"))) types.add(t);
                v.add("vehicleType", types);
                list.add(v);
            }
            return ok("查询成功", o("resourceItemList", list));
        });
        on("deposit/getOrgArea", false, (b, u) -> ok("查询成功", o("orgArea", seed.get("orgAreas"))));
        on("priceQuery/getBasePrice", false, (b, u) -> {
            JsonObject st = stations.get(s(b, "originalStationId"));
            String org = st != null ? s(st, "orgId") : orgOfArea(s(b, "areaNo"));
            JsonObject p = price(org, i(b, "serviceType"));
            if (p == null) return fail(1, "暂无价格信息");
            return ok("查询成功", o("timePrice", d(p, "timePrice"), "timeRatio", d(p, "timeRatio"),
                    "mileagePrice", d(p, "mileagePrice"), "mileageRatio", d(p, "mileageRatio")));
        });
        on("specialLine/getSpecialLineList", false, (b, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("specialLines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject os = stations.get(s(line, "originalStationId")), ds = stations.get(s(line, "destinationStationId"));
                JsonObject c = u == null ? null : usableContract(u, null, s(line, "serviceProductId"));
                list.add(o("specialLineId", s(line, "specialLineId"), "serviceProductId", s(line, "serviceProductId"),
                        "timeLimit", d(line, "timeLimit"), "contractId", c == null ? null : s(c, "contractId"),
                        "originalStationId", s(os, "stationId"), "originalStationName", s(os, "stationName"),
                        "originalStationAddress", s(os, "address"), "originalLat", d(os, "lat"), "originalLon", d(os, "lon"),
                        "destinationStationId", s(ds, "stationId"), "destinationStationName", s(ds, "stationName"),
                        "destinationStationAddress", s(ds, "address"), "destinationLat", d(ds, "lat"), "destinationLon", d(ds, "lon")));
            }
            return ok("查询成功", o("specialLineList", list));
        });
        on("specialLine/checkSpecialLine", true, (b, u) -> {
            JsonObject line = null;
            for (JsonElement e : seed.getAsJsonArray("specialLines"))
                if (s(e, "specialLineId").equals(s(b, "specialLineId"))) line = e.getAsJsonObject();
            if (line == null) return fail(1, "专线路线不存在", o("serviceProductId", null));
            String pid = s(line, "serviceProductId");
            if (pid == null || !products.containsKey(pid)) return fail(2, "无对应专线套餐", o("serviceProductId", null));
            JsonObject c = usableContract(u, null, pid);
            if (c == null) return fail(2105, "无可用专线套餐，请先购买", o("serviceProductId", pid));
            return ok("专线可用", o("serviceProductId", pid, "contractId", s(c, "contractId")));
        });
        on("serviceProduct/getActivityProductList", false, (b, u) -> ok("查询成功", o("activityProductList", seed.get("activityProducts"))));
        on("serviceProduct/getServiceProductList", false, (b, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : products.values()) list.add(productView(p));
            return ok("查询成功", o("serviceProductList", list));
        });
        on("serviceProduct/getServiceProductInfo", false, (b, u) -> {
            JsonObject p = products.get(s(b, "serviceProductId"));
            return p == null ? fail(1, "产品不存在") : ok("查询成功", o("serviceOrderInfo", productView(p)));
        });
        // "version" in the data file is the published update; null means the installed version is the newest
        on("config/getNewVersion", false, (b, u) -> seed.get("version").isJsonNull() ? fail(1, "已是最新版本")
                : ok("查询成功", o("versionInfo", seed.get("version"))));
        // orders and the car
        on("serviceOrder/saveServiceOrder", true, this::saveOrder);
        on("serviceOrder/getServiceOrderList", true, (b, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int k = orders.size() - 1; k >= 0; k--) {
                JsonObject o = orders.get(k);
                if (!s(o, "userId").equals(s(u, "userId"))) continue;
                int st = status(o), type = i(b, "active") == 1 ? 2 : i(b, "orderType");
                if (type <= 1 || (type == 2 && st <= 3) || (type == 3 && st == 5) || (type == 4 && (st == 4 || st >= 6)))
                    mine.add(orderView(o));
            }
            return ok("查询成功", o("serviceOrderList", page(mine, i(b, "pageCount"))));
        });
        on("serviceOrder/getServiceOrderInfo", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            return o == null ? fail(1, "订单不存在") : ok("查询成功", o("serviceOrderInfo", orderView(o)));
        });
        on("serviceOrder/cancelServiceOrder", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            if (o == null) return fail(1, "订单不存在");
            status(o);
            if (i(o, "status") != 1) return fail(1, "订单当前状态不能取消");
            o.addProperty("status", 4);
            o.addProperty("cancelTime", now());
            return ok("订单已取消", null);
        });
        on("vehicle/getUsableVehicle", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            if (o == null) return fail(1, "订单不存在");
            JsonArray list = new JsonArray();
            for (JsonObject v : freeVehicles(stations.get(s(o, "originalStationId")), l(o, "leaveTime"), l(o, "arriveTime"), item(i(o, "serviceType")), o))
                if (!s(v, "vehicleId").equals(s(o, "vehicleId"))) list.add(vehicleView(v));
            return ok("查询成功", o("vehicleList", list));
        });
        on("vehicle/changeVehicle", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "workOrderId"));
            if (o == null) return fail(1, "订单不存在");
            if (status(o) != 3 || i(o, "status") != 1) return fail(1, "当前订单不能选车");
            String vid = s(b, "vehicleId");
            if (i(b, "isChange") == 1 && vid != null && !vid.equals(s(o, "vehicleId"))) {
                JsonObject v = vehicles.get(vid);
                if (v == null || !freeVehicles(stations.get(s(o, "originalStationId")), l(o, "leaveTime"), l(o, "arriveTime"),
                        item(i(o, "serviceType")), o).contains(v)) return fail(1, "该车辆不可用，请选择其他车辆");
                o.addProperty("vehicleId", vid);
            } else if (vid == null || !vid.equals(s(o, "vehicleId"))) {
                return fail(1, "车辆与订单不符");
            }
            o.addProperty("pickLat", s(b, "lat"));
            o.addProperty("pickLon", s(b, "lon"));
            return ok("选车成功", null);
        });
        on("vehicle/queryIsCompel", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            if (o == null) return fail(1, "订单不存在");
            int op = i(b, "operateType");
            return ok("查询成功", o("isCompel", photoOperateTypes.contains(op) && !o.getAsJsonObject("photos").has(String.valueOf(op)) ? 1 : 0));
        });
        on("vehicle/saveTakeReturnCarImage", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            if (o == null) return fail(1, "订单不存在");
            if (empty(s(b, "imageUrls"))) return fail(1, "请上传照片");
            for (String item : s(b, "imageUrls").split(";")) {
                if (item.isEmpty()) continue;
                String url = item.split(",")[0];
                if (!images.containsKey(url) && !images.containsKey(url.replaceFirst("^.*/images/", "")))
                    return fail(1, "照片未上传：" + url);
            }
            o.getAsJsonObject("photos").add(String.valueOf(i(b, "operateType")),
                    o("imageUrls", s(b, "imageUrls"), "content", s(b, "content"), "time", now()));
            return ok("照片已提交", null);
        });
        on("vehicle/recordUploadLog", true, (b, u) -> {
            if (empty(s(b, "record"))) return fail(1, "日志为空");
            JsonObject entry = b.deepCopy();
            entry.addProperty("uploadTime", now());
            uploadLogs.add(entry);
            return ok("日志已上传", null);
        });
        on("vehicle/queryBluetoothInfo", true, (b, u) -> {
            JsonObject v = vehicles.get(s(b, "vehicleId"));
            if (v == null || activeOrderOf(u, s(v, "vehicleId")) == null) return fail(1, "无权获取该车辆信息");
            return ok("查询成功", o("bluetoothInfo", o("boxSn", s(v, "boxSn"), "btNamePre", s(v, "btNamePre"),
                    "btKey", s(v, "btKey"), "btMacAddress", s(v, "btMacAddress"))));
        });
        on("vehicle/getVehicleRealTimeDate", true, (b, u) -> {
            JsonObject v = vehicles.get(s(b, "vehicleId"));
            return v == null ? fail(1, "车辆不存在") : ok("查询成功", o("vehicleDate", vehicleView(v)));
        });
        on("vehicle/operatingVehicle", true, this::operateVehicle);
        on("travelBill/getTravelBillInfo", true, (b, u) -> {
            JsonObject o = userOrder(u, s(b, "serviceOrderId"));
            if (o == null) return fail(1, "订单不存在");
            return o.has("bill") ? ok("查询成功", o("travelBillInfo", o.get("bill"))) : fail(1, "账单尚未生成");
        });
        on("pay/commitPay", true, this::commitPay);
        // deposits
        on("deposit/getDepositRule", false, (b, u) -> {
            JsonElement rule = seed.getAsJsonObject("depositRules").get(String.valueOf(s(b, "orgId")));
            return rule == null ? fail(1, "暂无押金规则") : ok("查询成功", o("depositRule", rule));
        });
        on("deposit/getDepositDetail", true, this::depositDetail);
        on("deposit/getUserDepositRecord", true, (b, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (int k = deposits.size() - 1; k >= 0; k--) {
                JsonObject r = deposits.get(k);
                if (s(r, "userId").equals(s(u, "userId")) && (empty(s(b, "orgId")) || s(r, "orgId").equals(s(b, "orgId")))
                        && r.get("paid").getAsBoolean()) {
                    JsonObject v = r.deepCopy();
                    v.addProperty("depositTime", fmt(l(r, "time")));
                    v.addProperty("depositStatus", i(r, "depositType") != 2 ? 0 : now() >= refundDone(r) ? 2 : 1);
                    list.add(v);
                }
            }
            return ok("查询成功", o("depositRecord", list));
        });
        on("deposit/payAndRefundDeposit", true, this::payOrRefundDeposit);
        // contracts (service packages)
        on("contract/getContractList", true, (b, u) -> {
            JsonArray list = new JsonArray();
            for (int k = contracts.size() - 1; k >= 0; k--) {
                JsonObject c = contracts.get(k);
                if (!s(c, "userId").equals(s(u, "userId")) || i(c, "state") == 0) continue;
                boolean usable = usableContract(u, s(c, "contractId"), null) != null;
                String type = String.valueOf(s(b, "contractType"));
                if (type.equals("2") && !usable || type.equals("3") && usable) continue;
                list.add(contractView(c));
            }
            return ok("查询成功", o("contractList", list));
        });
        on("contract/getContractInfo", true, (b, u) -> {
            JsonObject c = userContract(u, s(b, "contractId"));
            return c == null ? fail(1, "合同不存在") : ok("查询成功", o("ContractInfo", contractView(c))); // the app reads this key capitalised
        });
        on("contract/signContract", true, this::signContract);
        on("contract/setDefaultContract", true, (b, u) -> {
            JsonObject c = userContract(u, s(b, "contractId"));
            if (c == null || i(c, "state") != 1) return fail(1, "合同不存在");
            for (JsonObject other : contracts)
                if (s(other, "userId").equals(s(u, "userId"))) other.addProperty("isDefault", other == c ? 1 : 2);
            return ok("已设为默认套餐", null);
        });
    }

    private void on(String path, boolean needsUser, Api api) {
        apis.put(path, needsUser ? (b, u) -> {
            if (u == null) throw new Denied();
            return api.call(b, u);
        } : api);
    }

    // ------------------------------------------------------------------ account

    private JsonObject sendCode(JsonObject b, JsonObject u) {
        String phone = s(b, "phoneNumber");
        int style = i(b, "style");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(1, "手机号格式不正确");
        if (style == 1 && byPhone(phone) != null) return fail(1, "该手机号已注册");
        if (style != 1 && byPhone(phone) == null) return fail(1, "该手机号未注册");
        // No SMS is sent to the phone: the code only goes to the log and to lastCode(..).
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + style, new String[]{code, String.valueOf(now())});
        log("verification code for " + phone + " (style " + style + "): " + code);
        return ok("验证码已发送", null);
    }

    /** Null when the code is the last one issued for the phone and style within 10 minutes (it is then used up). */
    private JsonObject checkCode(String phone, int style, String code) {
        String[] c = codes.get(phone + "|" + style);
        if (c == null || code == null || !c[0].equals(code.trim())) return fail(1, "验证码错误");
        if (now() - Long.parseLong(c[1]) > 10 * 60000) return fail(1, "验证码已过期");
        codes.remove(phone + "|" + style);
        return null;
    }

    private JsonObject register(JsonObject b, JsonObject u) {
        String phone = s(b, "userName");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(1, "手机号格式不正确");
        if (byPhone(phone) != null) return fail(1, "该手机号已注册");
        if (empty(s(b, "password"))) return fail(1, "请输入密码");
        JsonObject err = checkCode(phone, 1, s(b, "verificationCode"));
        if (err != null) return err;
        JsonObject user = o("userId", "U" + next(), "userName", phone, "password", s(b, "password"),
                "nikeName", phone.substring(0, 3) + "****" + phone.substring(7), "sex", 1, "score", 0, "registerTime", now());
        users.put(s(user, "userId"), user);
        if (seed.getAsJsonObject("integralRules").has("1")) addIntegral(user, 1);
        return ok("注册成功", o("userId", s(user, "userId")));
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject a = u.getAsJsonObject("auth");
        double deposit = 0;
        for (JsonElement org : seed.getAsJsonArray("orgAreas")) deposit += paidDeposit(u, s(org, "orgId"));
        int contractCount = 0, orderCount = 0;
        for (JsonObject c : contracts) if (usableContract(u, s(c, "contractId"), null) != null) contractCount++;
        for (JsonObject o : orders) if (s(o, "userId").equals(s(u, "userId"))) orderCount++;
        return o("userId", s(u, "userId"), "userName", s(u, "userName"), "nikeName", s(u, "nikeName"),
                "realName", a == null ? null : s(a, "realName"), "headPicUrl", s(u, "headPicUrl"), "sex", i(u, "sex"),
                "birthday", s(u, "birthday"), "authStatus", authStatus(u), "tagId", "tag_" + s(u, "userId"),
                "pinCodeStatus", empty(s(u, "pinCode")) ? 0 : 1, "score", i(u, "score"), "deposit", deposit,
                "contractCount", contractCount, "orderCount", orderCount);
    }

    private void addIntegral(JsonObject u, int ruleType) {
        JsonObject rule = seed.getAsJsonObject("integralRules").getAsJsonObject(String.valueOf(ruleType));
        u.addProperty("score", i(u, "score") + i(rule, "qty"));
        integrals.add(o("userId", s(u, "userId"), "integralName", s(rule, "name"), "increment", i(rule, "qty"), "ruleType", ruleType,
                "qty", i(rule, "qty"), "time", now()));
    }

    /** 1 none submitted, 2 submitted and waiting, 3 passed, 4 rejected. */
    private static int authStatus(JsonObject u) {
        return u.has("auth") ? i(u.getAsJsonObject("auth"), "status") : 1;
    }

    private JsonObject saveAuth(JsonObject b, JsonObject u, boolean update) {
        int st = authStatus(u);
        if (!update && (st == 2 || st == 3)) return fail(1, st == 2 ? "认证信息审核中" : "您已通过认证");
        if (update && st == 1) return fail(1, "尚未提交认证信息");
        if (empty(s(b, "realName")) || empty(s(b, "cardNum"))) return fail(1, "请填写姓名和身份证号");
        JsonArray imgs = new JsonArray();
        for (String k : new String[]{"authImageIdFront", "authImageIdBack", "authImgPortrait", "authImgDriveLisense"})
            imgs.add(b.has(k) ? b.get(k) : JsonNull.INSTANCE);
        JsonObject a = o("authDetailId", "AD" + next(), "authType", i(b, "authType"), "status", 2, "realName", s(b, "realName"),
                "cardNum", s(b, "cardNum"), "validTime", s(b, "validTime"), "validDriveTime", s(b, "validDriveTime"),
                "images", imgs, "submitTime", now());
        u.add("auth", a);
        log("verification of " + s(u, "userName") + " submitted, waiting for review");
        return update ? ok("认证信息已重新提交，请等待审核", null) : ok("认证信息已提交，请等待审核", o("authDetailId", s(a, "authDetailId")));
    }

    private boolean review(String phone, int status, String reason) {
        JsonObject u = byPhone(phone);
        if (u == null || !u.has("auth")) return false;
        u.getAsJsonObject("auth").addProperty("status", status);
        u.getAsJsonObject("auth").addProperty("reviewedReason", reason);
        return true;
    }

    // ------------------------------------------------------------------ stations and vehicles

    private JsonObject stationList(JsonObject b, JsonObject u) {
        long from = parseTime(s(b, "startTime")), to = parseTime(s(b, "endTime"));
        if (from < 0) from = now();
        if (to < from) to = from;
        String key = s(b, "searchKey");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : stations.values()) {
            String area = "";
            for (JsonElement org : seed.getAsJsonArray("orgAreas"))
                if (s(org, "orgId").equals(s(st, "orgId"))) area = s(org, "areaName");
            if (!empty(key) && !(s(st, "stationName") + s(st, "address") + area).contains(key.trim())) continue;
            JsonObject v = stationView(st);
            JsonArray free = new JsonArray();
            for (JsonObject veh : freeVehicles(st, from, to, null, null)) free.add(vehicleView(veh));
            int incoming = 0;
            for (JsonObject o : orders) {
                JsonObject veh = vehicles.get(s(o, "vehicleId"));
                if (active(o) && s(o, "destinationStationId").equals(s(st, "stationId")) && !s(veh, "stationId").equals(s(st, "stationId")))
                    incoming++;
            }
            v.add("vehicles", free);
            v.addProperty("vehicleCount", free.size());
            v.addProperty("parkingLotCount", Math.max(0, i(st, "parkingLots") - vehiclesAt(s(st, "stationId")) - incoming));
            if (!empty(s(b, "lat")) && !empty(s(b, "lon"))) {
                double m = distance(Double.parseDouble(s(b, "lat")), Double.parseDouble(s(b, "lon")), d(st, "lat"), d(st, "lon"));
                v.addProperty("distance", Math.round(m));
                v.addProperty("distances", Math.round(m));
            }
            list.add(v);
        }
        list.sort((x, y) -> Double.compare(d(x, "distance"), d(y, "distance")));
        return ok("查询成功", o("stationList", list));
    }

    private JsonObject stationView(JsonObject st) {
        JsonObject v = st.deepCopy();
        v.remove("parkingLots");
        return v;
    }

    private JsonObject vehicleView(JsonObject veh) {
        JsonObject v = veh.deepCopy();
        for (String k : new String[]{"btKey", "boxSn", "btMacAddress", "btNamePre"}) v.remove(k);
        return v;
    }

    private int vehiclesAt(String stationId) {
        int n = 0;
        for (JsonObject v : vehicles.values()) if (s(v, "stationId").equals(stationId)) n++;
        return n;
    }

    /**
     * Cars standing at the station now, of the resource item's vehicle types, that no other active
     * order holds (a booked car stays held unless its booking ends here before this window starts).
     */
    private List<JsonObject> freeVehicles(JsonObject st, long from, long to, JsonObject item, JsonObject except) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : vehicles.values()) {
            if (!s(v, "stationId").equals(s(st, "stationId"))) continue;
            if (item != null && !item.getAsJsonArray("vehicleTypeIds").contains(v.get("vehicleTypeId"))) continue;
            boolean held = false;
            for (JsonObject o : orders)
                if (o != except && active(o) && s(v, "vehicleId").equals(s(o, "vehicleId")) && !(i(o, "status") == 1
                        && l(o, "arriveTime") <= from && s(o, "destinationStationId").equals(s(st, "stationId")))) held = true;
            if (!held) list.add(v);
        }
        return list;
    }

    private JsonObject item(int serviceType) {
        for (JsonElement e : seed.getAsJsonArray("resourceItems")) if (i(e.getAsJsonObject(), "serviceType") == serviceType) return e.getAsJsonObject();
        return null;
    }

    private JsonObject price(String orgId, int serviceType) {
        JsonObject any = null;
        for (JsonElement e : seed.getAsJsonArray("prices")) {
            if (!s(e, "orgId").equals(orgId)) continue;
            if (i(e.getAsJsonObject(), "serviceType") == serviceType) return e.getAsJsonObject();
            if (any == null) any = e.getAsJsonObject();
        }
        return any;
    }

    private String orgOfArea(String areaId) {
        for (JsonElement org : seed.getAsJsonArray("orgAreas")) if (s(org, "areaId").equals(areaId)) return s(org, "orgId");
        return null;
    }

    // ------------------------------------------------------------------ orders

    /**
     * Stored status: 1 booked (the car is held), 3 in use, 4 cancelled, 5 car returned, 7 expired
     * (not taken before the return time). Shown status: a booked order whose pick-up time is less
     * than pickupLeadMinutes away shows 3 with work status 1 (ready to take the car).
     */
    private int status(JsonObject o) {
        int st = i(o, "status");
        if (st == 1 && now() > l(o, "arriveTime")) o.addProperty("status", st = 7);
        return st == 1 && now() >= l(o, "leaveTime") - i(seed, "pickupLeadMinutes") * 60000L ? 3 : st;
    }

    private boolean active(JsonObject o) {
        int st = status(o);
        return st == 1 || st == 3;
    }

    private JsonObject findOrder(String id) {
        for (JsonObject o : orders) if (s(o, "serviceOrderId").equals(id) || s(o, "workOrderTravelId").equals(id)) return o;
        return null;
    }

    private JsonObject userOrder(JsonObject u, String id) {
        JsonObject o = findOrder(id);
        return o != null && s(o, "userId").equals(s(u, "userId")) ? o : null;
    }

    private JsonObject activeOrderOf(JsonObject u, String vehicleId) {
        for (JsonObject o : orders)
            if (s(o, "userId").equals(s(u, "userId")) && s(o, "vehicleId").equals(vehicleId) && active(o)) return o;
        return null;
    }

    private JsonObject saveOrder(JsonObject b, JsonObject u) {
        JsonObject os = stations.get(s(b, "originalStationId")), ds = stations.get(s(b, "destinationStationId"));
        if (os == null || ds == null) return fail(1, "请选择有效的取车和还车站点");
        long from = parseTime(s(b, "leaveTime")), to = parseTime(s(b, "arriveTime"));
        if (from < 0 || to < 0) return fail(1, "用车时间格式不正确");
        if (from < now() - 60000) return fail(1, "取车时间已过，请重新选择");
        if (to <= from) return fail(1, "还车时间须晚于取车时间");
        JsonObject item = item(i(b, "serviceType"));
        if (item == null) return fail(1, "请选择服务类型");
        if (to - from < i(item, "minimumConsumption") * 60000L) return fail(1, "用车时长不能少于" + i(item, "minimumConsumption") + "分钟");
        if (authStatus(u) != 3) return fail(1, "请先完成实名认证");
        int depositCode = depositCheck(u, s(os, "orgId"), i(b, "serviceType"));
        if (depositCode != 0) return fail(depositCode, "您还未缴纳足额押金");
        int mine = 0;
        for (JsonObject o : orders) {
            if (!s(o, "userId").equals(s(u, "userId"))) continue;
            if (active(o) && (mine++ >= 4 || l(o, "leaveTime") < to && from < l(o, "arriveTime"))) return fail(1302, "您有未完成的订单");
            if (o.has("bill") && i(o.getAsJsonObject("bill"), "paymentStatus") != 1) return fail(1302, "您有未支付的行程账单");
        }
        String contractId = empty(s(b, "contractId")) ? null : s(b, "contractId");
        if (contractId != null && usableContract(u, contractId, null) == null) return fail(1, "所选套餐不可用");
        List<JsonObject> free = freeVehicles(os, from, to, item, null);
        if (free.isEmpty()) {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject st : stations.values())
                if (st != os && s(st, "orgId").equals(s(os, "orgId")) && !freeVehicles(st, from, to, item, null).isEmpty()) others.add(st);
            others.sort((x, y) -> Double.compare(distance(x, os), distance(y, os)));
            JsonArray program = new JsonArray();
            for (JsonObject st : others.subList(0, Math.min(3, others.size())))
                program.add(o("serviceType", i(b, "serviceType"), "startTime", from, "endTime", to, "originalStation", stationView(st),
                        "destinationStation", stationView(ds), "travelPrice", estimate(st, ds, from, to, i(b, "serviceType"))));
            return program.size() > 0 ? ok("该站点暂无可用车辆，推荐以下方案", o("suggestProgram", program)) : fail(1301, "暂无可用车辆");
        }
        int n = next();
        JsonObject o = o("serviceOrderId", "SO" + n, "serviceOrderNo", "NO" + n, "workOrderTravelId", "WT" + n,
                "userId", s(u, "userId"), "originalStationId", s(os, "stationId"), "destinationStationId", s(ds, "stationId"),
                "oLat", s(b, "oLat"), "oLon", s(b, "oLon"), "dLat", s(b, "dLat"), "dLon", s(b, "dLon"),
                "serviceType", i(b, "serviceType"), "serviceTypeName", s(item, "serviceTypeName"), "contractId", contractId,
                "orderTime", now(), "leaveTime", from, "arriveTime", to, "status", 1, "vehicleId", s(free.get(0), "vehicleId"),
                "photos", new JsonObject());
        orders.add(o);
        log("order " + s(o, "serviceOrderId") + " booked, car " + s(o, "vehicleId") + " held");
        return ok("预约成功", o("serviceOrderId", s(o, "serviceOrderId")));
    }

    /** 0 when the user may book in this org; 1201 no deposit at all, 1202 none for this org, 1203 not enough. */
    private int depositCheck(JsonObject u, String orgId, int serviceType) {
        JsonObject setting = depositSetting(orgId, serviceType);
        if (setting == null || i(setting, "isZero") == 1 || u.has("whitelist") || credited(u, orgId, i(setting, "serviceType"))) return 0;
        double paid = paidDeposit(u, orgId);
        if (paid >= d(setting, "deposit")) return 0;
        double total = 0;
        for (JsonElement org : seed.getAsJsonArray("orgAreas")) total += paidDeposit(u, s(org, "orgId"));
        return total == 0 ? 1201 : paid == 0 ? 1202 : 1203;
    }

    private JsonObject orderView(JsonObject o) {
        int st = status(o);
        long lead = i(seed, "pickupLeadMinutes") * 60000L;
        JsonObject os = stations.get(s(o, "originalStationId")), ds = stations.get(s(o, "destinationStationId"));
        JsonObject bill = o.getAsJsonObject("bill");
        JsonObject c = o.has("contractId") ? findContract(s(o, "contractId")) : null;
        JsonObject v = o("serviceOrderId", s(o, "serviceOrderId"), "serviceOrderNo", s(o, "serviceOrderNo"), "serialnum", s(o, "serviceOrderNo"),
                "serviceType", i(o, "serviceType"), "serviceTypeName", s(o, "serviceTypeName"), "orderType", 1,
                "orderTime", fmt(l(o, "orderTime")), "leaveTime", fmt(l(o, "leaveTime")), "arriveTime", fmt(l(o, "arriveTime")),
                "startWindowBegin", fmt(l(o, "leaveTime") - lead), "startWindowEnd", fmt(l(o, "arriveTime")),
                "endWindowBegin", fmt(l(o, "leaveTime")), "endWindowEnd", fmt(l(o, "arriveTime")), "orderStatus", st,
                "billStatus", bill == null ? 0 : i(bill, "paymentStatus"), "contractName", c == null ? null : s(products.get(s(c, "serviceProductId")), "productName"),
                "orderTravel", o("workOrderTravelId", s(o, "workOrderTravelId"), "workOrderStatus", o.has("departureTime") ? 2 : 1,
                        "departureTime", o.has("departureTime") ? fmt(l(o, "departureTime")) : null),
                "originalStation", stationView(os), "destinationStation", stationView(ds),
                "vehicle", vehicleView(vehicles.get(s(o, "vehicleId"))),
                "travelPrice", estimate(os, ds, l(o, "leaveTime"), l(o, "arriveTime"), i(o, "serviceType")), "travelBill", bill);
        return v;
    }

    /** Price of a trip: minutes x time price x time ratio + straight-line km x mileage price x mileage ratio. */
    private JsonObject estimate(JsonObject os, JsonObject ds, long from, long to, int serviceType) {
        JsonObject p = price(s(os, "orgId"), serviceType);
        long minutes = Math.max(1, (long) Math.ceil((to - from) / 60000.0));
        double km = Math.round(distance(os, ds) / 100.0) / 10.0;
        double tu = d(p, "timePrice") * d(p, "timeRatio"), mu = d(p, "mileagePrice") * d(p, "mileageRatio");
        return o("time", minutes, "mileage", km, "timePrice", tu, "mileagePrice", mu, "totalAmount", money(minutes * tu + km * mu));
    }

    private JsonObject operateVehicle(JsonObject b, JsonObject u) {
        JsonObject o = userOrder(u, s(b, "serviceOrderId"));
        if (o == null) o = userOrder(u, s(b, "workOrderId"));
        if (o == null || status(o) != 3) return fail(1, "当前订单不能操作车辆");
        JsonObject v = vehicles.get(s(o, "vehicleId"));
        if (!s(v, "vehicleId").equals(s(b, "vehicleId"))) return fail(1, "车辆与订单不符");
        boolean inUse = i(o, "status") == 3;
        String cmd = String.valueOf(s(b, "commandType"));
        JsonObject reply;
        switch (cmd) {
            case "1":
                if (!empty(s(u, "pinCode")) && !s(u, "pinCode").equals(s(b, "pinCode"))) return fail(5010, "PIN码错误");
                v.addProperty("powerStatus", 1);
                if (!inUse) {
                    o.addProperty("status", 3);
                    o.addProperty("departureTime", now());
                    log("order " + s(o, "serviceOrderId") + ": car " + s(v, "vehicleId") + " taken");
                }
                reply = ok("车辆已启动", null);
                break;
            case "2":
                if (!inUse) return fail(1, "尚未取车");
                if (photoOperateTypes.contains(2) && !o.getAsJsonObject("photos").has("2")) return fail(1, "请先上传还车照片");
                JsonObject ds = stations.get(s(o, "destinationStationId"));
                v.addProperty("powerStatus", 0);
                v.addProperty("lockStatus", 1);
                v.addProperty("stationId", s(ds, "stationId"));
                v.addProperty("lat", d(ds, "lat"));
                v.addProperty("lon", d(ds, "lon"));
                v.addProperty("mileage", Math.round(d(v, "mileage") * 10 + distance(stations.get(s(o, "originalStationId")), ds) / 100) / 10.0);
                o.addProperty("status", 5);
                o.addProperty("returnTime", now());
                o.add("bill", bill(o));
                log("order " + s(o, "serviceOrderId") + ": car returned, bill " + s(o.getAsJsonObject("bill"), "billNo"));
                reply = ok("还车成功", null);
                break;
            case "3":
            case "4":
                if (!inUse) return fail(1, "请先启动车辆");
                v.addProperty("lockStatus", cmd.equals("4") ? 1 : 0);
                reply = ok(cmd.equals("4") ? "已锁门" : "已开门", null);
                break;
            case "5":
                reply = ok("鸣笛成功", null);
                break;
            default:
                return fail(1, "未知指令");
        }
        v.addProperty("lastCommand", cmd);
        v.addProperty("lastCommandTime", now());
        return reply;
    }

    /** The trip bill: taken-to-returned minutes and station-to-station km at the org's prices, less the package. */
    private JsonObject bill(JsonObject o) {
        JsonObject os = stations.get(s(o, "originalStationId")), ds = stations.get(s(o, "destinationStationId"));
        JsonObject t = estimate(os, ds, l(o, "departureTime"), l(o, "returnTime"), i(o, "serviceType"));
        String id = "TB" + next(), billNo = "B" + s(o, "serviceOrderNo");
        double time = d(t, "time"), km = d(t, "mileage"), total = d(t, "totalAmount");
        JsonArray lines = new JsonArray();
        lines.add(o("travelBillLineId", id + "-1", "travelBillId", id, "serviceItemType", 1, "valuationRule", 0,
                "qty", time, "unitPrice", d(t, "timePrice"), "totalAmountLine", money(time * d(t, "timePrice"))));
        lines.add(o("travelBillLineId", id + "-2", "travelBillId", id, "serviceItemType", 3, "valuationRule", 0,
                "qty", km, "unitPrice", d(t, "mileagePrice"), "totalAmountLine", money(km * d(t, "mileagePrice"))));
        JsonObject c = s(o, "contractId") == null ? null : findContract(s(o, "contractId"));
        double discount = 0;
        if (c != null && i(c, "state") == 1 && now() < l(c, "endTime")) {
            discount = money(Math.min(total, d(c, "availableAmount")));
            c.addProperty("availableAmount", money(d(c, "availableAmount") - discount));
            c.addProperty("usedTimes", i(c, "usedTimes") + 1);
        }
        double pay = money(total - discount);
        JsonObject bill = o("travelBillId", id, "orderId", s(o, "serviceOrderId"), "contractId", s(o, "contractId"),
                "userId", s(o, "userId"), "orgId", s(os, "orgId"), "contractName", c == null ? null : s(products.get(s(c, "serviceProductId")), "productName"),
                "billNo", billNo, "billingTime", now(), "totalAmount", total, "discountAmount", discount, "paymentAmount", pay,
                "paymentStatus", pay > 0 ? 0 : 1, "paymentTime", pay > 0 ? 0 : now(), "travelBillLine", lines,
                "takeTime", time, "orderTime", Math.ceil((l(o, "arriveTime") - l(o, "leaveTime")) / 60000.0), "travelBillQtyBO", new JsonArray());
        payables.put(billNo, o("type", 2, "amount", pay, "ref", s(o, "serviceOrderId"), "paid", pay <= 0));
        return bill;
    }

    // ------------------------------------------------------------------ payments

    private JsonObject commitPay(JsonObject b, JsonObject u) {
        JsonObject p = payables.get(s(b, "transNo"));
        if (p == null || !String.valueOf(i(b, "billType")).equals(s(p, "type"))) return fail(1, "支付单不存在");
        if (p.get("paid").getAsBoolean()) return fail(1, "该单已支付");
        if (Math.abs(d(b, "amount") - d(p, "amount") * 100) >= 1) return fail(1, "支付金额不符");
        if (empty(s(b, "channel"))) return fail(1, "请选择支付方式");
        // The credential stays empty, where a Ping++ charge carries the channel's payment
        // parameters that the client SDK hands to the payment app, so no real payment can start
        // from this charge.
        JsonObject charge = o("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24), "object", "charge",
                "created", now() / 1000, "livemode", false, "paid", false, "app", "app_local", "channel", s(b, "channel"),
                "order_no", s(b, "transNo"), "client_ip", s(b, "clientIp"), "amount", Math.round(d(p, "amount") * 100),
                "currency", "cny", "subject", "evcar", "body", "billType " + i(b, "billType"), "credential", new JsonObject());
        charges.put(s(charge, "id"), charge);
        log("charge " + s(charge, "id") + " for " + s(b, "transNo") + " (" + d(p, "amount") + " yuan), unpaid");
        return ok("支付单已创建", o("charge", charge));
    }

    /** A payable is paid: the trip bill, the package contract or the deposit takes effect. */
    private void settle(JsonObject p, String channel, String chargeId) {
        p.addProperty("paid", true);
        int type = i(p, "type");
        if (type == 2) {
            JsonObject bill = findOrder(s(p, "ref")).getAsJsonObject("bill");
            bill.addProperty("paymentStatus", 1);
            bill.addProperty("paymentTime", now());
            bill.addProperty("paymentInstrument", channel);
            bill.addProperty("paymentTransactionNo", chargeId);
        } else if (type == 1) {
            activate(findContract(s(p, "ref")));
        } else {
            for (JsonObject r : deposits) if (s(r, "transNo").equals(s(p, "ref"))) {
                r.addProperty("paid", true);
                r.addProperty("media", channel);
                r.addProperty("time", now());
            }
        }
        log("paid " + s(p, "ref") + " (" + d(p, "amount") + " yuan) via " + channel);
    }

    // ------------------------------------------------------------------ deposits

    private JsonObject depositSetting(String orgId, int serviceType) {
        JsonObject any = null;
        for (JsonElement e : seed.getAsJsonArray("depositSettings")) {
            if (!s(e, "orgId").equals(orgId)) continue;
            if (i(e.getAsJsonObject(), "serviceType") == serviceType) return e.getAsJsonObject();
            if (any == null) any = e.getAsJsonObject();
        }
        return any;
    }

    private static boolean credited(JsonObject u, String orgId, int serviceType) {
        return u.has("credits") && u.getAsJsonArray("credits").contains(new JsonPrimitive(orgId + "|" + serviceType));
    }

    /** Paid-in deposit of the user in the org: payments less refunds. */
    private double paidDeposit(JsonObject u, String orgId) {
        double sum = 0;
        for (JsonObject r : deposits)
            if (paidIn(r, u, orgId)) sum += i(r, "depositType") == 1 ? d(r, "deposit") : -d(r, "deposit");
        return money(sum);
    }

    /** Whether the record is a paid payment or refund of the user in the org. */
    private static boolean paidIn(JsonObject r, JsonObject u, String orgId) {
        return s(r, "userId").equals(s(u, "userId")) && s(r, "orgId").equals(orgId) && r.get("paid").getAsBoolean();
    }

    private long refundDone(JsonObject r) {
        return l(r, "time") + i(r, "frozenDays") * 86400000L;
    }

    private JsonObject depositRecord(JsonObject u, String orgId, int type, double amount, int frozenDays) {
        String orgName = null;
        for (JsonElement org : seed.getAsJsonArray("orgAreas")) if (s(org, "orgId").equals(orgId)) orgName = s(org, "areaName");
        JsonObject a = u.getAsJsonObject("auth");
        JsonObject r = o("depositRecordId", "DR" + next(), "transNo", "D" + seq, "userId", s(u, "userId"), "userName", s(u, "userName"),
                "realName", a == null ? null : s(a, "realName"), "orgId", orgId, "orgName", orgName, "depositType", type,
                "deposit", amount, "media", null, "frozenDays", frozenDays, "time", now(), "paid", type == 2);
        deposits.add(r);
        return r;
    }

    private JsonObject depositDetail(JsonObject b, JsonObject u) {
        String org = s(b, "orgId");
        double paid = paidDeposit(u, org), frozen = 0;
        for (JsonObject r : deposits)
            if (s(r, "userId").equals(s(u, "userId")) && s(r, "orgId").equals(org) && i(r, "depositType") == 2 && now() < refundDone(r))
                frozen += d(r, "deposit");
        JsonArray settings = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("depositSettings")) {
            if (!s(e, "orgId").equals(org)) continue;
            JsonObject st = e.getAsJsonObject().deepCopy();
            double balance = i(b, "depositType") == 2 ? paid : Math.max(0, d(st, "deposit") - paid);
            st.addProperty("balance", money(balance));
            st.addProperty("depositStatus", paid >= d(st, "deposit") ? 2 : 1);
            st.addProperty("creditStatus", credited(u, org, i(st, "serviceType")) ? 1 : 2);
            st.addProperty("whitelistStatus", u.has("whitelist") ? 1 : 2);
            JsonArray types = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("vehicleTypes"))
                if (st.getAsJsonArray("vehicleTypeIds").contains(t.getAsJsonObject().get("vehicleTypeId"))) types.add(t);
            st.add("vehicleType", types);
            settings.add(st);
        }
        return ok("查询成功", o("userDeposit", o("totalDeposit", (int) paid, "freezeDeposit", (int) frozen,
                "depositSetting", settings, "summary", seed.getAsJsonObject("depositRules").get(String.valueOf(org)))));
    }

    private JsonObject payOrRefundDeposit(JsonObject b, JsonObject u) {
        String org = s(b, "orgId");
        if (depositSetting(org, 0) == null) return fail(1, "该区域无需缴纳押金");
        double amount = money(d(b, "deposit"));
        if (i(b, "depositType") == 2) {
            double paid = paidDeposit(u, org);
            if (paid <= 0) return fail(1, "没有可退的押金");
            for (JsonObject o : orders)
                if (s(o, "userId").equals(s(u, "userId")) && (active(o) || o.has("bill") && i(o.getAsJsonObject("bill"), "paymentStatus") != 1))
                    return fail(1, "您有未完成的订单，暂不能退押金");
            JsonObject r = depositRecord(u, org, 2, amount <= 0 ? paid : Math.min(amount, paid), i(depositSetting(org, 0), "frozenDays"));
            // the money goes back the way it was paid: the channel of the user's last paid deposit in the area
            for (JsonObject p : deposits) if (paidIn(p, u, org) && i(p, "depositType") == 1) r.add("media", p.get("media"));
            return ok("退款申请已提交，" + i(r, "frozenDays") + "天后退回", o("transNo", s(r, "transNo")));
        }
        if (amount <= 0) return fail(1, "押金金额不正确");
        JsonObject r = depositRecord(u, org, 1, amount, 0);
        payables.put(s(r, "transNo"), o("type", 3, "amount", amount, "ref", s(r, "transNo"), "paid", false));
        return ok("押金支付单已创建", o("transNo", s(r, "transNo")));
    }

    // ------------------------------------------------------------------ contracts (service packages)

    private JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        int n = 0;
        for (JsonObject c : contracts) if (s(c, "serviceProductId").equals(s(p, "serviceProductId")) && i(c, "state") == 1) n++;
        v.addProperty("currentContractNum", n);
        return v;
    }

    private JsonObject findContract(String id) {
        for (JsonObject c : contracts) if (s(c, "contractId").equals(id)) return c;
        return null;
    }

    private JsonObject userContract(JsonObject u, String id) {
        JsonObject c = findContract(id);
        return c != null && s(c, "userId").equals(s(u, "userId")) ? c : null;
    }

    /** The user's paid, unexpired contract with money left, by id or (id null) by product. */
    private JsonObject usableContract(JsonObject u, String id, String productId) {
        for (JsonObject c : contracts)
            if (s(c, "userId").equals(s(u, "userId")) && (id == null || s(c, "contractId").equals(id))
                    && (productId == null || s(c, "serviceProductId").equals(productId))
                    && i(c, "state") == 1 && now() < l(c, "endTime") && d(c, "availableAmount") > 0) return c;
        return null;
    }

    private JsonObject signContract(JsonObject b, JsonObject u) {
        JsonObject p = products.get(s(b, "serviceProductId"));
        if (p == null) return fail(1, "产品不存在");
        if (authStatus(u) != 3) return fail(1, "请先完成实名认证");
        if (i(p, "maxContractNum") > 0 && i(productView(p), "currentContractNum") >= i(p, "maxContractNum")) return fail(1, "该套餐已售罄");
        int n = next();
        double fee = money(d(p, "periodFixedFee"));
        JsonObject c = o("contractId", "C" + n, "userId", s(u, "userId"), "serviceProductId", s(p, "serviceProductId"),
                "state", 0, "isDefault", 2, "billNo", "CB" + n, "availableAmount", d(p, "contractAmount"), "usedTimes", 0);
        contracts.add(c);
        payables.put("CB" + n, o("type", 1, "amount", fee, "ref", "C" + n, "paid", fee <= 0));
        if (fee <= 0) activate(c);
        JsonObject a = u.getAsJsonObject("auth");
        return ok("合同已生成，请支付", o("contractBill", o("contractBillId", "CB" + n, "billNo", "CB" + n, "contractId", "C" + n,
                "userId", s(u, "userId"), "contractName", s(p, "productName"), "totalAmount", fee, "discountAmount", 0,
                "paymentAmount", fee, "paymentStatus", fee <= 0 ? 1 : 0, "billingTime", now(), "travelBillLine", new JsonArray(),
                "signUser", a == null ? null : s(a, "realName"))));
    }

    private void activate(JsonObject c) {
        boolean first = true;
        for (JsonObject other : contracts) if (other != c && s(other, "userId").equals(s(c, "userId")) && i(other, "state") == 1) first = false;
        c.addProperty("state", 1);
        c.addProperty("isDefault", first ? 1 : 2);
        c.addProperty("signTime", now());
        c.addProperty("endTime", now() + i(products.get(s(c, "serviceProductId")), "validDays") * 86400000L);
    }

    private JsonObject contractView(JsonObject c) {
        JsonObject p = products.get(s(c, "serviceProductId"));
        JsonObject owner = users.get(s(c, "userId"));
        JsonObject a = owner.getAsJsonObject("auth");
        JsonArray limits = new JsonArray();
        limits.add(o("serviceItemType", 5, "availableAmount", d(c, "availableAmount")));
        return o("contractId", s(c, "contractId"), "isDefault", i(c, "isDefault"), "serviceProduct", productView(p),
                "sharedUser", new JsonArray(), "startDate", fmt(l(c, "signTime")), "endDate", fmt(l(c, "endTime")),
                "contractCountLimit", limits, "usedTimesLimit", i(c, "usedTimes"), "maxSignedNumber", i(p, "peopleNumLimit"),
                "signDate", fmt(l(c, "signTime")), "signUser", a == null ? s(owner, "userName") : s(a, "realName"));
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "userName").equals(phone)) return u;
        return null;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private int next() {
        return ++seq;
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, page - 1) * PAGE_SIZE;
        for (int k = from; k < Math.min(all.size(), from + PAGE_SIZE); k++) out.add(all.get(k));
        return out;
    }

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject r = o("result", 0, "message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        return o("result", code, "message", message);
    }

    private static JsonObject fail(int code, String message, JsonObject data) {
        JsonObject r = fail(code, message);
        r.add("data", data);
        return r;
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(json(e));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return empty(v) ? 0 : Double.parseDouble(v);
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat(TIME).format(millis);
    }

    /** Millis of a time the app sends: a timestamp (ms or s) or yyyy-MM-dd HH:mm[:ss]; -1 if unreadable. */
    private static long parseTime(String text) {
        if (empty(text)) return -1;
        text = text.trim();
        if (text.matches("\\d{9,}")) return text.length() <= 10 ? Long.parseLong(text) * 1000 : Long.parseLong(text);
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return -1;
    }

    private static double distance(JsonObject a, JsonObject b) {
        return distance(d(a, "lat"), d(a, "lon"), d(b, "lat"), d(b, "lon"));
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A small one-colour PNG for the seeded image names (product and car pictures). */
    private static byte[] placeholderPng(String name) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
