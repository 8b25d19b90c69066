/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the table of paths.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static backend.Actions.add;
import static backend.Actions.del;
import static backend.Actions.edit;
import static backend.Actions.list;
import static backend.Actions.mineEntity;
import static backend.Actions.save;
import static backend.Actions.saveMine;
import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the table of paths (after {@code /tuc}) -> kind of record and
 * action. Account paths are in {@link Accounts}. Later work adds its paths here as more rows.
 * Review states: checkstatus/status "0" not reviewed, "1" passed, "2" refused.
 */
final class Routes {
    private static final String V = "/client/app/view/";
    private static final String M = "/client/app/manage/";

    private Routes() {
    }

    static void install(BackendServer s) {
        // home tab
        s.route(V + "home/list", Routes::home);
        s.routeRaw(V + "home1/list", Routes::homePage);
        s.route(V + "article/list", list("article").filter("marks", "orgid").search("title", "content"));
        s.route(V + "itembymarks/list", list("item").filterAs("marks", "pmarks"));
        s.route(V + "unit/list", list("unit").filter("type", "pid"));
        s.route(V + "match/entity", r -> match(r, Actions.get(r, "match", "id", "id").deepCopy()));
        s.routeRaw(V + "article/show/", r -> articlePage(r, r.str("_arg")));
        s.routeRaw(V + "about", r -> articlePage(r, "about"));

        // joining the union, organisations, rosters
        s.route(M + "initiationmember/step1", saveMine("initiationmember", "step", "1"));
        s.route(M + "initiationmember/step2", saveMine("initiationmember", "step", "2"));
        s.route(M + "initiationmember/step3", saveMine("initiationmember", "step", "3", "status", "0"));
        s.route(M + "roster/list", list("roster").mine());
        s.route(M + "roster/edit", save("roster"));
        s.route(M + "roster/del", del("roster"));

        // fellowship events and their sign-ups
        s.route(M + "memberfellowship/add", add("memberfellowship").defaults("checkstatus", "0"));
        s.route(M + "memberfellowship/edit", edit("memberfellowship"));
        s.route(M + "memberfellowship/update", edit("memberfellowship"));
        s.route(M + "memberfellowship/del", del("memberfellowship"));
        s.route(M + "memberfellowshipsign/add", add("memberfellowshipsign").oncePer("pid").defaults("status", "0"));

        // legal aid: articles, letters (questions) and their replies
        s.route(V + "letter/entity", Routes::letter);
        s.route(M + "letter/edit", edit("letter"));
        s.route(M + "letter/del", del("letter"));

        // goods pawn: items, applications for them, messages on them
        s.route(V + "memberpawn/list", list("memberpawn").joined("memberpawnapp", "pawnid").search("title", "content"));
        s.route(M + "memberpawn/edit", edit("memberpawn"));
        s.route(M + "memberpawn/del", del("memberpawn"));
        s.route(M + "memberpawnapp/my", mineEntity("memberpawnapp", "pawnid"));
        s.route(V + "memberpawnbook/list", list("memberpawnbook").filter("pawnid"));
        s.route(M + "memberpawnbook/reply", Routes::reply);

        // public welfare organisations and projects
        s.route(V + "pubwelorg/list", list("pubwelorg").joined("pubwelorgmember", "pid").search("name", "intro"));
        s.route(M + "pubwelorg/add", add("pubwelorg").defaults("status", "0"));
        s.route(M + "pubwelorg/edit", edit("pubwelorg"));
        s.route(M + "pubwelorg/del", del("pubwelorg"));
        s.route(M + "pubwelorgmember/add", add("pubwelorgmember").oncePer("pid").defaults("status", "0"));
        s.route(M + "pubwelproject/add", add("pubwelproject").defaults("status", "0"));
        s.route(M + "pubwelproject/edit", edit("pubwelproject"));
        s.route(M + "pubwelproject/del", del("pubwelproject"));
        s.route(M + "pubwelprojectjoin/add", add("pubwelprojectjoin").oncePer("pid").defaults("status", "0"));
        s.route(M + "pubwelprojectjoin/view", Routes.byIdOrMine("pubwelprojectjoin"));

        // skill games
        s.route(M + "matchsignup/add", add("matchsignup").oncePer("pid").defaults("status", "0"));
        s.route(M + "matchsignup/edit", edit("matchsignup"));
        s.route(M + "matchmember/del", del("matchmember"));

        // difficulty help, volunteers, temporary help
        s.route(M + "difficulthelp/edit", edit("difficulthelp"));
        s.route(M + "difficulthelp/del", del("difficulthelp"));
        s.route(V + "volhelpapplication/recordlist", list("volhelpapplication").filter("dhid"));
        s.route(M + "tempdifficulthelp/add", add("tempdifficulthelp").defaults("status", "0"));
        s.route(M + "tempdifficulthelp/edit", edit("tempdifficulthelp"));
        s.route(M + "tempdifficulthelp/del", del("tempdifficulthelp"));

        // mine tab: messages, orders, sign-ins, work log
        s.route(M + "msg/list", list("msg").mine());
        s.route(M + "msg/entity", MineRoutes::message);
        s.route(M + "order/list", list("order").mine());
        s.route(M + "signin/add", MineRoutes::signIn);
        s.route(M + "signin/list", MineRoutes::signIns);
        s.route(M + "worklog/add", add("worklog"));
        s.route(M + "worklog/list", list("worklog").mine().search("title", "content"));
        // QQ's sign-in service: the unionid of a QQ access token (QQ login)
        s.routeRaw("/oauth2.0/me", MineRoutes::qqMe);

        // one-card tab
        s.route(V + "cardsort/list", list("cardsort"));
        s.route(V + "card/list", list("card").filter("pid"));
    }

