/*
 * Keeps the logged-in member's profile in PrefCache, one String entry per field, plus a static
 * in-memory Tuc_memberstaff that is rebuilt from those entries on demand. put writes every field
 * and then drops the memory copy. get rebuilds the copy only when the stored id is non-empty and
 * no copy exists, and returns that same object on later calls. clear blanks the stored entries and
 * drops the copy. Because get trusts its memory copy, any write that should show through get must
 * also reset userInfo, as put and clear do.
 */
package com.galravio.gysgh.data.cache;

import android.util.Log;

import com.galravio.gysgh.data.entity.Tuc_memberstaff;

/**
 * 存放登录信息
 *
 */
public class UserInfoCache {
	/**
	 * In-memory copy returned by get; null means it has not been built yet or was invalidated by
	 * put or clear.
	 */
	private static Tuc_memberstaff userInfo ;
	
	/**
	 * Storage keys for PrefCache, one per profile field. Each key's text equals its constant's
	 * name, so changing a value changes where data is stored and leaves already saved entries
	 * under the old key.
	 */
	public static final String  id = "id";
	public static final String  areaid = "areaid";
	public static final String  areaname = "areaname";
	public static final String  unitid = "unitid";
	public static final String  unitname = "unitname";
	public static final String  name = "name";
	public static final String  sex = "sex";
	public static final String  birthdate = "birthdate";
	public static final String  nation = "nation";
	public static final String  political = "political";
	public static final String  idnumber = "idnumber";
	public static final String  health = "health";
	public static final String  workstatus = "workstatus";
	public static final String  issingleparent = "issingleparent";
	public static final String  mobile = "mobile";
	public static final String  phone = "phone";
	public static final String  zipcode = "zipcode";
	public static final String  homeaddress = "homeaddress";
	public static final String  ispoor = "ispoor";
	public static final String  islabor = "islabor";
	public static final String  worktime = "worktime";
	public static final String  business = "business";
	public static final String  marital = "marital";
	public static final String  accounttype = "accounttype";
	public static final String  remark = "remark";
	public static final String  bank = "bank";
	public static final String  bankbranch = "bankbranch";
	public static final String  bankcark = "bankcark";
	public static final String  ischairman = "ischairman";
	public static final String  isadmin = "isadmin";
	public static final String  password = "password";
	public static final String  membertype = "membertype";
	public static final String  isregmember = "isregmember";
	/**
	 * clear writes this key blank, but put never sets it and get never reads it.
	 */
	public static final String  openid = "openid";
	public static final String  wxopenid = "wxopenid";
	public static final String  wxunionid = "wxunionid";
	public static final String  qqopenid = "qqopenid";
	public static final String  qqaccesstoken = "qqaccesstoken";
	public static final String  qqunionid = "qqunionid";
	public static final String  difhelpcount = "difhelpcount";
	/**
	 * put writes this key, but get never sets it on the rebuilt object.
	 */
	public static final String  activitycount = "activitycount";
	public static final String  pic = "pic";
	public static final String  addtime = "addtime";
	public static final String  username = "username";
	public static final String  ext1 = "ext1";
	public static final String  ext2 = "ext2";
	public static final String  ext3 = "ext3";
	/**
	 * put_s also writes this key on its own, and get reads it last.
	 */
	public static final String  identify = "identify";
	
