package com.dorvobex.zhishidituparent.bean;

/**
 * 找回密码返回，data 为登录名
 */
public class ForgetpwdData {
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
