/*
 * Holds four animation IDs under the 0x7f04 prefix; the lines are out of numeric order, since
 * alphain is 0x7f040000.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$anim {
    public static final int alphaout=0x7f040001;
    public static final int alphain=0x7f040000;
    public static final int popshow_anim=0x7f040003;
    public static final int pophidden_anim=0x7f040002;
}
