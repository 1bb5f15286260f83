/*
 * Installs the app's HTTP endpoints on the stub server: register() calls one method per service
 * group, and each group passes path patterns and handler lambdas to StubServer.on. Handlers read
 * query, body and path values from the Req and answer from the in-memory collections in Db, mostly
 * as paged or charted lists of JSON objects. A thrown Fail carries an error code and a message.
 * Per-user state, such as follows, favourites, notes, search history and message read or deleted
 * marks, lives in the St object that Db.st returns for the request. Login keeps tokens, failure
 * counts and SMS codes in Db maps, and each code is printed to standard output instead of being
 * sent.
 */
package stubserver;

import static stubserver.Db.NAMES;
import static stubserver.Db.all;
import static stubserver.Db.arr;
import static stubserver.Db.att;
import static stubserver.Db.chart;
import static stubserver.Db.d;
import static stubserver.Db.events;
import static stubserver.Db.filter;
import static stubserver.Db.get;
import static stubserver.Db.has;
import static stubserver.Db.i;
import static stubserver.Db.l;
import static stubserver.Db.newestFirst;
import static stubserver.Db.obj;
import static stubserver.Db.page;
import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.Db.search;
import static stubserver.Db.vals;
import static stubserver.Db.where;
import static stubserver.StubServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Db.St;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * Every endpoint of the app's twelve services, one route each, grouped by service. Paths are
 * those written in data/service/*Service.java (relative ones under /app/).
 */
final class Routes {

    private static final Random RANDOM = new Random();

    private Routes() {
    }

    static void register() {
        login();
        main();
        home();
        entities();
        brand();
        deals();
        searches();
        chain();
        insight();
        report();
        personal();
        message();
    }

    static Object ok() {
        return new JsonObject();
    }

    // ================================================================ LoginService, token, Geetest

    static void login() {
        on("POST /oauth/oauth/token", r -> {
            String account = r.qs("username");
            try {
                JsonObject u = Db.userByMobile(account);
                int fails = Db.FAILS.getOrDefault(account, 0);
                if (fails >= 3) {
                    throw new Fail("cvs10008", "请完成滑动验证");
                }
                boolean byCode = "2".equals(r.qs("macType"));
                String pass = r.qs("password");
                if (byCode ? !pass.equals(Db.SMS.get(s(u, "mobile"))) : !pass.equals(s(u, "password"))) {
                    Db.FAILS.put(account, fails + 1);
                    throw new Fail(byCode ? "cvs109" : "cvs101", byCode ? "验证码错误" : "账号或密码错误");
                }
                Db.FAILS.remove(account);
                String token = UUID.randomUUID().toString();
                Db.TOKENS.put(token, s(u, "uid"));
                long now = System.currentTimeMillis();
                return new Raw(obj("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(),
                        "expires_in", 2592000, "scope", "app", "utp", 1, "uid", s(u, "uid"), "jti", UUID.randomUUID().toString(),
                        "tokenCreateTime", now, "tokenExpireTime", now + 2592000000L, "refreshTokenExpireTime", now + 5184000000L));
            } catch (Fail f) {
                return new Raw(obj("resCode", f.code, "resMsg", f.getMessage()));
            }
        });
        on("POST v3/app/token", r -> "visitor-" + UUID.randomUUID());
        on("POST v3/app/login/success", r -> {
            Db.st(r).deviceToken = r.qs("deviceToken");
            return ok();
        });
        on("POST v3/app/password/find", r -> {
            JsonObject u = Db.userByMobile(r.qs("account"));
            checkCode(s(u, "mobile"), r.qs("smsCode"));
            u.addProperty("password", r.qs("password"));
            return ok();
        });
        on("POST v3/app/password/reset", r -> {
            JsonObject u = r.me();
            String code = Db.SMS.get(s(u, "mobile"));
            if (!r.qs("account").equals(code) && !s(u, "mobile").endsWith(r.qs("account"))) {
                throw new Fail("cvs109", "验证码错误");
            }
            u.addProperty("password", r.qs("password"));
            return ok();
        });
        StubServer.Handler sms = r -> {
            String phone = r.qs("mobile");
            if (phone == null || !phone.matches("\\d+\\.\\d{5,}")) {
                throw new Fail("005", "手机号格式有误");
            }
            int type = r.qi("type", 1);
            boolean known = Db.USERS.values().stream().anyMatch(u -> phone.equals(s(u, "mobile")));
            if (type == 7 && known) {
                throw new Fail("cvs106", "该手机号已注册");
            }
            if (type != 7 && !known) {
                throw new Fail("cvs105", "账号不存在");
            }
            return issue(phone);
        };
        on("POST v3/app/sms", sms);
        on("POST v3/app/vms", sms);
        on("POST v3/app/sms/reset-pwd", r -> issue(s(r.me(), "mobile")));
        on("POST v3/app/vms/reset-pwd", r -> issue(s(r.me(), "mobile")));
        on("POST v3/app/geetest/validate", r -> {
            boolean pass = r.qs("geetest_challenge") != null && r.qs("geetest_validate") != null;
            if (pass && r.qs("account") != null) {
                Db.FAILS.remove(r.qs("account"));
            }
            return pass ? 1 : 0;
        });
        on("GET /app/v3/api/geetest/preprocess", r -> new Raw(obj("success", 1, "challenge", UUID.randomUUID().toString().replace("-", ""),
                "gt", "0123456789abcdef0123456789abcdef", "new_captcha", true)));
        on("POST /app/v3/api/geetest/validate", r -> new Raw(obj("status", "success")));
        on("GET v3/app/country-codes", r -> {
            Map<String, List<JsonObject>> g = new java.util.TreeMap<>();
            for (JsonElement c : Db.conf.getAsJsonArray("countries")) {
                g.computeIfAbsent(s(c.getAsJsonObject(), "initial"), k -> new ArrayList<>()).add(c.getAsJsonObject());
            }
            return g;
        });
        on("POST v3/app/logout", r -> {
            Db.TOKENS.values().removeIf(uid -> uid.equals(s(r.me(), "uid")));
            return ok();
        });
        on("POST v3/app/password/change", r -> {
            JsonObject b = r.obj(), u = r.me();
            if (!s(u, "password").equals(s(b, "oldPwd"))) {
                throw new Fail("cvs107", "原密码错误");
            }
            if (s(b, "newPwd") == null || s(b, "newPwd").length() < 6 || !s(b, "newPwd").equals(s(b, "repeatPwd"))) {
                throw new Fail("005", "两次输入的新密码不一致或少于6位");
            }
            u.addProperty("password", s(b, "newPwd"));
            return ok();
        });
        on("POST v3/app/register", r -> {
            JsonObject b = r.obj();
            String phone = s(b, "username");
            if (Db.USERS.values().stream().anyMatch(u -> s(u, "mobile").equals(phone))) {
                throw new Fail("cvs106", "该手机号已注册");
            }
            checkCode(phone, s(b, "smsCode"));
            String uid = "u" + (Db.USERS.size() + 1);
            Db.USERS.put(uid, obj("uid", uid, "mobile", phone, "password", s(b, "password"), "nickname", "", "userName", "",
                    "gender", "1", "company", "", "position", "", "email", "", "logo", "", "userStatus", 2, "licenseStatus", 0,
                    "activityId", i(b, "activityId")));
            return ok();
        });
    }

    static Object issue(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Db.SMS.put(phone, code);
        System.out.println("[replacement server] SMS code for " + phone + ": " + code);
        return ok();
    }

    static void checkCode(String phone, String code) {
        if (code == null || !code.equals(Db.SMS.get(phone))) {
            throw new Fail("cvs109", "验证码错误");
        }
    }

    // ================================================================ MainService

