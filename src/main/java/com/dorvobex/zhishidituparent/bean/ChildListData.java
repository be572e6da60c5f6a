/*
 * Response envelope with two int status codes, a message and a LoginRet payload that pairs a list
 * of LoginData.ChildrenInfo with one LoginData.ParentInfo. The fields are package-private and read
 * and written only through plain accessors.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class ChildListData {
	int code;
	int resultCode;
	String resultMessage;
	LoginRet data;
	public int getCode() {
		return code;
	}
	public LoginRet getData() {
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
	public void setData(LoginRet data) {
		this.data = data;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	
	/**
	 * Inner, not static, so building one by hand needs an enclosing instance, as in outer.new
	 * LoginRet().
	 */
	public class LoginRet {
		List<LoginData.ChildrenInfo> childrenInfo;
		LoginData.ParentInfo parentInfo;
		
		public List<LoginData.ChildrenInfo> getChildrenInfo() {
			return childrenInfo;
		}
		public LoginData.ParentInfo getParentInfo() {
			return parentInfo;
		}
		public void setChildrenInfo(List<LoginData.ChildrenInfo> childrenInfo) {
			this.childrenInfo = childrenInfo;
		}
		public void setParentInfo(LoginData.ParentInfo parentInfo) {
			this.parentInfo = parentInfo;
		}
		
	}
	
}
