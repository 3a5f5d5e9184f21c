/*
 * Holds one app listing as Firebase Realtime Database data: public lowercase fields plus a toMap
 * that turns them into a key/value map. Field names differ from the local record's, such as
 * orderid versus appOrderid, and there is no expired flag. Data moving between the two types
 * therefore has to go field by field.
 */
package com.draletro.paidappssales.backend;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

public class FreeApps {

    public int appuid;
    public int orderid;
    public String appdomain;
    public String appname;
    public String appdescription;
    public String appiconurl;
    public String appimage1, appimage2, appimage3, appimage4, appimage5;
    public int applikecount;
    public int appstarcount;
    public String messagetext;
    public long offertill;
    public long createdon;
    public String ispromocodeapp;
    public String apptype;
    public String appcategory;
    public String apphighlight;
    public String apphighlighttext;
    public String ispublished;
    public String islive;
    public String isdeleteit;


    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("appuid", appuid);
        result.put("orderid", orderid);
        result.put("appdomain", appdomain);
        result.put("appname", appname);
        result.put("appdescription", appdescription);
        result.put("appiconurl", appiconurl);
        result.put("appimage1", appimage1);
        result.put("appimage2", appimage2);
        result.put("appimage3", appimage3);
        result.put("appimage4", appimage4);
        result.put("appimage5", appimage5);
        result.put("applikecount", applikecount);
        result.put("appstarcount", appstarcount);
        result.put("messagetext", messagetext);
        result.put("offertill", offertill);
        result.put("createdon", createdon);
        result.put("ispromocodeapp", ispromocodeapp);
        result.put("apptype", apptype);
        result.put("appcategory", appcategory);
        result.put("apphighlight", apphighlight);
        result.put("apphighlighttext", apphighlighttext);
        result.put("ispublished", ispublished);
        result.put("islive", islive);
        result.put("isdeleteit", isdeleteit);
        return result;
    }
}
