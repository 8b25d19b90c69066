/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the help, legal aid and goods pawn paths.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.Actions.add;
import static backend.Actions.list;
import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the rows of {@link Routes} for the service tab's help paths that
 * do more than the generic actions: legal aid questions, difficulty help and the volunteers who
 * answer it (autumn help gifts included), goods pawn items with their applications and messages.
 * Help states: helpstatus "0" not helped, "1" being helped, "2" helped. Installed after
 * {@link Routes}, so these rows take the place of its rows for the same paths.
 */
final class HelpRoutes {
    private static final String V = "/client/app/view/";
    private static final String M = "/client/app/manage/";

    private HelpRoutes() {
    }

    static void install(BackendServer s) {
        s.route(V + "letter/list", HelpRoutes::letters);
        s.route(M + "letter/add", HelpRoutes::addLetter);
        s.route(V + "difficulthelp/list", HelpRoutes::helps);
        s.route(V + "difficulthelp/entity", HelpRoutes::help);
        s.route(M + "difficulthelp/add", HelpRoutes::addHelp);
        s.route(M + "volhelpapplication/add", HelpRoutes::volunteer);
        s.route(V + "volhelpapplication/zan", HelpRoutes::like);
        s.route(V + "tempdifficulthelp/list", list("tempdifficulthelp").search("name", "cause", "content"));
        s.route(M + "memberpawn/add", HelpRoutes::addPawn);
        s.route(V + "memberpawn/entity", HelpRoutes::pawn);
        s.route(M + "memberpawnapp/add", HelpRoutes::applyPawn);
        s.route(M + "memberpawnbook/add", HelpRoutes::message);
    }

    /** Puts the requesting member's name and picture on what they send, as its author. */
    private static void author(Req r) {
        JsonObject me = r.member();
        if (r.str("name").isEmpty()) {
            String name = str(me, "name");
            r.body.addProperty("name", name.isEmpty() ? str(me, "username") : name);
        }
        r.body.addProperty("icon", str(me, "pic"));
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---- legal aid ----------------------------------------------------------------------------

    /** Questions of a letter type: the public ones, and the asker's own even when not public. */
    static JsonElement letters(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list("letter").filter("lettertype").search("title", "content").select(r)) {
            if (!"false".equals(str(o, "ispublic"))
                    || r.me != null && str(o, "memberid").equals(str(r.me, "id"))) {
                rows.add(o);
            }
        }
        return Actions.page(r, rows);
    }

    /** A new question: not accepted yet; its letid (which its replies name) is its id. */
    static JsonElement addLetter(Req r) {
        author(r);
        JsonObject o = add("letter").defaults("accept", "0", "ispublic", "true").run(r).getAsJsonObject();
        JsonObject stored = r.server.find("letter", "id", str(o, "id"));
        stored.addProperty("letid", str(stored, "id"));
        return stored.deepCopy();
    }

    // ---- difficulty help ----------------------------------------------------------------------

