/*
 * Maps a Chinese subject name to a numeric code string, so "数学" gives "4". Unknown names give "",
 * and a null subject throws NullPointerException at the first equals.
 */
package com.dorvobex.zhishidituparent.core;

public class SubjectCode {
	public static String toSubjectCode(String subject){
		String subjectCode="";
		if(subject.equals("英语")){
			subjectCode="2";
		}else if(subject.equals("语文")){
			subjectCode="1";
		}else if(subject.equals("数学")){
			subjectCode="4";
		}else if(subject.equals("历史")){
			subjectCode="7";
		}else if(subject.equals("政治")){
			subjectCode="5";
		}else if(subject.equals("物理")){
			subjectCode="3";
		}else if(subject.equals("化学")){
			subjectCode="6";
		}else if(subject.equals("地理")){
			subjectCode="8";
		}else if(subject.equals("生物")){
			subjectCode="9";
		}
		return subjectCode;
	}
}
