/*
 * Adds two nested value types to ChildListData. ParentInfo and ChildrenInfo are what the login and
 * child-list callbacks take from getData() and pass to the cache.
 */
package com.dorvobex.zhishidituparent.bean;

/**
 * 登录返回，与孩子列表返回（ChildListData）同形
 */
public class LoginData extends ChildListData {

	/**
	 * password is the only field with a setter. The login callbacks set it to the typed password
	 * or to "" before saving the parent.
	 */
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
		/**
		 * mobilePhone is not set by the constructor, so it is null unless parsing fills it.
		 */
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

	/**
	 * Has no setters, so the four values are fixed once built or parsed.
	 */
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
