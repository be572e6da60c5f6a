/*
 * Wraps a response: two int status values, a message and one nested MzlChild holding three student
 * strings. Values pass through setters and getters unchanged, and the class does not say which of
 * code and resultCode marks success.
 */
package com.dorvobex.zhishidituparent.bean;

public class MzlChildInfoData {

	/**
	 * Both int status fields read 0 when never set.
	 */
	int code;
	MzlChild data;
	int resultCode;
	String resultMessage;

	public int getCode() {
		return code;
	}

	public MzlChild getData() {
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

	public void setData(MzlChild data) {
		this.data = data;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * MzlChild is a non-static inner class, so each one holds a reference to an enclosing
	 * MzlChildInfoData and needs one to be constructed. The static MzlChildInfo in MzlContactData
	 * does not need one.
	 */
	public class MzlChild {

		String studentId;
		String studentLoginName;
		String studentRealName;

		public String getStudentId() {
			return studentId;
		}

		public String getStudentLoginName() {
			return studentLoginName;
		}

		public String getStudentRealName() {
			return studentRealName;
		}

		public void setStudentId(String studentId) {
			this.studentId = studentId;
		}

		public void setStudentLoginName(String studentLoginName) {
			this.studentLoginName = studentLoginName;
		}

		public void setStudentRealName(String studentRealName) {
			this.studentRealName = studentRealName;
		}

	}
}
