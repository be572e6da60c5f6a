/*
 * Mutable pair of textbook version id and name; both are null until set.
 */
package com.dorvobex.zhishidituparent.bean;

/**
 * 教材版本
 */
public class Version {
	private String versionId;
	private String versionName;
	public String getVersionId() {
		return versionId;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
