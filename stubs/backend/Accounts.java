/*
 * Stand-in for the union's HTTP backend, which can't be had here (see README, "Backend stand-in"):
 * the account paths (codes, register, login, member).
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: members and their account paths (verification codes, register,
 * log in, edit, password, phone, picture, QQ/WeChat binding), dictionaries and the app config.
 * A verification code goes out as a text message would: it is printed to the server's log as
 * {@code SMS to <phone>: verification code <code>} and checked on the request that carries it back.
 */
final class Accounts {
    static final String MEMBER = "member";
    static final String DICTIONARY = "dictionary";

    /** The member fields the app keeps (UserInfoCache); a new member gets each of them. */
    private static final String[] FIELDS = {"areaid", "areaname", "unitid", "unitname", "name", "sex",
            "birthdate", "nation", "political", "idnumber", "health", "workstatus", "issingleparent", "mobile",
            "phone", "zipcode", "homeaddress", "ispoor", "islabor", "worktime", "business", "marital",
            "accounttype", "remark", "bank", "bankbranch", "bankcark", "ischairman", "isadmin", "password",
            "membertype", "isregmember", "openid", "wxopenid", "wxunionid", "qqopenid", "qqaccesstoken",
            "qqunionid", "difhelpcount", "activitycount", "pic", "username", "ext1", "ext2", "ext3", "identify"};

    /** Fields that only their own paths change. */
    private static final String[] KEPT = {"id", "username", "password", "phone", "mobile", "memberid", "addtime"};

    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    private Accounts() {
    }

    static void install(BackendServer s) {
        Accounts a = new Accounts();
        s.route("/client/code/", a::sendCode);
        s.route("/client/app/view/member/reg", a::register);
        s.route("/client/app/view/member/login", a::login);
        s.route("/client/app/view/member/findpass", a::findPassword);
        s.route("/client/app/manage/member/updatepass", a::updatePassword);
        s.route("/client/app/manage/member/updatephone", a::updatePhone);
        s.route("/client/app/manage/member/edit", a::edit);
        s.route("/client/app/manage/member/pic/save", a::savePicture);
        s.route("/client/app/manage/member/identify", a::identifyMember);
        s.route("/client/app/view/member/identify", a::registerIdentified);
        s.route("/client/app/view/memberapplication/save", a::apply);
        s.route("/client/app/view/member/entity", Accounts::entity);
        s.route("/client/app/view/member/list", Actions.list(MEMBER).noOwner().search("name", "unitname")
                .filter("unitid")
                .extra((r, page) -> page.get("list").getAsJsonArray().forEach(m -> m.getAsJsonObject().remove("password"))));
        s.route("/client/app/view/wxandqq/login", Accounts::thirdPartyLogin);
        s.route("/client/app/view/wxandqq/band", Accounts::thirdPartyBind);
        s.route("/client/app/view/dictionary/list", Accounts::dictionary);
        s.route("/client/app/view/appconfig", Accounts::appConfig);
        seedDictionaries(s);
    }

    // ---- verification codes -------------------------------------------------------------------

    private JsonObject sendCode(Req r) {
        String phone = r.str("_arg");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不对");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        r.server.print("SMS to " + phone + ": verification code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o;
    }

