/*
 * Carries a parent's login record (user name, pwd, role, user id and phone) plus a list of Child
 * entries. Three constructors fill none, five or all six fields, and the accessors only read or
 * write them.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

/**
 * 
 * 家长登陆信息
 */
public class User {

	String userName;
	String pwd;
	String role;
	/**
	 * The field is capitalised, unlike the lowercase userId parameter, so a plain UserId = userId
	 * assigns the field without needing this.
	 */
	String UserId;
	String phone;
	//一个家长可能有多个孩子
	List<Child> list;

	/**
	 * Leaves every field null until setters run.
	 */
	public User(){}
	
	public User(String userId, String userName, String pwd, String role,
			String phone, List<Child> list) {
		super();
		UserId = userId;
		this.userName = userName;
		this.pwd = pwd;
		this.role = role;
		this.phone = phone;
		this.list = list;
	}
	
	/**
	 * Same as the six-argument constructor minus the list, which stays null until setList is
	 * called.
	 */
	public User(String userId, String userName, String pwd, String role,
			String phone) {
		super();
		this.UserId = userId;
		this.userName = userName;
		this.pwd = pwd;
		this.role = role;
		this.phone = phone;
	}
	
	public List<Child> getList() {
		return list;
	}

	public String getPhone() {
		return phone;
	}

	public String getPwd() {
		return pwd;
	}

	public String getRole() {
		return role;
	}

	public String getUserId() {
		return UserId;
	}

	public String getUserName() {
		return userName;
	}

	public void setList(List<Child> list) {
		this.list = list;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
