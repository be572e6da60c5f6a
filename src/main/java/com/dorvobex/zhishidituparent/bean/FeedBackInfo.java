/*
 * Serializable record of one feedback item: the creator's login name, a creation date string, text
 * content, an image path string and the int isDeal. Three constructors fill progressively more
 * fields. None of them sets isDeal, so it stays 0 until setIsDeal is called.
 */
package com.dorvobex.zhishidituparent.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields therefore makes instances serialized before the change unreadable.
 */
public class FeedBackInfo implements Serializable {

	private String createUserLoginName;
	private String createDateString;
	private String feedbackQuestionTextContent;
	private String feedbackQuestionImagesPath;
	private int isDeal;
	
	
	
	
	
	
	
	
	
	
	/**
	 * feedbackQuestionImagesPath stays null and isDeal stays 0.
	 */
	public FeedBackInfo(String createUserLoginName, String createDateString, String feedbackQuestionTextContent) {
		super();
		this.createUserLoginName = createUserLoginName;
		this.createDateString = createDateString;
		this.feedbackQuestionTextContent = feedbackQuestionTextContent;
	}
	/**
	 * Every field keeps its default: null for the strings and 0 for isDeal.
	 */
	public FeedBackInfo() {
		super();
	}
	
	/**
	 * Same as the three-argument form, plus the image path; isDeal still stays 0.
	 */
	public FeedBackInfo(String createUserLoginName, String createDateString, String feedbackQuestionTextContent,
			String feedbackQuestionImagesPath) {
		super();
		this.createUserLoginName = createUserLoginName;
		this.createDateString = createDateString;
		this.feedbackQuestionTextContent = feedbackQuestionTextContent;
		this.feedbackQuestionImagesPath = feedbackQuestionImagesPath;
	}
	public String getCreateDateString() {
		return createDateString;
	}
	public String getCreateUserLoginName() {
		return createUserLoginName;
	}
	public String getFeedbackQuestionImagesPath() {
		return feedbackQuestionImagesPath;
	}
	public String getFeedbackQuestionTextContent() {
		return feedbackQuestionTextContent;
	}
	public int getIsDeal() {
		return isDeal;
	}
	public void setCreateDateString(String createDateString) {
		this.createDateString = createDateString;
	}
	public void setCreateUserLoginName(String createUserLoginName) {
		this.createUserLoginName = createUserLoginName;
	}
	public void setFeedbackQuestionImagesPath(String feedbackQuestionImagesPath) {
		this.feedbackQuestionImagesPath = feedbackQuestionImagesPath;
	}
	public void setFeedbackQuestionTextContent(String feedbackQuestionTextContent) {
		this.feedbackQuestionTextContent = feedbackQuestionTextContent;
	}
	public void setIsDeal(int isDeal) {
		this.isDeal = isDeal;
	}

	
	
}
