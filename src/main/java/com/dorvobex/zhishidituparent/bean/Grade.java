/*
 * Mutable pair of grade id and grade name; both are null until set.
 */
package com.dorvobex.zhishidituparent.bean;

/**
 * 年级
 */
public class Grade {
	private String gradeId;
	private String gradeName;
	public String getGradeId() {
		return gradeId;
	}
	public String getGradeName() {
		return gradeName;
	}
	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
}
