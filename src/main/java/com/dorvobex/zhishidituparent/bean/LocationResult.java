/*
 * Holds a response made of a code string, a message and a list of LocationData entries, each
 * pairing a busTenant value with its name; values are only stored and returned, with no checks.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class LocationResult {

	private String code;
	private String codeMsg;
	private List<LocationData> data;

	public String getCode() {
		return code;
	}

	public String getCodeMsg() {
		return codeMsg;
	}

	public List<LocationData> getData() {
		return data;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodeMsg(String codeMsg) {
		this.codeMsg = codeMsg;
	}

	public void setData(List<LocationData> data) {
		this.data = data;
	}

	/**
	 * LocationData is a non-static inner class, so each entry is tied to an enclosing
	 * LocationResult and can only be created through one.
	 */
	public class LocationData {
		String busTenant;
		String busTenantName;

		public String getBusTenant() {
			return busTenant;
		}

		public String getBusTenantName() {
			return busTenantName;
		}

		public void setBusTenant(String busTenant) {
			this.busTenant = busTenant;
		}

		public void setBusTenantName(String busTenantName) {
			this.busTenantName = busTenantName;
		}

	}

}
