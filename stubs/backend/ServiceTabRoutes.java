/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the fellowship, public service, skill game and join-the-union paths.
 */
package backend;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.Actions.list;
import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the rows of the service tab's fellowship events, public welfare
 * projects and organisations, skill games and joining the union whose answers need more than a
 * generic row of {@link Routes}: states worked out from the dates, sign-up counts, whether the
 * asking member has signed up, and reviews only their owner may make. Installed after
 * {@link Routes}, so these rows take the place of its rows for the same paths.
 * Dates are "yyyy-MM-dd HH:mm:ss" text, compared as text with the server's clock.
 */
final class ServiceTabRoutes {
    private static final String V = "/client/app/view/";
    private static final String M = "/client/app/manage/";

    private ServiceTabRoutes() {
    }

    static void install(BackendServer s) {
        // fellowship events: status 1 sign-up (before sdate), 2 running, 3 ended (after edate)
        s.route(V + "memberfellowship/list", decorated(list("memberfellowship")
                .joined("memberfellowshipsign", "pid").search("title", "content"), ServiceTabRoutes::fellowship));
        s.route(V + "memberfellowship/entity", r -> {
            JsonObject f = fellowship(r, Actions.get(r, "memberfellowship", "id", "id").deepCopy());
            f.addProperty("issignup", String.valueOf(signedUp(r, "memberfellowshipsign", str(f, "id"))));
            f.add("list", rows(r, "memberfellowshipsign", str(f, "id"), false));
            return blank(f, "result", "pic");
        });
        s.route(V + "memberfellowshipsign/list", list("memberfellowshipsign").filter("pid").noOwner());
        s.route(M + "memberfellowshipsign/check", review("memberfellowshipsign", "memberfellowship"));
        s.route(M + "memberfellowshipsign/view", r -> {
            JsonObject o = Actions.mineBy(r, "memberfellowshipsign", "pid");
            if (o == null) {
                throw new Fail("没有找到报名信息");
            }
            return blank(o.deepCopy(), "name", "intro", "pic");
        });

        // public welfare projects: activestatus 1 while sign-up is open (signsdate..signedate)
        s.route(V + "pubwelproject/list", decorated(list("pubwelproject").joined("pubwelprojectjoin", "pid")
                .search("title", "intro"), ServiceTabRoutes::project));
        s.route(V + "pubwelproject/entity", r -> {
            JsonObject p = project(r, Actions.get(r, "pubwelproject", "id", "id").deepCopy());
            p.addProperty("issignup", String.valueOf(signedUp(r, "pubwelprojectjoin", str(p, "id"))));
            p.add("list", rows(r, "pubwelprojectjoin", str(p, "id"), true));
            return p;
        });
        s.route(V + "pubwelprojectjoin/list", members("pubwelprojectjoin", "pubwelproject", null));
        s.route(M + "pubwelprojectjoin/check", review("pubwelprojectjoin", "pubwelproject"));
        s.route(M + "pubwelprojectjoin/edit", r -> {
            JsonObject o = r.str("id").isEmpty() ? Actions.mineBy(r, "pubwelprojectjoin", "pid")
                    : Actions.own(r, Actions.get(r, "pubwelprojectjoin", "id", "id"));
            if (o == null) {
                throw new Fail("没有找到报名信息");
            }
            Actions.merge(r, "pubwelprojectjoin", o);
            return o.deepCopy();
        });

        // public welfare organisations: the members a visitor sees are the accepted ones
        s.route(V + "pubwelorgmember/list", members("pubwelorgmember", "pubwelorg", ServiceTabRoutes::leader));
        s.route(M + "pubwelorgmember/check", review("pubwelorgmember", "pubwelorg"));

        // skill games: activestatus 1 sign-up (to signedate), 2 running (to edate), 3 ended
        s.route(V + "match/list", r -> {
            Actions.ListAction l = list("match").filter("stype").joined("matchsignup", "pid").search("name");
            if (!"true".equals(r.str("flag"))) {
                l.noOwner();
            }
            return decorated(l, ServiceTabRoutes::match).run(r);
        });
        s.route(V + "match/ranking", ServiceTabRoutes::ranking);
        s.route(V + "matchsignup/list", list("matchsignup").filter("pid").noOwner());
        s.route(M + "matchsignup/entity", r -> {
            JsonObject o = null;
            for (JsonObject e : r.server.list("matchsignup")) {
                if (str(e, "pid").equals(r.str("id")) && str(e, "memberid").equals(str(r.member(), "id"))) {
                    o = e.deepCopy();
                }
            }
            if (o == null) {
                throw new Fail("没有找到报名信息");
            }
            o.add("list", rows(r, "matchmember", str(o, "id"), false));
            return o;
        });
        s.route(M + "matchmember/add", r -> {
            Actions.own(r, Actions.get(r, "matchsignup", "id", "pid"));
            return Actions.add("matchmember").run(r);
        });

        // joining the union: no application yet is answered with an empty response
        s.route(M + "memberapplication/save", r -> {
            JsonObject union = r.server.find(Accounts.MEMBER, "id", r.str("id"));
            if (union == null) {
                throw new Fail("请选择入会单位");
            }
            JsonObject o = Actions.mineBy(r, "memberapplication", null);
            if (o == null) {
                o = r.server.add("memberapplication", Actions.stamp(r, new JsonObject()));
            }
            o.addProperty("unitid", str(union, "id"));
            o.addProperty("unitname", str(union, "unitname"));
            o.addProperty("status", "0");
            o.addProperty("checkname", "");
            o.addProperty("checktime", "");
            return o.deepCopy();
        });
        s.route(M + "memberapplication/entity", mineOrEmpty("memberapplication"));
        s.route(M + "initiationmember/entity", mineOrEmpty("initiationmember"));
    }

