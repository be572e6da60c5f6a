/*
 * Holds the single raw resource ID, smssdk_pydb, under the 0x7f05 prefix.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$raw {
    public static final int smssdk_pydb = 0x7f050000;
}
