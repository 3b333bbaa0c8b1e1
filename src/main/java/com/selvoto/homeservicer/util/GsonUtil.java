/*
 * Wraps a per-thread Gson for converting objects to and from JSON. Separate readers pull single
 * fields out of JSON response strings with org.json and return fallback values instead of
 * throwing.
 */
package com.selvoto.homeservicer.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
    private static final String fullDatePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Each thread builds its own Gson on its first get() and reuses it after that. All three
     * converters share that instance.
     */
    private static final ThreadLocal<Gson> THREAD_LOCAL = new ThreadLocal<Gson>() {
        @Override
        protected Gson initialValue() {
            // Null fields are written as "name": null rather than left out.
            GsonBuilder builder=new GsonBuilder().serializeNulls();//序列化时允许null
            builder.setDateFormat(fullDatePattern);
            return builder.create();
        }
    };

    public static String toJson(Object obj) {
        return THREAD_LOCAL.get().toJson(obj);
    }

    /**
     * Malformed JSON throws the unchecked JsonSyntaxException to the caller.
     */
    public static <T> T fromJson(String json, Class<T> cls) throws JsonSyntaxException {
        return THREAD_LOCAL.get().fromJson(json, cls);
    }

    /**
     * Takes a Type so that generic targets, such as a list of some class, can be read.
     */
    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        return THREAD_LOCAL.get().fromJson(json, type);
    }

    /**
     * Returns errorMsg only when it is present and not JSON null. Null, empty or field-less data
     * gives "", and unparseable data gives a fixed message.
     */
    public static String getErrorJson(String data) {
        try {
            if (StringUtil.isNotNullAndEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
                if (!jObject.isNull("errorMsg")) {
                    String errMsg = jObject.getString("errorMsg");
                    return errMsg;
                }
            }
        } catch (JSONException e) {
            DebugUtil.printException(e);
            return "异常数据无法解析";
        }
        return "";
    }
    /**
     * A missing key gives "", a parse failure gives the fixed message, and a number comes back as
     * text, e.g. 5 as "5".
     */
    public static String getJson(String data,String name) {
        if(data==null||data.isEmpty())
            return "";
        String rlt="";
        try {
            JSONObject jObject = new JSONObject(data);
            if(jObject.has(name))
            {
                rlt= jObject.getString(name);
            }
        } catch (JSONException e) {
            return "异常数据无法解析";
        }
        return rlt;
    }

    /**
     * A missing or non-boolean "isSuccess" ends as false, the same result as a real false.
     */
    public static boolean responseSuccess(String data) {
        try {
            if (StringUtil.isNotNullAndEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
               return jObject.getBoolean("isSuccess");
            }
        } catch (JSONException e) {
            DebugUtil.printException(e);
        }
        return false;
    }
    /**
     * A missing or non-numeric "rtncode" gives 0, the same result as a real 0.
     */
    public static Integer responseRtncode(String data) {
        try {
            if (StringUtil.isNotNullAndEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
                return jObject.getInt("rtncode");
            }
        } catch (JSONException e) {
            DebugUtil.printException(e);
        }
        return 0;
    }
    public static String responseErrorMsg(String data) {
        try {
            if (StringUtil.isNotNullAndEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
                return jObject.getString("errorMsg");
            }
        } catch (JSONException e) {
            DebugUtil.printException(e);
        }
        return "";
    }
    /**
     * Works like responseSuccess(String), but reads whichever boolean field key names.
     */
    public static boolean responseSuccess(String data,String key) {
        try {
            if (StringUtil.isNotNullAndEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
                return jObject.getBoolean(key);
            }
        } catch (JSONException e) {
            DebugUtil.printException(e);
        }
        return false;
    }
}
