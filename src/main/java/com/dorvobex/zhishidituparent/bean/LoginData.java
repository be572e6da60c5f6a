package com.dorvobex.zhishidituparent.bean;

import java.util.List;

/**
 * 登录返回
 */
public class LoginData {
	int code;
	int resultCode;
	String resultMessage;
	LoginRet data;
	public int getCode() {
		return code;
	}
	public LoginRet getData() {
		return data;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	@Override
	public String toString() {
		return "LoginData [code=" + code + ", resultCode=" + resultCode + ", resultMessage=" + resultMessage + "]";
	}

	public static class LoginRet {
		List<ChildrenInfo> childrenInfo;
		ParentInfo parentInfo;
		public List<ChildrenInfo> getChildrenInfo() {
			return childrenInfo;
		}
		public ParentInfo getParentInfo() {
			return parentInfo;
		}
	}

	public static class ParentInfo {
		String parentId;
		String parentRealName;
		String parentLoginName;
		String parentType;
		String mobilePhone;
		String password;
		public ParentInfo(String parentId, String parentRealName, String parentLoginName, String parentType) {
			this.parentId = parentId;
			this.parentRealName = parentRealName;
			this.parentLoginName = parentLoginName;
			this.parentType = parentType;
		}
		public String getParentId() {
			return parentId;
		}
		public String getParentRealName() {
			return parentRealName;
		}
		public String getParentLoginName() {
			return parentLoginName;
		}
		public String getParentType() {
			return parentType;
		}
		public String getMobilePhone() {
			return mobilePhone;
		}
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
	}

	public static class ChildrenInfo {
		String id;
		String loginName;
		String realName;
		String unionTime;
		public ChildrenInfo(String id, String loginName, String realName, String unionTime) {
			this.id = id;
			this.loginName = loginName;
			this.realName = realName;
			this.unionTime = unionTime;
		}
		public String getId() {
			return id;
		}
		public String getLoginName() {
			return loginName;
		}
		public String getRealName() {
			return realName;
		}
		public String getUnionTime() {
			return unionTime;
		}
	}
}
