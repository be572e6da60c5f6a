/*
 * Describes one product choice as seven strings: learning stage, grade, subject and version codes,
 * plus display names for grade, subject and version. The constructor fills all seven at once, and
 * equals compares them field by field. hashCode hashes the same seven, so beans behave
 * consistently as set members and map keys.
 */
package com.dorvobex.zhishidituparent.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 产品选择的实体
 * 不仅仅是产品本身的属性，还存储了名称 
 */
public class ProductBean implements Serializable{
	/**
	 * A fixed value, so serialized beans stay readable across builds while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**学习阶段*/
	private String learn_stages;
	/**年级*/
	private String grade;
	/**年级名称*/
	private String grade_name;
	/**学科*/
	private String subject;
	/**学科名称*/
	private String subject_name;
	/**学科版本*/
	private String version;
	/**学科版本名称*/
	private String version_name;
	public ProductBean(String learn_stages, String grade, String grade_name, String subject, String subject_name,
			String version, String version_name) {
		super();
		this.learn_stages = learn_stages;
		this.grade = grade;
		this.grade_name = grade_name;
		this.subject = subject;
		this.subject_name = subject_name;
		this.version = version;
		this.version_name = version_name;
	}
	
	@Override
	public boolean equals(Object obj) {
		// b starts true and is ANDed with each field comparison in turn; once one comparison
		// fails, && skips the remaining equals calls. For example, two beans differing only in
		// subject give true, true, true, then false, and the last three comparisons never run.
		boolean b = true;
		if(obj instanceof ProductBean) {
			ProductBean ob = (ProductBean) obj;
			b = b && this.learn_stages.equals(ob.learn_stages);
			b = b && this.grade.equals(ob.grade);
			b = b && this.grade_name.equals(ob.grade_name);
			b = b && this.subject.equals(ob.subject);
			b = b && this.subject_name.equals(ob.subject_name);
			b = b && this.version.equals(ob.version);
			b = b && this.version_name.equals(ob.version_name);
			return b;
		}
		else {
			// For anything that is not a ProductBean, including null, Object's identity check
			// runs, and it returns false because such an object cannot be this bean.
			return super.equals(obj);
		}
	}
	/**
	 * Built from the same seven fields as equals, so equal beans hash alike in sets and map keys.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(learn_stages, grade, grade_name, subject, subject_name, version, version_name);
	}
	public String getGrade() {
		return grade;
	}
	public String getGrade_name() {
		return grade_name;
	}
	public String getLearn_stages() {
		return learn_stages;
	}
	public String getSubject() {
		return subject;
	}
	public String getSubject_name() {
		return subject_name;
	}
	public String getVersion() {
		return version;
	}
	public String getVersion_name() {
		return version_name;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}
	public void setLearn_stages(String learn_stages) {
		this.learn_stages = learn_stages;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}
}
