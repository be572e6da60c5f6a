/*
 * Generic reply envelope with a status code, a message and typed data; resultCode is stored but
 * has no getter.
 */
package com.dorvobex.zhishidituparent.bean;

/**
 * 通用返回，data 为 T
 */
public class ReturnResult<T> {
	int code;
	int resultCode;
	String resultMessage;
	T data;
	public int getCode() {
		return code;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public T getData() {
		return data;
	}
}