    static void main() {
        on("GET v3/app/config", r -> Db.conf.get("appConfig"));
        on("GET v3/app/dictionary", r -> Db.dict);
        on("GET v3/app/oss/policy", r -> policy(r.qs("ext")));
        on("POST v3/app/oss/policy/list", r -> vals(r.obj().get("exts")).stream().map(Routes::policy).collect(Collectors.toList()));
        on("POST v3/app/oss/upload", r -> {
            Map<String, byte[]> parts = multipart(r);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "upload/" + UUID.randomUUID();
            if (parts.containsKey("file")) {
                Db.UPLOADS.put(key, parts.get("file"));
            }
            return new Raw(obj("Status", "OK", "key", key));
        });
        on("GET v3/app/share/ticket", r -> {
            String t = UUID.randomUUID().toString().replace("-", "");
            Db.TICKETS.put(t, r.qs("contextType") + ":" + r.qs("contextId"));
            return t;
        });
        on("POST v3/app/statics/count/keyTag", r -> {
            String kw = s(r.obj(), "keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement t : Db.dict.getAsJsonArray("tagsList")) {
                JsonObject tag = t.getAsJsonObject();
                String id = s(tag, "i");
                if (kw == null || s(tag, "n").toLowerCase().contains(kw.toLowerCase())) {
                    // ea events of every kind, ec brands, el LPs through their funds, io listed companies carrying the tag
                    JsonObject pu = obj("if", where("companies", c -> has(c, "tags", id)).size(),
                            "ef", events(e -> has(e, "tags", id), 17).size(), "em", events(e -> has(e, "tags", id), 18).size(),
                            "ei", events(e -> has(e, "tags", id), 16).size(), "ee", events(e -> has(e, "tags", id), 55).size(),
                            "ea", events(e -> has(e, "tags", id), 16, 17, 18, 55).size(), "eo", where("orgs", o -> has(o, "tags", id)).size(),
                            "efu", where("funds", f -> has(f, "tags", id)).size(), "ec", where("brands", b -> has(b, "tags", id)).size(),
                            "el", where("lps", lp -> vals(lp.get("fundIds")).stream().anyMatch(f -> has(get("funds", f), "tags", id))).size(),
                            "io", where("companies", c -> has(c, "tags", id) && i(c, "companyIsIpo") == 1).size());
                    out.add(obj("id", i(tag, "i"), "tagsName", s(tag, "n"), "type", "1", "pu", pu));
                }
            }
            out.sort(Comparator.comparingInt((JsonObject o) -> -i(o.getAsJsonObject("pu"), "ef")));
            return out;
        });
        on("GET v3/app/collect/check/{}", r -> r.user != null && Db.st(r).favs.containsKey(r.qs("contextType") + ":" + r.a(0)));
        on("POST v3/app/collect", r -> {
            JsonObject b = r.obj();
            Db.st(r).favs.put(s(b, "contextType") + ":" + s(b, "contextId"), obj("contextId", s(b, "contextId"),
                    "contextType", i(b, "contextType"), "createTime", System.currentTimeMillis()));
            return ok();
        });
        on("DELETE v3/app/collect/{}", r -> {
            Db.st(r).favs.remove(r.qs("contextType") + ":" + r.a(0));
            return ok();
        });
    }

