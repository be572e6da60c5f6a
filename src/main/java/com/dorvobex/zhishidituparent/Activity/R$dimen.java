/*
 * Holds integer IDs for dimension resources under the 0x7f08 prefix; each one names a size that
 * the resources resolve at run time, so the number itself is never a size. Most IDs follow the
 * alphabetical order of the names from 0x7f080000, and two values are placed after that run.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$dimen {
    /**
     * A dimen ID passed straight to a size setter is read as a raw size, so resolve it first, for
     * example with getDimensionPixelSize, which converts the stored dimension to whole pixels for
     * the current screen density.
     */
    public static final int baogao_kemtab_textsize = 0x7f080000;
    public static final int baogao_top_height = 0x7f080001;
    public static final int baogao_toptab_textsize = 0x7f080002;
    public static final int between_ability_value = 0x7f080003;
    /**
     * 标题文字大小
     */
    public static final int child_add_titlefont = 0x7f080004;
    public static final int fankui_pic_width = 0x7f080005;
    public static final int fankui_shurukuang_height = 0x7f080006;
    public static final int fankui_shurukuang_margin = 0x7f080007;
    public static final int fenxiang_cancleheight = 0x7f080008;
    public static final int fenxiang_cancleword = 0x7f080009;
    public static final int fenxiang_fenxiangheight = 0x7f08000a;
    public static final int fenxiang_fenxiangword = 0x7f08000b;
    public static final int fenxiang_height = 0x7f08000c;
    public static final int fenxiang_nameword = 0x7f08000d;
    public static final int graph_note_textsize = 0x7f08000e;
    public static final int jindu_between_hour_minute = 0x7f08000f;
    public static final int jindu_tab_selected = 0x7f080010;
    public static final int lg_menufont = 0x7f080011;
    public static final int login_forget_margin = 0x7f080012;
    public static final int login_loginbt_word = 0x7f080013;
    public static final int login_margin_top = 0x7f080014;
    public static final int login_shuru_margin = 0x7f080015;
    public static final int login_shurukuang_word = 0x7f080016;
    public static final int login_tishi_word = 0x7f080017;
    public static final int main_bottom_height = 0x7f080018;
    public static final int main_bottom_word = 0x7f080019;
    /**
     * main_bottom_word1 sits outside the alphabetical run at 0x7f08003f, just after
     * xueke_tab_unselected at 0x7f08003e, so its ID does not fall between main_bottom_word and
     * main_content_word; never infer an ID from the line next to it.
     */
    public static final int main_bottom_word1 = 0x7f08003f;
    /**
     * 内容文字大小
     */
    public static final int main_content_word = 0x7f08001a;
    public static final int main_top_childlistheight = 0x7f08001b;
    public static final int main_top_height = 0x7f08001c;
    public static final int main_top_word = 0x7f08001d;
    public static final int rg_button_height = 0x7f08001e;
    public static final int rg_button_width = 0x7f08001f;
    public static final int rg_shuru_word = 0x7f080020;
    public static final int rg_shurukuang_height = 0x7f080021;
    public static final int rg_shurukuang_marginleft = 0x7f080022;
    public static final int rg_tishi_word = 0x7f080023;
    public static final int rg_top_word = 0x7f080024;
    public static final int selector_item_height = 0x7f080025;
    public static final int selector_item_textsize = 0x7f080026;
    /**
     * shouye_bottom_Num keeps its capital N, and resource names are case-sensitive, so a reference
     * spelled shouye_bottom_num would not compile.
     */
    public static final int shouye_bottom_Num = 0x7f080027;
    public static final int shouye_bottom_word = 0x7f080028;
    public static final int shouye_qiandao_word = 0x7f080029;
    public static final int shouye_qiandaonum_word = 0x7f08002a;
    public static final int shouye_time_word = 0x7f08002b;
    public static final int shouye_zhishidian_word = 0x7f08002c;
    /**
     * update_dialog_height and update_dialog_width are separate entries, and swapping the two IDs
     * still compiles but swaps the resolved sizes.
     */
    public static final int update_dialog_height = 0x7f08002d;
    public static final int update_dialog_width = 0x7f08002e;
    public static final int wode_content_margin = 0x7f08002f;
    public static final int wode_jiantou_padding = 0x7f080030;
    public static final int wode_jiantou_paddingright = 0x7f080031;
    public static final int wode_lanmu_bgheight = 0x7f080032;
    public static final int wode_lanmu_contentword = 0x7f080033;
    public static final int wode_lanmu_divideheight = 0x7f080034;
    public static final int wode_lanmu_height = 0x7f080035;
    public static final int wode_lanmu_tishiword = 0x7f080036;
    public static final int wode_shenfenlanmu_bgheight = 0x7f080037;
    public static final int wode_top_namemarginbottom = 0x7f080038;
    public static final int wode_top_saveword = 0x7f080039;
    public static final int wode_topword = 0x7f08003a;
    public static final int xueke_comment_content = 0x7f08003b;
    public static final int xueke_comment_title = 0x7f08003c;
    public static final int xueke_tab_textsize = 0x7f08003d;
    public static final int xueke_tab_unselected = 0x7f08003e;
    /**
     * version_select_title_height takes the next free value, 0x7f080040, one past
     * main_bottom_word1, which makes 65 dimen IDs running from 0x00 through 0x40.
     */
    public static final int version_select_title_height = 0x7f080040;
}
