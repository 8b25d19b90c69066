/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the mine tab paths (messages, sign-in, QQ union id).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the mine tab's own actions (messages read on opening, sign-ins
 * and their calendar) and QQ's unionid look-up ({@code /oauth2.0/me}), which the app asks QQ's
 * sign-in service for: its answer is worked out from the access token the sign-in handed out.
 */
final class MineRoutes {
    private MineRoutes() {
    }

    /** One of the member's messages; opening it marks it read (status "1" unread, "2" read). */
    static JsonElement message(Req r) {
        JsonObject o = Actions.own(r, Actions.get(r, "msg", "id", "id"));
        o.addProperty("status", "2");
        return o.deepCopy();
    }

    /** A sign-in where the device is: the server's date and time are kept with it. */
    static JsonElement signIn(Req r) {
        if (r.str("longitude").isEmpty() || r.str("latitude").isEmpty()) {
            throw new Fail("没有获取到位置，请重新定位");
        }
        Date now = new Date();
        r.body.addProperty("sdate", new SimpleDateFormat("yyyy-MM-dd").format(now));
        r.body.addProperty("stime", new SimpleDateFormat("HH:mm:ss").format(now));
        return Actions.add("signin").run(r);
    }

    /**
     * The member's sign-ins: for a month ({@code sdate} "yyyy-MM") the days signed in on as a
     * list of "yyyy-MM-dd"; for a day ("yyyy-MM-dd") a page of that day's sign-ins.
     */
    static JsonElement signIns(Req r) {
        List<JsonObject> rows = Actions.list("signin").mine().startsWith("sdate", "sdate").select(r);
        if (r.str("sdate").length() != 7) {
            return Actions.page(r, rows);
        }
        JsonArray days = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonElement day = rows.get(i).get("sdate");
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", days);
        return o;
    }

    /**
     * QQ's {@code /oauth2.0/me?access_token=...&unionid=1}: the account's openid and unionid in
     * QQ's JSONP form, both worked out from the token (the same token always names the same
     * account); no token, QQ's error.
     */
    static JsonElement qqMe(Req r) {
        String token = r.str("access_token");
        JsonObject o = new JsonObject();
        if (token.isEmpty()) {
            o.addProperty("error", 100016);
            o.addProperty("error_description", "access token check failed");
        } else {
            o.addProperty("openid", hex("openid:" + token));
            if ("1".equals(r.str("unionid"))) {
                o.addProperty("unionid", "UID_" + hex("unionid:" + token));
            }
        }
        return new com.google.gson.JsonPrimitive("callback( " + o + " );\n");
    }

    private static String hex(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
