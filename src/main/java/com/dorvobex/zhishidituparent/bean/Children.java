/*
 * Mutable value object with five strings and a list of strings. It is filled either all at once
 * through the six-argument constructor or one field at a time through setters after the
 * no-argument constructor. getZhishidianlist returns the stored list reference itself, so changes
 * made through it show up in this object too.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class Children {

	private String qiandao;
	private String lasttime;
	private List<String> zhishidianlist;
	/**
	 * The three values ending in Num are strings. Nothing here parses or range-checks them, so
	 * callers convert them if they need numbers.
	 */
	private String shipinNum;
	private String lianxiNum;
	private String nengliangNum;

	public Children() {
		super();

	}

	/**
	 * The list is stored as given, not copied, so the caller and this object share the same list.
	 */
	public Children(String qiandao, String lasttime, List<String> zhishidianlist, String shipinNum, String lianxiNum,
			String nengliangNum) {
		this.qiandao = qiandao;
		this.lasttime = lasttime;
		this.zhishidianlist = zhishidianlist;
		this.shipinNum = shipinNum;
		this.lianxiNum = lianxiNum;
		this.nengliangNum = nengliangNum;
	}

	public String getLasttime() {
		return lasttime;
	}

	public String getLianxiNum() {
		return lianxiNum;
	}

	public String getNengliangNum() {
		return nengliangNum;
	}

	public String getQiandao() {
		return qiandao;
	}

	public String getShipinNum() {
		return shipinNum;
	}

	public List<String> getZhishidianlist() {
		return zhishidianlist;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public void setLianxiNum(String lianxiNum) {
		this.lianxiNum = lianxiNum;
	}

	public void setNengliangNum(String nengliangNum) {
		this.nengliangNum = nengliangNum;
	}

	public void setQiandao(String qiandao) {
		this.qiandao = qiandao;
	}

	public void setShipinNum(String shipinNum) {
		this.shipinNum = shipinNum;
	}

	public void setZhishidianlist(List<String> zhishidianlist) {
		this.zhishidianlist = zhishidianlist;
	}

}
