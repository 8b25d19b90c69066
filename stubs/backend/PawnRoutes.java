/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the goods pawn application paths.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Actions.list;
import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the rows of {@link Routes} for the mine tab's goods pawn
 * applications that need more than a generic row. An application's status: "0" applied, "1"
 * accepted by the item's owner, "2" completed by the applicant. Installed after {@link Routes},
 * so these rows take the place of its rows for the same paths.
 */
final class PawnRoutes {
    private static final String V = "/client/app/view/";
    private static final String M = "/client/app/manage/";

    private PawnRoutes() {
    }

    static void install(BackendServer s) {
        s.route(V + "memberpawnapp/list", list("memberpawnapp").filter("pawnid").extra(PawnRoutes::accepted));
        s.route(M + "memberpawn/pass", PawnRoutes::pass);
        s.route(M + "memberpawn/complete", PawnRoutes::complete);
    }

    /** ispass: whether the item has an accepted application that is not completed yet. */
    private static void accepted(Req r, JsonObject page) {
        boolean accepted = false;
        for (JsonObject a : r.server.list("memberpawnapp")) {
            accepted |= str(a, "pawnid").equals(r.str("pawnid")) && "1".equals(str(a, "status"));
        }
        page.addProperty("ispass", accepted);
    }

    /** The item's owner accepts an application (type "agree") or takes that back ("cancel"). */
    private static JsonElement pass(Req r) {
        JsonObject app = Actions.get(r, "memberpawnapp", "id", "id");
        JsonObject item = r.server.find("memberpawn", "id", str(app, "pawnid"));
        if (item == null || !str(item, "memberid").equals(str(r.member(), "id"))) {
            throw new Fail("只能审批自己发布的物品");
        }
        if ("agree".equals(r.str("type"))) {
            app.addProperty("status", "1");
        } else if ("cancel".equals(r.str("type"))) {
            app.addProperty("status", "0");
        } else {
            throw new Fail("参数错误");
        }
        return app.deepCopy();
    }

    /** The applicant completes their accepted application. */
    private static JsonElement complete(Req r) {
        JsonObject app = Actions.own(r, Actions.get(r, "memberpawnapp", "id", "id"));
        if (!"1".equals(str(app, "status"))) {
            throw new Fail("申请尚未通过");
        }
        app.addProperty("status", "2");
        return app.deepCopy();
    }
}
