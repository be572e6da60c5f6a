/*
 * Response envelope pairing two int status codes and a message with a list of FeedBackInfo
 * entries. All fields are private and reached only through accessors, and data stays null until
 * setData is called.
 */
package com.dorvobex.zhishidituparent.bean;

import java.util.List;

public class FeedBackDetailList {

private int code;
private int resultCode;
private String resultMessage;
private List<FeedBackInfo> data;
public int getCode() {
	return code;
}
public List<FeedBackInfo> getData() {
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
public void setData(List<FeedBackInfo> data) {
	this.data = data;
}
public void setResultCode(int resultCode) {
	this.resultCode = resultCode;
}
public void setResultMessage(String resultMessage) {
	this.resultMessage = resultMessage;
}

}
