/*
 * Holds eight study statistics as public String fields, set through the single constructor and
 * also reachable through getters and setters. The only constructor takes all eight values, so
 * every instance starts with whatever strings were passed, nulls included. Minutes, counts and the
 * rate are all text, and nothing here parses them or relates one to another.
 */
package com.dorvobex.zhishidituparent.bean;

//在线时长 观看视频时长 答题总个数 正确个数 错误个数 正确率 书本总知识点数目  学过知识点数目
public class JinDuStudyBean {
	public String watchTimeMinute;
	public String answerQuestionTotalNum;
	public String answerQuestionRigthNum;
	public String answerQuestionWrongNum;
	/**
	 * The rate is a string too; its form is whatever the caller supplied, and nothing here
	 * computes it from the right and total counts.
	 */
	public String answerQuestionRigthPer;
	public String onLineMinute;
	public String allBookKnowledgePointNumber;
	public String learnKnowledgePointNum;
	/**
	 * The parameters follow the field declaration order, not the order in the comment above the
	 * class. watchTimeMinute comes first and onLineMinute sixth, after the four answer figures.
	 * All eight are Strings, so swapped arguments still compile without error.
	 */
	public JinDuStudyBean(String watchTimeMinute, String answerQuestionTotalNum, String answerQuestionRigthNum,
			String answerQuestionWrongNum, String answerQuestionRigthPer, String onLineMinute,
			String allBookKnowledgePointNumber, String learnKnowledgePointNum) {
		super();
		this.watchTimeMinute = watchTimeMinute;
		this.answerQuestionTotalNum = answerQuestionTotalNum;
		this.answerQuestionRigthNum = answerQuestionRigthNum;
		this.answerQuestionWrongNum = answerQuestionWrongNum;
		this.answerQuestionRigthPer = answerQuestionRigthPer;
		this.onLineMinute = onLineMinute;
		this.allBookKnowledgePointNumber = allBookKnowledgePointNumber;
		this.learnKnowledgePointNum = learnKnowledgePointNum;
	}
	public String getAllBookKnowledgePointNumber() {
		return allBookKnowledgePointNumber;
	}
	public String getAnswerQuestionRigthNum() {
		return answerQuestionRigthNum;
	}
	public String getAnswerQuestionRigthPer() {
		return answerQuestionRigthPer;
	}
	public String getAnswerQuestionTotalNum() {
		return answerQuestionTotalNum;
	}
	public String getAnswerQuestionWrongNum() {
		return answerQuestionWrongNum;
	}
	public String getLearnKnowledgePointNum() {
		return learnKnowledgePointNum;
	}
	public String getOnLineMinute() {
		return onLineMinute;
	}
	public String getWatchTimeMinute() {
		return watchTimeMinute;
	}
	public void setAllBookKnowledgePointNumber(String allBookKnowledgePointNumber) {
		this.allBookKnowledgePointNumber = allBookKnowledgePointNumber;
	}
	public void setAnswerQuestionRigthNum(String answerQuestionRigthNum) {
		this.answerQuestionRigthNum = answerQuestionRigthNum;
	}
	public void setAnswerQuestionRigthPer(String answerQuestionRigthPer) {
		this.answerQuestionRigthPer = answerQuestionRigthPer;
	}
	public void setAnswerQuestionTotalNum(String answerQuestionTotalNum) {
		this.answerQuestionTotalNum = answerQuestionTotalNum;
	}
	public void setAnswerQuestionWrongNum(String answerQuestionWrongNum) {
		this.answerQuestionWrongNum = answerQuestionWrongNum;
	}
	public void setLearnKnowledgePointNum(String learnKnowledgePointNum) {
		this.learnKnowledgePointNum = learnKnowledgePointNum;
	}
	public void setOnLineMinute(String onLineMinute) {
		this.onLineMinute = onLineMinute;
	}
	public void setWatchTimeMinute(String watchTimeMinute) {
		this.watchTimeMinute = watchTimeMinute;
	}
	
}
