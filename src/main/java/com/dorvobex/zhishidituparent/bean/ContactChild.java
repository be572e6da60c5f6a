/*
 * Response envelope holding two int status codes, a message and one nested Child payload, with a
 * toString that prints all four. Inside this file the name Child refers to the nested class, which
 * shadows the top-level bean.Child. The nested class has four string fields and is unrelated to
 * that other class.
 */
package com.dorvobex.zhishidituparent.bean;

public class ContactChild {
	int code;
	int resultCode;
	String resultMessage;
	Child data;
	public int getCode() {
		return code;
	}
	public Child getData() {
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
	public void setData(Child data) {
		this.data = data;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	@Override
	public String toString() {
		return "ContactChild [code=" + code + ", resultCode=" + resultCode + ", resultMessage=" + resultMessage
				+ ", data=" + data + "]";
	}
	
	/**
	 * Inner, not static, so constructing one directly needs an enclosing ContactChild instance.
	 */
	public class Child {
		String studentId;
		String createDateString;
		String realname;
		String loginName;
		public String getCreateDateString() {
			return createDateString;
		}
		public String getLoginName() {
			return loginName;
		}
		public String getRealname() {
			return realname;
		}
		public String getStudentId() {
			return studentId;
		}
		public void setCreateDateString(String createDateString) {
			this.createDateString = createDateString;
		}
		public void setLoginName(String loginName) {
			this.loginName = loginName;
		}
		public void setRealname(String realname) {
			this.realname = realname;
		}
		public void setStudentId(String studentId) {
			this.studentId = studentId;
		}
		/**
		 * Prints only studentId and createDateString; realname and loginName do not appear in the
		 * envelope's toString output either.
		 */
		@Override
		public String toString() {
			return "Child [studentId=" + studentId + ", createDateString=" + createDateString + "]";
		}
		
	}
	
}
