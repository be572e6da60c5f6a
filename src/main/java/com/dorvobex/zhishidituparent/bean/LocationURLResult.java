package com.dorvobex.zhishidituparent.bean;

/**
 * 地址查询返回，data 为服务地址
 */
public class LocationURLResult extends ReturnResult<String> {
}
