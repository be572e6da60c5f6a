/*
 * Central table of network addresses: a few absolute base addresses, each passed once through host
 * so a JVM property can point them at another server, plus many endpoint strings built as
 * apiPrefix followed by a relative path. Every field is a public, static, non-final String set
 * during class initialization, so values are computed once, top to bottom, when the class first
 * loads. Setting app.server or reassigning apiPrefix after that leaves the strings already built
 * unchanged.
 */
package com.dorvobex.zhishidituparent.core;

public class ApiUrls {

	// 设置 -Dapp.server=http://127.0.0.1:PORT 时，以它替换地址的协议、主机和端口，路径不变；未设置时地址不变
	public static String host(String url) {
		String server = System.getProperty("app.server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		// indexOf("://") + 3 starts the search just past the scheme separator, so the first slash
		// found ends the host and port. If the url has no "://", indexOf gives -1 and the search
		// starts at index 2.
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
	}
	
	public static String siteUrl = host("http://www.portal.example/");
	public static String serverUrl = host("http://server.cloud.example/lmkd-web/");
	/**
	 * Declared before mobileApiUrlByLocationUrl, which is built from it. Static initializers run
	 * in order, so moving this field below that one would make that string begin with the text
	 * null.
	 */
	public static String backupServerUrl = host("http://server-bs.cloud.example/lmkd-web/");
	public static String devServerUrl = host("http://192.168.9.114:8080/lmkd-web/");
	
	/**
	 * Joined in front of each relative endpoint path below. The absolute addresses routed through
	 * host do not use it.
	 */
	public static String apiPrefix = "";

	// 用户注册
	public static String regParentUserUrl = apiPrefix
			+ "app/studentParentRest/regParentUser";

	// 登录
	public static String loginUrl = apiPrefix
			+"app/studentParentRest/appParentUserLogin";

	// 获取小孩列表
	public static String parentIndexDataUrl = apiPrefix
			+ "app/studentParentRest/getParentIndexDataRest";

	// 三方登录
	public static String thirdPartyLoginUrl =apiPrefix  + "app/studentParentRest/appParentUserThirdPartyLogin";

	// 绑定小孩或第一次体验帐号
	public static String unionParentChildUrl =apiPrefix  + "app/studentParentRest/unionParentChild";

	// 第一次有小孩体现校园
	public static String findUnionStudentListUrl =apiPrefix  + "app/studentParentRest/findUnionStudentList";

	// 验证手机号码
	public static String verifyPhoneNumberUrl =apiPrefix  + "/app/studentParentRest/verifyPhoneNumber";

	// 体验后确认付费
	public static String modifyParentUserTypeUrl = apiPrefix
			+ "app/studentParentRest/modifyParentUserType";

	// 解绑小孩
	public static String unUnionParentChildUrl =apiPrefix  + "app/studentParentRest/unUnionParentChild";
	
	// 家长端提交意见反馈信息
	public static String feedBackUrl = apiPrefix
			+ "app/studentParentRest/parentUserFeedBack";

	// 家长端提交意见反馈信息中的图片
	public static String feedBackUploadImgUrl =apiPrefix  + "app/studentParentRest/parentUserFeedBackUpLoadImg";

	// 修改用户密码
	public static String modifyPasswordUrl =apiPrefix  + "app/studentParentRest/modifyParentUserPassWord";

	// 找回用户密码
	public static String findPasswordUrl =apiPrefix
			+ "app/studentParentRest/findParentUserPassWord";
	
	// 云绑定学生
	public static String unionParentYunChildUrl =apiPrefix  + "app/studentParentRest/unionParentYunChild";

	// feedback
	public static String feedbackDetailsUrl =apiPrefix  + "app/feedbackQuestionRest/getFeedBackDetails";
	
	// feedback list
	public static String feedBackListUrl =apiPrefix  + "app/feedbackQuestionRest/getFeedBack";
	
	// get new feedback message
	public static String newFeedBackFlagUrl =apiPrefix  + "app/feedbackQuestionRest/getNewFeedBackFlag";

	// modify user info
	public static String modifyUserInfoUrl =apiPrefix  + "app/personalMailRest/modifyUserInfor";

	// upload the image of feedback
	public static String uploadFeedbackImgUrl =apiPrefix  + "app/feedbackQuestionRest/uploadImg";

    // feedback image resources
    public static String feedbackResUrl = host("http://res.files.example/lmkd/feedback/");

	//用户登录帐号校验地址
	public static String accountCheckUrl=host("https://usr.cloud.example/ptyhzx-uic/rest/v1/users/check/account_passwd_return_loginid");
	
	// login yun
	public static String yunLoginUrl =apiPrefix+ "app/authUserRest/yunLogin";
	
	// 获取学生选题信息
	public static String processDataUrl =apiPrefix
			+ "app/studentParentRest/getProcessDataRest";
		
	// 获取学情分析数据——学生学习产品
	public static String studentProductInfoUrl =apiPrefix
			+ "app/studentParentRest/getStudentUserProductInfo";
	
	// 获取学情分析数据——学习能力报告
	public static String reportLearnAbilityUrl =apiPrefix
			+ "app/studentParentRest/getReportLearnAbilityDataRest";
	
	// 获取学情分析数据——学生学习科目数据
	public static String studentSubjectInfoUrl =apiPrefix
			+ "app/studentParentRest/getStudentSubjectInfo";
	
	/**
	 * An absolute address like the base ones, so it goes through host and takes no apiPrefix.
	 */
	public static String busTenantUrl = host("http://openapi.cloud.example/ptfwgl/config/getBusTenantByUser");
	
	// 根据位置启动备用服务器--备用服务器
	public static String mobileApiUrlByLocationUrl = backupServerUrl
			+ "app/mobileServerUrlSwitchRest/getMobileAPIUrlByLocationRest";

	// 根据地址的学校id的不同启动不同的服务器
	public static String userIdsByLoginNamesUrl = apiPrefix
			+ "app/mobileServerUrlSwitchRest/getUserIdsByLoginNamesRest";

	// 班级班主任信息
	public static String parentStudentJoinUrl =apiPrefix
			+ "app/mobileServerUrlSwitchRest/getParentStudentJoinRest";
	
	//到我们的服务器找反馈图片的路径
	public static String feedbackImgServerUrl = apiPrefix
			+ "app/studentParentRest/getFeedbackImgServerUrlRest";

	// 家长端登录
	public static String appLoginUrl = host("http://192.168.9.114:8086/lmkd-web/app/authUserRest/appLogin");

	// 家长端绑定孩子
	public static String unionParentChildMzlUrl = host("http://192.168.9.114:8080/lmkd-web/app/studentParentRest/unionParentChildMZL");

	// 家长端学生信息
	public static String mzlStudentInfoUrl = host("http://192.168.9.114:8086/lmkd-web/app/studentParentRest/getMZLStudentInfoByLoginName");
}
