/*
 * Wraps a response carrying two int status values, a message and a single MzlChildInfo record.
 * That record holds a login name, a real name, parent and student ids, and two date strings. Every
 * accessor only reads or writes its own field.
 */
package com.dorvobex.zhishidituparent.bean;

public class MzlContactData {
	private int code;
	private MzlChildInfo data;
	private int resultCode;
	private String resultMessage;

	public int getCode() {
		return code;
	}

	public MzlChildInfo getData() {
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

	public void setData(MzlChildInfo data) {
		this.data = data;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * MzlChildInfo is declared static, so it can be created on its own with new
	 * MzlContactData.MzlChildInfo(), without an outer MzlContactData instance.
	 */
	public static class MzlChildInfo {
		/**
		 * Both date fields are kept as the strings received; nothing here parses or compares them,
		 * so any ordering or formatting is up to callers.
		 */
		String createDateString;
		String loginName;
		String modifyDateString;
		String parentId;
		String realname;
		String studentId;

		public String getCreateDateString() {
			return createDateString;
		}

		public String getLoginName() {
			return loginName;
		}

		public String getModifyDateString() {
			return modifyDateString;
		}

		public String getParentId() {
			return parentId;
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

		public void setModifyDateString(String modifyDateString) {
			this.modifyDateString = modifyDateString;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public void setRealname(String realname) {
			this.realname = realname;
		}

		public void setStudentId(String studentId) {
			this.studentId = studentId;
		}

	}

}
