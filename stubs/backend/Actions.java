/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the generic record actions (list, add, edit, delete).
 */
package backend;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the generic actions the rows of {@link Routes} are made of
 * (list a page, get one record, add, edit, delete). Records are linked to the member
 * who sent them by {@code memberid} and {@code idnumber}.
 */
final class Actions {
    private Actions() {
    }

    /**
     * A page of records, newest first: {@code {total, maxResult, pageNo, list}} from the request's
     * {@code pageNo} (from 1) and {@code maxResult}. The request's {@code idnumber} keeps the
     * member's own records; with {@code flag} true it keeps those the member joined instead
     * (see {@link #joined}).
     */
    static ListAction list(String kind) {
        return new ListAction(kind);
    }

    static class ListAction implements Action {
        final String kind;
        final List<String[]> equal = new ArrayList<>();
        final List<String[]> prefix = new ArrayList<>();
        String[] searched = {};
        String joinKind;
        String joinField;
        boolean mine;
        boolean owner = true;
        BiConsumer<Req, JsonObject> extra;

        ListAction(String kind) {
            this.kind = kind;
        }

        /** Keeps records whose field equals the request's field of the same name, when sent. */
        ListAction filter(String... fields) {
            for (String f : fields) {
                equal.add(new String[]{f, f});
            }
            return this;
        }

        /** Keeps records whose {@code recordField} equals the request's {@code requestField}. */
        ListAction filterAs(String requestField, String recordField) {
            equal.add(new String[]{requestField, recordField});
            return this;
        }

        /** Keeps records whose {@code recordField} starts with the request's {@code requestField}. */
        ListAction startsWith(String requestField, String recordField) {
            prefix.add(new String[]{requestField, recordField});
            return this;
        }

        /** The request's {@code key} must be found in one of these fields. */
        ListAction search(String... fields) {
            searched = fields;
            return this;
        }

        /**
         * With {@code flag} true, the records a member joined: those named by the
         * {@code linkField} of the member's records of {@code linkKind} (applications, sign-ups).
         */
        ListAction joined(String linkKind, String linkField) {
            joinKind = linkKind;
            joinField = linkField;
            return this;
        }

        /** Only the requesting member's records (a /manage/ list). */
        ListAction mine() {
            mine = true;
            return this;
        }

        /** The request's idnumber is not an owner filter here. */
        ListAction noOwner() {
            owner = false;
            return this;
        }

        /** Adds more fields to the page. */
        ListAction extra(BiConsumer<Req, JsonObject> f) {
            extra = f;
            return this;
        }

        List<JsonObject> select(Req r) {
            Set<String> joinedIds = null;
            String idnumber = r.str("idnumber");
            if (joinKind != null && "true".equals(r.str("flag"))) {
                joinedIds = new HashSet<>();
                for (JsonObject link : r.server.list(joinKind)) {
                    if (idnumber.isEmpty() ? r.me != null && str(link, "memberid").equals(str(r.me, "id"))
                            : idnumber.equals(str(link, "idnumber"))) {
                        joinedIds.add(str(link, joinField));
                    }
                }
            }
            String key = r.str("key");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = r.server.list(kind);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (joinedIds != null) {
                    if (!joinedIds.contains(str(o, "id"))) {
                        continue;
                    }
                } else if (owner && !idnumber.isEmpty() && !idnumber.equals(str(o, "idnumber"))) {
                    continue;
                }
                if (mine && !str(o, "memberid").equals(str(r.member(), "id"))) {
                    continue;
                }
                if (!matches(r, o) || !key.isEmpty() && !contains(o, key)) {
                    continue;
                }
                out.add(o);
            }
            return out;
        }

        private boolean matches(Req r, JsonObject o) {
            for (String[] f : equal) {
                String want = r.filterValue(f[0]);
                if (!want.isEmpty() && !want.equals(str(o, f[1]))) {
                    return false;
                }
            }
            for (String[] f : prefix) {
                String want = r.str(f[0]);
                if (!want.isEmpty() && !str(o, f[1]).startsWith(want)) {
                    return false;
                }
            }
            return true;
        }