    interface Decoration {
        JsonObject apply(Req r, JsonObject row);
    }

    /** A list row whose rows are completed by {@code d}. */
    private static Action decorated(Actions.ListAction l, Decoration d) {
        return r -> {
            JsonObject page = l.run(r).getAsJsonObject();
            for (JsonElement e : page.getAsJsonArray("list")) {
                d.apply(r, e.getAsJsonObject());
            }
            return page;
        };
    }

    /** 1 before {@code first} ends, 2 before {@code last} ends, 3 after; a missing date is open. */
    static String phase(JsonObject o, String first, String last) {
        String now = BackendServer.now();
        if (str(o, first).isEmpty() || now.compareTo(str(o, first)) <= 0) {
            return "1";
        }
        return str(o, last).isEmpty() || now.compareTo(str(o, last)) <= 0 ? "2" : "3";
    }

    private static JsonObject fellowship(Req r, JsonObject f) {
        JsonObject owner = r.server.find(Accounts.MEMBER, "id", str(f, "memberid"));
        f.addProperty("status", phase(f, "sdate", "edate"));
        f.addProperty("num", String.valueOf(count(r, "memberfellowshipsign", str(f, "id"), false)));
        f.addProperty("username", str(f, "idnumber"));
        f.addProperty("name", str(f, "membername"));
        f.addProperty("icon", str(owner, "pic"));
        return f;
    }

    private static JsonObject project(Req r, JsonObject p) {
        String now = BackendServer.now();
        boolean open = now.compareTo(str(p, "signsdate")) >= 0
                && (str(p, "signedate").isEmpty() || now.compareTo(str(p, "signedate")) <= 0);
        p.addProperty("activestatus", open ? "1" : "2");
        p.addProperty("num", String.valueOf(count(r, "pubwelprojectjoin", str(p, "id"), true)));
        JsonObject org = "3".equals(str(p, "ctype")) ? r.server.find("pubwelorg", "id", str(p, "zzid")) : null;
        p.addProperty("cname", org != null ? str(org, "orgname") : str(p, "membername"));
        return p;
    }

    private static JsonObject match(Req r, JsonObject m) {
        m.addProperty("activestatus", phase(m, "signedate", "edate"));
        m.addProperty("num", String.valueOf(count(r, "matchsignup", str(m, "id"), false)));
        m.addProperty("issignup", String.valueOf(signedUp(r, "matchsignup", str(m, "id"))));
        return m;
    }

