package com.dorvobex.zhishidituparent.bean;

/**
 * 找回密码返回，data 为登录名
 */
public class ForgetpwdData extends ReturnResult<String> {
}