    static String policy(String ext) {
        String name = UUID.randomUUID().toString().replace("-", "") + "." + (ext == null ? "png" : ext);
        return StubServer.GSON.toJson(obj("accessid", "local", "policy", "local", "signature", "local", "dir", "upload/",
                "host", StubServer.baseUrl(), "expire", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "callback", "",
                "filename", name));
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + ct.substring(b + 9).replace("\"", ""))) {
            int h = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (h < 0 || n < 0 || n > h) {
                continue;
            }
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ================================================================ HomeService

    static void home() {
        on("GET v3/app/index/ad-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement b : Db.conf.getAsJsonArray("banners")) {
                if (i(b.getAsJsonObject(), "pubChannel") == r.qi("pubChannel", 1)) {
                    out.add(b.getAsJsonObject());
                }
            }
            return out;
        });
        on("GET v3/app/index/attention", r -> r.user == null ? new ArrayList<>() : Db.st(r).home);
        on("POST v4/app/index/attention", r -> {
            St st = Db.st(r);
            st.home.clear();
            for (JsonElement e : r.body.getAsJsonArray()) {
                st.home.add(pick(e.getAsJsonObject(), "contextId", "contextName", "contextType"));
            }
            return ok();
        });
        on("POST v3/app/index/tag/top", r -> vals(Db.conf.get("topTags")).stream().map(Routes::tagSetting).collect(Collectors.toList()));
        on("POST v3/app/index/tag/by/industryIds", r -> {
            List<String> ids = vals(r.obj().get("industryIdsList"));
            Set<String> tags = new LinkedHashSet<>();
            where("companies", c -> ids.isEmpty() || ids.contains(s(c, "industryCv1"))).forEach(c -> tags.addAll(vals(c.get("tags"))));
            return tags.stream().map(Routes::tagSetting).collect(Collectors.toList());
        });
        on("GET v5/app/index/my-attention", r -> {
            if (r.user == null) {
                throw new Fail("4013", "访客无法查看我的关注");
            }
            St st = Db.st(r);
            Predicate<JsonObject> mine = e -> st.home.stream().anyMatch(h -> {
                String id = s(h, "contextId");
                int t = i(h, "contextType");
                return t == 40 ? id.equals(s(e, "industryCv1")) || id.equals(s(e, "industryCv2")) : t == 50 && has(e, "tags", id);
            }) || st.follows.containsKey("1:" + s(e, "companyId"));
            return feed(r, events(mine));
        });
        on("GET v4/app/index/new-event", r -> feed(r, events(e -> true)));
        on("POST v3/app/activity/record", r -> {
            Db.RECORDS.add(r.obj());
            return ok();
        });
        // the same tag search MainService declares
    }

    static JsonObject tagSetting(String id) {
        for (JsonElement t : Db.dict.getAsJsonArray("tagsList")) {
            if (s(t.getAsJsonObject(), "i").equals(id)) {
                return obj("contextId", id, "contextName", s(t.getAsJsonObject(), "n"), "contextType", 50);
            }
        }
        return obj("contextId", id, "contextName", id, "contextType", 50);
    }

    /** A HomePagination: newest first, paged by the modifyTime cursor, with the count of events newer than lastRefreshTime. */
    static JsonObject feed(Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject e) -> l(e, "modifyTime")).reversed());
        String cursor = r.qs("modifyTime");
        String last = r.qs("lastRefreshTime");
        long lastT = last == null || last.isEmpty() ? Long.MAX_VALUE : Long.parseLong(last);
        int fresh = (int) rows.stream().filter(e -> l(e, "modifyTime") > lastT).count();
        List<JsonObject> rest = cursor == null || cursor.isEmpty() ? rows
                : rows.stream().filter(e -> l(e, "modifyTime") < Long.parseLong(cursor)).collect(Collectors.toList());
        int size = r.qi("pageSize", 20);
        List<JsonObject> part = new ArrayList<>(rest.subList(0, Math.min(size, rest.size())));
        JsonObject p = page(rows, r.qi("pageIndex", 1), size);
        p.add("resultData", arr(part));
        p.addProperty("size", part.size());
        p.add("extMeta", obj("newEventNums", fresh, "lastRefreshTime", String.valueOf(System.currentTimeMillis()),
                "modifyTime", part.isEmpty() ? "" : s(part.get(part.size() - 1), "modifyTime")));
        return p;
    }

    // ================================================================ EntitiesService

    static void entities() {
        on("POST v3/app/company/page", r -> page(att(r, companies(filter(all("companies"), r.opt())), 1, "companyId"), r));
        on("POST v3/app/person/page", r -> page(att(r, filter(all("people"), r.opt()), 15, "personId"), r));
        entities2();
    }

    /** Adds the investors of each company's financing rounds and its latest financing amount. */
    static List<JsonObject> companies(List<JsonObject> rows) {
        for (JsonObject c : rows) {
            List<JsonObject> invs = new ArrayList<>();
            events(e -> s(e, "companyId").equals(s(c, "id")), 17).forEach(e -> e.getAsJsonArray("invests").forEach(x -> {
                JsonObject iv = x.getAsJsonObject();
                invs.add(obj("investId", s(iv, "investId"), "fullName", s(iv, "investFullName"), "shortName", s(iv, "investShortName"),
                        "intFullName", s(iv, "investIntFullName"), "intShortName", s(iv, "investIntShortName"), "investType", i(iv, "investType"),
                        "enableClick", 1));
            }));
            c.add("investSimpleData", arr(invs));
            List<JsonObject> fin = newestFirst(events(e -> s(e, "companyId").equals(s(c, "id")), 17));
            c.addProperty("financingAmount", fin.isEmpty() ? 0 : d(fin.get(0), "amountActual"));
            c.addProperty("financingTradeMagnitude", 3);
            c.addProperty("financingAmountCurrencyType", 1);
        }
        return rows;
    }

    static void entities2() {
        on("POST v3/app/lp/page", r -> page(att(r, filter(all("lps"), r.opt()), 4, "companyId"), r));
        on("POST v3/app/fund/page", r -> page(att(r, filter(all("funds"), r.opt()), 3, "companyId"), r));
        on("POST v3/app/org/page", r -> {
            List<JsonObject> rows = att(r, filter(all("orgs"), r.opt()), 2, "companyId");
            rows.forEach(o -> o.addProperty("financingCount", invested(s(o, "id")).size()));
            return page(rows, r);
        });
        on("POST v3/app/agency/page", r -> {
            List<JsonObject> rows = att(r, filter(all("agencies"), r.opt()), 70, "companyId");
            rows.forEach(a -> newestFirst(events(e -> has(e, "agencyIds", s(a, "id")))).stream().findFirst().ifPresent(newest -> a.add("agencyNewestEventVOS",
                    pick(newest, "eventId", "shortName", "fullName", "intShortName", "intFullName", "investRound", "amountActual", "amountEstimate",
                    "currencyType", "tradeMagnitude"))));
            return page(rows, r);
        });
        for (String k : new String[]{"org", "fund"}) {
            on("GET v3/app/" + k + "/financing/count/{}", r -> {
                List<JsonObject> ev = invested(r.a(0));
                Set<String> cos = ev.stream().map(e -> s(e, "companyId")).collect(Collectors.toSet());
                long again = cos.stream().filter(c -> ev.stream().filter(e -> s(e, "companyId").equals(c)).count() > 1).count();
                long ipo = cos.stream().filter(c -> i(get("companies", c), "companyIsIpo") == 1).count();
                return obj("eventCount", String.valueOf(ev.size()), "money", ev.stream().mapToDouble(Db::money).sum(),
                        "investCompanyAgain", String.valueOf(again), "investIpo", String.valueOf(ipo), "companyCount", String.valueOf(cos.size()));
            });
            on("GET v3/app/" + k + "/invest/group/{}", r -> {
                List<JsonObject> ev = invested(r.a(0));
                int type = r.qi("type", 1);
                if (type == 2) {
                    List<JsonObject> out = chart(ev, e -> s(e, "industryCv2"));
                    out.forEach(o -> o.addProperty("industryCv1", o.get("coordinate").getAsString().substring(0, 1)));
                    return out;
                }
                return chart(ev, type == 1 ? Db::year : e -> s(e, "investRound"));
            });
            on("GET v3/app/" + k + "/invest/{}", r -> page(newestFirst(invested(r.a(0))), r));
            on("GET v3/app/" + k + "/exit/group/{}", r -> chart(exits(r.a(0)), r.qi("type", 1) == 1 ? Db::year : e -> s(e, "exitType")));
            on("GET v3/app/" + k + "/exit/{}", r -> page(newestFirst(exits(r.a(0))), r));
            on("GET v3/app/" + k + "/ipo-company/{}", r -> page(listed(invested(r.a(0))), r));
        }
        on("GET v3/app/org/invest/count/{}", r -> {
            Map<String, JsonObject> co = new LinkedHashMap<>();
            for (JsonObject e : invested(r.a(0))) {
                for (JsonElement x : e.getAsJsonArray("invests")) {
                    JsonObject iv = x.getAsJsonObject();
                    if (!s(iv, "investId").equals(r.a(0))) {
                        JsonObject row = co.computeIfAbsent(s(iv, "investId"), k -> obj("coordinate", s(iv, "investId"), "fullName", s(iv, "fullName"),
                                "shortName", s(iv, "shortName"), "intFullName", s(iv, "intFullName"), "intShortName", s(iv, "intShortName"),
                                "count", "0", "money", "0"));
                        row.addProperty("count", String.valueOf(i(row, "count") + 1));
                        row.addProperty("money", String.valueOf(l(row, "money") + (long) d(e, "amountActual")));
                    }
                }
            }
            return new ArrayList<>(co.values());
        });
        on("GET v3/app/org/fundList/{}", r -> {
            List<JsonObject> rows = where("funds", f -> s(f, "orgId").equals(r.a(0)));
            rows.forEach(f -> f.addProperty("fundEnableClick", "1"));
            return page(rows, r);
        });
        on("GET v3/app/org/fundStatistics/{}", r -> {
            return chart(where("funds", f -> s(f, "orgId").equals(r.a(0))), r.qi("type", 1) == 1 ? f -> s(f, "fundType") : f -> s(f, "source"));
        });
        on("POST v3/app/attention", r -> {
            JsonObject b = r.obj();
            follow(r, i(b, "contextType"), s(b, "contextId"), s(b, "contextName"), s(b, "folderId"));
            return ok();
        });
        on("DELETE v3/app/attention/{}", r -> {
            Db.st(r).follows.remove(r.qi("contextType", 1) + ":" + r.a(0));
            return ok();
        });
        on("GET v3/app/attention/folders", r -> folders(r));
        on("POST v3/app/attention/folder", r -> {
            St st = Db.st(r);
            String name = s(r.obj(), "folderName");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail("005", "请输入文件夹名称");
            }
            st.folders.add(obj("id", "folder" + (st.folders.size() + 1), "folderName", name, "folderType", 1));
            return ok();
        });
    }

    static void follow(Req r, int type, String id, String name, String folder) {
        if (id == null || (Db.byContext(type, id) == null && type != 40 && type != 50)) {
            throw new Fail("404", "数据不存在");
        }
        Db.st(r).follows.put(type + ":" + id, obj("contextType", type, "contextId", id, "contextName", name,
                "folderId", folder == null ? "default" : folder, "createTime", System.currentTimeMillis()));
    }

    static List<JsonObject> folders(Req r) {
        St st = Db.st(r);
        List<JsonObject> out = new ArrayList<>();
        out.add(obj("id", "default", "folderName", "默认文件夹", "folderType", 0));
        st.folders.forEach(f -> out.add(f.deepCopy()));
        out.forEach(f -> f.addProperty("attentionSum", st.follows.values().stream().filter(x -> s(f, "id").equals(s(x, "folderId"))).count()));
        return out;
    }

    /** Financing and M&A events an org, fund or brand invested in. */
    static List<JsonObject> invested(String id) {
        return events(e -> has(e, "investIds", id) || has(e, "brandIds", id), 17, 18);
    }

    static List<JsonObject> exits(String id) {
        return events(e -> has(e, "investIds", id) || has(e, "brandIds", id), 55);
    }

    /** Listed companies among the events' companies. */
    static List<JsonObject> listed(List<JsonObject> ev) {
        Set<String> ids = ev.stream().map(e -> s(e, "companyId")).collect(Collectors.toSet());
        return where("companies", c -> ids.contains(s(c, "id")) && i(c, "companyIsIpo") == 1);
    }

    // ================================================================ BrandService

    static void brand() {
        on("POST v3/app/brand/page", r -> {
            List<JsonObject> rows = filter(all("brands"), r.opt());
            rows.forEach(Routes::brandCounts);
            return page(rows, r);
        });
        on("GET v3/app/brand/business-count/{}", r -> obj("orgCount", gps(r.a(0)).size(), "fundCount", brandFunds(r.a(0)).size(),
                "lpCount", brandLps(r.a(0)).size(), "investorLpCount", investorLps(r.a(0)).size(), "otherCount", related(r.a(0), "others").size(),
                "suspectedCount", related(r.a(0), "suspected").size()));
        on("GET v3/app/brand/team/page/{}", r -> page(where("people", p -> s(p, "brandId").equals(get("brands", r.a(0)).get("id").getAsString())), r));
        on("GET v3/app/brand/business/lp/page/{}", r -> page(brandLps(r.a(0)), r));
        on("GET v3/app/brand/manage/fund/page/{}", r -> page(brandFunds(r.a(0)), r));
        on("GET v3/app/brand/business/gp/page/{}", r -> page(gps(r.a(0)), r));
        on("GET v3/app/brand/business/others/page/{}", r -> page(related(r.a(0), "others"), r));
        on("GET v3/app/brand/business/suspected/page/{}", r -> page(related(r.a(0), "suspected"), r));
        on("GET v3/app/brand/statics-lp-invest/{}", r -> {
            Set<String> fids = new LinkedHashSet<>();
            brandLps(r.a(0)).forEach(lp -> fids.addAll(vals(lp.get("fundIds"))));
            double sum = fids.stream().mapToDouble(f -> d(get("funds", f), "targetCollection")).sum();
            return obj("totalInvestFundCount", fids.size(), "avgInvestFundAmount", fids.isEmpty() ? 0 : sum / fids.size(),
                    "totalInvestGroupCount", brandLps(r.a(0)).size());
        });
        on("GET v3/app/brand/lp/distributed/{}", r -> {
            List<JsonObject> lps = brandLps(r.a(0));
            List<JsonObject> out = new ArrayList<>();
            Db.group(lps, lp -> s(lp, "lpType"), lp -> 0.0).forEach((k, c) -> out.add(obj("lpType", Integer.parseInt(k),
                    "lpCount", (int) c[0], "countPercent", c[0] * 100 / lps.size())));
            return out;
        });
        on("GET v3/app/brand/investor-lp/{}", r -> page(investorLps(r.a(0)), r));
        on("GET v3/app/brand/lp/invest-fund/page/{}", r -> {
            Set<String> fids = new LinkedHashSet<>();
            brandLps(r.a(0)).forEach(lp -> fids.addAll(vals(lp.get("fundIds"))));
            return page(where("funds", f -> fids.contains(s(f, "id"))), r);
        });
        on("GET v3/app/brand/rankings/{}", r -> get("brands", r.a(0)).get("rankings"));
        on("GET v3/app/brand/common-info/{}", r -> get("brands", r.a(0)));
        on("GET v3/app/brand/statics-invest/{}", r -> {
            List<JsonObject> ev = invested(r.a(0));
            return obj("totalInvestEventCount", ev.size(), "totalInvestAmount", ev.stream().mapToDouble(Db::money).sum(),
                    "totalInvestCompany", ev.stream().map(e -> s(e, "companyId")).distinct().count(),
                    "totalInvestCompanyIpo", listed(ev).size(), "totalExitEventCount", exits(r.a(0)).size());
        });
        on("GET v3/app/brand/invest/analysis/{}", r -> chart(invested(r.a(0)), Db::year));
        on("GET v3/app/brand/invest/industry/{}", r -> {
            List<JsonObject> out = chart(invested(r.a(0)), e -> s(e, "industryCv2"));
            out.forEach(o -> o.addProperty("industryCv1", o.get("coordinate").getAsString().substring(0, 1)));
            return out;
        });
        on("GET v3/app/brand/invest/area/{}", r -> chart(invested(r.a(0)), e -> s(e, "province")));
        on("GET v3/app/brand/invest/round/{}", r -> chart(invested(r.a(0)), e -> s(e, "investRound")));
        on("GET v3/app/brand/exit/trend/{}", r -> chart(exits(r.a(0)), Db::year));
        on("GET v3/app/brand/exit/way/{}", r -> chart(exits(r.a(0)), e -> s(e, "exitType")));
        on("GET v3/app/brand/exit/event/page/{}", r -> page(newestFirst(exits(r.a(0))), r));
        on("GET v3/app/brand/statics-fa-invest/{}", r -> {
            List<JsonObject> fa = events(e -> has(e, "faBrandIds", r.a(0)));
            return obj("totalEventCount", fa.size(), "totalFinancingAmount", fa.stream().filter(e -> i(e, "eventType") == 17).mapToDouble(Db::money).sum(),
                    "totalMergeAmount", fa.stream().filter(e -> i(e, "eventType") == 18).mapToDouble(Db::money).sum());
        });
        on("GET v3/app/brand/invest/fa/event/page/{}", r -> page(events(e -> has(e, "faBrandIds", r.a(0))), r));
        on("GET v3/app/brand/invest/event/page/{}", r -> page(newestFirst(invested(r.a(0))), r));
        on("GET v3/app/brand/invest/fund/count/invest-direction/{}", r -> {
            List<JsonObject> out = new ArrayList<>();
            Db.group(brandFunds(r.a(0)), f -> s(f, "industryCv1"), f -> 0.0).forEach((k, c) -> out.add(obj("industryCv1", k, "count", (int) c[0])));
            return out;
        });
        on("GET v3/app/brand/invest/fund/count/fund-type/{}", r -> {
            List<JsonObject> out = new ArrayList<>();
            Db.group(brandFunds(r.a(0)), f -> s(f, "fundType"), f -> 0.0).forEach((k, c) -> out.add(obj("fundType", Integer.parseInt(k), "count", (int) c[0])));
            return out;
        });
        on("GET v3/app/brand/ipo-company/{}", r -> page(listed(invested(r.a(0))), r));
        on("GET v3/app/brand/area-dict", r -> all("brands").stream().map(b -> s(b, "area")).distinct().collect(Collectors.toList()));
    }

    static JsonObject brandCounts(JsonObject b) {
        String id = s(b, "id");
        List<JsonObject> ev = newestFirst(invested(id));
        b.addProperty("totalInvestEventCount", ev.size());
        b.addProperty("totalEventCount", ev.size() + exits(id).size());
        b.addProperty("totalInvestFundCount", brandFunds(id).size());
        List<JsonObject> lately = new ArrayList<>();
        for (JsonObject e : ev.subList(0, Math.min(3, ev.size()))) {
            JsonObject row = pick(e, "companyId", "fullName", "shortName", "intFullName", "intShortName");
            row.addProperty("enableClick", 1);
            row.add("latelyInvestFundData", arr(brandFunds(id).stream().filter(f -> has(e, "investIds", s(f, "id")))
                    .map(f -> pick(f, "fundFullName", "fundShortName", "fundIntFullName", "fundIntShortName")).collect(Collectors.toList())));
            lately.add(row);
        }
        b.add("latelyInvestData", arr(lately));
        b.add("latelyInvestFundData", arr(brandFunds(id).stream().map(f -> pick(f, "fundFullName", "fundShortName", "fundIntFullName",
                "fundIntShortName")).collect(Collectors.toList())));
        return b;
    }

    /** The brand's other or suspected related companies, as its record lists them. */
    static List<JsonObject> related(String brand, String key) {
        List<JsonObject> out = new ArrayList<>();
        get("brands", brand).getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> gps(String brand) {
        return where("orgs", o -> s(o, "brandId").equals(brand));
    }

    static List<JsonObject> brandFunds(String brand) {
        return where("funds", f -> s(f, "brandId").equals(brand));
    }

    static List<JsonObject> brandLps(String brand) {
        return where("lps", lp -> s(lp, "brandId").equals(brand));
    }

    /** LPs that put money into the brand's funds. */
    static List<JsonObject> investorLps(String brand) {
        Set<String> fids = brandFunds(brand).stream().map(f -> s(f, "id")).collect(Collectors.toSet());
        return where("lps", lp -> vals(lp.get("fundIds")).stream().anyMatch(fids::contains));
    }

    // ================================================================ DealsService

    static void deals() {
        on("POST v3/app/event/financing/page", r -> page(newestFirst(filter(events(e -> true, 17), r.opt())), r));
        on("POST v3/app/event/merge/page", r -> page(newestFirst(filter(events(e -> true, 18), r.opt())), r));
        on("POST v3/app/event/ipo/page", r -> page(newestFirst(filter(events(e -> true, 16), r.opt())), r));
        on("POST v3/app/event/exit/page", r -> page(newestFirst(filter(events(e -> true, 55), r.opt())), r));
    }

    // ================================================================ SearchService

    static final String[][] SEARCH_KINDS = {{"enterprice", "companies", "1", "companyId"}, {"org", "orgs", "2", "companyId"},
        {"fund", "funds", "3", "companyId"}, {"lp", "lps", "4", "companyId"}, {"agency", "agencies", "70", "companyId"},
        {"person", "people", "15", "personId"}};

    static void searches() {
        on("GET v4/app/globalSearch/association", r -> {
            String kw = r.qs("keywords");
            JsonObject o = new JsonObject();
            String[][] keys = {{"enterprices", "companies"}, {"orgs", "orgs"}, {"funds", "funds"}, {"lps", "lps"}, {"agencys", "agencies"},
                {"persons", "people"}, {"brands", "brands"}};
            for (String[] k : keys) {
                o.add(k[0], arr(search(all(k[1]), kw).stream().limit(3).map(x -> {
                    JsonObject row = pick(x, "id", "fullName", "shortName", "intFullName", "intShortName", "logo", "industryCv1",
                            "cnName", "enName", "brandId");
                    row.addProperty("enableClick", 1);
                    return row;
                }).collect(Collectors.toList())));
            }
            o.add("reports", arr(search(all("reports"), kw).stream().limit(3).map(x -> pick(x, "id", "title")).collect(Collectors.toList())));
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement t : Db.dict.getAsJsonArray("tagsList")) {
                if (kw != null && s(t.getAsJsonObject(), "n").toLowerCase().contains(kw.toLowerCase())) {
                    tags.add(obj("id", i(t.getAsJsonObject(), "i"), "tagsName", Db.highlight(obj("n", s(t.getAsJsonObject(), "n")), kw).get("n").getAsString()));
                }
            }
            o.add("tags", arr(tags));
            return o;
        });
        on("GET v4/app/globalSearch/counts", r -> {
            String kw = r.qs("keywords");
            if (r.user != null && kw != null && !kw.trim().isEmpty()) {
                remember(Db.st(r), "global", kw.trim());
            }
            JsonObject o = new JsonObject();
            String[][] keys = {{"enterprices", "companies"}, {"orgs", "orgs"}, {"funds", "funds"}, {"lps", "lps"}, {"agency", "agencies"},
                {"persons", "people"}, {"brand", "brands"}};
            for (String[] k : keys) {
                List<JsonObject> hits = search(all(k[1]), kw);
                o.addProperty(k[0] + "Count", hits.size());
                o.add(k[0] + "Item", obj("resultData", arr(hits.stream().limit(r.qi("pageSize", 3))
                        .map(x -> pick(x, "fullName", "shortName", "intFullName", "intShortName", "cnName", "enName")).collect(Collectors.toList()))));
            }
            o.addProperty("eventsCount", search(events(e -> true, 16, 17, 18, 55), kw).size());
            o.addProperty("reportCount", search(all("reports"), kw).size());
            o.addProperty("reportImgCount", search(all("images"), kw).size());
            o.addProperty("index", 0);
            return o;
        });
        for (String[] k : SEARCH_KINDS) {
            on("GET v4/app/globalSearch/" + k[0], r -> page(att(r, enrich(search(k[1].equals("companies") ? companies(all(k[1])) : all(k[1]), r.qs("keywords")), k[1]), Integer.parseInt(k[2]), k[3]), r));
        }
        on("GET v3/app/globalSearch/brand", r -> page(search(all("brands"), r.qs("keywords")).stream().map(Routes::brandCounts)
                .collect(Collectors.toList()), r));
        on("GET v4/app/globalSearch/report", r -> page(newestFirst(search(all("reports"), r.qs("keywords"))), r));
        on("GET v4/app/search/report", r -> page(newestFirst(search(all("reports"), r.qs("keywords"))), r));
        on("GET v4/app/searchReport/association", r -> search(all("reports"), r.qs("keywords")).stream().limit(5)
                .map(x -> pick(x, "id", "title")).collect(Collectors.toList()));
        on("GET v4/app/globalSearch/event", r -> page(newestFirst(search(events(e -> true, 16, 17, 18, 55), r.qs("keywords"))), r));
        on("GET v4/app/search/event", r -> page(newestFirst(search(events(e -> r.qs("eventType") == null
                || s(e, "eventType").equals(r.qs("eventType"))), r.qs("keywords"))), r));
        on("GET v4/app/globalSearch/report/img", r -> page(search(all("images"), r.qs("keywords"), "headline"), r));
        on("GET v3/app/globalSearch/report-img", r -> page(search(all("images"), r.qs("keywords"), "headline"), r));
        on("GET v3/app/globalSearch/history", r -> history(r, "global"));
        on("GET v3/app/globalSearch/clearHistory", r -> {
            Db.st(r).hist.remove("global");
            return ok();
        });
        on("POST v4/app/globalSearch/history", r -> {
            if (r.user != null) {
                remember(Db.st(r), "global", r.qs("keywords"));
            }
            return ok();
        });
        on("GET v3/app/search/history", r -> history(r, "event" + r.qs("type")));
        on("GET v3/app/search/clearHistory", r -> {
            Db.st(r).hist.remove("event" + r.qs("type"));
            return new ArrayList<>();
        });
    }

    /** Adds the names the search rows list: managed funds, people, invested companies. */
    static List<JsonObject> enrich(List<JsonObject> rows, String kind) {
        for (JsonObject o : rows) {
            String id = s(o, "id");
            List<String> cos = invested(id).stream().map(e -> s(e, "shortName")).distinct().collect(Collectors.toList());
            if (kind.equals("orgs")) {
                o.add("managerFundFullName", arr(where("funds", f -> s(f, "orgId").equals(id)).stream().map(f -> s(f, "fullName")).collect(Collectors.toList())));
                o.add("personName", arr(where("people", p -> s(p, "companyId").equals(id)).stream().map(p -> s(p, "cnName")).collect(Collectors.toList())));
                o.add("investCompanyShortName", arr(cos));
            } else if (kind.equals("funds")) {
                o.add("investCompanyShortName", arr(cos));
            } else if (kind.equals("agencies")) {
                o.add("eventCompanyShortName", arr(events(e -> has(e, "agencyIds", id), 16).stream().map(e -> s(e, "shortName")).collect(Collectors.toList())));
            }
        }
        return rows;
    }

    static void remember(St st, String key, String kw) {
        if (kw == null || kw.trim().isEmpty()) {
            return;
        }
        List<String> h = st.hist.computeIfAbsent(key, k -> new ArrayList<>());
        h.remove(kw.trim());
        h.add(0, kw.trim());
    }

    static List<JsonObject> history(Req r, String key) {
        if (r.user == null) {
            return new ArrayList<>();
        }
        return Db.st(r).hist.getOrDefault(key, new ArrayList<>()).stream().map(k -> obj("searchKeyword", k)).collect(Collectors.toList());
    }

    // ================================================================ IndustryChainService

    static void chain() {
        on("GET v3/app/industry-chain/index/company/count", r -> all("chains").stream().map(c -> obj("chainCode", s(c, "chainCode"),
                "chainName", s(c, "chainName"), "companyCount", chainCos(s(c, "chainCode")).size(),
                "brandCount", chainBrands(s(c, "chainCode")).size())).collect(Collectors.toList()));
        on("GET v3/app/industry-chain/index/count", r -> {
            String code = r.qs("chainCode");
            List<JsonObject> ev = chainEvents(code, 17, 18);
            List<JsonObject> months = new ArrayList<>();
            Db.group(ev, Db::month, Db::money).forEach((k, c) -> months.add(obj("month", k, "eventNum", c[0], "investAmount", c[1])));
            double a = chainCos(code).stream().filter(c -> "1".equals(s(c, "ipoType"))).mapToDouble(c -> d(c, "valuation")).sum();
            double hk = chainCos(code).stream().filter(c -> "2".equals(s(c, "ipoType"))).mapToDouble(c -> d(c, "valuation")).sum();
            List<JsonObject> brands = chainBrands(code).stream().map(b -> obj("brandCnName", s(b, "cnName"), "brandEnName", s(b, "enName"),
                    "eventCount", (int) ev.stream().filter(e -> has(e, "brandIds", s(b, "id"))).count())).collect(Collectors.toList());
            return obj("eventCount", obj("eventNum", ev.size(), "eventNumRatio", ratio(ev, e -> 1.0), "investAmount",
                    ev.stream().mapToDouble(Db::money).sum(), "investAmountRatio", ratio(ev, Db::money), "countByMonth", months),
                    "valuation", obj("astockValuation", a, "hkStockValuation", hk), "brandInvestCount", brands);
        });
        on("GET v3/app/industry-chain/company-num/tree/{}", r -> {
            JsonObject c = all("chains").stream().filter(x -> s(x, "chainCode").equals(r.a(0))).findFirst()
                    .orElseThrow(() -> new Fail("404", "产业链不存在"));
            return obj("name", s(c, "chainName"), "code", r.a(0), "number", chainCos(r.a(0)).size(), "selected", false, "parent", true,
                    "children", nodes(c.getAsJsonArray("nodes")));
        });
        on("GET v3/app/industry-chain/company/count", r -> {
            String code = r.qs("chainCode");
            List<JsonObject> cos = chainCos(code);
            long fin = cos.stream().filter(Routes::financed).count();
            return obj("chainCode", code, "totalCount", cos.size(), "financedCount", fin, "unFinancedCount", cos.size() - fin,
                    "ipoAStockCount", cos.stream().filter(c -> status(c) == 1).count(), "ipoHKStockCount", cos.stream().filter(c -> status(c) == 2).count(),
                    "ipoAUsStockCount", cos.stream().filter(c -> status(c) == 3).count(), "ipoNewThirdBoardCount", cos.stream().filter(c -> status(c) == 5).count());
        });
        on("POST v3/app/industry-chain/company/page", r -> {
            JsonObject o = r.opt();
            List<String> st = vals(o.get("companyStatus")), fs = vals(o.get("companyFinanceStatus"));
            List<JsonObject> rows = chainCos(s(o, "chainCode")).stream().filter(c -> st.isEmpty() || st.contains(String.valueOf(status(c))))
                    .filter(c -> fs.isEmpty() || fs.contains(financed(c) ? "1" : "2")).collect(Collectors.toList());
            for (JsonObject c : rows) {
                att(r, c, 1, "companyId");
                List<JsonObject> ev = newestFirst(events(e -> s(e, "companyId").equals(s(c, "id")), 17));
                c.addProperty("financeAmount", ev.stream().mapToDouble(Db::money).sum());
                c.addProperty("amountActual", ev.isEmpty() ? 0 : d(ev.get(0), "amountActual"));
                c.addProperty("ipoDate", i(c, "companyIsIpo") == 1 ? Db.day(s(c, "ipoDate"), false) : 0);
            }
            return page(rows, r);
        });
        on("GET v3/app/industry-chain/company-ipo/count", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int t = 1; t <= 2; t++) {
                final int type = t;
                List<JsonObject> cos = chainCos(r.qs("chainCode")).stream().filter(c -> status(c) == type).collect(Collectors.toList());
                JsonObject row = obj("ipoType", t, "companyCount", cos.size());
                String[][] f = {{"valuation", "valuation"}, {"peTtm", "peTTM"}, {"pbMqr", "pbMQR"}, {"incomeFiscalYear", "income"},
                    {"profitFiscalYear", "income"}, {"financingAmount", "financingAmount"}, {"patentCount", "knowCount"}, {"riskCount", "riskCount"}};
                for (String[] k : f) {
                    java.util.DoubleSummaryStatistics s = cos.stream().mapToDouble(c -> d(c, k[1])).summaryStatistics();
                    row.add(k[0], arr(cos.isEmpty() ? java.util.Arrays.asList(0.0, 0.0, 0.0) : java.util.Arrays.asList(s.getAverage(), s.getMin(), s.getMax())));
                }
                out.add(row);
            }
            return out;
        });
        String[][] series = {{"financing", "financing", "17"}, {"merge", "merge", "18"}, {"ipo", "ipo", "16"}};
        for (String[] k : series) {
            on("GET v3/app/industry-chain/event/" + k[0] + "/{}", r -> {
                List<JsonObject> out = new ArrayList<>();
                Db.group(chainEvents(r.a(0), Integer.parseInt(k[2])), Db::year, Db::money).forEach((y, c) -> out.add(obj(k[1] + "Count", (int) c[0],
                        k[1] + "Amount", c[1], "year", y)));
                return out;
            });
        }
        on("GET v3/app/industry-chain/company/map/province-count", r -> {
            List<JsonObject> out = new ArrayList<>();
            Db.group(provinceCos(r), c -> s(c, "province"), c -> 0.0).forEach((p, c) -> out.add(obj("province", p, "count", c[0])));
            return out;
        });
        on("GET v3/app/industry-chain/company/social-security/province-count", r -> {
            List<JsonObject> cos = provinceCos(r);
            List<JsonObject> out = new ArrayList<>();
            Db.group(cos, c -> s(c, "province"), c -> d(c, "socialSecurity")).forEach((p, c) -> out.add(obj("province", p, "count", c[1])));
            return obj("statCount", cos.size(), "chainStatCountVOS", out);
        });
        on("GET v3/app/industry-chain/event/page", r -> page(newestFirst(chainEvents(r.qs("chainCode"), 16, 17, 18, 55)), r));
        on("GET v3/app/industry-chain/brand/page", r -> {
            String code = r.qs("chainCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : chainBrands(code)) {
                List<JsonObject> ev = newestFirst(chainEvents(code, 17, 18).stream().filter(e -> has(e, "brandIds", s(b, "id"))).collect(Collectors.toList()));
                rows.add(obj("brandId", s(b, "id"), "cnName", s(b, "cnName"), "enName", s(b, "enName"), "logo", s(b, "logo"), "enableClick", 1,
                        "eventCount", ev.size(), "companyCount", ev.stream().map(e -> s(e, "companyId")).distinct().count(),
                        "managementMoney", l(b, "managementMoney"), "managementCurrencyType", 1, "brandType", b.get("brandType"),
                        "industryChainBrandInvestEvents", ev.subList(0, Math.min(3, ev.size()))));
            }
            return page(rows, r);
        });
        on("POST v3/app/industry-chain/brand/invest/event/page", r -> {
            JsonObject o = r.opt();
            return page(newestFirst(chainEvents(s(o, "chainCode"), 17, 18).stream().filter(e -> has(e, "brandIds", s(o, "brandIdStr")))
                    .collect(Collectors.toList())), r);
        });
        on("GET v3/app/industry-chain/share-photo", r -> chainCos(r.qs("chainCode")).isEmpty() ? "" : "img/share-" + r.qs("chainCode") + ".png");
        on("GET v4/app/industry-chain/report/page", r -> {
            String kw = r.qs("keywords");
            Set<String> codes = all("chains").stream().filter(c -> s(c, "chainName").equals(kw)).map(c -> s(c, "chainCode")).collect(Collectors.toSet());
            List<JsonObject> rows = all("reports").stream().filter(x -> codes.contains(s(x, "chainCode")) || Db.text(x).contains(kw == null ? "" : kw.toLowerCase()))
                    .map(x -> kw == null ? x : Db.highlight(x, kw)).collect(Collectors.toList());
            return page(newestFirst(rows), r);
        });
        on("POST v3/app/industry-chain/report/img/page", r -> {
            List<JsonObject> rows = filter(all("images"), r.opt());
            vals(r.opt().get("keyWords")).forEach(kw -> rows.forEach(x -> Db.highlight(x, kw, "headline")));
            return page(rows, r);
        });
    }

    /** Companies of a chain or of one of its nodes and the nodes below it. */
    static List<JsonObject> chainCos(String code) {
        return where("companies", c -> code != null && (code.equals(s(c, "chainCode")) || (s(c, "chainNode") + "-").startsWith(code + "-")));
    }

    /** The chain's nodes with their company counts, each with the nodes below it. */
    static List<JsonObject> nodes(JsonArray nodes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : nodes == null ? new JsonArray() : nodes) {
            String code = s(e.getAsJsonObject(), "code");
            out.add(obj("name", s(e.getAsJsonObject(), "name"), "code", code, "number", chainCos(code).size(), "selected", false,
                    "parent", false, "children", nodes(e.getAsJsonObject().getAsJsonArray("children"))));
        }
        return out;
    }

    static List<JsonObject> chainEvents(String code, int... types) {
        Set<String> cos = chainCos(code).stream().map(c -> s(c, "id")).collect(Collectors.toSet());
        return events(e -> cos.contains(s(e, "companyId")), types);
    }

    static List<JsonObject> chainBrands(String code) {
        Set<String> ids = new LinkedHashSet<>();
        chainEvents(code, 17, 18).forEach(e -> ids.addAll(vals(e.get("brandIds"))));
        return where("brands", b -> ids.contains(s(b, "id")));
    }

    /** 1 A股, 2 港股, 3 美股, 5 新三板, 4 not listed. */
    static int status(JsonObject c) {
        return i(c, "companyIsIpo") == 1 ? Integer.parseInt(s(c, "ipoType")) : 4;
    }

    static boolean financed(JsonObject c) {
        return !events(e -> s(e, "companyId").equals(s(c, "id")), 17).isEmpty();
    }

    static List<JsonObject> provinceCos(Req r) {
        List<String> ipo = csv(r.qs("companyIpoTypes")), fin = csv(r.qs("financeTypes"));
        return chainCos(r.qs("chainCode")).stream().filter(c -> ipo.isEmpty() || ipo.contains(String.valueOf(status(c))))
                .filter(c -> fin.isEmpty() || fin.contains(financed(c) ? "1" : "2")).collect(Collectors.toList());
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    /** Change of the latest 12 months against the 12 before, as a fraction (0.25 = +25%). */
    static double ratio(List<JsonObject> rows, java.util.function.Function<JsonObject, Double> v) {
        long end = rows.stream().mapToLong(Db::time).max().orElse(0);
        long year = 365L * 86400000;
        double cur = rows.stream().filter(e -> Db.time(e) > end - year).mapToDouble(v::apply).sum();
        double prev = rows.stream().filter(e -> Db.time(e) <= end - year && Db.time(e) > end - 2 * year).mapToDouble(v::apply).sum();
        return prev == 0 ? 0 : Math.round((cur - prev) * 10000 / prev) / 10000.0;
    }

    // ================================================================ InsightService

    static void insight() {
        on("GET v3/app/insight/industry", r -> {
            List<JsonObject> out = new ArrayList<>();
            Db.dict.getAsJsonArray("cvList").forEach(c -> out.add(obj("code", s(c.getAsJsonObject(), "code"), "name", s(c.getAsJsonObject(), "name"))));
            return out;
        });
        on("POST v3/app/insight/overview", r -> {
            String cv = s(r.obj(), "industryCv1");
            List<JsonObject> ev = events(e -> cv == null || cv.equals(s(e, "industryCv1")), 16, 17, 18, 55);
            List<JsonObject> rep = reports(cv);
            List<JsonObject> top = investTop(ev);
            JsonObject byCount = top.isEmpty() ? new JsonObject() : top.get(0);
            JsonObject byAmount = top.stream().max(Comparator.comparingDouble(o -> d(o, "amount"))).orElse(new JsonObject());
            JsonObject o = obj("industryCv1", cv, "relationEventcount", ev.size(), "relationEventCountPer", ratio(ev, e -> 1.0),
                    "relationEventAmount", (long) ev.stream().mapToDouble(Db::money).sum(), "relationEventAmountPer", ratio(ev, Db::money),
                    "investTotalCount", top.size(), "investCountMax", i(byCount, "count"), "investAmountMax", l(byAmount, "amount"),
                    "reportCount", String.valueOf(rep.size()), "reportCountPer", ratio(rep, e -> 1.0),
                    "analyzeReportByMonthsList", monthly(rep, false), "analyzeRelationEventByMonthsList", monthly(ev, true),
                    "attentionCv1Status", r.user != null && Db.st(r).follows.containsKey("40:" + cv) ? 1 : 2);
            for (String n : NAMES) {
                String cap = Character.toUpperCase(n.charAt(0)) + n.substring(1);
                o.addProperty("investCount" + cap, s(byCount, n));
                o.addProperty("investAmount" + cap, s(byAmount, n));
            }
            return o;
        });
        on("POST v3/app/insight/attention", r -> {
            JsonObject b = r.obj();
            follow(r, 40, s(b, "contextId"), s(b, "contextName"), null);
            return ok();
        });
        on("DELETE v3/app/insight/attention/{}", r -> {
            Db.st(r).follows.remove("40:" + r.a(0));
            return ok();
        });
        String[][] series = {{"financing", "17"}, {"merge", "18"}, {"exit", "55"}, {"ipo", "16"}};
        for (String[] k : series) {
            on("POST v3/app/insight/" + k[0], r -> monthly(events(e -> s(e, "industryCv1").equals(s(r.obj(), "industryCv1")), Integer.parseInt(k[1])), true));
        }
        on("POST v3/app/insight/round", r -> {
            List<JsonObject> out = new ArrayList<>();
            Db.group(events(e -> s(e, "industryCv1").equals(s(r.obj(), "industryCv1")), 17), e -> Db.month(e) + "|" + s(e, "investRound"), Db::money)
                    .forEach((k, c) -> out.add(obj("formateDateTime", k.split("\\|")[0], "investRound", Integer.parseInt(k.split("\\|")[1]),
                            "count", (int) c[0], "amount", c[1])));
            return out;
        });
        on("POST v3/app/insight/exit-status", r -> {
            List<JsonObject> out = new ArrayList<>();
            String[] names = {"", "IPO", "并购", "股权转让", "回购", "清算"};
            Db.group(events(e -> s(e, "industryCv1").equals(s(r.obj(), "industryCv1")), 55), e -> Db.month(e) + "|" + s(e, "exitStatus"), Db::money)
                    .forEach((k, c) -> {
                        int st = Integer.parseInt(k.split("\\|")[1]);
                        out.add(obj("formateDateTime", k.split("\\|")[0], "exitStatus", st, "exitStatusValue", st < names.length ? names[st] : "其他",
                                "count", (int) c[0], "amount", c[1]));
                    });
            return out;
        });
        on("POST v3/app/insight/invest-top", r -> {
            String cv = s(r.obj(), "industryCv1");
            List<JsonObject> top = investTop(events(e -> cv.equals(s(e, "industryCv1")), 17, 18, 55));
            return obj("invest", top.stream().filter(o -> i(o, "count") > 0).limit(10).collect(Collectors.toList()),
                    "exit", top.stream().filter(o -> i(o, "exitCount") > 0).sorted(Comparator.comparingInt(o -> -i(o, "exitCount"))).limit(10)
                            .collect(Collectors.toList()));
        });
        on("POST v3/app/insight/event/page", r -> page(newestFirst(events(e -> s(e, "industryCv1").equals(s(r.opt(), "industryCv1")), 16, 17, 18, 55)), r));
        on("POST v3/app/insight/company/page", r -> page(att(r, where("companies", c -> s(c, "industryCv1").equals(s(r.opt(), "industryCv1"))
                && i(c, "companyIsIpo") == 1), 1, "companyId"), r));
        on("POST v3/app/insight/report/page", r -> page(newestFirst(reports(s(r.opt(), "industryCv1"))), r));
        on("POST v3/app/insight/report/count", r -> reports(s(r.obj(), "industryCv1")).size());
        on("POST v3/app/insight/invest-exit-top/page", r -> {
            List<JsonObject> top = investTop(events(e -> s(e, "industryCv1").equals(s(r.opt(), "industryCv1")), 17, 18, 55));
            top.sort(Comparator.comparingInt(o -> -i(o, "exitCount")));
            for (JsonObject o : top) {
                o.addProperty("businessId", s(o, "id"));
                o.addProperty("enableClick", 1);
                o.addProperty("orgTypeData", String.join("\t", vals(o.get("orgTypeData"))));
                att(r, o, 2, "id");
            }
            return page(top, r);
        });
    }

    static List<JsonObject> reports(String cv) {
        return where("reports", x -> cv == null || has(x, "industryCV", cv));
    }

    /** [{formateDateTime, count, amount}] per month. */
    static List<JsonObject> monthly(List<JsonObject> rows, boolean amounts) {
        List<JsonObject> out = new ArrayList<>();
        Db.group(rows, Db::month, x -> amounts ? Db.money(x) : 0).forEach((k, c) -> out.add(obj("formateDateTime", k, "count", (int) c[0], "amount", c[1])));
        return out;
    }

    /** Investors (orgs and funds) of the events ranked by count, with amounts and exits. */
    static List<JsonObject> investTop(List<JsonObject> ev) {
        Map<String, JsonObject> top = new LinkedHashMap<>();
        for (JsonObject e : ev) {
            for (String id : vals(e.get("investIds"))) {
                JsonObject o = top.computeIfAbsent(id, k -> {
                    JsonObject src = Db.byContext(id.startsWith("o") ? 2 : 3, id);
                    JsonObject row = pick(src, "id", "fullName", "shortName", "intFullName", "intShortName", "logo", "orgTypeData", "industryCv1");
                    row.addProperty("count", 0);
                    row.addProperty("exitCount", 0);
                    row.addProperty("amount", 0.0);
                    return row;
                });
                String f = i(e, "eventType") == 55 ? "exitCount" : "count";
                o.addProperty(f, i(o, f) + 1);
                o.addProperty("amount", d(o, "amount") + Db.money(e));
            }
        }
        List<JsonObject> out = new ArrayList<>(top.values());
        out.sort(Comparator.comparingInt(o -> -i(o, "count")));
        return out;
    }

    // ================================================================ ReportService

    static void report() {
        on("POST v3/app/report/page", r -> {
            JsonObject o = r.opt();
            if (r.user != null) {
                vals(o.get("keyWords")).forEach(k -> remember(Db.st(r), "report", k));
            }
            List<JsonObject> rows = newestFirst(filter(all("reports"), o));
            if (i(o, "orderByType") == 2) {
                rows.sort(Comparator.comparingInt(x -> -Db.hits(x, vals(o.get("keyWords")))));
            }
            for (String kw : vals(o.get("keyWords"))) {
                rows.forEach(x -> Db.highlight(x, kw));
            }
            rows.forEach(x -> x.addProperty("collect", r.user != null && Db.st(r).favs.containsKey("90:" + s(x, "id"))));
            return page(rows, r);
        });
        on("GET v3/app/report/count", r -> obj("reportCount", Db.KINDS.get("reports").size(), "reportImgCount", Db.KINDS.get("images").size()));
        on("POST v3/app/report/img/page", r -> {
            JsonObject o = r.opt();
            if (r.user != null) {
                vals(o.get("keyWords")).forEach(k -> remember(Db.st(r), "img", k));
            }
            List<JsonObject> rows = filter(all("images"), o);
            for (String kw : vals(o.get("keyWords"))) {
                rows.forEach(x -> Db.highlight(x, kw, "headline"));
            }
            return page(newestFirst(rows), r);
        });
        on("GET v3/app/report/img/rel/{}", r -> {
            List<JsonObject> rows = where("images", x -> s(x, "reportId").equals(r.a(0)));
            rows.sort(Comparator.comparingInt(x -> i(x, "pageIndex")));
            return page(rows, r);
        });
        on("GET v3/app/report/detail/{}", r -> {
            JsonObject x = get("reports", r.a(0));
            x.addProperty("fileUrl", StubServer.baseUrl() + s(x, "fileUrl"));
            return x;
        });
        on("GET v3/app/report/hot-words", r -> Db.conf.get("hotWords"));
        on("GET v3/app/report/img/hot-words", r -> Db.conf.get("imgHotWords"));
        on("GET v3/app/report/history", r -> history(r, "report"));
        on("GET v3/app/report/img/history", r -> history(r, "img"));
        on("GET v3/app/report/clearHistory", r -> {
            Db.st(r).hist.remove("report");
            return ok();
        });
        on("GET v3/app/report/img/clearHistory", r -> {
            Db.st(r).hist.remove("img");
            return ok();
        });
    }

    // ================================================================ PersonalService

    static final String[] PROFILE = {"nickname", "userName", "gender", "company", "position", "email", "logo"};

    static void personal() {
        on("GET v3/app/personal/overview", r -> pick(r.me(), "mobile", "logo", "licenseStatus", "userStatus"));
        on("GET v3/app/personal/menu", r -> Db.paid(r.me()) ? all("chains").stream().map(c -> obj("chainCode", s(c, "chainCode")))
                .collect(Collectors.toList()) : new ArrayList<>());
        on("GET v3/app/personal/profile", r -> pick(r.me(), PROFILE));
        on("POST v3/app/personal/profile", r -> {
            JsonObject u = r.me(), b = r.obj();
            for (String k : PROFILE) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    u.add(k, b.get(k));
                }
            }
            return ok();
        });
        on("GET v3/app/personal/business-cards", r -> new ArrayList<>(Db.st(r).cards.values()));
        on("POST v3/app/personal/business-card", r -> {
            JsonObject b = r.obj();
            String now = Db.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            Db.st(r).cards.put(i(b, "type"), obj("id", "card" + i(b, "type"), "type", i(b, "type"), "imgSrc", s(b, "imgSrc"), "status", 1,
                    "userId", s(r.me(), "uid"), "createrId", s(r.me(), "uid"), "modifierId", s(r.me(), "uid"), "createTime", now, "modifyTime", now));
            return ok();
        });
        on("GET v3/app/personal/activity/page", r -> page(newestFirst(all("activities")).stream().map(Routes::pages).collect(Collectors.toList()), r));
        on("GET v3/app/attention/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.st(r).follows.values()) {
                JsonObject row = context(i(f, "contextType"), s(f, "contextId"));
                if (row != null) {
                    row.addProperty("id", i(f, "contextType") + ":" + s(f, "contextId"));
                    row.addProperty("createTime", l(f, "createTime"));
                    rows.add(0, row);
                }
            }
            return page(rows, r);
        });
        on("GET v3/app/collect/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Db.st(r).favs.values()) {
                int t = i(f, "contextType");
                if (r.qs("contextType") != null && t != r.qi("contextType", 0)) {
                    continue;
                }
                JsonObject row = context(t, s(f, "contextId"));
                if (row != null) {
                    row.addProperty("createTime", l(f, "createTime"));
                    if (t == 9001) {
                        row.add("viewReportImg", get("images", s(f, "contextId")));
                    }
                    rows.add(0, row);
                }
            }
            return page(rows, r);
        });
        on("GET v3/app/note/page", r -> {
            List<JsonObject> rows = Db.st(r).notes.values().stream().map(JsonObject::deepCopy).collect(Collectors.toList());
            rows.sort(Comparator.comparingLong((JsonObject n) -> l(n, "modifyTime")).reversed());
            return page(rows, r);
        });
        on("GET v3/app/note", r -> {
            JsonObject n = Db.st(r).notes.get(r.qs("contextType") + ":" + r.qs("contextId"));
            return n != null ? n : obj("contextId", r.qs("contextId"), "contextType", r.qi("contextType", 0), "content", "");
        });
        on("POST v3/app/note", r -> {
            JsonObject b = r.obj();
            int t = i(b, "contextType");
            String id = s(b, "contextId");
            JsonObject n = context(t, id);
            if (n == null) {
                throw new Fail("404", "数据不存在");
            }
            n.addProperty("id", "note-" + t + "-" + id);
            n.addProperty("title", n.has("personCnName") && s(n, "personCnName") != null ? s(n, "personCnName") : s(n, "shortName"));
            n.addProperty("content", s(b, "content"));
            n.addProperty("modifyTime", System.currentTimeMillis());
            Db.st(r).notes.put(t + ":" + id, n);
            return ok();
        });
        on("DELETE v3/app/note/{}", r -> {
            Db.st(r).notes.values().removeIf(n -> s(n, "id").equals(r.a(0)));
            return ok();
        });
        on("GET v3/app/saved-search/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            if (r.me().has("savedSearches")) {
                r.me().getAsJsonArray("savedSearches").forEach(e -> rows.add(e.getAsJsonObject()));
            }
            return page(rows, r);
        });
        on("POST v3/app/feedback", r -> {
            JsonObject b = r.obj();
            if (s(b, "content") == null || s(b, "content").trim().isEmpty()) {
                throw new Fail("005", "请填写反馈内容");
            }
            b.addProperty("uid", s(r.me(), "uid"));
            Db.FEEDBACK.add(b);
            return ok();
        });
        on("POST v3/app/vip/tryout", r -> {
            JsonObject b = r.obj();
            b.addProperty("uid", r.user == null ? null : s(r.user, "uid"));
            Db.TRYOUTS.add(b);
            return ok();
        });
    }

    /** The row the personal lists show for a followed / favoured / noted entity. */
    static JsonObject context(int type, String id) {
        JsonObject x = Db.byContext(type, id);
        if (x == null && type != 40) {
            return null;
        }
        JsonObject row = x == null ? obj("fullName", industryName(id), "shortName", industryName(id)) : pick(x, "logo", "fullName", "shortName", "intFullName", "intShortName");
        if (type == 15) {
            row.addProperty("personCnName", s(x, "cnName"));
            row.addProperty("personEnName", s(x, "enName"));
        } else if (type == 27) {
            row.addProperty("shortName", s(x, "cnName"));
            row.addProperty("intShortName", s(x, "enName"));
        } else if (type == 90 || type == 9001) {
            row.addProperty("shortName", s(x, type == 90 ? "title" : "headline"));
        }
        row.addProperty("name", s(row, "shortName") != null ? s(row, "shortName") : s(row, "personCnName"));
        row.addProperty("contextType", type);
        row.addProperty("contextId", id);
        row.addProperty("enableClick", 1);
        return row;
    }

    static String industryName(String code) {
        for (JsonElement c : Db.dict.getAsJsonArray("cvList")) {
            if (s(c.getAsJsonObject(), "code").equals(code)) {
                return s(c.getAsJsonObject(), "name");
            }
        }
        return code;
    }

    // ================================================================ MessageService

    static void message() {
        on("GET v3/app/message/count", r -> obj("userCount", follow(r).stream().filter(m -> !read(r, m)).count(),
                "sysCount", system(r, t -> true).stream().filter(m -> !read(r, m)).count()));
        on("POST v3/app/message/follow/read-all", r -> {
            follow(r).forEach(m -> Db.st(r).read.add(s(m, "id")));
            return ok();
        });
        on("POST v3/app/message/system/read-all", r -> {
            system(r, t -> true).forEach(m -> Db.st(r).read.add(s(m, "id")));
            return ok();
        });
        on("GET v3/app/message/follow/page", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject m : follow(r)) {
                JsonObject g = groups.computeIfAbsent(s(m, "companyId"), k -> m.deepCopy());
                g.addProperty("messageCount", i(g, "messageCount") + (read(r, m) ? 0 : 1));
            }
            return page(new ArrayList<>(groups.values()), r);
        });
        on("GET v3/app/message/follow/company/{}", r -> follow(r).stream().filter(m -> s(m, "companyId").equals(r.a(0)))
                .peek(m -> m.addProperty("messageCount", read(r, m) ? 0 : 1)).collect(Collectors.toList()));
        on("DELETE v3/app/message/follow/company/{}", r -> {
            follow(r).stream().filter(m -> s(m, "companyId").equals(r.a(0))).forEach(m -> Db.st(r).deleted.add(s(m, "id")));
            return ok();
        });
        on("DELETE v3/app/message/follow/{}", r -> {
            Db.st(r).deleted.add(r.a(0));
            return ok();
        });
        on("POST v3/app/message/follow/read/{}", r -> {
            Db.st(r).read.add(r.a(0));
            return ok();
        });
        on("GET v3/app/message/system/page", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject m : system(r, t -> true)) {
                JsonObject g = groups.computeIfAbsent(group(i(m, "messageType")), k -> m.deepCopy());
                g.addProperty("messageType", group(i(m, "messageType")));
                g.addProperty("messageCount", i(g, "messageCount") + (read(r, m) ? 0 : 1));
            }
            return page(new ArrayList<>(groups.values()), r);
        });
        on("GET v3/app/message/system/type/{}", r -> page(system(r, t -> t == Integer.parseInt(r.a(0))), r));
        on("GET v3/app/message/activity/page", r -> page(system(r, t -> t == 107), r));
        on("GET v3/app/message/notice/page", r -> page(system(r, t -> t == 108 || t == 109), r));
        on("GET v3/app/message/report/page", r -> page(system(r, t -> t == 200), r));
        on("POST v3/app/message/system/read", r -> {
            vals(r.body).forEach(id -> Db.st(r).read.add(id));
            return ok();
        });
        on("DELETE v3/app/message/system/{}", r -> {
            Db.st(r).deleted.add(r.a(0));
            return ok();
        });
        on("DELETE v3/app/message/system/type/{}", r -> {
            system(r, t -> t == Integer.parseInt(r.a(0))).forEach(m -> Db.st(r).deleted.add(s(m, "id")));
            return ok();
        });
        on("GET v3/app/message/settings", r -> {
            St st = Db.st(r);
            if (st.push == null) {
                st.push = Db.conf.getAsJsonObject("pushOption").deepCopy();
                st.push.addProperty("userId", s(r.me(), "uid"));
            }
            return obj("sysDimension", Db.conf.get("sysDimension").toString(), "userPushOption", st.push);
        });
        on("POST v3/app/message/settings", r -> {
            JsonObject p = r.obj().deepCopy();
            p.addProperty("userId", s(r.me(), "uid"));
            p.addProperty("modifyTime", System.currentTimeMillis());
            Db.st(r).push = p;
            return ok();
        });
    }

    static boolean read(Req r, JsonObject m) {
        return Db.st(r).read.contains(s(m, "id"));
    }

    /** The user's follow messages, newest first: those of the companies the user follows. */
    static List<JsonObject> follow(Req r) {
        St st = Db.st(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.msgs.getAsJsonArray("follow")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!st.deleted.contains(s(m, "id")) && st.follows.containsKey("1:" + s(m, "companyId"))) {
                m.addProperty("messageCount", 0);
                out.add(m);
            }
        }
        return newestFirst(out);
    }

    static List<JsonObject> system(Req r, Predicate<Integer> type) {
        St st = Db.st(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.msgs.getAsJsonArray("system")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (type.test(group(i(m, "messageType"))) && !st.deleted.contains(s(m, "id"))) {
                m.addProperty("messageCount", 0);
                if (m.has("extMeta")) {
                    pages(m.getAsJsonObject("extMeta"));
                }
                out.add(m);
            }
        }
        return newestFirst(out);
    }

    /** The list a system message is shown in: the activity types the app opens (51-56) are 精彩活动 (107). */
    static int group(int type) {
        return type >= 51 && type <= 56 ? 107 : type;
    }

    /** The record's page addresses made absolute on this server, as the WebView loads them as given. */
    static JsonObject pages(JsonObject o) {
        for (String k : new String[]{"activityPage", "linkAddress"}) {
            if (s(o, k) != null && s(o, k).startsWith("page/")) {
                o.addProperty(k, StubServer.baseUrl() + s(o, k));
            }
        }
        return o;
    }
}
