package com.dorvobex.zhishidituparent.bean;

/**
 * 通用返回
 */
public class ResultData {
	int code;
	int resultCode;
	String resultMessage;
	public int getCode() {
		return code;
	}
	public String getResultMessage() {
		return resultMessage;
	}
}
