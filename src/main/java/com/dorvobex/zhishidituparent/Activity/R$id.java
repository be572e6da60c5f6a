/*
 * Holds integer IDs for view identifiers under the 0x7f0b prefix, with values from 0x7f0b0000 to
 * 0x7f0b014d. Layouts attach these IDs to views, and code finds a view by passing the constant to
 * findViewById on an activity or view, which searches only that view tree and returns null when no
 * view there carries the ID. The fields are sorted by name in plain character order, not by value,
 * so lines next to each other rarely hold numbers next to each other. An ID names no content of
 * its own, and the same ID may be placed on views in several layouts.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$id {
    /**
     * View2 and View4 come first because capital letters sort before lower case in character
     * order, and their values, 0x7f0b00e5 and 0x7f0b00fb, have nothing to do with that position.
     */
    public static final int View2 = 0x7f0b00e5;
    public static final int View4 = 0x7f0b00fb;
    public static final int button_dialog_tocontact = 0x7f0b00ee;
    /**
     * button_getpwd_next (0x7f0b003b) and button_getpwd_submit (0x7f0b0047) are unrelated numbers,
     * so a click handler has to test each ID on its own rather than a range.
     */
    public static final int button_getpwd_next = 0x7f0b003b;
    public static final int button_getpwd_submit = 0x7f0b0047;
    public static final int button_last_lijitiyan = 0x7f0b0149;
    /**
     * Because each field is a compile-time constant, it can serve as a case label, as when
     * switching on v.getId() in a click handler; the value is copied into that switch, so the
     * handler must be recompiled whenever this table changes.
     */
    public static final int button_login = 0x7f0b0073;
    public static final int button_loginyun = 0x7f0b0089;
    public static final int button_main_quxiaoshare = 0x7f0b00a6;
    public static final int button_pwd_yanzheng = 0x7f0b0035;
    public static final int button_pwd_yanzhengclick = 0x7f0b0042;
    public static final int button_register = 0x7f0b00c7;
    public static final int button_rg_yanzengma = 0x7f0b00c2;
    public static final int button_shezhi_tuichu = 0x7f0b00ca;
    public static final int content_view_image = 0x7f0b00ea;
    public static final int content_view_progress = 0x7f0b00ec;
    public static final int content_view_text1 = 0x7f0b00eb;
    /**
     * The view returned for an editText_ ID has to be cast to the class declared in the layout,
     * and a cast to the wrong class fails with ClassCastException at run time.
     */
    public static final int editText_add_childId = 0x7f0b000e;
    public static final int editText_add_childpwd = 0x7f0b0011;
    public static final int editText_fankui_yijian = 0x7f0b0029;
    public static final int editText_login_password = 0x7f0b0071;
    /**
     * editText_login_passwordyun and editText_login_password are distinct IDs for two separate
     * fields, so reading one never returns what was typed in the other.
     */
    public static final int editText_login_passwordyun = 0x7f0b0088;
    public static final int editText_login_user = 0x7f0b006f;
    public static final int editText_login_useryun = 0x7f0b0086;
    public static final int editText_pwd_newpwd = 0x7f0b0041;
    public static final int editText_pwd_newpwder = 0x7f0b0046;
    public static final int editText_pwd_phonenum = 0x7f0b0036;
    public static final int editText_pwd_vertifycode = 0x7f0b003a;
    public static final int editText_pwdupdate_erpwd = 0x7f0b00dd;
    public static final int editText_pwdupdate_newpwd = 0x7f0b00da;
    public static final int editText_pwdupdate_oldpwd = 0x7f0b00d7;
    public static final int editText_register_phoneNumber = 0x7f0b00bd;
    public static final int editText_register_pwd = 0x7f0b00c6;
    public static final int editText_register_userId = 0x7f0b00b9;
    public static final int editText_register_yanzhengma = 0x7f0b00c1;
    public static final int editText_xingming_name = 0x7f0b005e;
    public static final int epList_version = 0x7f0b00e9;
    public static final int fankui_check_viewpager = 0x7f0b0016;
    public static final int gridView1 = 0x7f0b00f9;
    public static final int gridView_fankui_imgs = 0x7f0b002a;
    public static final int gridView_fankuicontent = 0x7f0b00f3;
    /**
     * imageView1 (0x7f0b0026) and imageView1_index (0x7f0b004a) are unrelated IDs despite the
     * shared stem, and the same holds for imageView2, imageView3 and their _index forms.
     */
    public static final int imageView1 = 0x7f0b0026;
    public static final int imageView1_index = 0x7f0b004a;
    public static final int imageView2 = 0x7f0b0070;
    public static final int imageView2_index = 0x7f0b004b;
    public static final int imageView3 = 0x7f0b0079;
    /**
     * imageView31 and imageView32 are IDs of their own, 0x7f0b007a and 0x7f0b007b, one and two
     * past imageView3 at 0x7f0b0079; that closeness belongs to this numbering only.
     */
    public static final int imageView31 = 0x7f0b007a;
    public static final int imageView32 = 0x7f0b007b;
    public static final int imageView3_index = 0x7f0b004c;
    public static final int imageView5 = 0x7f0b0116;
    public static final int imageView_about = 0x7f0b00d0;
    public static final int imageView_about_icon = 0x7f0b0005;
    public static final int imageView_add_backbt = 0x7f0b000b;
    public static final int imageView_addlist_choosedelete = 0x7f0b014b;
    public static final int imageView_addlist_deletechild = 0x7f0b014d;
    public static final int imageView_childrenlist_ischoose = 0x7f0b0133;
    public static final int imageView_contact_addchildinto = 0x7f0b001e;
    public static final int imageView_contact_backbt = 0x7f0b0019;
    public static final int imageView_dialog_close = 0x7f0b00ef;
    public static final int imageView_fankui = 0x7f0b012e;
    public static final int imageView_fankui_backbt = 0x7f0b0003;
    public static final int imageView_fankui_hasnews = 0x7f0b00f8;
    public static final int imageView_fankui_mc = 0x7f0b012f;
    public static final int imageView_fankuilist_add = 0x7f0b0024;
    public static final int imageView_fankuilist_backbt = 0x7f0b0022;
    public static final int imageView_getpwd_backbt = 0x7f0b002f;
    public static final int imageView_gridview = 0x7f0b00fa;
    public static final int imageView_jiben_back = 0x7f0b004e;
    public static final int imageView_jiben_shenfeninfo = 0x7f0b0059;
    public static final int imageView_jiben_usernameinto = 0x7f0b0054;
    public static final int imageView_last = 0x7f0b0148;
    public static final int imageView_loading = 0x7f0b0140;
    public static final int imageView_main_baogao = 0x7f0b0097;
    public static final int imageView_main_changechild = 0x7f0b00a2;
    public static final int imageView_main_fenxiang = 0x7f0b00a3;
    public static final int imageView_main_jingdu = 0x7f0b0091;
    public static final int imageView_main_news = 0x7f0b009b;
    public static final int imageView_main_pengyouquan = 0x7f0b00ad;
    public static final int imageView_main_qq = 0x7f0b00b0;
    public static final int imageView_main_shouye = 0x7f0b008e;
    public static final int imageView_main_weibo = 0x7f0b00aa;
    public static final int imageView_main_weixin = 0x7f0b00a8;
    public static final int imageView_main_wode = 0x7f0b009a;
    public static final int imageView_main_xueke = 0x7f0b0094;
    public static final int imageView_pwdupadate_backbt = 0x7f0b00d4;
    public static final int imageView_register_backbt = 0x7f0b00b7;
    public static final int imageView_shenfen_baba = 0x7f0b0065;
    public static final int imageView_shenfen_backbt = 0x7f0b0061;
    public static final int imageView_shenfen_mama = 0x7f0b0068;
    public static final int imageView_shenfen_qita = 0x7f0b006c;
    public static final int imageView_shezhi_backbt = 0x7f0b00c9;
    public static final int imageView_wode_fankui = 0x7f0b011c;
    public static final int imageView_wode_guanlianinto = 0x7f0b0117;
    public static final int imageView_wode_jibenxinxiinto = 0x7f0b0114;
    public static final int imageView_wode_newstip = 0x7f0b011d;
    public static final int imageView_wode_pwd = 0x7f0b0119;
    public static final int imageView_wode_pwdinto = 0x7f0b011a;
    public static final int imageView_wode_setting = 0x7f0b0111;
    public static final int imageView_xingming_backbt = 0x7f0b005d;
    public static final int imageView_xingming_clear = 0x7f0b005f;
    public static final int imageView_yun = 0x7f0b0085;
    public static final int imageView_yunpwd = 0x7f0b0087;
    public static final int iv_grade_selected = 0x7f0b0126;
    /**
     * iv_nav_indicator (0x7f0b0081) and iv_nav_indicator_baogao (0x7f0b0100) are separate IDs, so
     * finding one never yields the view carrying the other.
     */
    public static final int iv_nav_indicator = 0x7f0b0081;
    public static final int iv_nav_indicator_baogao = 0x7f0b0100;
    public static final int iv_nav_left_baogao = 0x7f0b0101;
    public static final int iv_nav_right_baogao = 0x7f0b0102;
    public static final int iv_parent_arrow = 0x7f0b0129;
    public static final int iv_version_back = 0x7f0b00e0;
    /**
     * jindu_month, jindu_today and jindu_week also exist in R$string with other values (0x7f09000e
     * to 0x7f090010); both kinds are plain ints, so passing this ID where a string ID is wanted
     * compiles and fails only at run time, typically with Resources.NotFoundException.
     */
    public static final int jindu_month = 0x7f0b0109;
    public static final int jindu_tab = 0x7f0b0106;
    public static final int jindu_today = 0x7f0b0108;
    public static final int jindu_week = 0x7f0b0107;
    /**
     * The ID named layout, 0x7f0b010b, has nothing to do with the R$layout class; passing it to
     * setContentView or an inflater compiles but names no layout resource.
     */
    public static final int layout = 0x7f0b010b;
    public static final int layout_add_chooseRoles = 0x7f0b0012;
    public static final int layout_addchild = 0x7f0b0008;
    public static final int layout_back_about = 0x7f0b0002;
    public static final int layout_back_add = 0x7f0b000a;
    public static final int layout_back_contact = 0x7f0b0018;
    public static final int layout_back_fankui = 0x7f0b001f;
    public static final int layout_back_fankuilist = 0x7f0b0021;
    public static final int layout_back_jiben = 0x7f0b004d;
    public static final int layout_back_shenfen = 0x7f0b0060;
    public static final int layout_back_shezhi = 0x7f0b00c8;
    public static final int layout_back_update = 0x7f0b00d3;
    public static final int layout_back_xingming = 0x7f0b005c;
    public static final int layout_bottom_dots = 0x7f0b0049;
    public static final int layout_contact_add = 0x7f0b001c;
    public static final int layout_contact_zhanghao = 0x7f0b001a;
    public static final int layout_divider = 0x7f0b0076;
    public static final int layout_emptyview = 0x7f0b0025;
    public static final int layout_fankui = 0x7f0b012d;
    public static final int layout_getpwd = 0x7f0b002d;
    public static final int layout_getpwd_phone = 0x7f0b0030;
    public static final int layout_getpwd_top = 0x7f0b002e;
    public static final int layout_getpwd_updatepwd = 0x7f0b003c;
    public static final int layout_gridev = 0x7f0b00f2;
    public static final int layout_id = 0x7f0b000c;
    public static final int layout_jiben_shenfen = 0x7f0b0056;
    public static final int layout_jiben_username = 0x7f0b0052;
    public static final int layout_jiben_zhanghao = 0x7f0b004f;
    public static final int layout_lg_menu = 0x7f0b007e;
    public static final int layout_lg_rguserlogin = 0x7f0b007c;
    public static final int layout_lg_yunuserlogin = 0x7f0b0083;
    public static final int layout_login = 0x7f0b006d;
    /**
     * The layout_main_ IDs mark views inside a layout, not layout files; the layout file IDs,
     * under the 0x7f03 prefix, are in R$layout.
     */
    public static final int layout_main_all = 0x7f0b008a;
    public static final int layout_main_baogao = 0x7f0b0096;
    public static final int layout_main_bottom = 0x7f0b008c;
    public static final int layout_main_children = 0x7f0b00b2;
    public static final int layout_main_choosechild = 0x7f0b00a0;
    public static final int layout_main_container = 0x7f0b009d;
    public static final int layout_main_jindu = 0x7f0b0090;
    public static final int layout_main_sharecontent = 0x7f0b00a4;
    public static final int layout_main_sharepengyouquan = 0x7f0b00ac;
    public static final int layout_main_shareqq = 0x7f0b00af;
    public static final int layout_main_shareweibo = 0x7f0b00a9;
    public static final int layout_main_shareweixin = 0x7f0b00a7;
    public static final int layout_main_shouye = 0x7f0b008d;
    public static final int layout_main_top = 0x7f0b009f;
    public static final int layout_main_view = 0x7f0b008b;
    public static final int layout_main_wode = 0x7f0b0099;
    public static final int layout_main_xueke = 0x7f0b0093;
    public static final int layout_main_yindao = 0x7f0b00b4;
    public static final int layout_menu = 0x7f0b007d;
    public static final int layout_progress = 0x7f0b013e;
    public static final int layout_pwd = 0x7f0b000f;
    public static final int layout_pwdupdate_erpwd = 0x7f0b00db;
    public static final int layout_pwdupdate_newpwd = 0x7f0b00d8;
    public static final int layout_pwdupdate_oldpwd = 0x7f0b00d5;
    public static final int layout_qy_menu = 0x7f0b0082;
    public static final int layout_register_top = 0x7f0b00b6;
    public static final int layout_rg = 0x7f0b00b5;
    public static final int layout_shenfen_baba = 0x7f0b0063;
    public static final int layout_shenfen_mama = 0x7f0b0066;
    public static final int layout_shenfen_qita = 0x7f0b006a;
    public static final int layout_shezhi_about = 0x7f0b00ce;
    public static final int layout_shezhi_checknewversion = 0x7f0b00cc;
    public static final int layout_shezhi_contain = 0x7f0b00cb;
    public static final int layout_shouye_bottomview = 0x7f0b010f;
    public static final int layout_shouye_container = 0x7f0b010d;
    public static final int layout_shouye_shanxingview = 0x7f0b010e;
    public static final int layout_shouye_view = 0x7f0b010c;
    public static final int layout_updateName = 0x7f0b005a;
    public static final int layout_updatepwd = 0x7f0b00d1;
    public static final int layout_wode_fankui = 0x7f0b011b;
    public static final int layout_wode_guanglian = 0x7f0b0115;
    public static final int layout_wode_jibenxinxi = 0x7f0b0113;
    public static final int layout_wode_pwd = 0x7f0b0118;
    public static final int layout_xueke = 0x7f0b0123;
    public static final int linearLayout1 = 0x7f0b006e;
    public static final int linearLayout11 = 0x7f0b0084;
    public static final int linearLayout2 = 0x7f0b0075;
    public static final int listView_contact_childId = 0x7f0b001b;
    public static final int listView_fankui = 0x7f0b0023;
    public static final int listView_fankui_content = 0x7f0b0020;
    public static final int listView_main_childrenlist = 0x7f0b00b3;
    public static final int ll_draw = 0x7f0b0105;
    public static final int ll_tab_title = 0x7f0b00e3;
    public static final int ll_title = 0x7f0b011e;
    public static final int ll_version_select = 0x7f0b00df;
    /**
     * lvLeft and lvRight are 0x7f0b0142 and 0x7f0b0143 in this build, but code should name each
     * one rather than derive one from the other.
     */
    public static final int lvLeft = 0x7f0b0142;
    public static final int lvRight = 0x7f0b0143;
    public static final int mHsv_baogao = 0x7f0b00fd;
    public static final int progressBar1 = 0x7f0b00ed;
    /**
     * quanbu, shangce and xiace are view IDs; the strings with the same stems are the
     * selector_item_ entries in R$string, under the 0x7f09 prefix.
     */
    public static final int quanbu = 0x7f0b0145;
    /**
     * relativeLayout1 holds 0x7f0b0000, the lowest ID here, and textView1 holds the next value,
     * 0x7f0b0001, so the numbering follows neither name order nor line order.
     */
    public static final int relativeLayout1 = 0x7f0b0000;
    public static final int relativeLayout3 = 0x7f0b003d;
    public static final int relativeLayout31 = 0x7f0b0037;
    /**
     * relativeLayout313 and relativeLayout323 are IDs separate from relativeLayout31 and
     * relativeLayout32; the digits are part of each name and carry no nesting.
     */
    public static final int relativeLayout313 = 0x7f0b0043;
    public static final int relativeLayout32 = 0x7f0b0032;
    public static final int relativeLayout323 = 0x7f0b003e;
    public static final int relativeLayout4 = 0x7f0b00be;
    public static final int relativeLayout5 = 0x7f0b00c3;
    public static final int relativeLayout6 = 0x7f0b00ba;
    public static final int relativeLayout_phone = 0x7f0b0031;
    public static final int rg_nav_content_baogao = 0x7f0b00ff;
    public static final int rl_nav_baogao = 0x7f0b00fe;
    public static final int rl_nianji = 0x7f0b0121;
    public static final int rl_tab_baogao = 0x7f0b00fc;
    public static final int rl_xueke = 0x7f0b011f;
    public static final int saaaa = 0x7f0b0127;
    /**
     * separator is a view ID, while separator_h and separator_v in R$style are different resources
     * under 0x7f0a, so neither kind can stand in for the other.
     */
    public static final int separator = 0x7f0b010a;
    public static final int shangce = 0x7f0b0146;
    public static final int textView1 = 0x7f0b0001;
    public static final int textView2 = 0x7f0b0004;
    public static final int textView3 = 0x7f0b000d;
    public static final int textView4 = 0x7f0b0010;
    public static final int textView5 = 0x7f0b0069;
    public static final int textView6 = 0x7f0b0014;
    public static final int textView7 = 0x7f0b003f;
    /**
     * textView713, textView913 and textView93 are each a separate name and value; a lookup must
     * spell the digits exactly.
     */
    public static final int textView713 = 0x7f0b0044;
    public static final int textView9 = 0x7f0b0034;
    public static final int textView913 = 0x7f0b0045;
    public static final int textView93 = 0x7f0b0040;
    public static final int textView_about_Name = 0x7f0b0006;
    public static final int textView_about_currentversion = 0x7f0b0007;
    public static final int textView_add_rguser = 0x7f0b0013;
    public static final int textView_add_save = 0x7f0b0009;
    public static final int textView_add_wdclouduser = 0x7f0b0015;
    public static final int textView_addlist_childId = 0x7f0b014c;
    public static final int textView_addlist_userId = 0x7f0b014a;
    public static final int textView_childrenlist_childname = 0x7f0b0132;
    public static final int textView_childrenlist_divider = 0x7f0b0131;
    public static final int textView_contact_addchild = 0x7f0b001d;
    public static final int textView_contact_edit = 0x7f0b0017;
    public static final int textView_divderline = 0x7f0b009e;
    public static final int textView_divider = 0x7f0b0104;
    public static final int textView_fankui_cancel = 0x7f0b012c;
    public static final int textView_fankui_choosepic = 0x7f0b012b;
    public static final int textView_fankui_ishuifu = 0x7f0b00f7;
    public static final int textView_fankui_reback = 0x7f0b00f4;
    public static final int textView_fankui_takepic = 0x7f0b012a;
    public static final int textView_fankui_title = 0x7f0b0027;
    public static final int textView_fankui_updatetime = 0x7f0b00f6;
    public static final int textView_fankui_wordsnumtips = 0x7f0b002c;
    public static final int textView_fankuicontent_content = 0x7f0b00f1;
    public static final int textView_fankuicontent_role = 0x7f0b00f0;
    public static final int textView_jiben_name = 0x7f0b0053;
    public static final int textView_jiben_shenfen = 0x7f0b0058;
    public static final int textView_jiben_shenfen1 = 0x7f0b0057;
    public static final int textView_jiben_userId = 0x7f0b0051;
    public static final int textView_jiben_username = 0x7f0b0055;
    public static final int textView_lg_rguser = 0x7f0b007f;
    public static final int textView_lg_yunuser = 0x7f0b0080;
    public static final int textView_line_divider = 0x7f0b00f5;
    public static final int textView_login_forgetpwd = 0x7f0b0072;
    public static final int textView_login_qq = 0x7f0b0077;
    public static final int textView_login_register = 0x7f0b0074;
    public static final int textView_login_weixin = 0x7f0b0078;
    public static final int textView_main_childname = 0x7f0b00a1;
    public static final int textView_main_pengyouquan = 0x7f0b00ae;
    public static final int textView_main_qq = 0x7f0b00b1;
    public static final int textView_main_share = 0x7f0b00a5;
    public static final int textView_main_weibo = 0x7f0b00ab;
    public static final int textView_phone = 0x7f0b0033;
    public static final int textView_progressDialog_tips = 0x7f0b013f;
    public static final int textView_pwdupdate_bottomline = 0x7f0b00de;
    public static final int textView_pwdupdate_erpwd = 0x7f0b00dc;
    public static final int textView_pwdupdate_newpwd = 0x7f0b00d9;
    public static final int textView_pwdupdate_oldpwd = 0x7f0b00d6;
    public static final int textView_pwdupdate_savebt = 0x7f0b00d2;
    public static final int textView_register_divier = 0x7f0b00b8;
    public static final int textView_register_erpwddivder = 0x7f0b00c4;
    public static final int textView_register_phoneNumber = 0x7f0b00bc;
    public static final int textView_register_phoneldivider = 0x7f0b00bb;
    public static final int textView_register_pwd = 0x7f0b00c5;
    public static final int textView_register_pwddivder = 0x7f0b00bf;
    public static final int textView_register_yanzhengma = 0x7f0b00c0;
    public static final int textView_shenfen_baba = 0x7f0b0064;
    public static final int textView_shenfen_mama = 0x7f0b0067;
    public static final int textView_shenfen_qita = 0x7f0b006b;
    public static final int textView_shenfen_save = 0x7f0b0062;
    public static final int textView_shezhi_about = 0x7f0b00cf;
    public static final int textView_shezhi_checknewVersion = 0x7f0b00cd;
    public static final int textView_shouye_Nodata = 0x7f0b0110;
    public static final int textView_tip = 0x7f0b002b;
    public static final int textView_wode_userId = 0x7f0b0112;
    public static final int textView_xingming_save = 0x7f0b005b;
    public static final int textView_yangzheng_divide = 0x7f0b0038;
    public static final int textView_yanzheng = 0x7f0b0039;
    public static final int textView_zhanghao = 0x7f0b0050;
    public static final int text_fankui_tijiao = 0x7f0b0028;
    public static final int text_main_baogao = 0x7f0b0098;
    public static final int text_main_jindu = 0x7f0b0092;
    public static final int text_main_shouye = 0x7f0b008f;
    public static final int text_main_wode = 0x7f0b009c;
    public static final int text_main_xueke = 0x7f0b0095;
    /**
     * tv1 through tv9 run in sequence from 0x7f0b0135 to 0x7f0b013d, so tv1 + n equals the ID of
     * tv(n+1) for n from 0 to 8 in this build; looking them up by name avoids depending on that.
     */
    public static final int tv1 = 0x7f0b0135;
    public static final int tv2 = 0x7f0b0136;
    public static final int tv3 = 0x7f0b0137;
    public static final int tv4 = 0x7f0b0138;
    public static final int tv5 = 0x7f0b0139;
    public static final int tv6 = 0x7f0b013a;
    public static final int tv7 = 0x7f0b013b;
    public static final int tv8 = 0x7f0b013c;
    public static final int tv9 = 0x7f0b013d;
    public static final int tv_child_grade = 0x7f0b0125;
    public static final int tv_nianji = 0x7f0b0122;
    public static final int tv_selector_listitem = 0x7f0b0141;
    public static final int tv_summary = 0x7f0b0124;
    /**
     * tv_tab_junior (0x7f0b00e6) and tv_tab_primary (0x7f0b00e4) are separated by View2 at
     * 0x7f0b00e5, so the two tab IDs are not adjacent even though their lines are.
     */
    public static final int tv_tab_junior = 0x7f0b00e6;
    public static final int tv_tab_primary = 0x7f0b00e4;
    public static final int tv_version = 0x7f0b0128;
    public static final int tv_version_submit = 0x7f0b00e2;
    public static final int tv_version_title = 0x7f0b00e1;
    public static final int tv_xueke = 0x7f0b0120;
    public static final int update_progress = 0x7f0b0130;
    public static final int value_picker = 0x7f0b0134;
    public static final int viewpager_baogao = 0x7f0b0103;
    public static final int viewpager_index = 0x7f0b0048;
    public static final int volume = 0x7f0b0144;
    public static final int vw_separator_bottom = 0x7f0b00e8;
    public static final int vw_separator_top = 0x7f0b00e7;
    /**
     * xiace, 0x7f0b0147, ends the sorted list, while the highest value, 0x7f0b014d, belongs to
     * imageView_addlist_deletechild.
     */
    public static final int xiace = 0x7f0b0147;
}
