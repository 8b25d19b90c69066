package com.galravio.gysgh.util;

import java.util.HashMap;
import java.util.Map;

public class StringSplitUtils {


    public static void main(String[] args) {
        String res="detail://wpdd?ID=12&idnumber=000000190001010000&aa=11&ccc=1213";

        String msgType="";
        String prefix="";
        String url="";
        Map<String, String> params = new HashMap<String, String>();
        // Links starting with http in any case are kept whole as url and are not split.
        if(res.toLowerCase().startsWith("http")||res.toLowerCase().startsWith("https")){
            url=res;
        }else{
            int p = res.indexOf("://");
            if(p>-1){
                prefix=res.substring(0, p);
            }
            int p1 = res.indexOf("?");
            // For the sample, p is 6 and p1 is 13, so msgType is "wpdd". Without a "?", the type
            // runs to the end of the string.
            if(p1>-1&&p1>p){
                msgType=res.substring(p+3, p1);
            }else if(p>-1){
                msgType=res.substring(p+3);
            }
            String keyvalue="";
            if(p1>-1){
                keyvalue=res.substring(p1+1);
            }
            // Keys come back lower-cased, so "ID" is looked up as "id".
            params=getparam(keyvalue);

            if(msgType.equals("msg")){
                String msgID=params.get("id");
            }else if(msgType.equals("knbf")){
                String knbfid=params.get("id");
            }
        }
        System.out.println("url>"+url);
        System.out.println("prefix>"+prefix);
        System.out.println("msgType>"+msgType);
        System.out.println("params>"+params);
        // A key that is absent prints null.
        System.out.println(params.get("aaaa"));
    }

    /**
     * 获取传入参数列表
     *
     * @param str
     * @return
     */
    public static Map<String, String> getparam(String str) {
        Map<String, String> map = new HashMap<String, String>();
        if (str == null || str.equals("")) {
            return map;
        }
        // Each piece between "&" is split on "="; an empty piece gives an empty key with an empty
        // value.
        String arrstr[] = str.split("&");
        for (int i = 0; i < arrstr.length; i++) {
            String[] arrtemp = arrstr[i].split("=");
            for (int j = 0; j < arrtemp.length; j++) {
                // Only parts 0 and 1 are used, so "a=b=c" maps a to b, and "a" alone maps to "". A
                // later duplicate key overwrites the earlier one.
                map.put(arrtemp[0].toLowerCase(), arrtemp.length > 1 ? arrtemp[1] : "");
            }
        }

        return map;
    }
}
