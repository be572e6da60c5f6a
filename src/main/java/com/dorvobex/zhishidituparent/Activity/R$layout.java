/*
 * Holds integer IDs for 51 layout resources, 0x7f030000 through 0x7f030032, numbered in the
 * alphabetical order of their names with no gaps. Each ID is what setContentView or a
 * LayoutInflater takes to build a view tree, and the views inside that tree are then found with
 * the IDs in R$id.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$layout {
    public static final int activity_about = 0x7f030000;
    public static final int activity_add_child_id = 0x7f030001;
    public static final int activity_add_child_id_forcloud = 0x7f030002;
    public static final int activity_base = 0x7f030003;
    public static final int activity_click_img_view_pager = 0x7f030004;
    public static final int activity_contact_child = 0x7f030005;
    public static final int activity_fan_kui_content = 0x7f030006;
    /**
     * activity_fan_lui_list and activity_fankui are separate layouts at 0x7f030007 and 0x7f030008,
     * and the exact name decides which tree is built.
     */
    public static final int activity_fan_lui_list = 0x7f030007;
    public static final int activity_fankui = 0x7f030008;
    public static final int activity_get_passworder = 0x7f030009;
    public static final int activity_index = 0x7f03000a;
    public static final int activity_index_view_pager = 0x7f03000b;
    public static final int activity_ji_ben_xin_xi = 0x7f03000c;
    public static final int activity_ji_ben_xin_xi_name = 0x7f03000d;
    public static final int activity_jia_zhang_shen_fen = 0x7f03000e;
    public static final int activity_login = 0x7f03000f;
    /**
     * activity_login (0x7f03000f) and activity_loginer (0x7f030010) are distinct entries, as are
     * activity_registerer and activity_get_passworder from any similar name.
     */
    public static final int activity_loginer = 0x7f030010;
    public static final int activity_main = 0x7f030011;
    public static final int activity_registerer = 0x7f030012;
    public static final int activity_she_zhi = 0x7f030013;
    public static final int activity_update_password = 0x7f030014;
    public static final int activity_version_grade = 0x7f030015;
    /**
     * content_view is a layout ID, while content_view_image, content_view_text1 and
     * content_view_progress are view IDs in R$id.
     */
    public static final int content_view = 0x7f030016;
    public static final int dialog_tishi_contact = 0x7f030017;
    public static final int fankui_content_listview_item = 0x7f030018;
    public static final int fankui_list_item = 0x7f030019;
    public static final int fankui_xiangqing_item = 0x7f03001a;
    public static final int fankuicontent_gridview_item = 0x7f03001b;
    public static final int fenxiang_content = 0x7f03001c;
    public static final int fragment_baogao = 0x7f03001d;
    public static final int fragment_baogao_kemu = 0x7f03001e;
    public static final int fragment_jindu = 0x7f03001f;
    public static final int fragment_shouye = 0x7f030020;
    public static final int fragment_wode = 0x7f030021;
    public static final int fragment_xueke = 0x7f030022;
    public static final int item_version_grade_child = 0x7f030023;
    public static final int item_version_grade_parent = 0x7f030024;
    public static final int layout_choose_img = 0x7f030025;
    public static final int layout_fankui_img = 0x7f030026;
    public static final int layout_share_dialog = 0x7f030027;
    public static final int layout_updatedialog = 0x7f030028;
    public static final int main_childrenlist_item = 0x7f030029;
    /**
     * nav_radiogroup_item and the other _item layouts are plain layout IDs like the rest, and
     * inflating one again builds a new tree each time.
     */
    public static final int nav_radiogroup_item = 0x7f03002a;
    public static final int popupwindow_stage_select = 0x7f03002b;
    public static final int popupwindow_xueke_select = 0x7f03002c;
    public static final int progress_dialog = 0x7f03002d;
    public static final int selector_list_item = 0x7f03002e;
    public static final int selector_view = 0x7f03002f;
    public static final int viewpager_index_lastview = 0x7f030030;
    public static final int wode_addchild_item = 0x7f030031;
    /**
     * yangshi takes the last value, 0x7f030032, which is index 50 of 51.
     */
    public static final int yangshi = 0x7f030032;

}
