package com.dorvobex.zhishidituparent.bean;

/**
 * 通用返回
 */
public class ResultData extends ReturnResult<Object> {
}