        private boolean contains(JsonObject o, String key) {
            if (searched.length == 0) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (str(o, e.getKey()).contains(key)) {
                        return true;
                    }
                }
            }
            for (String f : searched) {
                if (str(o, f).contains(key)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public JsonElement run(Req r) {
            JsonObject page = page(r, select(r));
            if (extra != null) {
                extra.accept(r, page);
            }
            return page;
        }
    }

    /** The page the request's pageNo and maxResult name, as a ListPageEntity. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        int size = r.num("maxResult", 0);
        int pageNo = Math.max(1, r.num("pageNo", 1));
        if (size <= 0) {
            size = Math.max(1, rows.size());
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("maxResult", size);
        page.addProperty("pageNo", pageNo);
        page.add("list", list);
        return page;
    }

    /** The requesting member's record of the kind whose {@code field} the request names. */
    static Action mineEntity(String kind, String field) {
        return r -> {
            JsonObject o = mineBy(r, kind, field);
            if (o == null) {
                throw new Fail("没有找到记录");
            }
            return o.deepCopy();
        };
    }

    static JsonObject mineBy(Req r, String kind, String field) {
        for (JsonObject o : r.server.list(kind)) {
            if (str(o, "memberid").equals(str(r.member(), "id"))
                    && (field == null || str(o, field).equals(r.str(field)))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject get(Req r, String kind, String recordField, String requestField) {
        JsonObject o = r.server.find(kind, recordField, r.str(requestField));
        if (o == null) {
            throw new Fail("没有找到记录");
        }
        return o;
    }

    /** Adds the body as a record of the kind, made by the requesting member. */
    static AddAction add(String kind) {
        return new AddAction(kind);
    }

    static class AddAction implements Action {
        final String kind;
        final JsonObject defaults = new JsonObject();
        String unique;

        AddAction(String kind) {
            this.kind = kind;
        }

        /** Values a new record gets when the app sends none (review state...). */
        AddAction defaults(String... pairs) {
            for (int i = 0; i < pairs.length; i += 2) {
                defaults.addProperty(pairs[i], pairs[i + 1]);
            }
            return this;
        }

        /** A member may hold one record per value of this field (one sign-up per event...). */
        AddAction oncePer(String field) {
            unique = field;
            return this;
        }

        @Override
        public JsonElement run(Req r) {
            if (unique != null && mineBy(r, kind, unique) != null) {
                throw new Fail("您已经提交过了");
            }
            JsonObject o = stamp(r, fields(r.body));
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
                if (str(o, e.getKey()).isEmpty()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            o.remove("id");
            return r.server.add(kind, o).deepCopy();
        }
    }

    /** The body without the server's own request fields. */
    static JsonObject fields(JsonObject body) {
        JsonObject o = body.deepCopy();
        o.remove("_arg");
        return o;
    }

    /** Marks a record as the requesting member's. */
    static JsonObject stamp(Req r, JsonObject o) {
        JsonObject me = r.member();
        o.addProperty("memberid", str(me, "id"));
        if (str(o, "idnumber").isEmpty()) {
            o.addProperty("idnumber", str(me, "idnumber"));
        }
        if (str(o, "membername").isEmpty()) {
            o.addProperty("membername", str(me, "name"));
        }
        return o;
    }

    /** Changes the member's own record named by the body's id with the body's fields. */
    static Action edit(String kind) {
        return r -> {
            JsonObject o = own(r, get(r, kind, "id", "id"));
            merge(r, kind, o);
            return o.deepCopy();
        };
    }

    static void merge(Req r, String kind, JsonObject o) {
        JsonObject in = fields(r.body);
        in.remove("id");
        in.remove("memberid");
        r.server.storePictures(kind, in);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                o.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Edits the member's record when the body names one of it, else adds one. */
    static Action save(String kind) {
        return r -> {
            JsonObject o = str(r.body, "id").isEmpty() ? null : r.server.find(kind, "id", r.str("id"));
            if (o == null) {
                return add(kind).run(r);
            }
            merge(r, kind, own(r, o));
            return o.deepCopy();
        };
    }

    /** Edits the member's one record of the kind (an application in steps), adding it first. */
    static Action saveMine(String kind, String... pairs) {
        return r -> {
            JsonObject o = mineBy(r, kind, null);
            if (o == null) {
                o = r.server.add(kind, stamp(r, new JsonObject()));
            }
            merge(r, kind, o);
            for (int i = 0; i < pairs.length; i += 2) {
                o.addProperty(pairs[i], pairs[i + 1]);
            }
            return o.deepCopy();
        };
    }

    /** Deletes the member's own record named by the body's id. */
    static Action del(String kind) {
        return r -> {
            r.server.remove(kind, own(r, get(r, kind, "id", "id")));
            return new JsonObject();
        };
    }

    static JsonObject own(Req r, JsonObject o) {
        String owner = str(o, "memberid");
        if (!owner.isEmpty() && !owner.equals(str(r.member(), "id"))) {
            throw new Fail("只能操作自己发布的信息");
        }
        return o;
    }
}
