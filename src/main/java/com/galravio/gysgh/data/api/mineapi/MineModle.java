/*
 * Wraps the member-area HTTP endpoints of one server, one method per endpoint, each turning a
 * request object into a JSON body with buildJsonEntity and posting it through AHC to mine_base
 * plus a path constant. The reply goes to the caller's GsonHttpResponseHandler, so every result
 * arrives asynchronously and no method returns a value. Paths under /client/app/view/ are sent
 * with no credentials. Every path under /client/app/manage/ first reads the cached member from
 * UserInfoCache and adds an Authorization header built from that member's username and password.
 * When no usable member is cached, a manage method returns before posting, and the handler gets no
 * callback.
 */
package com.galravio.gysgh.data.api.mineapi;

import android.content.Context;

import com.galravio.gysgh.asynchttp.BaseAsyncModel;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.mine.MemberGoodsPawnListSQList;
import com.galravio.gysgh.data.requestentity.mine.MineDifficultyHelpList;
import com.galravio.gysgh.data.requestentity.mine.MineJNLMList;
import com.galravio.gysgh.data.requestentity.mine.MineLetterList;
import com.galravio.gysgh.data.requestentity.mine.MineMemberGoodsPawnListSQ;
import com.galravio.gysgh.data.requestentity.mine.MineMemberfellowshipList;
import com.galravio.gysgh.data.requestentity.mine.MineOrderList;
import com.galravio.gysgh.data.requestentity.mine.MinePcServiceXmList;
import com.galravio.gysgh.data.requestentity.mine.MineSignList;
import com.galravio.gysgh.data.requestentity.mine.MineTemporaryList;
import com.galravio.gysgh.data.requestentity.mine.MineWorkLogList;
import com.galravio.gysgh.dictionaries.DictionaryCommand;
import com.galravio.gysgh.qqunionid.QQWXCommand;
import com.galravio.gysgh.qqunionid.QQWXbandCommand;
import com.galravio.gysgh.ui.mine.difficultyhelp.add.entity.MineDifHelpEntity;
import com.galravio.gysgh.ui.mine.difficultyhelp.edit.entity.MineDifHelpEntityEdit;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnComplete;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnPass;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnappMy;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.information.entity.MsgID;
import com.galravio.gysgh.ui.mine.login.forgetpassword.entity.ForgetPasswCommand;
import com.galravio.gysgh.ui.mine.minehomepage.entity.MineHomePageCommand;
import com.galravio.gysgh.ui.mine.pubwelorg.edit.entity.MineOrgnizationApplyEntityEdit;
import com.galravio.gysgh.ui.mine.pubwelproject.edit.entity.MinePublicProjectEditEntityEdit;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.mine.sign.signrecord.entity.SignAddCommand;
import com.galravio.gysgh.ui.mine.updatepassword.entity.UpdatePasswodCommand;
import com.galravio.gysgh.ui.mine.updatephone.entity.UpdatePhoneCommand;
import com.galravio.gysgh.ui.mine.updatepicentity.UpdatePicCommand;
import com.galravio.gysgh.ui.mine.workjournal.entity.MineWorkJournalAddCommand;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.CommonUtil;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * Holds no state of its own: the client AHC and the helpers buildJsonEntity and addHeaders come
 * from BaseAsyncModel. Methods can be called in any order. The only precondition is for manage
 * paths: a member with a non-empty username and password must be in UserInfoCache. Each URL is
 * mine_base joined directly to a path that starts with a slash, so the base must not end with one.
 * view_about repeats the base address in full, so changing mine_base does not change it.
 */
public class MineModle extends BaseAsyncModel {

    /**
     * 接口根地址
     */
    private static final String mine_base="http://www.portal.example/tuc";


    /**
     * 我的留言
     */
    public static final String msg_list = "/client/app/manage/msg/list";

