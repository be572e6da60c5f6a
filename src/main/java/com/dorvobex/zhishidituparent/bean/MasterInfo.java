/*
 * Stores five float values set from outside and returns them unchanged; nothing here relates them,
 * so totalKnowledgePointsCount is not checked against the other four.
 */
package com.dorvobex.zhishidituparent.bean;

public class MasterInfo {

	/**
	 * All five fields read 0.0 until a setter runs, so an unset value cannot be told from a real
	 * zero.
	 */
	private float master;
	private float primary;
	private float totalKnowledgePointsCount;
	private float unStart;
	private float understand;

	public float getMaster() {
		return master;
	}

	public float getPrimary() {
		return primary;
	}

	public float getTotalKnowledgePointsCount() {
		return totalKnowledgePointsCount;
	}

	public float getUnStart() {
		return unStart;
	}

	public float getUnderstand() {
		return understand;
	}

	public void setMaster(float master) {
		this.master = master;
	}

	public void setPrimary(float primary) {
		this.primary = primary;
	}

	public void setTotalKnowledgePointsCount(float totalKnowledgePointsCount) {
		this.totalKnowledgePointsCount = totalKnowledgePointsCount;
	}

	public void setUnStart(float unStart) {
		this.unStart = unStart;
	}

	public void setUnderstand(float understand) {
		this.understand = understand;
	}

}
