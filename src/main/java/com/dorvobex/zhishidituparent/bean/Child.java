/*
 * Mutable holder for one contact entry: a name, the identifier strings ChildId and childLoginId,
 * an online time, a contact time and the int ischoose, all public fields that can also be read and
 * written through getters and setters. The four constructors each fill a different subset and
 * leave the rest at Java defaults, which is null for the strings and 0 for ischoose. toString
 * prints every field.
 */
package com.dorvobex.zhishidituparent.bean;

//联系人名称
public class Child {
	public String name;
	public String ChildId;
	public String onlineTime;
	/**
	 * The only primitive field, so any constructor that does not set it leaves 0 here rather than
	 * null.
	 */
	public int ischoose;
	public String childLoginId;
	public String contactTime;
	public Child() {
	}

	
	
	
	
	
	/**
	 * onlineTime and childLoginId stay null and ischoose stays 0.
	 */
	public Child(String name, String childId, String contactTime) {
		super();
		this.name = name;
		ChildId = childId;
		this.contactTime = contactTime;
	}




	/**
	 * The parameter order differs from the field order: childLoginId comes third, before ischoose.
	 */
	public Child(String name, String childId, String childLoginId, int ischoose, String contactTime) {
		super();
		this.name = name;
		ChildId = childId;
		this.ischoose = ischoose;
		this.contactTime = contactTime;
		this.childLoginId = childLoginId;
	}





	public String getChildId() {
		return ChildId;
	}

	public String getChildLoginId() {
		return childLoginId;
	}




	public String getContactTime() {
		return contactTime;
	}




	public int getIschoose() {
		return ischoose;
	}

	public String getName() {
		return name;
	}

	public String getOnlineTime() {
		return onlineTime;
	}

	public void setChildId(String childId) {
		ChildId = childId;
	}

	public void setChildLoginId(String childLoginId) {
		this.childLoginId = childLoginId;
	}




	public void setContactTime(String contactTime) {
		this.contactTime = contactTime;
	}




	public void setIschoose(int ischoose) {
		this.ischoose = ischoose;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}

	/**
	 * Both identifiers, onlineTime and contactTime stay null.
	 */
	public Child(String name, int ischoose) {
		this.name = name;
		this.ischoose = ischoose;
	}

	@Override
	public String toString() {
		return "Child [name=" + name + ", ChildId=" + ChildId + ", onlineTime=" + onlineTime + ", ischoose=" + ischoose
				+ ", childLoginId=" + childLoginId + ", contactTime=" + contactTime + "]";
	}
	
	
}