    /** Whether the request's idnumber (else the asking member) has a record of the kind for pid. */
    private static boolean signedUp(Req r, String kind, String pid) {
        String idnumber = r.str("idnumber");
        for (JsonObject o : r.server.list(kind)) {
            if (str(o, "pid").equals(pid) && (idnumber.isEmpty()
                    ? r.me != null && str(o, "memberid").equals(str(r.me, "id")) : idnumber.equals(str(o, "idnumber")))) {
                return true;
            }
        }
        return false;
    }

    private static int count(Req r, String kind, String pid, boolean accepted) {
        return rows(r, kind, pid, accepted).size();
    }

    /** The records of the kind for pid, oldest first; only status 1 when {@code accepted}. */
    private static JsonArray rows(Req r, String kind, String pid, boolean accepted) {
        JsonArray a = new JsonArray();
        for (JsonObject o : r.server.list(kind)) {
            if (str(o, "pid").equals(pid) && (!accepted || "1".equals(str(o, "status")))) {
                a.add(o.deepCopy());
            }
        }
        return a;
    }

    /**
     * The applications for the parent the request's pid names: all of them for the parent's owner
     * (the request's idnumber is theirs), else the accepted ones.
     */
    private static Action members(String kind, String parentKind, java.util.function.BiConsumer<Req, JsonObject> extra) {
        return r -> {
            JsonObject parent = Actions.get(r, parentKind, "id", "pid");
            boolean owner = !r.str("idnumber").isEmpty() && r.str("idnumber").equals(str(parent, "idnumber"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : rows(r, kind, str(parent, "id"), !owner)) {
                out.add(e.getAsJsonObject());
            }
            JsonObject page = Actions.page(r, out);
            if (extra != null) {
                extra.accept(r, page);
            }
            return page;
        };
    }

    /** The organisation's leader (who registered it) beside its member list. */
    private static void leader(Req r, JsonObject page) {
        JsonObject org = r.server.find("pubwelorg", "id", r.str("pid"));
        JsonObject leader = r.server.find(Accounts.MEMBER, "id", str(org, "memberid"));
        if (leader != null) {
            JsonObject c = leader.deepCopy();
            c.remove("password");
            page.add("member", c);
        }
    }

    /** The owner of the parent (event, project, organisation) passes (type 1) or refuses (2). */
    private static Action review(String kind, String parentKind) {
        return r -> {
            JsonObject o = Actions.get(r, kind, "id", "id");
            JsonObject parent = r.server.find(parentKind, "id", str(o, "pid"));
            if (parent == null || !str(parent, "memberid").equals(str(r.member(), "id"))) {
                throw new Fail("只有发起人才能审核");
            }
            if (!"1".equals(r.str("type")) && !"2".equals(r.str("type"))) {
                throw new Fail("参数错误");
            }
            o.addProperty("status", r.str("type"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", str(o, "id"));
            answer.addProperty("msg", "1".equals(r.str("type")) ? "审核通过" : "已拒绝");
            return answer;
        };
    }

    /** The ranking of a game's entries by score, highest first. */
    private static JsonElement ranking(Req r) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : rows(r, "matchsignup", r.str("id"), false)) {
            entries.add(e.getAsJsonObject());
        }
        entries.sort((a, b) -> Double.compare(score(b), score(a)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            JsonObject o = new JsonObject();
            o.addProperty("companyname", str(e, "companyname"));
            o.addProperty("score", str(e, "score"));
            o.addProperty("pic", str(e, "icon"));
            out.add(o);
        }
        return Actions.page(r, out);
    }

    private static double score(JsonObject o) {
        try {
            return Double.parseDouble(str(o, "score"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The member's record of the kind, or "" when they have none yet. */
    private static Action mineOrEmpty(String kind) {
        return r -> {
            JsonObject o = Actions.mineBy(r, kind, null);
            return o == null ? new JsonPrimitive("") : o.deepCopy();
        };
    }

    /** Missing text fields as "" (the screens read them without a null check). */
    private static JsonObject blank(JsonObject o, String... fields) {
        for (String f : fields) {
            if (str(o, f).isEmpty()) {
                o.addProperty(f, "");
            }
        }
        return o;
    }
}
