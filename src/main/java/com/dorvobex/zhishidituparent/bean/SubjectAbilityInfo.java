/*
 * Holds one subject's code and display name plus a list of AbilityInfo entries, each naming an
 * ability with its right and total question counts, shaped like the JSON sample below. Only
 * storage and retrieval happen here; no ratio or sum is computed.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

//{"subject":"CHINESE","subjectName":"语文",
//	"learnInfo":[{"abilityName":"推理分析","subjectAbilityRightQuestionNum":0,"subjectAbilityTotalQuestionNum":5},
	//		{"abilityName":"梳理总结","subjectAbilityRightQuestionNum":8,"subjectAbilityTotalQuestionNum":10}]}
public class SubjectAbilityInfo {
	
	private List<AbilityInfo> learnInfo;
	private String subject;
	private String subjectName;
	
	public List<AbilityInfo> getLearnInfo() {
		return learnInfo;
	}
	public String getSubject() {
		return subject;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setLearnInfo(List<AbilityInfo> learnInfo) {
		this.learnInfo = learnInfo;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	/**
	 * AbilityInfo is a non-static inner class, so every entry is bound to an enclosing
	 * SubjectAbilityInfo instance.
	 */
	public class AbilityInfo {
		private String abilityName;
		/**
		 * The right and total counts are independent ints, and nothing here ties them together, so
		 * a total of 0 or a right count above the total is accepted. With the sample's 8 of 10, a
		 * caller dividing would get 0.8.
		 */
		private int subjectAbilityRightQuestionNum;
		private int subjectAbilityTotalQuestionNum;
		public String getAbilityName() {
			return abilityName;
		}
		public int getSubjectAbilityRightQuestionNum() {
			return subjectAbilityRightQuestionNum;
		}
		public int getSubjectAbilityTotalQuestionNum() {
			return subjectAbilityTotalQuestionNum;
		}
		public void setAbilityName(String abilityName) {
			this.abilityName = abilityName;
		}
		public void setSubjectAbilityRightQuestionNum(
				int subjectAbilityRightQuestionNum) {
			this.subjectAbilityRightQuestionNum = subjectAbilityRightQuestionNum;
		}
		public void setSubjectAbilityTotalQuestionNum(
				int subjectAbilityTotalQuestionNum) {
			this.subjectAbilityTotalQuestionNum = subjectAbilityTotalQuestionNum;
		}
		
	}
}