    /** The code last sent to the phone must come back; it is used up then. */
    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail("验证码错误");
        }
        codes.remove(phone);
    }

    // ---- members ------------------------------------------------------------------------------

    static JsonObject byPhone(BackendServer s, String phone) {
        JsonObject m = s.find(MEMBER, "username", phone);
        return m != null ? m : s.find(MEMBER, "phone", phone);
    }

    private static JsonObject newMember(Req r, String phone, String password) {
        JsonObject m = new JsonObject();
        for (String f : FIELDS) {
            m.addProperty(f, "");
        }
        m.addProperty("username", phone);
        m.addProperty("phone", phone);
        m.addProperty("mobile", phone);
        m.addProperty("password", password);
        m.addProperty("difhelpcount", "0");
        m.addProperty("activitycount", "0");
        return r.server.add(MEMBER, m);
    }

    private JsonObject register(Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty() || r.str("password").isEmpty()) {
            throw new Fail("手机号码和密码不能为空");
        }
        if (byPhone(r.server, phone) != null) {
            throw new Fail("该手机号码已注册");
        }
        checkCode(phone, r.str("code"));
        newMember(r, phone, r.str("password"));
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o;
    }

    private JsonObject login(Req r) {
        JsonObject m = byPhone(r.server, r.str("username"));
        if (m == null || r.str("password").isEmpty() || !r.str("password").equals(str(m, "password"))) {
            throw new Fail("用户名或密码错误");
        }
        if (!r.str("registrationid").isEmpty()) {
            m.addProperty("registrationid", r.str("registrationid"));
        }
        return m.deepCopy();
    }

    private JsonObject findPassword(Req r) {
        JsonObject m = byPhone(r.server, r.str("phone"));
        if (m == null) {
            throw new Fail("该手机号码未注册");
        }
        if (r.str("password").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        checkCode(r.str("phone"), r.str("code"));
        m.addProperty("password", r.str("password"));
        return m.deepCopy();
    }

    private JsonObject updatePassword(Req r) {
        JsonObject m = r.member();
        if (r.str("newpassword").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        checkCode(str(m, "phone"), r.str("code"));
        m.addProperty("password", r.str("newpassword"));
        return m.deepCopy();
    }

    private JsonObject updatePhone(Req r) {
        JsonObject m = r.member();
        String phone = r.str("newphone");
        JsonObject other = byPhone(r.server, phone);
        if (other != null && other != m) {
            throw new Fail("该手机号码已被使用");
        }
        checkCode(phone, r.str("code"));
        m.addProperty("phone", phone);
        m.addProperty("mobile", phone);
        return m.deepCopy();
    }

    private JsonObject edit(Req r) {
        JsonObject m = r.member();
        JsonObject in = Actions.fields(r.body);
        for (String f : KEPT) {
            in.remove(f);
        }
        String idnumber = str(in, "idnumber");
        if (!idnumber.isEmpty()) {
            JsonObject other = r.server.find(MEMBER, "idnumber", idnumber);
            if (other != null && other != m) {
                throw new Fail("该身份证号码已被使用");
            }
        }
        r.server.storePictures(MEMBER, in);
        in.entrySet().forEach(e -> {
            if (!e.getValue().isJsonNull()) {
                m.add(e.getKey(), e.getValue());
            }
        });
        return m.deepCopy();
    }

    private JsonObject savePicture(Req r) {
        JsonObject in = new JsonObject();
        in.addProperty("pic", r.str("pic"));
        r.server.storePictures(MEMBER, in);
        if (r.server.file(str(in, "pic")) == null) {
            throw new Fail("图片格式不对");
        }
        r.member().addProperty("pic", str(in, "pic"));
        return in;
    }

    /** A logged-in member confirms who they are: the details sent are kept, identify = 1. */
    private JsonObject identifyMember(Req r) {
        JsonObject m = edit(r);
        r.member().addProperty("identify", "1");
        m.addProperty("identify", "1");
        return m;
    }

    /**
     * Sign-up by a member of a unit (a union of the member list): code, ID number, name and
     * password; identify = 1.
     */
    private JsonObject registerIdentified(Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty() || r.str("password").isEmpty() || r.str("idnumber").isEmpty()) {
            throw new Fail("信息不完整");
        }
        if (byPhone(r.server, phone) != null || r.server.find(MEMBER, "idnumber", r.str("idnumber")) != null) {
            throw new Fail("该会员已注册");
        }
        checkCode(phone, r.str("code"));
        JsonObject m = newMember(r, phone, r.str("password"));
        m.addProperty("idnumber", r.str("idnumber"));
        m.addProperty("name", r.str("name"));
        m.addProperty("unitid", r.str("id"));
        JsonObject union = r.server.find(MEMBER, "id", r.str("id"));
        m.addProperty("unitname", str(union, "unitname"));
        m.addProperty("identify", "1");
        JsonObject o = m.deepCopy();
        o.remove("password");
        return o;
    }

    /**
     * An application to join a union (of the member list), confirmed with the code sent to the
     * phone given; answered with a msg.
     */
    private JsonObject apply(Req r) {
        if (r.str("phone").isEmpty() || r.str("name").isEmpty() || r.str("idnumber").isEmpty()) {
            throw new Fail("信息不完整");
        }
        checkCode(r.str("phone"), r.str("code"));
        JsonObject o = Actions.fields(r.body);
        o.remove("code");
        o.remove("password");
        o.addProperty("unitid", str(o, "id"));
        o.addProperty("unitname", str(r.server.find(MEMBER, "id", str(o, "id")), "unitname"));
        o.remove("id");
        o.addProperty("status", "0");
        JsonObject saved = r.server.add("memberapplication", o).deepCopy();
        saved.addProperty("msg", "入会申请已提交,请等待审核");
        return saved;
    }

    /**
     * A member's public page: by the id or ID number sent, else the requesting member; its
     * activitycount counts the fellowship events, projects and matches the member signed up for.
     */
    private static JsonObject entity(Req r) {
        JsonObject m = !r.str("id").isEmpty() ? r.server.find(MEMBER, "id", r.str("id"))
                : !r.str("idnumber").isEmpty() ? r.server.find(MEMBER, "idnumber", r.str("idnumber")) : r.me;
        if (m == null) {
            throw new Fail("没有找到该会员");
        }
        int activities = 0;
        for (String kind : new String[]{"memberfellowshipsign", "pubwelprojectjoin", "matchsignup"}) {
            for (JsonObject a : r.server.list(kind)) {
                activities += str(a, "memberid").equals(str(m, "id")) ? 1 : 0;
            }
        }
        m.addProperty("activitycount", String.valueOf(activities));
        JsonObject o = m.deepCopy();
        o.remove("password");
        return o;
    }

    // ---- QQ / WeChat --------------------------------------------------------------------------

    private static String unionField(Req r) {
        String type = r.str("type");
        if (!type.equals("qq") && !type.equals("wx")) {
            throw new Fail("登录类型错误");
        }
        if (r.str("unionid").isEmpty()) {
            throw new Fail("授权信息为空");
        }
        return type + "unionid";
    }

    private static JsonObject thirdPartyLogin(Req r) {
        JsonObject m = r.server.find(MEMBER, unionField(r), r.str("unionid"));
        if (m == null) {
            throw new Fail("该账号尚未绑定");
        }
        return m.deepCopy();
    }

    private static JsonObject thirdPartyBind(Req r) {
        String field = unionField(r);
        JsonObject m = byPhone(r.server, r.str("username"));
        if (m == null || !r.str("password").equals(str(m, "password"))) {
            throw new Fail("用户名或密码错误");
        }
        m.addProperty(field, r.str("unionid"));
        return m.deepCopy();
    }

    // ---- dictionaries and config --------------------------------------------------------------

    /** {@code {<dictCode>: [entries]}}: the dictionary records of the code sent. */
    private static JsonObject dictionary(Req r) {
        String code = r.str("dictCode");
        JsonArray list = new JsonArray();
        for (JsonObject d : r.server.list(DICTIONARY)) {
            if (code.equals(str(d, "dictCode"))) {
                list.add(d.deepCopy());
            }
        }
        if (list.size() == 0) {
            throw new Fail("没有该字典: " + code);
        }
        JsonObject o = new JsonObject();
        o.add(code, list);
        return o;
    }

    /** The config, the start-up ads (records of kind "ad", may be none) and the app version. */
    private static JsonObject appConfig(Req r) {
        JsonObject o = new JsonObject();
        JsonArray config = r.server.records("config");
        JsonArray version = r.server.records("androidversion");
        o.add("config", config.size() > 0 ? config.get(config.size() - 1) : new JsonObject());
        o.add("ads", r.server.records("ad"));
        o.add("androidversion", version.size() > 0 ? version.get(version.size() - 1) : new JsonObject());
        return o;
    }

    /** The union's dictionaries, as its database would hold them. */
    private static void seedDictionaries(BackendServer s) {
        String[][] dicts = {
                {"SEX", "性别", "1", "男", "2", "女"},
                {"MZ", "民族", "01", "汉族", "02", "蒙古族", "03", "回族", "04", "藏族", "05", "维吾尔族", "06", "苗族",
                        "07", "彝族", "08", "壮族", "09", "布依族", "10", "朝鲜族", "11", "满族", "12", "侗族",
                        "13", "瑶族", "14", "白族", "15", "土家族", "99", "其他"},
                {"ZZMM", "政治面貌", "01", "中共党员", "02", "中共预备党员", "03", "共青团员", "04", "民主党派",
                        "05", "群众"},
                {"JKZT", "健康状况", "1", "健康", "2", "一般", "3", "较差", "4", "残疾"},
                {"MARITAL", "婚姻状况", "1", "未婚", "2", "已婚", "3", "离异", "4", "丧偶"},
                {"HELPTYPE", "帮扶类型", "1", "生活困难", "2", "医疗救助", "3", "助学", "4", "就业", "5", "其他"},
                {"ACCOUNTTYPE", "户口类型", "1", "城镇", "2", "农村"},
                {"WORKSTATUS", "工作状况", "1", "在岗", "2", "下岗", "3", "失业", "4", "退休"},
                {"YESORNO", "是否", "1", "是", "0", "否"},
                {"CHECKSTATUS", "审核状态", "0", "未审核", "1", "已审核", "2", "审核不通过"},
        };
        for (String[] d : dicts) {
            for (int i = 2; i < d.length; i += 2) {
                JsonObject o = new JsonObject();
                o.addProperty("dictCode", d[0]);
                o.addProperty("dictName", d[1]);
                o.addProperty("dictValue", d[i]);
                o.addProperty("valueRemark", d[i + 1]);
                s.add(DICTIONARY, o);
            }
        }
    }
}
