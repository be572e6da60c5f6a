package com.dorvobex.zhishidituparent.bean;

/**
 * 地址查询返回，data 为服务地址
 */
public class LocationURLResult {
	int code;
	int resultCode;
	String resultMessage;
	String data;
	public int getCode() {
		return code;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public String getData() {
		return data;
	}
}
