/*
 * A plain data holder in which every field is a String, so numbers, counts and yes-or-no flags
 * from the backend arrive as text and are compared as text by whoever reads them. Through
 * BaseEntity it is Serializable and can travel in an intent. Because PrefCache writes objects like
 * this as Gson JSON, a stored member is rebuilt field by field when it is read back. Most fields
 * have both a getter and a setter. A few have only one of the two, and that decides whether
 * screens can read a field, fill it, or both.
 */
package com.galravio.gysgh.data.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A union member: the logged-in user that UserInfoCache keeps, and the body of login, register and
 * edit calls.
 */
public class Tuc_memberstaff extends BaseEntity {
    /**
     * Under Gson's default naming each field name is also its JSON key, so renaming a field
     * changes what is sent and what is parsed, both in network bodies and in the copy PrefCache
     * stores.
     */
    private String accounttype;
    /**
     * There is no setter, so code using this class can only read what a parsed answer put here.
     */
    private String activitycount;
    /**
     * Dates and times are kept as text in whatever format the backend sends; nothing in this class
     * parses or checks them.
     */
    private String addtime;
    /**
     * The id and name pairs such as areaid/areaname and unitid/unitname are set independently, and
     * nothing here keeps them consistent: changing one leaves the other as it was.
     */
    private String areaid;
    private String areaname;
    private String bank;
    private String bankbranch;
    private String bankcark;
    private String birthdate;
    private String business;
    private String difhelpcount;
    /**
     * Getter only: it holds the error text that arrives in the response when a call fails, like
     * errdesc on the other answer classes.
     */
    private String errdesc;
    /**
     * Three spare text fields with getters and setters; this class gives them no meaning of its
     * own.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String health;
    private String homeaddress;
    private String id;
    private String identify;
    private String idnumber;
    /**
     * The is* fields hold flags as strings; their values are whatever the backend sends, so
     * compare them as text rather than parse them as booleans.
     */
    private String isadmin;
    private String ischairman;
    private String islabor;
    private String ispoor;
    private String isregmember;
    private String issingleparent;
    private String marital;
    private String membertype;
    private String mobile;
    private String name;
    private String nation;
    private String password;
    private String phone;
    private String pic;
    private String political;
    /**
     * Account identifiers from the QQ and WeChat platforms, stored as the backend returns them.
     */
    private String qqaccesstoken;
    private String qqopenid;
    private String qqunionid;
    private String remark;
    private String sex;
    private String unitid;
    private String unitname;
    private String username;
    private String workstatus;
    private String worktime;
    private String wxopenid;
    private String wxunionid;
    private String zipcode;
    /**
     * Setter but no getter. Gson reads fields directly, so a value set here still appears in JSON
     * built from this object.
     */
    private String registrationid;

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getActivitycount() {
        return activitycount;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankbranch() {
        return bankbranch;
    }

    public void setBankbranch(String bankbranch) {
        this.bankbranch = bankbranch;
    }

    public String getBankcark() {
        return bankcark;
    }

    public void setBankcark(String bankcark) {
        this.bankcark = bankcark;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDifhelpcount() {
        return difhelpcount;
    }

    public void setDifhelpcount(String difhelpcount) {
        this.difhelpcount = difhelpcount;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getHomeaddress() {
        return homeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        this.homeaddress = homeaddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

    public String getIschairman() {
        return ischairman;
    }

    public void setIschairman(String ischairman) {
        this.ischairman = ischairman;
    }

    public String getIslabor() {
        return islabor;
    }

    public void setIslabor(String islabor) {
        this.islabor = islabor;
    }

    public String getIspoor() {
        return ispoor;
    }

    public void setIspoor(String ispoor) {
        this.ispoor = ispoor;
    }

    public String getIsregmember() {
        return isregmember;
    }

    public void setIsregmember(String isregmember) {
        this.isregmember = isregmember;
    }

    public String getIssingleparent() {
        return issingleparent;
    }

    public void setIssingleparent(String issingleparent) {
        this.issingleparent = issingleparent;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getQqaccesstoken() {
        return qqaccesstoken;
    }

    public void setQqaccesstoken(String qqaccesstoken) {
        this.qqaccesstoken = qqaccesstoken;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getQqunionid() {
        return qqunionid;
    }

    public void setQqunionid(String qqunionid) {
        this.qqunionid = qqunionid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkstatus() {
        return workstatus;
    }

    public void setWorkstatus(String workstatus) {
        this.workstatus = workstatus;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public String getWxunionid() {
        return wxunionid;
    }

    public void setWxunionid(String wxunionid) {
        this.wxunionid = wxunionid;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }
}