    /** Help requests of a sort, with the counts per help state and the total given so far. */
    static JsonElement helps(Req r) {
        List<JsonObject> rows = list("difficulthelp").filter("sort", "helpstatus")
                .joined("volhelpapplication", "dhid").search("name", "cause").select(r);
        JsonObject page = Actions.page(r, rows);
        int[] states = new int[3];
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : r.server.list("difficulthelp")) {
            if (!r.str("sort").isEmpty() && !r.str("sort").equals(str(o, "sort"))) {
                continue;
            }
            String s = str(o, "helpstatus");
            if (s.matches("[012]")) {
                states[Integer.parseInt(s)]++;
            }
            total = total.add(money(str(o, "finishamount")));
        }
        page.addProperty("wbf", String.valueOf(states[0]));
        page.addProperty("bfz", String.valueOf(states[1]));
        page.addProperty("ybf", String.valueOf(states[2]));
        page.addProperty("totalfinishamount", total.toPlainString());
        return page;
    }

    /** A new help request by the member: not reviewed, not helped, nothing given yet. */
    static JsonElement addHelp(Req r) {
        author(r);
        return add("difficulthelp").defaults("checkstatus", "0", "helpstatus", "0", "num", "0",
                "finishamount", "0", "amount", "0").run(r);
    }

    /** One help request; isapp tells whether the member the request's idnumber names helped it. */
    static JsonElement help(Req r) {
        JsonObject o = Actions.get(r, "difficulthelp", "id", "id").deepCopy();
        boolean helped = false;
        for (JsonObject v : r.server.list("volhelpapplication")) {
            helped |= !r.str("idnumber").isEmpty() && r.str("idnumber").equals(str(v, "idnumber"))
                    && str(o, "id").equals(str(v, "dhid"));
        }
        o.addProperty("isapp", String.valueOf(helped));
        return o;
    }

    /**
     * A volunteer helps a reviewed request (once, and not their own): the request counts one more
     * helper and is being helped; cash help (helpway "1") adds its amount to what was given. A gift
     * with a pay type (autumn help) is kept as the member's unpaid order instead, and counts toward
     * what was given only once that order is paid (no payment service pays it here).
     */
    static JsonElement volunteer(Req r) {
        JsonObject me = r.member();
        JsonObject help = Actions.get(r, "difficulthelp", "id", "dhid");
        if (!"1".equals(str(help, "checkstatus"))) {
            throw new Fail("该帮扶信息尚未审核通过");
        }
        if (!str(me, "idnumber").isEmpty() && str(me, "idnumber").equals(str(help, "idnumber"))) {
            throw new Fail("对不起，不能自己帮自己。");
        }
        BigDecimal amount = BigDecimal.ZERO;
        if ("1".equals(r.str("helpway"))) {
            amount = money(r.str("amount"));
            if (amount.signum() <= 0) {
                throw new Fail("请填写正确的金额");
            }
        }
        author(r);
        r.body.addProperty("checktime", BackendServer.now());
        JsonElement added = add("volhelpapplication").oncePer("dhid").defaults("status", "0", "zan", "0").run(r);
        help.addProperty("num", String.valueOf((int) money(str(help, "num")).doubleValue() + 1));
        if ("0".equals(str(help, "helpstatus"))) {
            help.addProperty("helpstatus", "1");
        }
        if (r.str("paytype").isEmpty()) {
            help.addProperty("finishamount", money(str(help, "finishamount")).add(amount).toPlainString());
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("memberid", str(me, "id"));
            order.addProperty("idnumber", str(me, "idnumber"));
            order.addProperty("title", "金秋助学-" + str(help, "name"));
            order.addProperty("dhid", str(help, "id"));
            order.addProperty("amount", amount.toPlainString());
            order.addProperty("paytype", r.str("paytype"));
            order.addProperty("status", "0");
            r.server.add("order", order);
        }
        me.addProperty("difhelpcount", String.valueOf((int) money(str(me, "difhelpcount")).doubleValue() + 1));
        return added;
    }

    /** One more like for a help record. */
    static JsonElement like(Req r) {
        JsonObject o = Actions.get(r, "volhelpapplication", "id", "id");
        o.addProperty("zan", String.valueOf((int) money(str(o, "zan")).doubleValue() + 1));
        JsonObject page = new JsonObject();
        page.addProperty("msg", "点赞成功");
        return page;
    }

    // ---- goods pawn ---------------------------------------------------------------------------

    /** A new pawn item by the member, not reviewed; fields the app may leave out are kept empty. */
    static JsonElement addPawn(Req r) {
        author(r);
        return add("memberpawn").defaults("checkstatus", "0", "pic", "", "qq", "").run(r);
    }

    /** One pawn item; isapp tells whether the member the request's idnumber applied for it. */
    static JsonElement pawn(Req r) {
        JsonObject o = Actions.get(r, "memberpawn", "id", "id").deepCopy();
        boolean applied = false;
        for (JsonObject a : r.server.list("memberpawnapp")) {
            applied |= !r.str("idnumber").isEmpty() && r.str("idnumber").equals(str(a, "idnumber"))
                    && str(o, "id").equals(str(a, "pawnid"));
        }
        o.addProperty("isapp", applied);
        return o;
    }

    /** An application for someone else's item, once per item. */
    static JsonElement applyPawn(Req r) {
        JsonObject item = Actions.get(r, "memberpawn", "id", "pawnid");
        if (str(item, "memberid").equals(str(r.member(), "id"))) {
            throw new Fail("不能申请自己发布的物品");
        }
        r.body.addProperty("icon", str(r.member(), "pic"));
        return add("memberpawnapp").oncePer("pawnid").defaults("status", "0").run(r);
    }

    /** A message on an item, shown with its author; the owner's reply comes later. */
    static JsonElement message(Req r) {
        Actions.get(r, "memberpawn", "id", "pawnid");
        author(r);
        return add("memberpawnbook").defaults("reply", "").run(r);
    }
}
