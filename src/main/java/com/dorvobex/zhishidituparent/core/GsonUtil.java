package com.dorvobex.zhishidituparent.core;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.ReturnResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    public static Gson GSON = new Gson();
    public static <T> ReturnResult<T> fromJson(String json, Class<T> type) {
        ParameterizedType parameterizedType = new ParameterizedTypeImpl(ReturnResult.class, new Class[]{type});
        return GSON.fromJson(json, parameterizedType);
    }
    public static <T> ReturnResult<List<T>> fromJsonList(String json, Class<T> type) {
        ParameterizedType listType = new ParameterizedTypeImpl(List.class, new Class[]{type});
        ParameterizedType parameterizedType = new ParameterizedTypeImpl(ReturnResult.class, new Type[]{listType});
        return GSON.fromJson(json, parameterizedType);
    }
}
