package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * Records of the replacement server (one JSON file per kind under server/) plus everything the
 * app writes, kept in memory per user, and the generic helpers the routes use: copy, filter by
 * search options, keyword match with &lt;em&gt; highlights, paging and grouping for charts.
 */
final class Db {

    static final Map<String, List<JsonObject>> KINDS = new HashMap<>();
    static JsonObject dict;
    static JsonObject conf;
    static JsonObject msgs;
    static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static final Map<String, Integer> FAILS = new ConcurrentHashMap<>();
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    static final List<JsonObject> FEEDBACK = new ArrayList<>();
    static final List<JsonObject> TRYOUTS = new ArrayList<>();
    static final List<JsonObject> RECORDS = new ArrayList<>();
    static final Map<String, String> TICKETS = new ConcurrentHashMap<>();
    static final Map<String, St> STATE = new ConcurrentHashMap<>();

    /** What one user has written. */
    static final class St {
        final Map<String, JsonObject> follows = new LinkedHashMap<>();
        final Map<String, JsonObject> favs = new LinkedHashMap<>();
        final Map<String, JsonObject> notes = new LinkedHashMap<>();
        final Map<String, List<String>> hist = new HashMap<>();
        final List<JsonObject> home = new ArrayList<>();
        final Set<String> read = new HashSet<>();
        final Set<String> deleted = new HashSet<>();
        final Map<Integer, JsonObject> cards = new TreeMap<>();
        final List<JsonObject> folders = new ArrayList<>();
        JsonObject push;
        String deviceToken;
    }

    private Db() {
    }

