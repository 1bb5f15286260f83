package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The replacement backend: an in-process okhttp MockWebServer whose dispatcher answers the app's
 * twelve Retrofit services, the OAuth login, the Geetest pre-check and the placeholder images from
 * the records in the class-path folder server/ (see {@link Routes} for the endpoints and
 * {@link Db} for records and state). start() also points the app at it through the system
 * property gardetix.host.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MockWebServer server;
    private static String baseUrl;
    private static final List<Object[]> ROUTES = new ArrayList<>();

    private StubServer() {
    }

    /** Starts the server once on 127.0.0.1 (port from -Dgardetix.port, else free), sets gardetix.host and returns the base URL. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            Db.load();
            if (ROUTES.isEmpty()) {
                Routes.register();
            }
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return handle(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("gardetix.port", 0));
            baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("gardetix.host", baseUrl);
            return baseUrl;
        } catch (Exception e) {
            throw new IllegalStateException("replacement server did not start", e);
        }
    }

    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** For tests: the last SMS / voice code issued to a phone ("86.138...") or null. */
    public static String lastSmsCode(String phone) {
        return Db.SMS.get(phone);
    }

    /** Runs the server alone until killed, e.g. for curl. */
    public static void main(String[] args) throws Exception {
        System.out.println("replacement server at " + start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed envelope: success=false with the code the app handles. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Registers "VERB path" where {} in the path matches one segment; paths are under /app/ unless they start with /. */
    static void on(String verbAndPath, Handler h) {
        String[] p = verbAndPath.split(" ", 2);
        String path = p[1].startsWith("/") ? p[1] : "/app/" + p[1];
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q");
        ROUTES.add(new Object[]{p[0], Pattern.compile(regex), h, path});
    }

    /** The JSON data of a request: the raw token, the user it maps to, query + form fields, body and path arguments. */
    static final class Req {
        String method;
        String path;
        Map<String, String> q = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw;
        String contentType;
        List<String> args = new ArrayList<>();
        JsonObject user;
        boolean visitor;

        String a(int i) {
            return args.get(i);
        }

        String qs(String k) {
            return q.get(k);
        }

        int qi(String k, int def) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** searchOption of a {pageParam, searchOption} body, never null. */
        JsonObject opt() {
            JsonElement o = obj().get("searchOption");
            return o != null && o.isJsonObject() ? o.getAsJsonObject() : new JsonObject();
        }

        int pageIndex() {
            JsonElement p = obj().get("pageParam");
            if (p != null && p.isJsonObject() && p.getAsJsonObject().has("pageIndex")) {
                return p.getAsJsonObject().get("pageIndex").getAsInt();
            }
            return qi("pageIndex", 1);
        }

        int pageSize() {
            JsonElement p = obj().get("pageParam");
            if (p != null && p.isJsonObject() && p.getAsJsonObject().has("pageSize")) {
                int s = p.getAsJsonObject().get("pageSize").getAsInt();
                return s > 0 ? s : 20;
            }
            return qi("pageSize", 20);
        }

        /** The signed-in user or a 4013 failure for visitors. */
        JsonObject me() {
            if (user == null) {
                throw new Fail("4013", "请先登录");
            }
            return user;
        }
    }

    /** Answers one request; requests are served one at a time, so the in-memory state needs no locks. */
    static synchronized MockResponse handle(RecordedRequest rr) {
        try {
            HttpUrl url = rr.getRequestUrl();
            Req r = new Req();
            r.method = rr.getMethod();
            r.path = url.encodedPath();
            for (String n : url.queryParameterNames()) {
                r.q.put(n, url.queryParameter(n));
            }
            r.raw = rr.getBody().readByteArray();
            r.contentType = rr.getHeader("Content-Type");
            String text = new String(r.raw, StandardCharsets.UTF_8);
            if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        r.q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                    }
                }
            } else if (r.contentType != null && r.contentType.contains("json") && !text.trim().isEmpty()) {
                r.body = JsonParser.parseString(text);
            }
            if (r.path.startsWith("/img/") || r.path.startsWith("/file/") || Db.UPLOADS.containsKey(r.path.substring(1))) {
                return asset(r.path.substring(1));
            }
            if (r.path.startsWith("/page/")) {
                return html(r.path);
            }
            for (Object[] route : ROUTES) {
                Matcher m = ((Pattern) route[1]).matcher(r.path);
                if (route[0].equals(r.method) && m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        r.args.add(URLDecoder.decode(m.group(i), "UTF-8"));
                    }
                    try {
                        Db.auth(r, rr.getHeader("Authorization"));
                        Db.guard(r, (String) route[3]);
                        Object data = ((Handler) route[2]).handle(r);
                        if (data instanceof Raw) {
                            return json(((Raw) data).json);
                        }
                        return envelope("0", "成功", true, data);
                    } catch (Fail f) {
                        // a refusal carries no data: an object in its place cannot be read as a list
                        return envelope(f.code, f.getMessage(), false, JsonNull.INSTANCE);
                    }
                }
            }
            return new MockResponse().setResponseCode(404).setBody("{\"resCode\":\"404\",\"resMsg\":\"no such endpoint\",\"success\":false}");
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** A body sent as is, outside the envelope (the OAuth token, Geetest, uploads). */
    static final class Raw {
        final String json;

        Raw(Object o) {
            json = o instanceof String ? (String) o : GSON.toJson(o);
        }
    }

    static MockResponse envelope(String code, String msg, boolean ok, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("resMsg", msg);
        o.addProperty("success", ok);
        o.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return json(GSON.toJson(o));
    }

    static MockResponse json(String s) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(s);
    }

    // ---------------------------------------------------------------- assets

    static MockResponse asset(String key) {
        byte[] b = Db.UPLOADS.get(key);
        String type = "image/png";
        if (b == null && key.endsWith(".pdf")) {
            b = pdf(key);
            type = "application/pdf";
        } else if (b == null) {
            b = png(key.hashCode());
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(b));
    }

    /** The page of an activity (/page/activity/{id}.html) or of a system message (/page/message/{id}.html), built from its record. */
    static MockResponse html(String path) {
        List<JsonObject> rows = Db.all("activities");
        Db.msgs.getAsJsonArray("system").forEach(e -> rows.add(e.getAsJsonObject()));
        JsonObject o = rows.stream().filter(x -> path.equals("/page/" + (x.has("messageType") ? "message/" : "activity/") + Db.s(x, "id") + ".html"))
                .findFirst().orElse(null);
        if (o == null) {
            return new MockResponse().setResponseCode(404);
        }
        boolean message = o.has("messageType");
        String title = message ? Db.s(o, "messageTitle") : Db.s(o, "title");
        String body = message ? "<p>" + Db.s(o, "messageContent") + "</p><p>" + Db.fmt(Db.l(o, "createTime"), "yyyy-MM-dd HH:mm") + "</p>"
                : "<img src=\"/" + Db.s(o, "url") + "\"><p>" + Db.fmt(Db.l(o, "beginTime"), "yyyy-MM-dd") + " 至 " + Db.fmt(Db.l(o, "endTime"), "yyyy-MM-dd") + "</p>";
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    /** A 48x48 PNG of one colour picked from the seed. */
    static byte[] png(int seed) {
        try {
            int w = 48;
            Random rnd = new Random(seed);
            int cr = 80 + rnd.nextInt(150), cg = 80 + rnd.nextInt(150), cb = 80 + rnd.nextInt(150);
            byte[] rows = new byte[w * (1 + w * 3)];
            for (int y = 0, i = 0; y < w; y++) {
                rows[i++] = 0;
                for (int x = 0; x < w; x++) {
                    rows[i++] = (byte) cr;
                    rows[i++] = (byte) cg;
                    rows[i++] = (byte) cb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(rows);
            d.finish();
            byte[] z = new byte[rows.length + 64];
            int zl = d.deflate(z);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(z, zl));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(intBytes(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** A one-page PDF that names the file. */
    static byte[] pdf(String key) {
        String text = "BT /F1 18 Tf 40 760 Td (" + key.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) {
            sb.append(String.format("%010d 00000 n \n", o));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Reads server/NAME.json from the class path. */
    static JsonElement resource(String name) {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server/" + name + ".json")) {
            if (in == null) {
                throw new IllegalStateException("missing server/" + name + ".json");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray arr(Object... items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }
}