    /** The home cards: help requests by sort (knbf 3, jqzx 1, ljswn 2), projects, games; type 4: members. */
    private static JsonObject home(Req r) {
        int n = r.num("maxResult", 0);
        JsonObject o = new JsonObject();
        o.add("knbf", newest(r, "difficulthelp", "sort", "3", n));
        o.add("jqzx", newest(r, "difficulthelp", "sort", "1", n));
        o.add("ljswn", newest(r, "difficulthelp", "sort", "2", n));
        o.add("gyfw", newest(r, "pubwelproject", null, null, n));
        JsonArray matches = newest(r, "match", null, null, n);
        for (com.google.gson.JsonElement m : matches) {
            match(r, m.getAsJsonObject());
        }
        o.add("match", matches);
        JsonArray members = new JsonArray();
        if ("4".equals(r.str("type"))) {
            List<JsonObject> all = new java.util.ArrayList<>(r.server.list(Accounts.MEMBER));
            all.sort((a, b) -> Integer.compare(num(b, "difhelpcount"), num(a, "difhelpcount")));
            for (JsonObject m : all.subList(0, n > 0 ? Math.min(n, all.size()) : all.size())) {
                JsonObject c = m.deepCopy();
                c.remove("password");
                members.add(c);
            }
        }
        o.add("list", members);
        return o;
    }

    private static int num(JsonObject o, String f) {
        try {
            return Integer.parseInt(str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray newest(Req r, String kind, String field, String value, int n) {
        JsonArray a = new JsonArray();
        List<JsonObject> all = r.server.list(kind);
        for (int i = all.size() - 1; i >= 0 && (n <= 0 || a.size() < n); i--) {
            if (field == null || value.equals(str(all.get(i), field))) {
                a.add(all.get(i).deepCopy());
            }
        }
        return a;
    }

    /**
     * The home page's sections as plain JSON (not a ResultEntity), newest first: news (articles
     * marked ghxw), labour matches (stype 1), job postings (articles marked zpfb), fellowship
     * events, the picture links of their own kinds, and the weather.
     */
    private static JsonObject homePage(Req r) {
        JsonObject o = new JsonObject();
        o.add("ghxw", newest(r, "article", "marks", "ghxw", 0));
        o.add("ldjs", newest(r, "match", "stype", "1", 0));
        o.add("zpxx", newest(r, "article", "marks", "zpfb", 0));
        o.add("zgly", newest(r, "memberfellowship", null, null, 0));
        for (String kind : new String[]{"apptjsj", "appad2", "link"}) {
            o.add(kind, newest(r, kind, null, null, 0));
        }
        JsonArray weather = r.server.records("weather");
        o.addProperty("weather", weather.size() > 0 ? weather.get(weather.size() - 1).toString() : "{}");
        return o;
    }

    /**
     * A match with its state (1 sign-up, 2 running, 3 ended), its sign-ups, their number and
     * whether the request's idnumber (else the asking member) is one of them.
     */
    private static JsonObject match(Req r, JsonObject m) {
        JsonArray signups = new JsonArray();
        boolean mine = false;
        for (JsonObject e : r.server.list("matchsignup")) {
            if (str(e, "pid").equals(str(m, "id"))) {
                signups.add(e.deepCopy());
                mine |= r.str("idnumber").isEmpty() ? r.me != null && str(e, "memberid").equals(str(r.me, "id"))
                        : r.str("idnumber").equals(str(e, "idnumber"));
            }
        }
        m.addProperty("activestatus", ServiceTabRoutes.phase(m, "signedate", "edate"));
        m.addProperty("num", String.valueOf(signups.size()));
        m.addProperty("issignup", String.valueOf(mine));
        m.add("list", signups);
        return m;
    }

    /** The web page of an article, named by its id or its marks (the app's web views show it). */
    private static JsonPrimitive articlePage(Req r, String name) {
        JsonObject a = r.server.find("article", "id", name);
        a = a != null ? a : r.server.find("article", "marks", name);
        if (a == null) {
            throw new Fail("没有找到文章");
        }
        return new JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + esc(str(a, "title"))
                + "</title></head><body><h1>" + esc(str(a, "title")) + "</h1><div>" + str(a, "content")
                + "</div></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A letter's replies as a page, with the letter itself as mEntity. */
    private static JsonObject letter(Req r) {
        JsonObject letter = r.server.find("letter", "id", r.str("letid"));
        if (letter == null) {
            throw new Fail("没有找到记录");
        }
        JsonObject page = list("letterreply").filterAs("letid", "letid").noOwner().run(r).getAsJsonObject();
        page.add("mEntity", letter.deepCopy());
        return page;
    }

    /** The owner of a pawn item answers a message on it. */
    private static JsonObject reply(Req r) {
        JsonObject book = Actions.get(r, "memberpawnbook", "id", "id");
        JsonObject item = r.server.find("memberpawn", "id", str(book, "pawnid"));
        if (item != null) {
            Actions.own(r, item);
        }
        book.addProperty("reply", r.str("reply"));
        book.addProperty("replytime", BackendServer.now());
        return book.deepCopy();
    }

    /** A record by the id sent, else the member's own record for the pid sent. */
    private static BackendServer.Action byIdOrMine(String kind) {
        return r -> {
            JsonObject o = r.server.find(kind, "id", r.str("id"));
            if (o == null) {
                o = Actions.mineBy(r, kind, "pid");
            }
            if (o == null) {
                throw new Fail("没有找到记录");
            }
            return o.deepCopy();
        };
    }
}
