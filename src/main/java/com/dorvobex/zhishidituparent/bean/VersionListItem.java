/*
 * Pairs one Version with its list of Grade entries; both are only stored and returned.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

/**
 * 版本-年级list返回项目
 */
public class VersionListItem {
	
	/**
	 * The field name is capitalised, and setGradeList assigns it directly.
	 */
	private List<Grade> GradeList;
	private Version version;
	public List<Grade> getGradeList() {
		return GradeList;
	}
	public Version getVersion() {
		return version;
	}
	public void setGradeList(List<Grade> gradeList) {
		GradeList = gradeList;
	}
	public void setVersion(Version version) {
		this.version = version;
	}
	
}
