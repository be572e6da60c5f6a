/*
 * Holds 16 color resource IDs, 0x7f070000 through 0x7f07000f, numbered in the alphabetical order
 * of their names.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$color {
    /**
     * An ID here is not a color: it must be resolved through the resources, for example with
     * getColor, and if it is passed straight to a color setter the number itself is read as an
     * ARGB value.
     */
    public static final int baogao_top_selected = 0x7f070000;
    public static final int baogao_top_unselected = 0x7f070001;
    public static final int black = 0x7f070002;
    public static final int graph_note_text = 0x7f070003;
    public static final int item_child_bg = 0x7f070004;
    public static final int item_child_grade_color = 0x7f070005;
    public static final int lg_menucolor = 0x7f070006;
    public static final int main_bottom_bg = 0x7f070007;
    public static final int main_bottom_wordblue = 0x7f070008;
    public static final int main_bottom_wordgray = 0x7f070009;
    public static final int main_top_bluebg = 0x7f07000a;
    public static final int main_word_color = 0x7f07000b;
    public static final int selector_divider = 0x7f07000c;
    public static final int white = 0x7f07000d;
    public static final int xueke_bottom_color = 0x7f07000e;
    public static final int xueke_tab_color = 0x7f07000f;
}
