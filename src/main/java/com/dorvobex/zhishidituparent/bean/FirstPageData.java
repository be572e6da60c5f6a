/*
 * Response envelope with two int status codes, a message and one FirstPageInfo payload.
 * FirstPageInfo gathers four int counters, a last-login time string and a list of Knowledge
 * entries, each a pair of kpCode and kpName strings. Each level's toString embeds the one below,
 * so printing the envelope prints the payload and, through the list, every knowledge entry. The
 * envelope is not Serializable, while both nested classes are.
 */
package com.dorvobex.zhishidituparent.bean;

import java.io.Serializable;
import java.util.List;

public class FirstPageData {
	int code;
	int resultCode;
	String resultMessage;
	FirstPageInfo data;
	public int getCode() {
		return code;
	}
	public FirstPageInfo getData() {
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
	public void setData(FirstPageInfo data) {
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
		return "FirstPageData [code=" + code + ", resultCode=" + resultCode + ", resultMessage=" + resultMessage
				+ ", data=" + data + "]";
	}
	
	/**
	 * Static and Serializable, so the payload can be built and serialized without an enclosing
	 * FirstPageData.
	 */
	public static class FirstPageInfo implements Serializable{
		/**
		 * The four counters are ints that default to 0 when not set, so a missing count cannot be
		 * told apart from a real zero.
		 */
		int joinDays;
		int quesiontNum;
		int videoNum;
		int energyPoint;
		String lastLoginTimeString;
		List<Knowledge> knowledgePointList;
		public int getEnergyPoint() {
			return energyPoint;
		}
		public int getJoinDays() {
			return joinDays;
		}
		public List<Knowledge> getKnowledgePointList() {
			return knowledgePointList;
		}
		public String getLastLoginTimeString() {
			return lastLoginTimeString;
		}
		public int getQuesiontNum() {
			return quesiontNum;
		}
		public int getVideoNum() {
			return videoNum;
		}
		public void setEnergyPoint(int energyPoint) {
			this.energyPoint = energyPoint;
		}
		public void setJoinDays(int joinDays) {
			this.joinDays = joinDays;
		}
		public void setKnowledgePointList(List<Knowledge> knowledgePointList) {
			this.knowledgePointList = knowledgePointList;
		}
		public void setLastLoginTimeString(String lastLoginTimeString) {
			this.lastLoginTimeString = lastLoginTimeString;
		}
		public void setQuesiontNum(int quesiontNum) {
			this.quesiontNum = quesiontNum;
		}
		public void setVideoNum(int videoNum) {
			this.videoNum = videoNum;
		}
		/**
		 * knowledgePointList is printed through the list's toString, which for standard lists uses
		 * each Knowledge's toString.
		 */
		@Override
		public String toString() {
			return "FirstPageInfo [joinDays=" + joinDays + ", quesiontNum=" + quesiontNum + ", videoNum=" + videoNum
					+ ", energyPoint=" + energyPoint + ", lastLoginTimeString=" + lastLoginTimeString
					+ ", knowledgePointList=" + knowledgePointList + "]";
		}
		/**
		 * The counters stay 0, and lastLoginTimeString and knowledgePointList stay null.
		 */
		public FirstPageInfo() {
			super();
		}
		
		
		
		/**
		 * The list reference is stored without copying, so later changes the caller makes to it
		 * show through getKnowledgePointList.
		 */
		public FirstPageInfo(int joinDays, int quesiontNum, int videoNum, int energyPoint, String lastLoginTimeString,
				List<Knowledge> knowledgePointList) {
			super();
			this.joinDays = joinDays;
			this.quesiontNum = quesiontNum;
			this.videoNum = videoNum;
			this.energyPoint = energyPoint;
			this.lastLoginTimeString = lastLoginTimeString;
			this.knowledgePointList = knowledgePointList;
		}
		
	}
	
	/**
	 * Static nested, so it can be built without an enclosing FirstPageData. Serializable, so a
	 * FirstPageInfo holding a list of them can be serialized.
	 */
	public static class Knowledge implements Serializable {
		String kpCode;
		String kpName;
		public String getKpCode() {
			return kpCode;
		}
		public String getKpName() {
			return kpName;
		}
		public void setKpCode(String kpCode) {
			this.kpCode = kpCode;
		}
		public void setKpName(String kpName) {
			this.kpName = kpName;
		}
		@Override
		public String toString() {
			return "Knowledge [kpCode=" + kpCode + ", kpName=" + kpName + "]";
		}
		
		
	}
	
}