    static synchronized void load() {
        for (String k : new String[]{"companies", "orgs", "funds", "lps", "agencies", "people", "brands", "events", "reports",
                "images", "chains", "activities"}) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : StubServer.resource(k).getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
            KINDS.put(k, list);
        }
        dict = StubServer.resource("dictionary").getAsJsonObject();
        conf = StubServer.resource("config").getAsJsonObject();
        msgs = StubServer.resource("messages").getAsJsonObject();
        USERS.clear();
        for (JsonElement u : StubServer.resource("users").getAsJsonArray()) {
            USERS.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
        }
        for (Map<?, ?> m : new Map<?, ?>[]{TOKENS, SMS, FAILS, UPLOADS, TICKETS, STATE}) {
            m.clear();
        }
        FEEDBACK.clear();
        TRYOUTS.clear();
        RECORDS.clear();
    }

    // ---------------------------------------------------------------- records

    /** Copies of every record of a kind. */
    static List<JsonObject> all(String kind) {
        return KINDS.get(kind).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    static List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        return all(kind).stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject get(String kind, String id) {
        for (JsonObject o : KINDS.get(kind)) {
            if (id != null && id.equals(s(o, "id"))) {
                return o.deepCopy();
            }
        }
        throw new Fail("404", "数据不存在");
    }

    /** The record a (contextType, contextId) pair names, or null. */
    static JsonObject byContext(int type, String id) {
        String kind = KIND_OF.get(type);
        if (kind == null) {
            return null;
        }
        try {
            return get(kind, id);
        } catch (Fail f) {
            return null;
        }
    }

    static final Map<Integer, String> KIND_OF = new HashMap<>();

    static {
        KIND_OF.put(1, "companies");
        KIND_OF.put(2, "orgs");
        KIND_OF.put(3, "funds");
        KIND_OF.put(4, "lps");
        KIND_OF.put(70, "agencies");
        KIND_OF.put(15, "people");
        KIND_OF.put(27, "brands");
        KIND_OF.put(16, "events");
        KIND_OF.put(17, "events");
        KIND_OF.put(18, "events");
        KIND_OF.put(55, "events");
        KIND_OF.put(90, "reports");
        KIND_OF.put(9001, "images");
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    /** The values of a field, a scalar or an array, as strings. */
    static List<String> vals(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.addAll(vals(x));
            }
        } else if (e.isJsonPrimitive()) {
            String v = e.getAsString();
            out.add(v.endsWith(".0") ? v.substring(0, v.length() - 2) : v);
        }
        return out;
    }

    static boolean has(JsonObject o, String k, String v) {
        return vals(o.get(k)).contains(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int j = 0; j < kv.length; j += 2) {
            o.add((String) kv[j], StubServer.GSON.toJsonTree(kv[j + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> c) {
        return StubServer.GSON.toJsonTree(c).getAsJsonArray();
    }

    /** Copies the named fields of a record (all names) into a new object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k).deepCopy());
            }
        }
        return o;
    }

    static final String[] NAMES = {"fullName", "shortName", "intFullName", "intShortName"};

    // ---------------------------------------------------------------- users

    static JsonObject userByMobile(String mobile) {
        for (JsonObject u : USERS.values()) {
            String m = s(u, "mobile");
            if (m.equals(mobile) || m.endsWith("." + mobile)) {
                return u;
            }
        }
        throw new Fail("cvs105", "账号不存在");
    }

    static boolean paid(JsonObject u) {
        int st = i(u, "userStatus");
        return st == 1 || st == 4;
    }

    /** The user's state; a new one starts with the follows listed in users.json. */
    static St st(Req r) {
        JsonObject u = r.me();
        return STATE.computeIfAbsent(s(u, "uid"), k -> {
            St st = new St();
            if (u.has("follows")) {
                for (JsonElement f : u.getAsJsonArray("follows")) {
                    JsonObject o = f.getAsJsonObject().deepCopy();
                    o.addProperty("folderId", "default");
                    o.addProperty("createTime", System.currentTimeMillis());
                    st.follows.put(s(o, "contextType") + ":" + s(o, "contextId"), o);
                }
            }
            return st;
        });
    }

    /** Maps the Authorization header to a user; an unknown login token ends the session (cvs100). */
    static void auth(Req r, String header) {
        if (header == null || header.isEmpty()) {
            return;
        }
        if (header.startsWith("visitor-")) {
            r.visitor = true;
            return;
        }
        String uid = TOKENS.get(header.substring(header.indexOf(' ') + 1));
        if (uid == null) {
            throw new Fail("cvs100", "登录已失效，请重新登录");
        }
        r.user = USERS.get(uid);
    }

    /** Member-only data: 4013 for visitors, 4012 for an expired member (userStatus 3), 4011 for other unpaid users. */
    static void guard(Req r, String routePath) {
        for (JsonElement p : conf.getAsJsonArray("memberOnly")) {
            if (routePath.startsWith("/app/" + p.getAsString())) {
                if (r.user == null) {
                    throw new Fail("4013", "访客无法进入该模块，请先登录");
                }
                if (!paid(r.user)) {
                    throw i(r.user, "userStatus") == 3 ? new Fail("4012", "会员已过期，请续费") : new Fail("4011", "非会员无法访问，请开通会员");
                }
            }
        }
    }

    /** Sets attentionStatus 1 (followed) or 2 from the user's follows. */
    static JsonObject att(Req r, JsonObject row, int type, String idKey) {
        St st = r.user == null ? null : STATE.get(s(r.user, "uid"));
        boolean f = st != null && st.follows.containsKey(type + ":" + s(row, idKey));
        row.addProperty("attentionStatus", f ? 1 : 2);
        return row;
    }

    static List<JsonObject> att(Req r, List<JsonObject> rows, int type, String idKey) {
        rows.forEach(o -> att(r, o, type, idKey));
        return rows;
    }

    // ---------------------------------------------------------------- paging, filtering, search

    static JsonObject page(List<JsonObject> rows, int index, int size) {
        index = Math.max(index, 1);
        size = size <= 0 ? 20 : size;
        int from = Math.min((index - 1) * size, rows.size());
        List<JsonObject> part = rows.subList(from, Math.min(from + size, rows.size()));
        return obj("pageIndex", index, "pageSize", size, "totalPage", (rows.size() + size - 1) / size,
                "totalCount", rows.size(), "size", part.size(), "resultData", arr(part));
    }

    static JsonObject page(List<JsonObject> rows, Req r) {
        return page(rows, r.pageIndex(), r.pageSize());
    }

    static long time(JsonObject o) {
        for (String k : new String[]{"transactionDate", "collectStartTime", "startTime", "beginTime", "establishDate", "createTime"}) {
            if (o.has(k)) {
                return l(o, k);
            }
        }
        return -1;
    }

    static double money(JsonObject o) {
        for (String k : new String[]{"amountActual", "managementMoney", "targetCollection", "financingAmount", "amounts"}) {
            if (o.has(k)) {
                return d(o, k);
            }
        }
        return -1;
    }

    static long day(String s, boolean end) {
        if (s == null || s.isEmpty()) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return f.parse(s).getTime() + (end ? 86400000L - 1 : 0);
        } catch (ParseException e) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }

    static String fmt(long t, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(t);
    }

    private static final Set<String> SKIP = new HashSet<>(java.util.Arrays.asList("orderByType", "orderByClause",
            "intersectionType", "chainCode", "brandIdStr", "industryCv1", "industryType"));

    /** Keeps the records that match every option posted; options naming a field a record lacks do not filter. */
    static List<JsonObject> filter(List<JsonObject> rows, JsonObject opt) {
        return rows.stream().filter(o -> match(o, opt)).collect(Collectors.toList());
    }

    static boolean match(JsonObject rec, JsonObject opt) {
        for (Map.Entry<String, JsonElement> e : opt.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull() || SKIP.contains(k)) {
                continue;
            }
            JsonObject vo = v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            if (!v.isJsonArray() && !v.isJsonObject() && !k.startsWith("key")) {
                continue;
            }
            switch (k) {
                case "keyWords":
                case "keywords":
                    List<String> kws = vals(v);
                    if (!kws.isEmpty() && kws.stream().noneMatch(kw -> text(rec).contains(kw.toLowerCase()))) {
                        return false;
                    }
                    break;
                case "industries":
                    List<String> ind = vals(vo.get("industryData"));
                    if (!ind.isEmpty() && !(any(rec, "industryCv1", ind) || any(rec, "industryCv2", ind) || any(rec, "industryCV", ind))) {
                        return false;
                    }
                    break;
                case "tag":
                    if (!vals(vo.get("tags")).isEmpty() && !any(rec, "tags", vals(vo.get("tags")))) {
                        return false;
                    }
                    break;
                case "area":
                    List<String> areas = vals(vo.get("areaData"));
                    String ra = s(rec, "area");
                    if (!areas.isEmpty() && ra != null && areas.stream().noneMatch(a -> ra.equals(a) || ra.startsWith(a + "-"))) {
                        return false;
                    }
                    break;
                case "times":
                    if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && time(rec) >= 0) {
                        boolean in = false;
                        for (JsonElement t : v.getAsJsonArray()) {
                            JsonObject to = t.getAsJsonObject();
                            long t0 = day(s(to, "startTime"), false), t1 = day(s(to, "endTime"), true);
                            in |= time(rec) >= t0 && time(rec) <= t1;
                        }
                        if (!in) {
                            return false;
                        }
                    }
                    break;
                case "moneys":
                case "managementMoneys":
                case "managementAmount":
                case "amounts":
                    if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && money(rec) >= 0) {
                        boolean in = false;
                        for (JsonElement t : v.getAsJsonArray()) {
                            JsonObject to = t.getAsJsonObject();
                            double hi = d(to, "endAmount");
                            in |= money(rec) >= d(to, "startAmount") && (hi <= 0 || money(rec) <= hi);
                        }
                        if (!in) {
                            return false;
                        }
                    }
                    break;
                case "pages":
                    if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && rec.has("reportPaginat")) {
                        int n = i(rec, "reportPaginat");
                        boolean in = false;
                        for (JsonElement t : v.getAsJsonArray()) {
                            int pt = i(t.getAsJsonObject(), "pageType");
                            in |= pt == 1 ? n <= 5 : pt == 2 ? n > 5 && n <= 20 : n > 20;
                        }
                        if (!in) {
                            return false;
                        }
                    }
                    break;
                case "publishOrgs":
                    if (!vals(vo.get("publishOrgData")).isEmpty() && !any(rec, "publishOrg", orgIds(vals(vo.get("publishOrgData")), dict.getAsJsonArray("publishOrgList")))) {
                        return false;
                    }
                    break;
                default:
                    List<String> want = vals(v);
                    String field = rec.has(k) ? k : k.endsWith("s") && rec.has(k.substring(0, k.length() - 1)) ? k.substring(0, k.length() - 1) : null;
                    if (!want.isEmpty() && field != null && !any(rec, field, want)) {
                        return false;
                    }
            }
        }
        return true;
    }

    /** The drawer sends publishers by dictionary fullId (a fullId covers its children); records hold companyIds. */
    static List<String> orgIds(List<String> fullIds, JsonArray orgs) {
        List<String> out = new ArrayList<>(fullIds);
        for (JsonElement e : orgs == null ? new JsonArray() : orgs) {
            String fid = s(e.getAsJsonObject(), "fullId");
            if (fullIds.stream().anyMatch(f -> f.equals(fid) || fid.startsWith(f + "-"))) {
                out.add(s(e.getAsJsonObject(), "companyId"));
            }
            out.addAll(orgIds(fullIds, e.getAsJsonObject().getAsJsonArray("c")));
        }
        return out;
    }

    static boolean any(JsonObject rec, String field, List<String> want) {
        for (String x : vals(rec.get(field))) {
            if (want.contains(x)) {
                return true;
            }
        }
        return false;
    }

    private static boolean textField(String k) {
        String l = k.toLowerCase(Locale.US);
        return !(l.endsWith("id") || l.endsWith("ids") || l.contains("logo") || l.contains("url") || l.contains("path")
                || l.contains("photograph") || l.contains("thumb") || l.equals("area") || l.endsWith("code"));
    }

    /** The lower-case searchable text of a record: its string values outside ids, codes and URLs. */
    static String text(JsonObject rec) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (textField(e.getKey())) {
                collect(e.getValue(), sb);
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static void collect(JsonElement e, StringBuilder sb) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            sb.append(e.getAsString()).append('\u0001');
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, sb));
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> collect(x.getValue(), sb));
        }
    }

    /** Records whose text holds the keyword, with each hit wrapped in &lt;em&gt;…&lt;/em&gt;. */
    static List<JsonObject> search(List<JsonObject> rows, String kw, String... only) {
        if (kw == null || kw.trim().isEmpty()) {
            return rows;
        }
        String k = kw.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (text(o).contains(k)) {
                out.add(highlight(o, kw.trim(), only));
            }
        }
        return out;
    }

    /** Wraps the keyword in every text field, or in the named fields only (those the app renders as HTML). */
    static JsonObject highlight(JsonObject o, String kw, String... only) {
        Pattern p = Pattern.compile(Pattern.quote(kw), Pattern.CASE_INSENSITIVE);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (only.length == 0 ? textField(e.getKey()) : java.util.Arrays.asList(only).contains(e.getKey())) {
                e.setValue(em(e.getValue(), p));
            }
        }
        return o;
    }

    private static JsonElement em(JsonElement e, Pattern p) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = p.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement("<em>" + m.group() + "</em>"));
            }
            return new JsonPrimitive(m.appendTail(sb).toString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(em(x, p)));
            return a;
        }
        return e;
    }

    /** How often the keywords occur in a record's text: the relevance order of a search. */
    static int hits(JsonObject o, List<String> kws) {
        String t = text(o);
        return kws.stream().mapToInt(k -> k.isEmpty() ? 0 : t.split(Pattern.quote(k.toLowerCase(Locale.ROOT)), -1).length - 1).sum();
    }

    /** Counts and sums money per key, keys in order. */
    static Map<String, double[]> group(List<JsonObject> rows, Function<JsonObject, Object> key, Function<JsonObject, Double> amount) {
        Map<String, double[]> g = new TreeMap<>();
        for (JsonObject o : rows) {
            Object k = key.apply(o);
            if (k != null) {
                double[] c = g.computeIfAbsent(String.valueOf(k), x -> new double[2]);
                c[0]++;
                c[1] += amount.apply(o);
            }
        }
        return g;
    }

    /** ChartItem rows {coordinate, count, money} with count and money as integer strings. */
    static List<JsonObject> chart(List<JsonObject> rows, Function<JsonObject, Object> key) {
        List<JsonObject> out = new ArrayList<>();
        group(rows, key, Db::money).forEach((k, c) -> out.add(obj("coordinate", k, "count", String.valueOf((long) c[0]),
                "money", String.valueOf((long) c[1]))));
        return out;
    }

    static String year(JsonObject o) {
        return fmt(time(o), "yyyy");
    }

    static String month(JsonObject o) {
        return fmt(time(o), "yyyy-MM");
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(Db::time).reversed());
        return rows;
    }

    /** Events of the given types. */
    static List<JsonObject> events(Predicate<JsonObject> p, int... types) {
        return where("events", e -> {
            for (int t : types) {
                if (i(e, "eventType") == t) {
                    return p.test(e);
                }
            }
            return types.length == 0 && p.test(e);
        });
    }
}
