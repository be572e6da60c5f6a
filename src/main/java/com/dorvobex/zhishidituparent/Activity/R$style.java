/*
 * Holds ten style IDs under the 0x7f0a prefix; the values 0x7f0a0000 to 0x7f0a0009 are listed out
 * of numeric order, with CustomDialog at 0x7f0a0000.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$style {
    public static final int dialog = 0x7f0a0002;
    public static final int progressbarstyle = 0x7f0a0004;
    public static final int separator_h = 0x7f0a0005;
    public static final int separator_v = 0x7f0a0006;
    public static final int updatedialog = 0x7f0a0007;
    public static final int xueke_tvstyle = 0x7f0a0008;
    public static final int AppBaseTheme = 0x7f0a0009;
    public static final int CustomDialog = 0x7f0a0000;
    public static final int PopupAnimation = 0x7f0a0001;
    public static final int loading_dialog = 0x7f0a0003;
}
