/*
 * Has no setters, so its four string fields stay null unless parsing fills them.
 */
package com.dorvobex.zhishidituparent.bean;

/**
 * 云平台帐号校验返回
 */
public class CloudResult {
	String result;
	String usertype;
	String id;
	String msg;
	public String getResult() {
		return result;
	}
	public String getUsertype() {
		return usertype;
	}
	public String getId() {
		return id;
	}
	public String getMsg() {
		return msg;
	}
}
