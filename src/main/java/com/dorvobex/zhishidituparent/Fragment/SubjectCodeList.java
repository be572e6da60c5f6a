/*
 * ArrayList subclass that fills itself in its constructor, so every instance starts with the same
 * nine entries.
 */
package com.dorvobex.zhishidituparent.Fragment;

import java.util.ArrayList;

/**
 * A fixed list of nine distinct strings, kept in the order they are added here.
 * They are the nine subject codes that core.SubjectCode gives, made for a SubjectMapFragment;
 * nothing uses this list.
 */
class SubjectCodeList extends ArrayList<String> {

	/**
	 * Declared because ArrayList is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stored, but not read in this class.
	 */
	final SubjectMapFragment outer;
	
	SubjectCodeList(SubjectMapFragment outer) {
		this.outer = outer;
		add("9");
		add("7");
		add("2");
		add("1");
		add("8");
		add("4");
		add("3");
		add("6");
		add("5");
	}
}
