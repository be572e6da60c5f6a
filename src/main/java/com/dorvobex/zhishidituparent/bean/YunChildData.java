/*
 * Wraps a response: two int status values, a message and a list of YunChild entries, each with two
 * id strings and a boolean result flag. The outer fields are public, so callers can read or write
 * them without the accessors.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class YunChildData {
	
	public int code;
	public List<YunChild> data;
	public int resultCode;
	public String resultMessage;
	public int getCode() {
		return code;
	}
	public List<YunChild> getData() {
		return data;
	}
	public int getResultCode() {
		return resultCode;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(List<YunChild> data) {
		this.data = data;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	/**
	 * YunChild is a non-static inner class, bound to an enclosing YunChildData instance.
	 */
	public class YunChild {
		private String externalCasUserId;
		/**
		 * Reads false when never set; its getter is isResult, the JavaBeans form for booleans.
		 */
		private boolean result;
		private String userId;
		public String getExternalCasUserId() {
			return externalCasUserId;
		}
		public String getUserId() {
			return userId;
		}
		public boolean isResult() {
			return result;
		}
		public void setExternalCasUserId(String externalCasUserId) {
			this.externalCasUserId = externalCasUserId;
		}
		public void setResult(boolean result) {
			this.result = result;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		
	}
}
