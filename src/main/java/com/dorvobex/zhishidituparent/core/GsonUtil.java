/*
 * Parses server JSON with one shared Gson instance. fromJson and fromJsonList build
 * ParameterizedTypeImpl objects at run time, so Gson sees ReturnResult<T> or ReturnResult<List<T>>
 * despite erasure. Gson can then fill the generic payload with the requested class instead of
 * untyped maps.
 */
package com.dorvobex.zhishidituparent.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorvobex.zhishidituparent.bean.ReturnResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    public static Gson GSON = new Gson();
    public static <T> ReturnResult<T> fromJson(String json, Class<T> type) {
        // For example, fromJson(json, Child.class) asks Gson for ReturnResult<Child>. Unlike
        // parseOrNull, malformed input throws here.
        ParameterizedType parameterizedType = new ParameterizedTypeImpl(ReturnResult.class, new Class[]{type});
        return GSON.fromJson(json, parameterizedType);
    }
    public static <T> ReturnResult<List<T>> fromJsonList(String json, Class<T> type) {
        ParameterizedType listType = new ParameterizedTypeImpl(List.class, new Class[]{type});
        // The inner List<T> type becomes the single type argument of ReturnResult.
        ParameterizedType parameterizedType = new ParameterizedTypeImpl(ReturnResult.class, new Type[]{listType});
        return GSON.fromJson(json, parameterizedType);
    }
    /** null for an empty reply or one that is not JSON of this type, such as an error page. */
    public static <T> T parseOrNull(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