    /**
     * Authenticated list request for the member's messages. The same MinePcServiceXmList query
     * type is also the body of getPubwelorg_list and getPubwelproject_list, which post it to
     * public paths without a header.
     */
    public void getMsg_list(Context context, MinePcServiceXmList mData, GsonHttpResponseHandler hc) {
        // The body is built before the login check, so on an early return it is simply dropped and
        // nothing reaches the network.
        StringEntity strEn = buildJsonEntity(mData);
        // The cached member is the only source of credentials here; the request object mData
        // carries none.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // A null member, or an empty username or password, stops the call here: no request is sent
        // and hc is never invoked, so the caller sees neither success nor failure.
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        // The header value is the raw pair joined by one colon, with no encoding applied in this
        // method. For example, username u1 and password p1 give u1:p1.
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        // The header has to be added before AHC.post so that it goes out with this request.
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        // The content type is passed apart from the entity and names UTF-8 JSON for the body built
        // above.
        AHC.post(context, mine_base + msg_list, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     * 我的留言
     */
    public static final String msg_entity = "/client/app/manage/msg/entity";

    /**
     * Same authenticated flow as getMsg_list, but the body is a MsgID and the path asks for a
     * single message entry rather than a list.
     */
    public void getMsg_entity(Context context, MsgID mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Same login rule as every manage method: no usable cached member means no request and no
        // callback.
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        // The header is rebuilt from the cache on each call, so a changed login is picked up by
        // the next request.
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + msg_entity, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     * 平安大厅接口
     */
    public static final String pubwelorg_list = "/client/app/view/pubwelorg/list";

    /**
     * 雪亮工程接口
     */
    public static final String pubwelproject_list = "/client/app/view/pubwelproject/list";


    /**
     * 竞赛联盟接口
     */
    public static final String match_list = "/client/app/view/match/list";

    /**
     * Public view path: no cache lookup and no Authorization header, so it can run before login.
     * The MineJNLMList object becomes the whole JSON body.
     */
    public void getMatch_list(Context context, MineJNLMList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + match_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 验证码
     */
    private static final String mine_code = "/client/code/";

    /**
     * The only GET in this class. The phone string is appended straight to the path with no
     * escaping. For example, phone 12345 requests the base followed by /client/code/12345, and a
     * null phone appends the text null by Java string concatenation.
     */
    public void getYzCodeTask(Context context, String phone, GsonHttpResponseHandler hc) {
        // No body, content type or Authorization header is sent with this request.
        AHC.get(context, mine_base + mine_code + phone, hc);
    }

    /**
     * 用户登陆
     */
    private static final String member_login = "/client/app/view/member/login";

    /**
     * Login sends a Tuc_memberstaff, the same type UserInfoCache holds. It adds no header and
     * never reads the cache, so it works while the cache is empty.
     */
    public void getmember_login(Context context, Tuc_memberstaff addXjEntity, GsonHttpResponseHandler hc) {
        // Whatever fields the caller set on addXjEntity, such as username and password, are
        // serialized as they are.
        StringEntity strEn = buildJsonEntity(addXjEntity);
        AHC.post(context, mine_base + member_login, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 用户注册
     */
    public static final String member_reg = "/client/app/view/member/reg";

    /**
     * Registration is a public view path, so it needs no cached member. The RegisterCommand fields
     * become the JSON body unchanged.
     */
    public void getmember_reg(Context context, RegisterCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        AHC.post(context, mine_base + member_reg, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 编辑资料接口
     */
    public static final String member_edit = "/client/app/manage/member/edit";

    /**
     * Profile edit posts a Tuc_memberstaff like login does, but it is a manage path and needs the
     * cached credentials. The cached member is only read to build the header and is not updated by
     * this method.
     */
    public void getmember_edit(Context context, Tuc_memberstaff addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        // The credentials come from the cache, not from addXjEntity, so the posted profile and the
        // header can describe different values.
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + member_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 编辑头像接口
     */
    private static final String member_pic_save = "/client/app/manage/member/pic/save";

    /**
     * Avatar save sends an UpdatePicCommand through the same authenticated path as the other
     * manage methods.
     */
    public void getmember_pic_save(Context context, UpdatePicCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + member_pic_save, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 修改密码接口
     */
    private static final String member_updatepass = "/client/app/manage/member/updatepass";

    /**
     * Password change authenticates with the password still held in the cache. This method never
     * writes to UserInfoCache, so the cache keeps the old password after the request is sent.
     */
    public void getmember_updatepass(Context context, UpdatePasswodCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        // At this point the header carries the old credentials, while the UpdatePasswodCommand
        // body carries whatever the caller put in it.
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + member_updatepass, strEn, "application/json;charset=UTF-8", hc);

    }
    /**
     * 忘记密码接口
     */
    public static final String member_findpass = "/client/app/view/member/findpass";

    /**
     * Forgotten-password request is a public view path. It adds no header, so it works when nobody
     * is logged in.
     */
    public void getMember_findpass(Context context, ForgetPasswCommand mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + member_findpass, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 修改电话号码接口
     */
    private static final String member_updatephone = "/client/app/manage/member/updatephone";

    /**
     * Phone number change needs the cached credentials. The new number travels only inside the
     * UpdatePhoneCommand body, and the cache is not touched here.
     */
    public void getmember_updatephone(Context context, UpdatePhoneCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + member_updatephone, strEn, "application/json;charset=UTF-8", hc);

    }


    /**
     * 微信与qq登录接口
     */
    public static final String wxandqq_login = "/client/app/view/wxandqq/login";

    /**
     * Third-party login is a public view path taking a QQWXCommand, with no credentials attached.
     */
    public void getWxandqq_login(Context context, QQWXCommand mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + wxandqq_login, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 微信与qq绑定接口
     */
    public static final String wxandqq_band = "/client/app/view/wxandqq/band";

    /**
     * Binding also uses a view path, so it sends no Authorization header even though a member is
     * involved. Whatever identifies the member must be inside the QQWXbandCommand.
     */
    public void getWxandqq_band(Context context, QQWXbandCommand mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + wxandqq_band, strEn, "application/json;charset=UTF-8", hc);

    }


    /**
     * 用户详情接口
     */
    public static final String member_entity = "/client/app/view/member/entity";

    /**
     * Member detail is fetched through a view path without a header. Which member is returned
     * depends only on the MineHomePageCommand body.
     */
    public void getMember_entity(Context context, MineHomePageCommand mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + member_entity, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 字典接口
     */
    private static final String dictionary_list = "/client/app/view/dictionary/list";

    /**
     * Dictionary lookup is a public view path. The DictionaryCommand body is posted as is.
     */
    public void getdictionary_list(Context context, DictionaryCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        AHC.post(context, mine_base + dictionary_list, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 每日工作日志接口
     */
    private static final String worklog_add = "/client/app/manage/worklog/add";

    /**
     * Adding a daily work log is a manage path and needs the cached credentials, with
     * MineWorkJournalAddCommand as the body.
     */
    public void getworklog_add(Context context, MineWorkJournalAddCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        // The same header-then-post order holds here as in every authenticated method.
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + worklog_add, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     *工作日志
     */
    private static final String worklog_list = "/client/app/manage/worklog/list";
    /**
     * Work log list is authenticated, unlike most list requests in this class, which use view
     * paths.
     */
    public void getworklog_list(Context context, MineWorkLogList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + worklog_list, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     *签到接口
     */
    private static final String signin_add = "/client/app/manage/signin/add";

    /**
     * Sign-in submission is authenticated and posts a SignAddCommand.
     */
    public void getsignin_add(Context context, SignAddCommand addXjEntity, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(addXjEntity);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + signin_add, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     *签到记录列表接口
     */
    private static final String signin_list = "/client/app/manage/signin/list";
    /**
     * Sign-in record list is also authenticated, with MineSignList as the query body.
     */
    public void getsignin_list(Context context, MineSignList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + signin_list, strEn, "application/json;charset=UTF-8", hc);
    }


    /**
     * 关于页面地址
     */
    public static final String view_about = "http://www.portal.example/tuc/client/app/view/about";


    /**
     * 我的订单接口
     */

    public static final String order_list = "/client/app/manage/order/list";

    /**
     * Order list is a manage path, so it requires a cached member with non-empty username and
     * password.
     */
    public void getOrder_list(Context context, MineOrderList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + order_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 用户遗落物品列表查询接口
     */
    public static final String memberpawn_list = "/client/app/view/memberpawn/list";

    /**
     * Lost-item list is a public view path. MemberGoodsPawnListSQList is posted with no
     * credentials.
     */
    public void getMemberpawn_list(Context context, MemberGoodsPawnListSQList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + memberpawn_list, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 我发表的遗落物品列表查询接口
     */

    public static final String memberpawnapp_list = "/client/app/view/memberpawnapp/list";

    /**
     * Posts a MineMemberGoodsPawnListSQ to a public view path. getMemberpawnbook_list sends the
     * same request type to a different path.
     */
    public void getMemberpawnapp_list(Context context, MineMemberGoodsPawnListSQ mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + memberpawnapp_list, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 用户预订物品列表查询接口
     */

    public static final String memberpawnbook_list = "/client/app/view/memberpawnbook/list";

    /**
     * Same request type as getMemberpawnapp_list; only the path constant differs, so one query
     * object can be reused for both lists.
     */
    public void getMemberpawnbook_list(Context context, MineMemberGoodsPawnListSQ mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + memberpawnbook_list, strEn, "application/json;charset=UTF-8", hc);

    }


    /**
     * 遗落物品添加接口
     */
    public static final String memberpawn_add = "/client/app/manage/memberpawn/add";

    /**
     * Adding a lost item needs the cached credentials. Tuc_memberpawn is the body for both add and
     * edit, so the server tells the two apart only by path.
     */
    public void getMemberpawn_add(Context context, Tuc_memberpawn mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawn_add, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 遗落物品更新接口
     */
    public static final String memberpawn_edit = "/client/app/manage/memberpawn/edit";

    /**
     * Edit shares the Tuc_memberpawn type with add. Any field the caller sets is sent, since the
     * whole object is serialized.
     */
    public void getMemberpawn_edit(Context context, Tuc_memberpawn mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawn_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 遗落物品删除接口
     */
    public static final String memberpawn_del = "/client/app/manage/memberpawn/del";

    /**
     * Delete posts a DEL. That same type is the body of every delete in this class, so the path
     * alone decides which kind of record is removed.
     */
    public void getMemberpawn_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawn_del, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 遗落物品用户认领接口
     */
    public static final String memberpawn_complete = "/client/app/manage/memberpawn/complete";

    /**
     * Claim-completion request is authenticated and posts a MemberpawnComplete.
     */
    public void getMemberpawn_complete(Context context, MemberpawnComplete mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawn_complete, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 遗落物品用户是否成功接口
     */
    public static final String memberpawn_pass = "/client/app/manage/memberpawn/pass";

    /**
     * Pass-or-reject request is authenticated and posts a MemberpawnPass.
     */
    public void getMemberpawn_pass(Context context, MemberpawnPass mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawn_pass, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 我发表的遗落物品列表查询接口
     */
    public static final String memberpawnapp_my = "/client/app/manage/memberpawnapp/my";

    /**
     * Unlike getMemberpawnapp_list, this uses a manage path and so needs the cached credentials.
     * It posts a MemberpawnappMy rather than the public list query.
     */
    public void getMemberpawnapp_my(Context context, MemberpawnappMy mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberpawnapp_my, strEn, "application/json;charset=UTF-8", hc);

    }



    /************************************温情夕阳*****************************************/
    /**
     * 客户临时帮扶列表接口
     */
    public static final String tempdifficulthelp_list = "/client/app/view/tempdifficulthelp/list";

    /**
     * Temporary-help list is a public view path and sends MineTemporaryList without credentials.
     */
    public void getTempdifficulthelp_list(Context context, MineTemporaryList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + tempdifficulthelp_list, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 客户临时帮扶删除接口
     */
    public static final String tempdifficulthelp_del = "/client/app/manage/tempdifficulthelp/del";

    /**
     * Temporary-help delete uses the shared DEL body and the standard login check.
     */
    public void getTempdifficulthelp_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + tempdifficulthelp_del, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 客户临时帮扶编辑接口
     */
    public static final String tempdifficulthelp_edit = "/client/app/manage/tempdifficulthelp/edit";

    /**
     * Temporary-help edit takes the same Tuc_tempdifficulthelp type that getTempdifficulthelp_add
     * posts.
     */
    public void getTempdifficulthelp_edit(Context context, Tuc_tempdifficulthelp mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + tempdifficulthelp_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 客户临时帮扶添加接口
     */
    public static final String tempdifficulthelp_add = "/client/app/manage/tempdifficulthelp/add";

    /**
     * Temporary-help add needs the cached credentials. Its body type is shared with the edit call
     * above.
     */
    public void getTempdifficulthelp_add(Context context, Tuc_tempdifficulthelp mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + tempdifficulthelp_add, strEn, "application/json;charset=UTF-8", hc);

    }


    /************************************困难帮扶*****************************************/
    /**
     * 困难帮扶列表查询接口
     */
    public static final String knbf_list = "/client/app/view/difficulthelp/list";

    /**
     * Posts to the public difficulthelp list path held in knbf_list, with MineDifficultyHelpList
     * as the query.
     */
    public void getKnbf_list(Context context, MineDifficultyHelpList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + knbf_list, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 困难帮扶添加接口
     */
    public static final String knbf_add = "/client/app/manage/difficulthelp/add";

    /**
     * Difficulty-help add uses MineDifHelpEntity, while the edit call below uses the separate
     * MineDifHelpEntityEdit type.
     */
    public void getKnbf_add(Context context, MineDifHelpEntity mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + knbf_add, strEn, "application/json;charset=UTF-8", hc);

    }


    /**
     * 困难帮扶编辑接口
     */
    public static final String difficulthelp_edit = "/client/app/manage/difficulthelp/edit";

    /**
     * Difficulty-help edit is authenticated and posts a MineDifHelpEntityEdit.
     */
    public void getDifficulthelp_edit(Context context, MineDifHelpEntityEdit mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + difficulthelp_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 困难帮扶删除接口
     */
    public static final String difficulthelp_del = "/client/app/manage/difficulthelp/del";

    /**
     * Difficulty-help delete posts the shared DEL type to its own manage path.
     */
    public void getDifficulthelp_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + difficulthelp_del, strEn, "application/json;charset=UTF-8", hc);

    }


    /************************************公益组织申请*****************************************/
    /**
     * 公益组织申请列表接口
     */

    public void getPubwelorg_list(Context context, MinePcServiceXmList mData, GsonHttpResponseHandler hc) {
        // Uses pubwelorg_list, the constant declared near the top of the class. The path is
        // public, so no header is added, and the body is a MinePcServiceXmList query.
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + pubwelorg_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 公益组织申请编辑接口
     */
    public static final String pubwelorg_edit = "/client/app/manage/pubwelorg/edit";

    /**
     * Organisation edit is authenticated and posts a MineOrgnizationApplyEntityEdit.
     */
    public void getPubwelorg_edit(Context context, MineOrgnizationApplyEntityEdit mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelorg_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 公益组织申请添加接口
     */
    public static final String pubwelorg_add = "/client/app/manage/pubwelorg/add";

    /**
     * Organisation add is authenticated and posts a Tuc_pubwelorg, a different type from the edit
     * body.
     */
    public void getPubwelorg_add(Context context, Tuc_pubwelorg mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelorg_add, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 公益组织申请删除接口
     */
    public static final String pubwelorg_del = "/client/app/manage/pubwelorg/del";

    /**
     * Organisation delete posts the shared DEL type with the cached credentials.
     */
    public void getPubwelorg_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelorg_del, strEn, "application/json;charset=UTF-8", hc);
    }

    /************************************雪亮工程组织申请*****************************************/
    /**
     * 雪亮工程列表接口
     */

    public void getPubwelproject_list(Context context, MinePcServiceXmList mData, GsonHttpResponseHandler hc) {
        // Uses pubwelproject_list, also declared near the top. It sends the same query type as
        // getPubwelorg_list to a different public path.
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + pubwelproject_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 雪亮工程编辑接口
     */
    public static final String pubwelproject_edit = "/client/app/manage/pubwelproject/edit";

    /**
     * Project edit is authenticated and posts a MinePublicProjectEditEntityEdit.
     */
    public void getPubwelproject_edit(Context context, MinePublicProjectEditEntityEdit mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelproject_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 雪亮工程添加接口
     */
    public static final String pubwelproject_add = "/client/app/manage/pubwelproject/add";

    /**
     * Project add is authenticated and posts a Tuc_pubwelproject, a different type from the edit
     * body.
     */
    public void getPubwelproject_add(Context context, Tuc_pubwelproject mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelproject_add, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 雪亮工程删除接口
     */
    public static final String pubwelproject_del = "/client/app/manage/pubwelproject/del";

    /**
     * Project delete posts the shared DEL type with the cached credentials.
     */
    public void getPubwelproject_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + pubwelproject_del, strEn, "application/json;charset=UTF-8", hc);
    }


    /************************************电子信访*****************************************/
    /**
     * 电子信访列表接口
     */
    public static final String letter_list = "/client/app/view/letter/list";

    /**
     * Letter list is a public view path with MineLetterList as the query.
     */
    public void getLetter_list(Context context, MineLetterList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + letter_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 电子信访编辑接口
     */
    public static final String letter_edit = "/client/app/manage/letter/edit";

    /**
     * Letter edit and letter add both post a Cms_letter, so only the path separates the two
     * operations.
     */
    public void getLetter_edit(Context context, Cms_letter mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + letter_edit, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 电子信访添加接口
     */
    public static final String letter_add = "/client/app/manage/letter/add";

    /**
     * Letter add is authenticated and uses the same Cms_letter body type as edit.
     */
    public void getLetter_add(Context context, Cms_letter mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + letter_add, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 电子信访删除接口
     */
    public static final String letter_del = "/client/app/manage/letter/del";

    /**
     * Posts to letter_del with the shared DEL body, after the same login check as every other
     * manage method.
     */
    public void getLetter_dell(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + letter_del, strEn, "application/json;charset=UTF-8", hc);
    }


    /************************************关注列表*****************************************/
    /**
     * 关注列表接口
     */
    public static final String memberfellowship_list = "/client/app/view/memberfellowship/list";

    /**
     * Follow list is a public view path and sends MineMemberfellowshipList without credentials.
     */
    public void getMemberfellowship_list(Context context, MineMemberfellowshipList mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        AHC.post(context, mine_base + memberfellowship_list, strEn, "application/json;charset=UTF-8", hc);
    }

    /**
     * 关注编辑接口
     */
    public static final String memberfellowship_update = "/client/app/manage/memberfellowship/update";

    /**
     * Follow update posts a Tuc_memberfellowship to a path named update rather than edit. The body
     * type is shared with getMemberfellowship_add.
     */
    public void getMemberfellowship_update(Context context, Tuc_memberfellowship mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberfellowship_update, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 添加关注接口
     */
    public static final String memberfellowship_add = "/client/app/manage/memberfellowship/add";

    /**
     * Adding a follow is authenticated and serializes the whole Tuc_memberfellowship, just as
     * update does.
     */
    public void getMemberfellowship_add(Context context, Tuc_memberfellowship mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberfellowship_add, strEn, "application/json;charset=UTF-8", hc);

    }

    /**
     * 关注删除接口
     */
    public static final String memberfellowship_del = "/client/app/manage/memberfellowship/del";

    /**
     * Follow delete posts the shared DEL body. Like every manage method, it does nothing when the
     * cache holds no usable credentials.
     */
    public void getMemberfellowship_del(Context context, DEL mData, GsonHttpResponseHandler hc) {
        StringEntity strEn = buildJsonEntity(mData);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo == null || mUserInfo.getUsername().equals("") || mUserInfo.getPassword().equals("")) {
            return;
        }
        String mAuthorization = mUserInfo.getUsername() + ":" + mUserInfo.getPassword();
        addHeaders("Authorization", CommonUtil.nullToString(mAuthorization));
        AHC.post(context, mine_base + memberfellowship_del, strEn, "application/json;charset=UTF-8", hc);
    }



}
