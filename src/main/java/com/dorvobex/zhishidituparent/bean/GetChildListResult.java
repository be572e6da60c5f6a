/*
 * Result wrapper whose success flag, message code and record count are all kept as strings,
 * alongside a list of Childrens rows. Each row holds eleven string fields with plain accessors and
 * a toString listing all of them, and the outer toString embeds the rows' output through the list.
 * Nothing here converts or validates any of the strings.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class GetChildListResult {
	/**
	 * A String, not a boolean, so testing for success takes a string comparison, not a boolean
	 * check.
	 */
	private String isSuccess;
	private String msgCode;
	/**
	 * Kept as text; parsing it with Integer.parseInt throws NumberFormatException when it is null
	 * or non-numeric.
	 */
	private String records;
	private List<Childrens> rows;
	public String getIsSuccess() {
		return isSuccess;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getRecords() {
		return records;
	}
	public List<Childrens> getRows() {
		return rows;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}
	public void setRecords(String records) {
		this.records = records;
	}
	public void setRows(List<Childrens> rows) {
		this.rows = rows;
	}
	@Override
	public String toString() {
		return "GetChildListResult [isSuccess=" + isSuccess + ", msgCode=" + msgCode + ", records=" + records
				+ ", rows=" + rows + "]";
	}
	
	/**
	 * Inner, not static, so each row needs an enclosing GetChildListResult; code that builds rows
	 * directly must use outer.new Childrens().
	 */
	public class Childrens {
		String id;
		String jzzh;
		String xszh;
		String qzgx;
		String delflag;
		String versions;
		String operatercode;
		String operatertime;
		String creatercode;
		String creatertime;
		String location;
		public String getCreatercode() {
			return creatercode;
		}
		public String getCreatertime() {
			return creatertime;
		}
		public String getDelflag() {
			return delflag;
		}
		public String getId() {
			return id;
		}
		public String getJzzh() {
			return jzzh;
		}
		public String getLocation() {
			return location;
		}
		public String getOperatercode() {
			return operatercode;
		}
		public String getOperatertime() {
			return operatertime;
		}
		public String getQzgx() {
			return qzgx;
		}
		public String getVersions() {
			return versions;
		}
		public String getXszh() {
			return xszh;
		}
		public void setCreatercode(String creatercode) {
			this.creatercode = creatercode;
		}
		public void setCreatertime(String creatertime) {
			this.creatertime = creatertime;
		}
		public void setDelflag(String delflag) {
			this.delflag = delflag;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setJzzh(String jzzh) {
			this.jzzh = jzzh;
		}
		public void setLocation(String location) {
			this.location = location;
		}
		public void setOperatercode(String operatercode) {
			this.operatercode = operatercode;
		}
		public void setOperatertime(String operatertime) {
			this.operatertime = operatertime;
		}
		public void setQzgx(String qzgx) {
			this.qzgx = qzgx;
		}
		public void setVersions(String versions) {
			this.versions = versions;
		}
		public void setXszh(String xszh) {
			this.xszh = xszh;
		}
		@Override
		public String toString() {
			return "Childrens [id=" + id + ", jzzh=" + jzzh + ", xszh=" + xszh + ", qzgx=" + qzgx + ", delflag=" + delflag
					+ ", versions=" + versions + ", operatercode=" + operatercode + ", operatertime=" + operatertime
					+ ", creatercode=" + creatercode + ", creatertime=" + creatertime + ", location=" + location + "]";
		}
		
	}
	
}
