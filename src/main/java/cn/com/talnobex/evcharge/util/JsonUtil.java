/*
 * One shared Gson instance turns objects into JSON text for logging, and falls back to toString()
 * when writing fails.
 */
package cn.com.talnobex.evcharge.util;

import com.google.gson.Gson;

/**
 * JSON text of objects for log lines.
 */
public class JsonUtil {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static JsonUtil instance;

    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        if (instance == null) {
            instance = new JsonUtil();
        }
        return instance;
    }

    /**
     * Objects Gson cannot write (platform classes) log as their toString().
     */
    public String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            return String.valueOf(object);
        }
    }
}
