/*
 * Maps each row of the Parse class "PromotedApps" onto typed Java accessors. Every getter reads a
 * key from the object's field map, and every setter writes the same key with put, so each key
 * string must match the server column name exactly. Setters change only the local object until it
 * is saved through the ParseObject API. Getters return whatever was last fetched or put.
 */
package com.draletro.paidappssales.backend;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * The annotation value is the class name the Parse SDK uses when it creates, saves or queries
 * instances of this subclass.
 */
@ParseClassName("PromotedApps")
public class PromotedApps extends ParseObject {

    /**
     * Parse builds subclass instances itself when decoding query results, so a public no-argument
     * constructor must exist; it leaves every field unset.
     */
    public PromotedApps() {
    }

    public int getOrderid() {
        // getInt yields 0 when the key is absent or not a number, so an unset orderid cannot be
        // told apart from an orderid of 0; the same holds for appuid.
        return getInt("orderid");
    }
    public void setOrderid(int orderid) {
        put("orderid", orderid);
    }

    public int getAppuid() {
        return getInt("appuid");
    }
    public void setAppuid(int appuid) {
        put("appuid", appuid);
    }

    public String getApphighlight() {
        // getString returns null for an absent key or a non-string value, and every String getter
        // in this class behaves the same way, so callers must handle null.
        return getString("apphighlight");
    }
    public void setApphighlight(String apphighlight) {
        put("apphighlight", apphighlight);
    }

    public String getApphighlighttext() {
        return getString("apphighlighttext");
    }
    public void setApphighlighttext(String apphighlighttext) {
        put("apphighlighttext", apphighlighttext);
    }

    public String getIslive() {
        // islive, ispromocodeapp, isdeleteit and ispublished are stored as strings rather than
        // booleans, so checks must compare against the exact string held on the server.
        return getString("islive");
    }
    public void setIslive(String islive) {
        put("islive", islive);
    }

    public String getAppname() {
        return getString("appname");
    }
    public void setAppname(String appname) {
        put("appname", appname);
    }

    public String getAppdescription() {
        return getString("appdescription");
    }
    public void setAppdescription(String appdescription) {
        put("appdescription", appdescription);
    }

    public String getAppcategory() {
        return getString("appcategory");
    }
    public void setAppcategory(String appcategory) {
        put("appcategory", appcategory);
    }

    public String getAppiconurl() {
        return getString("appiconurl");
    }
    public void setAppiconurl(String appiconurl) {
        put("appiconurl", appiconurl);
    }

    public String getAppimage1() {
        return getString("appimage1");
    }
    public void setAppimage1(String appimage1) {
        put("appimage1", appimage1);
    }

    public String getAppimage2() {
        return getString("appimage2");
    }
    public void setAppimage2(String appimage2) {
        put("appimage2", appimage2);
    }

    public String getAppimage3() {
        return getString("appimage3");
    }
    public void setAppimage3(String appimage3) {
        put("appimage3", appimage3);
    }

    public String getAppimage4() {
        return getString("appimage4");
    }
    public void setAppimage4(String appimage4) {
        put("appimage4", appimage4);
    }

    public String getAppimage5() {
        return getString("appimage5");
    }
    public void setAppimage5(String appimage5) {
        put("appimage5", appimage5);
    }

    public String getApplikecount() {
        // The like, star and download counts are strings too, so any arithmetic on them needs
        // parsing by the caller first.
        return getString("applikecount");
    }
    public void setApplikecount(String applikecount) {
        put("applikecount", applikecount);
    }

    public String getAppstarcount() {
        return getString("appstarcount");
    }
    public void setAppstarcount(String appstarcount) {
        put("appstarcount", appstarcount);
    }

    public String getAppdownloadcount() {
        return getString("appdownloadcount");
    }
    public void setAppdownloadcount(String appdownloadcount) {
        put("appdownloadcount", appdownloadcount);
    }

    public String getAppdomain() {
        return getString("appdomain");
    }
    public void setAppdomain(String appdomain) {
        put("appdomain", appdomain);
    }

    public String getApptype() {
        return getString("apptype");
    }
    public void setApptype(String apptype) {
        put("apptype", apptype);
    }

    public long getCreatedon() {
        // getLong returns 0 when the key is unset, as does getOffertill below.
        return getLong("createdon");
    }
    public void setCreatedon(long createdon) {
        put("createdon", createdon);
    }

    public String getMessagetext() {
        return getString("messagetext");
    }
    public void setMessagetext(String messagetext) {
        put("messagetext", messagetext);
    }

    public long getOffertill() {
        return getLong("offertill");
    }
    public void setOffertill(long offertill) {
        put("offertill", offertill);
    }

    public String getIspromocodeapp() {
        return getString("ispromocodeapp");
    }
    public void setIspromocodeapp(String ispromocodeapp) {
        put("ispromocodeapp", ispromocodeapp);
    }

    public String getIsdeleteit() {
        return getString("isdeleteit");
    }
    public void setIsdeleteit(String isdeleteit) {
        put("isdeleteit", isdeleteit);
    }

    public String getIspublished() {
        return getString("ispublished");
    }
    public void setIspublished(String ispublished) {
        put("ispublished", ispublished);
    }

    @Override
    public void setObjectId(String objectId) {
        // Delegates unchanged to ParseObject, assigning the id that ties this local object to a
        // server row.
        super.setObjectId(objectId);
    }
}
