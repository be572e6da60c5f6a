/*
 * Response envelope holding two int status codes, a message and a list of Feedback entries.
 * Feedback is a static nested Serializable class with six string fields and the two int fields
 * isDeal and isReaded. The envelope itself does not implement Serializable even though
 * Serializable is imported; only the entries do. The envelope's toString embeds the list's own
 * toString, which for the standard collections calls each Feedback's toString in turn.
 */
package com.dorvobex.zhishidituparent.bean;

import java.io.Serializable;
import java.util.List;

public class FeedBackListData {
	int code;
	int resultCode;
	String resultMessage;
	List<Feedback> data;
	public int getCode() {
		return code;
	}
	public List<Feedback> getData() {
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
	public void setData(List<Feedback> data) {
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
		return "FeedBackListData [code=" + code + ", resultCode=" + resultCode + ", resultMessage=" + resultMessage
				+ ", data=" + data + "]";
	}
	
	/**
	 * Static, so entries can be created without an enclosing FeedBackListData. Serializable, so a
	 * single entry can be serialized on its own even though the envelope cannot.
	 */
	public static class Feedback implements Serializable{
		String id;
		String feedbackQuestionTextContent;
		/**
		 * isDeal and isReaded are ints that default to 0 when never set, so an unset value reads
		 * the same as an explicit 0.
		 */
		int isDeal;
		int isReaded;
		String createUserLoginName;
		String feedbackDateFinalString;
		String feedbackQuestionImagesPath;
		String createDateString;
		public String getCreateDateString() {
			return createDateString;
		}
		public void setCreateDateString(String createDateString) {
			this.createDateString = createDateString;
		}
		public String getCreateUserLoginName() {
			return createUserLoginName;
		}
		public String getFeedbackDateFinalString() {
			return feedbackDateFinalString;
		}
		public String getFeedbackQuestionImagesPath() {
			return feedbackQuestionImagesPath;
		}
		public String getFeedbackQuestionTextContent() {
			return feedbackQuestionTextContent;
		}
		public String getId() {
			return id;
		}
		public int getIsDeal() {
			return isDeal;
		}
		public int getIsReaded() {
			return isReaded;
		}
		public void setCreateUserLoginName(String createUserLoginName) {
			this.createUserLoginName = createUserLoginName;
		}
		public void setFeedbackDateFinalString(String feedbackDateFinalString) {
			this.feedbackDateFinalString = feedbackDateFinalString;
		}
		public void setFeedbackQuestionImagesPath(String feedbackQuestionImagesPath) {
			this.feedbackQuestionImagesPath = feedbackQuestionImagesPath;
		}
		public void setFeedbackQuestionTextContent(String feedbackQuestionTextContent) {
			this.feedbackQuestionTextContent = feedbackQuestionTextContent;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIsDeal(int isDeal) {
			this.isDeal = isDeal;
		}
		public void setIsReaded(int isReaded) {
			this.isReaded = isReaded;
		}
		/**
		 * Fields are separated by ", ", except before createDateString, which follows a comma with
		 * no space.
		 */
		@Override
		public String toString() {
			return "Feedback [id=" + id + ", feedbackQuestionTextContent=" + feedbackQuestionTextContent + ", isDeal="
					+ isDeal + ", isReaded=" + isReaded + ", createUserLoginName=" + createUserLoginName
					+ ", feedbackDateFinalString=" + feedbackDateFinalString + ", feedbackQuestionImagesPath="
					+ feedbackQuestionImagesPath + ",createDateString=" + createDateString+"]";
		}
		
		
	}
	
}