	/**
	 * Copies every getter value of the given member into storage, overwriting the previous
	 * entries. The argument must be non-null, since each field is read from it directly.
	 */
	public static void put(Tuc_memberstaff userInfo){
		PrefCache.putData(id,userInfo.getId());
		PrefCache.putData(areaid,userInfo.getAreaid());
		PrefCache.putData(areaname,userInfo.getAreaname());
		PrefCache.putData(unitid,userInfo.getUnitid());
		PrefCache.putData(unitname,userInfo.getUnitname());
		PrefCache.putData(name,userInfo.getName());
		PrefCache.putData(sex,userInfo.getSex());
		PrefCache.putData(birthdate,userInfo.getBirthdate());
		PrefCache.putData(nation,userInfo.getNation());
		PrefCache.putData(political,userInfo.getPolitical());
		PrefCache.putData(idnumber,userInfo.getIdnumber());
		PrefCache.putData(health,userInfo.getHealth());
		PrefCache.putData(workstatus,userInfo.getWorkstatus());
		PrefCache.putData(issingleparent,userInfo.getIssingleparent());
		PrefCache.putData(mobile,userInfo.getMobile());
		PrefCache.putData(phone,userInfo.getPhone());
		PrefCache.putData(zipcode,userInfo.getZipcode());
		PrefCache.putData(homeaddress,userInfo.getHomeaddress());
		PrefCache.putData(ispoor,userInfo.getIspoor());
		PrefCache.putData(islabor,userInfo.getIslabor());
		PrefCache.putData(worktime,userInfo.getWorktime());
		PrefCache.putData(business,userInfo.getBusiness());
		PrefCache.putData(marital,userInfo.getMarital());
		PrefCache.putData(accounttype,userInfo.getAccounttype());
		PrefCache.putData(remark,userInfo.getRemark());
		PrefCache.putData(bank,userInfo.getBank());
		PrefCache.putData(bankbranch,userInfo.getBankbranch());
		PrefCache.putData(bankcark,userInfo.getBankcark());
		PrefCache.putData(ischairman,userInfo.getIschairman());
		PrefCache.putData(isadmin,userInfo.getIsadmin());
		PrefCache.putData(password,userInfo.getPassword());
		PrefCache.putData(membertype,userInfo.getMembertype());
		PrefCache.putData(isregmember,userInfo.getIsregmember());
		// clear does not blank the wx and qq keys, difhelpcount, activitycount or identify, so
		// these keep their stored values until the next put.
		PrefCache.putData(wxopenid,userInfo.getWxopenid());
		PrefCache.putData(wxunionid,userInfo.getWxunionid());
		PrefCache.putData(qqopenid,userInfo.getQqopenid());
		PrefCache.putData(qqaccesstoken,userInfo.getQqaccesstoken());
		PrefCache.putData(qqunionid,userInfo.getQqunionid());
		PrefCache.putData(difhelpcount,userInfo.getDifhelpcount());
		PrefCache.putData(activitycount,userInfo.getActivitycount());
		PrefCache.putData(identify,userInfo.getIdentify());
		PrefCache.putData(pic,userInfo.getPic());
		PrefCache.putData(addtime,userInfo.getAddtime());
		PrefCache.putData(username,userInfo.getUsername());
		PrefCache.putData(ext1,userInfo.getExt1());
		PrefCache.putData(ext2,userInfo.getExt2());
		PrefCache.putData(ext3,userInfo.getExt3());
		// Dropping the memory copy forces the next get to rebuild from the entries just written;
		// otherwise get would keep returning the previous member.
		UserInfoCache.userInfo = null;
	}
	/**
	 * Updates only the stored identify entry and leaves userInfo untouched, so a copy already
	 * built by get keeps its old identify until put or clear resets it.
	 */
	public static void put_s(String identify_){
		PrefCache.putData(identify,identify_);
	}
	
