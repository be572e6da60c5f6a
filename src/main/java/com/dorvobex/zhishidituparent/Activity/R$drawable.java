/*
 * Holds integer IDs for drawable resources under the 0x7f02 prefix; the resources turn each ID
 * into a Drawable at run time. The main block is sorted by name and numbered from 0x7f020000. Five
 * entries are appended at the end: three fill gaps in that sequence and two extend it past
 * zhucebg. Similar names map to distinct IDs, so each spelling refers to its own resource.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$drawable {
    public static final int add_image_icon = 0x7f020000;
    public static final int arrow_down = 0x7f020001;
    public static final int arrow_up = 0x7f020002;
    public static final int banji_blue = 0x7f020003;
    public static final int blue_icon_home = 0x7f020004;
    public static final int blue_icon_my = 0x7f020005;
    public static final int blue_icon_progress = 0x7f020006;
    public static final int blue_icon_report = 0x7f020007;
    public static final int blue_icon_subjects = 0x7f020008;
    public static final int child_delete_button = 0x7f020009;
    public static final int child_delete_icon = 0x7f02000a;
    public static final int cursorblue = 0x7f02000b;
    public static final int cursorcolor = 0x7f02000c;
    /**
     * delelate (0x7f02000d) and delete (0x7f02000e) are two different resources, so using one for
     * the other still compiles but shows a different image.
     */
    public static final int delelate = 0x7f02000d;
    public static final int delete = 0x7f02000e;
    public static final int delete_image_icon = 0x7f02000f;
    public static final int dot = 0x7f020010;
    public static final int dot_off = 0x7f020011;
    public static final int dot_on = 0x7f020012;
    /**
     * dougou and duigou also differ, at 0x7f020013 and 0x7f020014, and duigou_version is a third
     * separate image.
     */
    public static final int dougou = 0x7f020013;
    public static final int duigou = 0x7f020014;
    public static final int duigou_version = 0x7f020015;
    public static final int exit_button_bg = 0x7f020016;
    public static final int fanhui = 0x7f020017;
    /**
     * 新反馈拥有图标
     */
    public static final int feedback_new_icon = 0x7f020018;
    public static final int feedback_none = 0x7f020019;
    public static final int geren_blue = 0x7f02001a;
    public static final int grey_icon_home = 0x7f02001b;
    public static final int grey_icon_my = 0x7f02001c;
    public static final int grey_icon_progress = 0x7f02001d;
    public static final int grey_icon_report = 0x7f02001e;
    public static final int grey_icon_subjects = 0x7f02001f;
    public static final int ic_empty = 0x7f020020;
    /**
     * IDs can be renumbered when resources are added or removed, so a value like ic_launcher's
     * 0x7f020021 that is written to storage may name a different image in a later build.
     */
    public static final int ic_launcher = 0x7f020021;
    /**
     * icon1 through icon8 run in sequence from 0x7f020022 to 0x7f020029, so icon1 + 7 equals icon8
     * in this build; code that steps through them by addition depends on that order staying the
     * same.
     */
    public static final int icon1 = 0x7f020022;
    public static final int icon2 = 0x7f020023;
    public static final int icon3 = 0x7f020024;
    public static final int icon4 = 0x7f020025;
    public static final int icon5 = 0x7f020026;
    public static final int icon6 = 0x7f020027;
    public static final int icon7 = 0x7f020028;
    public static final int icon8 = 0x7f020029;
    public static final int iv_navagation_scroll_left = 0x7f02002a;
    public static final int iv_navagation_scroll_right = 0x7f02002b;
    public static final int liaojie = 0x7f02002c;
    public static final int lijitiyan_button = 0x7f02002d;
    public static final int loading = 0x7f02002e;
    public static final int loading_bg = 0x7f02002f;
    public static final int loading_progress = 0x7f020030;
    public static final int login_bg = 0x7f020031;
    public static final int login_button = 0x7f020032;
    public static final int login_input_bg = 0x7f020033;
    public static final int login_password = 0x7f020034;
    public static final int login_qq = 0x7f020035;
    public static final int login_user = 0x7f020036;
    public static final int login_weixin = 0x7f020037;
    public static final int my_information = 0x7f02003a;
    public static final int my_password = 0x7f02003b;
    /**
     * my_ralaton, my_relation and my_relaton are three separate IDs, 0x7f02003c to 0x7f02003e, so
     * a reference must use the exact spelling of the image it wants.
     */
    public static final int my_ralaton = 0x7f02003c;
    public static final int my_relation = 0x7f02003d;
    public static final int my_relaton = 0x7f02003e;
    public static final int my_right_into = 0x7f02003f;
    public static final int my_setting = 0x7f020040;
    public static final int my_top_bg = 0x7f020041;
    public static final int my_white_line = 0x7f020042;
    public static final int password_bg = 0x7f020043;
    public static final int progress_1_excesice_bg = 0x7f020044;
    public static final int progress_1_time_bg = 0x7f020045;
    public static final int progress_1_video_bg = 0x7f020046;
    public static final int progress_2_excesice_bg = 0x7f020047;
    public static final int progress_2_time_bg = 0x7f020048;
    public static final int progress_2_video_bg = 0x7f020049;
    public static final int progress_selected = 0x7f02004a;
    public static final int progressbar_bg = 0x7f02004b;
    public static final int qq_icon = 0x7f02004c;
    public static final int rb_blue_bg = 0x7f02004d;
    public static final int red_tip = 0x7f02004e;
    public static final int red_tip_icon = 0x7f02004f;
    /**
     * rg_btbg, rg_btbg1 and rg_btbg2 are separate drawables, and so are vertifybtbg and its
     * numbered forms further down.
     */
    public static final int rg_btbg = 0x7f020050;
    public static final int rg_btbg1 = 0x7f020051;
    public static final int rg_btbg2 = 0x7f020052;
    public static final int rumen = 0x7f020053;
    public static final int sanjiao_seleted = 0x7f020054;
    public static final int selector_lg_menu = 0x7f020055;
    public static final int sendyzbt = 0x7f020056;
    public static final int share_pengyouquan = 0x7f020057;
    public static final int share_qq = 0x7f020058;
    public static final int share_weibo = 0x7f020059;
    public static final int share_weixin = 0x7f02005a;
    public static final int shouye_excesice = 0x7f02005b;
    public static final int shouye_nengliangdian = 0x7f02005c;
    public static final int shouye_share = 0x7f02005d;
    public static final int shouye_video = 0x7f02005e;
    public static final int shouye_xiala = 0x7f02005f;
    public static final int shuxian = 0x7f020060;
    /**
     * This ssdk_oks_classic_platform_cell_back, at 0x7f020061, is a different resource from the
     * two platfrom-spelled entries at the end of the class.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 0x7f020061;
    public static final int ssdk_oks_classic_progressbar = 0x7f020062;
    public static final int ssdk_oks_ptr_ptr = 0x7f020063;
    public static final int start = 0x7f020064;
    public static final int startbg = 0x7f020065;
    public static final int subjects_dili = 0x7f020066;
    public static final int subjects_huaxue = 0x7f020067;
    public static final int subjects_lishi = 0x7f020068;
    /**
     * Each subject has a plain image and a subjects_selected_ image with different IDs, for
     * example subjects_dili at 0x7f020066 and subjects_selected_dili at 0x7f020069.
     */
    public static final int subjects_selected_dili = 0x7f020069;
    public static final int subjects_selected_huaxue = 0x7f02006a;
    public static final int subjects_selected_lishi = 0x7f02006b;
    public static final int subjects_selected_shengwu = 0x7f02006c;
    public static final int subjects_selected_shuxue = 0x7f02006d;
    public static final int subjects_selected_wuli = 0x7f02006e;
    public static final int subjects_selected_yingyu = 0x7f02006f;
    public static final int subjects_selected_yuwen = 0x7f020070;
    public static final int subjects_selected_zhengzhi = 0x7f020071;
    public static final int subjects_shengwu = 0x7f020072;
    public static final int subjects_shuxue = 0x7f020073;
    public static final int subjects_wuli = 0x7f020074;
    public static final int subjects_xiala = 0x7f020075;
    public static final int subjects_yingyu = 0x7f020077;
    public static final int subjects_yuwen = 0x7f020078;
    public static final int subjects_zhengzhi = 0x7f020079;
    public static final int suggestion = 0x7f02007a;
    /**
     * thishi_button and tishi_button are adjacent but distinct resources, 0x7f02007b and
     * 0x7f02007c.
     */
    public static final int thishi_button = 0x7f02007b;
    public static final int tishi_button = 0x7f02007c;
    public static final int tishi_close = 0x7f02007d;
    public static final int tishi_pic = 0x7f02007e;
    public static final int updata_bg = 0x7f02007f;
    public static final int vertifybtbg = 0x7f020080;
    public static final int vertifybtbg1 = 0x7f020081;
    public static final int vertifybtbg2 = 0x7f020082;
    public static final int weikaishi = 0x7f020083;
    public static final int weixin_icon = 0x7f020084;
    public static final int xunzhitu_logo = 0x7f020085;
    public static final int xunzhitu_tip_icon = 0x7f020086;
    public static final int xuxian = 0x7f020087;
    public static final int yindao1 = 0x7f020088;
    public static final int yindao2 = 0x7f020089;
    public static final int yindao3 = 0x7f02008a;
    public static final int yindao4 = 0x7f02008b;
    public static final int zhangwo = 0x7f02008c;
    /**
     * zhuce_bg (0x7f02008d) and zhucebg (0x7f02008e) differ only by the underscore, yet each names
     * its own image.
     */
    public static final int zhuce_bg = 0x7f02008d;
    public static final int zhucebg = 0x7f02008e;
    /**
     * logo_parent and logo_parent1 take 0x7f020038 and 0x7f020039, the two values skipped between
     * login_weixin and my_information, so line order and ID order differ here.
     */
    public static final int logo_parent=0x7f020038;
    public static final int logo_parent1=0x7f020039;
    /**
     * subjects_xiala_blue fills the single gap at 0x7f020076 between subjects_xiala and
     * subjects_yingyu.
     */
    public static final int subjects_xiala_blue=0x7f020076;
    /**
     * These two come after zhucebg with 0x7f02008f and 0x7f020090, the highest drawable IDs in the
     * class, and their platfrom spelling sets them apart from the platform entry at 0x7f020061.
     */
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f02008f;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f020090;
}
