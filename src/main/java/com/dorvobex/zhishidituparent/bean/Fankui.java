/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.dorvobex.zhishidituparent.bean;

public class Fankui {
}