	/**
	 * Returns the cached member, building it from storage on first use after put or clear. Missing
	 * entries come back as the default "", and each value is cast to String, so every key read
	 * here must hold a String.
	 */
	public static Tuc_memberstaff get(){
		String sds=(String) PrefCache.getData(id,"");
		Log.d("ids", "ids>>>>>>>>>>>>>>"+(String) PrefCache.getData(id,""));
		// Example: after clear the id entry is "" and userInfo is null, so nothing is built and
		// null is returned. After put with id "7", the first get builds a new object, and later
		// calls skip this block and return that same instance. If id is "" but a copy exists, the
		// copy is returned unchanged.
		if(!sds.equals("") && userInfo==null){
			userInfo = new  Tuc_memberstaff() ;
			userInfo.setId((String) PrefCache.getData(id,""));
			userInfo.setIssingleparent((String) PrefCache.getData(issingleparent,""));
			userInfo.setWorkstatus((String) PrefCache.getData(workstatus,""));
			userInfo.setHealth((String) PrefCache.getData(health,""));
			userInfo.setIdnumber((String) PrefCache.getData(idnumber,""));
			userInfo.setPolitical((String) PrefCache.getData(political,""));
			userInfo.setNation((String) PrefCache.getData(nation,""));
			userInfo.setBirthdate((String) PrefCache.getData(birthdate,""));
			userInfo.setSex((String) PrefCache.getData(sex,""));
			userInfo.setName((String) PrefCache.getData(name,""));
			userInfo.setUnitname((String) PrefCache.getData(unitname,""));
			userInfo.setUnitid((String) PrefCache.getData(unitid,""));
			userInfo.setAreaname((String) PrefCache.getData(areaname,""));
			userInfo.setAreaid((String) PrefCache.getData(areaid,""));
			userInfo.setMobile((String) PrefCache.getData(mobile,""));
			userInfo.setPhone((String) PrefCache.getData(phone,""));
			userInfo.setZipcode((String) PrefCache.getData(zipcode,""));
			userInfo.setHomeaddress((String) PrefCache.getData(homeaddress,""));
			userInfo.setIspoor((String) PrefCache.getData(ispoor,""));
			userInfo.setIslabor((String) PrefCache.getData(islabor,""));
			userInfo.setWorktime((String) PrefCache.getData(worktime,""));
			userInfo.setBusiness((String) PrefCache.getData(business,""));
			userInfo.setMarital((String) PrefCache.getData(marital,""));
			userInfo.setAccounttype((String) PrefCache.getData(accounttype,""));
			userInfo.setRemark((String) PrefCache.getData(remark,""));
			userInfo.setBank((String) PrefCache.getData(bank,""));
			userInfo.setBankbranch((String) PrefCache.getData(bankbranch,""));
			userInfo.setBankcark((String) PrefCache.getData(bankcark,""));
			userInfo.setIschairman((String) PrefCache.getData(ischairman,""));
			userInfo.setIsadmin((String) PrefCache.getData(isadmin,""));
			userInfo.setPassword((String) PrefCache.getData(password,""));
			userInfo.setMembertype((String) PrefCache.getData(membertype,""));
			userInfo.setIsregmember((String) PrefCache.getData(isregmember,""));
			userInfo.setWxopenid((String) PrefCache.getData(wxopenid,""));
			userInfo.setWxunionid((String) PrefCache.getData(wxunionid,""));
			userInfo.setQqopenid((String) PrefCache.getData(qqopenid,""));
			userInfo.setQqaccesstoken((String) PrefCache.getData(qqaccesstoken,""));
			userInfo.setQqunionid((String) PrefCache.getData(qqunionid,""));
			userInfo.setDifhelpcount((String) PrefCache.getData(difhelpcount,""));
			userInfo.setPic((String) PrefCache.getData(pic,""));
			userInfo.setAddtime((String) PrefCache.getData(addtime,""));
			userInfo.setUsername((String) PrefCache.getData(username,""));
			userInfo.setExt1((String) PrefCache.getData(ext1,""));
			userInfo.setExt2((String) PrefCache.getData(ext2,""));
			userInfo.setExt3((String) PrefCache.getData(ext3,""));
			userInfo.setIdentify((String) PrefCache.getData(identify,""));
			
		}
		// May be null when no id is stored. Callers share this instance, so setters called on it
		// change what every later get returns until put or clear.
		return userInfo;
	}
	
	/**
	 * Overwrites the listed entries with "" rather than removing them. get treats that as absent
	 * because it tests the id for emptiness. The method then drops the memory copy.
	 */
	public static void clear(){
		PrefCache.putData(id,"");
		PrefCache.putData(areaid,"");
		PrefCache.putData(areaname,"");
		PrefCache.putData(unitid,"");
		PrefCache.putData(unitname,"");
		PrefCache.putData(name,"");
		PrefCache.putData(sex,"");
		PrefCache.putData(birthdate,"");
		PrefCache.putData(nation,"");
		PrefCache.putData(political,"");
		PrefCache.putData(idnumber,"");
		PrefCache.putData(health,"");
		PrefCache.putData(workstatus,"");
		PrefCache.putData(issingleparent,"");
		PrefCache.putData(mobile,"");
		PrefCache.putData(phone,"");
		PrefCache.putData(zipcode,"");
		PrefCache.putData(homeaddress,"");
		PrefCache.putData(ispoor,"");
		PrefCache.putData(islabor,"");
		PrefCache.putData(worktime,"");
		PrefCache.putData(business,"");
		PrefCache.putData(marital,"");
		PrefCache.putData(accounttype,"");
		PrefCache.putData(remark,"");
		PrefCache.putData(bank,"");
		PrefCache.putData(bankbranch,"");
		PrefCache.putData(bankcark,"");
		PrefCache.putData(ischairman,"");
		PrefCache.putData(isadmin,"");
		PrefCache.putData(password,"");
		PrefCache.putData(membertype,"");
		PrefCache.putData(isregmember,"");
		PrefCache.putData(openid,"");
		PrefCache.putData(pic,"");
		PrefCache.putData(addtime,"");
		PrefCache.putData(username,"");
		PrefCache.putData(ext1,"");
		PrefCache.putData(ext2,"");
		PrefCache.putData(ext3,"");
		// Without this reset get would keep returning the cleared member, since it rebuilds only
		// when userInfo is null.
		userInfo=null;
	}
}
