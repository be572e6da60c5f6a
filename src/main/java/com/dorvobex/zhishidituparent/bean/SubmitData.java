/*
 * Wraps a submission response: two int status values, a message and a Data object holding only a
 * String id, each set and read back unchanged.
 */
package com.dorvobex.zhishidituparent.bean;

public class SubmitData {
	
	int code;
	Data data;
	int resultCode;
	String resultMessage;
	
	public int getCode() {
		return code;
	}
	public Data getData() {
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
	public void setData(Data data) {
		this.data = data;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	/**
	 * Data is a non-static inner class, so each instance needs an enclosing SubmitData.
	 */
	public class Data {
		String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
