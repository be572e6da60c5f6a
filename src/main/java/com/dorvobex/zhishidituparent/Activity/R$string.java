/*
 * Holds integer IDs for 245 string resources under the 0x7f09 prefix, from 0x7f090000 to
 * 0x7f0900f4, numbered in name order. An ID becomes text only through the resources, for example
 * with getString or the setText overload that takes a resource ID; concatenating the int itself
 * yields its digits. The block mixes the app's own strings with two prefixed groups, smssdk_ and
 * ssdk_, whose entries follow the same numbering.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$string {
    /**
     * after_auth is 0x7f090000 and the three auth_ entries are 0x7f090002 to 0x7f090004, with
     * app_name at 0x7f090001 between them because of name order.
     */
    public static final int after_auth = 0x7f090000;
    public static final int app_name = 0x7f090001;
    public static final int auth_cancel = 0x7f090002;
    public static final int auth_complete = 0x7f090003;
    public static final int auth_error = 0x7f090004;
    /**
     * Strings that share stems with colors or dimens, such as the baogao_ entries, are still
     * separate resources under 0x7f09, and passing a 0x7f07 color ID to getString fails at run
     * time.
     */
    public static final int baogao_bjdb_banji = 0x7f090005;
    public static final int baogao_bjdb_geren = 0x7f090006;
    public static final int baogao_topTab_bjdb = 0x7f090007;
    public static final int baogao_topTab_xxnl = 0x7f090008;
    public static final int common_intro = 0x7f090009;
    /**
     * dili, huaxue, lishi and the other single-word subject entries are strings; the images with
     * matching stems are the subjects_ entries in R$drawable.
     */
    public static final int dili = 0x7f09000a;
    public static final int hello_world = 0x7f09000b;
    public static final int huaxue = 0x7f09000c;
    public static final int if_register_needed = 0x7f09000d;
    /**
     * These names are also view IDs in R$id, and the class named at the reference decides which
     * value is used, for example 0x7f09000e here for jindu_month against 0x7f0b0109 there.
     */
    public static final int jindu_month = 0x7f09000e;
    public static final int jindu_today = 0x7f09000f;
    public static final int jindu_week = 0x7f090010;
    public static final int launch_click_me = 0x7f090011;
    public static final int launch_intro = 0x7f090012;
    public static final int lishi = 0x7f090013;
    public static final int logining = 0x7f090014;
    public static final int nav_desc = 0x7f090015;
    public static final int no_data = 0x7f090016;
    public static final int ok = 0x7f090017;
    /**
     * The three selector_item_ strings are consecutive, 0x7f090018 to 0x7f09001a, and sort after
     * ok and before shengwu.
     */
    public static final int selector_item_quanbu = 0x7f090018;
    public static final int selector_item_shangce = 0x7f090019;
    public static final int selector_item_xiace = 0x7f09001a;
    public static final int shengwu = 0x7f09001b;
    public static final int shuxue = 0x7f09001c;
    /**
     * Each numeric code has a desc entry and a detail entry. desc runs from 0x7f09001d to
     * 0x7f09004b and detail from 0x7f09004c to 0x7f090079, so for every numeric code the detail ID
     * is the desc ID plus 0x2f (47): desc_400 at 0x7f09001d plus 47 gives detail_400 at
     * 0x7f09004c. Look both up by name, because the offset holds only for this numbering.
     */
    public static final int smssdk_error_desc_400 = 0x7f09001d;
    public static final int smssdk_error_desc_401 = 0x7f09001e;
    public static final int smssdk_error_desc_402 = 0x7f09001f;
    public static final int smssdk_error_desc_403 = 0x7f090020;
    public static final int smssdk_error_desc_404 = 0x7f090021;
    public static final int smssdk_error_desc_405 = 0x7f090022;
    public static final int smssdk_error_desc_406 = 0x7f090023;
    public static final int smssdk_error_desc_407 = 0x7f090024;
    public static final int smssdk_error_desc_408 = 0x7f090025;
    /**
     * The codes jump from 408 to 418 and from 419 to 450, and a code outside the listed set has no
     * constant, so a lookup that builds a name from a number, for example with getIdentifier, gets
     * 0 for it.
     */
    public static final int smssdk_error_desc_418 = 0x7f090026;
    public static final int smssdk_error_desc_419 = 0x7f090027;
    public static final int smssdk_error_desc_450 = 0x7f090028;
    public static final int smssdk_error_desc_451 = 0x7f090029;
    public static final int smssdk_error_desc_452 = 0x7f09002a;
    public static final int smssdk_error_desc_453 = 0x7f09002b;
    public static final int smssdk_error_desc_454 = 0x7f09002c;
    public static final int smssdk_error_desc_455 = 0x7f09002d;
    public static final int smssdk_error_desc_456 = 0x7f09002e;
    public static final int smssdk_error_desc_457 = 0x7f09002f;
    public static final int smssdk_error_desc_458 = 0x7f090030;
    public static final int smssdk_error_desc_459 = 0x7f090031;
    public static final int smssdk_error_desc_460 = 0x7f090032;
    public static final int smssdk_error_desc_461 = 0x7f090033;
    public static final int smssdk_error_desc_462 = 0x7f090034;
    public static final int smssdk_error_desc_463 = 0x7f090035;
    public static final int smssdk_error_desc_464 = 0x7f090036;
    public static final int smssdk_error_desc_465 = 0x7f090037;
    public static final int smssdk_error_desc_466 = 0x7f090038;
    public static final int smssdk_error_desc_467 = 0x7f090039;
    public static final int smssdk_error_desc_468 = 0x7f09003a;
    public static final int smssdk_error_desc_469 = 0x7f09003b;
    public static final int smssdk_error_desc_470 = 0x7f09003c;
    public static final int smssdk_error_desc_471 = 0x7f09003d;
    public static final int smssdk_error_desc_472 = 0x7f09003e;
    public static final int smssdk_error_desc_473 = 0x7f09003f;
    public static final int smssdk_error_desc_474 = 0x7f090040;
    public static final int smssdk_error_desc_475 = 0x7f090041;
    public static final int smssdk_error_desc_476 = 0x7f090042;
    public static final int smssdk_error_desc_477 = 0x7f090043;
    public static final int smssdk_error_desc_478 = 0x7f090044;
    /**
     * 500 and 600 to 604 complete the numeric codes, 46 in all, each listed once as desc and once
     * as detail.
     */
    public static final int smssdk_error_desc_500 = 0x7f090045;
    public static final int smssdk_error_desc_600 = 0x7f090046;
    public static final int smssdk_error_desc_601 = 0x7f090047;
    public static final int smssdk_error_desc_602 = 0x7f090048;
    public static final int smssdk_error_desc_603 = 0x7f090049;
    public static final int smssdk_error_desc_604 = 0x7f09004a;
    /**
     * server_busy has no detail counterpart; it sorts after the numeric codes, takes 0x7f09004b
     * and pushes detail_400 to 0x7f09004c.
     */
    public static final int smssdk_error_desc_server_busy = 0x7f09004b;
    public static final int smssdk_error_detail_400 = 0x7f09004c;
    public static final int smssdk_error_detail_401 = 0x7f09004d;
    public static final int smssdk_error_detail_402 = 0x7f09004e;
    public static final int smssdk_error_detail_403 = 0x7f09004f;
    public static final int smssdk_error_detail_404 = 0x7f090050;
    public static final int smssdk_error_detail_405 = 0x7f090051;
    public static final int smssdk_error_detail_406 = 0x7f090052;
    public static final int smssdk_error_detail_407 = 0x7f090053;
    public static final int smssdk_error_detail_408 = 0x7f090054;
    public static final int smssdk_error_detail_418 = 0x7f090055;
    public static final int smssdk_error_detail_419 = 0x7f090056;
    public static final int smssdk_error_detail_450 = 0x7f090057;
    public static final int smssdk_error_detail_451 = 0x7f090058;
    public static final int smssdk_error_detail_452 = 0x7f090059;
    public static final int smssdk_error_detail_453 = 0x7f09005a;
    public static final int smssdk_error_detail_454 = 0x7f09005b;
    public static final int smssdk_error_detail_455 = 0x7f09005c;
    public static final int smssdk_error_detail_456 = 0x7f09005d;
    public static final int smssdk_error_detail_457 = 0x7f09005e;
    public static final int smssdk_error_detail_458 = 0x7f09005f;
    public static final int smssdk_error_detail_459 = 0x7f090060;
    public static final int smssdk_error_detail_460 = 0x7f090061;
    public static final int smssdk_error_detail_461 = 0x7f090062;
    public static final int smssdk_error_detail_462 = 0x7f090063;
    public static final int smssdk_error_detail_463 = 0x7f090064;
    public static final int smssdk_error_detail_464 = 0x7f090065;
    public static final int smssdk_error_detail_465 = 0x7f090066;
    public static final int smssdk_error_detail_466 = 0x7f090067;
    public static final int smssdk_error_detail_467 = 0x7f090068;
    public static final int smssdk_error_detail_468 = 0x7f090069;
    public static final int smssdk_error_detail_469 = 0x7f09006a;
    public static final int smssdk_error_detail_470 = 0x7f09006b;
    public static final int smssdk_error_detail_471 = 0x7f09006c;
    public static final int smssdk_error_detail_472 = 0x7f09006d;
    public static final int smssdk_error_detail_473 = 0x7f09006e;
    public static final int smssdk_error_detail_474 = 0x7f09006f;
    public static final int smssdk_error_detail_475 = 0x7f090070;
    public static final int smssdk_error_detail_476 = 0x7f090071;
    public static final int smssdk_error_detail_477 = 0x7f090072;
    public static final int smssdk_error_detail_478 = 0x7f090073;
    public static final int smssdk_error_detail_500 = 0x7f090074;
    public static final int smssdk_error_detail_600 = 0x7f090075;
    public static final int smssdk_error_detail_601 = 0x7f090076;
    public static final int smssdk_error_detail_602 = 0x7f090077;
    public static final int smssdk_error_detail_603 = 0x7f090078;
    public static final int smssdk_error_detail_604 = 0x7f090079;
    /**
     * The ssdk_ strings start at 0x7f09007a, right after detail_604. Entries ending in
     * client_inavailable are strings separate from the platform name before them, for example
     * ssdk_alipay at 0x7f09007a and ssdk_alipay_client_inavailable at 0x7f09007b.
     */
    public static final int ssdk_alipay = 0x7f09007a;
    public static final int ssdk_alipay_client_inavailable = 0x7f09007b;
    public static final int ssdk_alipaymoments = 0x7f09007c;
    public static final int ssdk_bluetooth = 0x7f09007d;
    public static final int ssdk_dingding = 0x7f09007e;
    public static final int ssdk_douban = 0x7f09007f;
    public static final int ssdk_dropbox = 0x7f090080;
    public static final int ssdk_email = 0x7f090081;
    public static final int ssdk_evernote = 0x7f090082;
    public static final int ssdk_facebook = 0x7f090083;
    public static final int ssdk_facebookmessenger = 0x7f090084;
    public static final int ssdk_facebookmessenger_client_inavailable = 0x7f090085;
    public static final int ssdk_flickr = 0x7f090086;
    public static final int ssdk_foursquare = 0x7f090087;
    /**
     * ssdk_gender_female and ssdk_gender_male are adjacent, 0x7f090088 and 0x7f090089, because of
     * name order rather than any pairing.
     */
    public static final int ssdk_gender_female = 0x7f090088;
    public static final int ssdk_gender_male = 0x7f090089;
    public static final int ssdk_google_plus_client_inavailable = 0x7f09008a;
    public static final int ssdk_googleplus = 0x7f09008b;
    public static final int ssdk_instagram = 0x7f09008c;
    public static final int ssdk_instagram_client_inavailable = 0x7f09008d;
    /**
     * The ssdk_instapager_ entries and the ssdk_instapaper_ entries differ by one letter and are
     * distinct strings, so the name as written is the only key.
     */
    public static final int ssdk_instapager_email_or_password_incorrect = 0x7f09008e;
    public static final int ssdk_instapager_login_html = 0x7f09008f;
    public static final int ssdk_instapaper = 0x7f090090;
    public static final int ssdk_instapaper_email = 0x7f090091;
    public static final int ssdk_instapaper_login = 0x7f090092;
    public static final int ssdk_instapaper_logining = 0x7f090093;
    public static final int ssdk_instapaper_pwd = 0x7f090094;
    public static final int ssdk_kaixin = 0x7f090095;
    public static final int ssdk_kakaostory = 0x7f090096;
    public static final int ssdk_kakaostory_client_inavailable = 0x7f090097;
    public static final int ssdk_kakaotalk = 0x7f090098;
    public static final int ssdk_kakaotalk_client_inavailable = 0x7f090099;
    public static final int ssdk_laiwang = 0x7f09009a;
    public static final int ssdk_laiwang_client_inavailable = 0x7f09009b;
    public static final int ssdk_laiwangmoments = 0x7f09009c;
    public static final int ssdk_line = 0x7f09009d;
    public static final int ssdk_line_client_inavailable = 0x7f09009e;
    public static final int ssdk_linkedin = 0x7f09009f;
    public static final int ssdk_meipai = 0x7f0900a0;
    public static final int ssdk_mingdao = 0x7f0900a1;
    public static final int ssdk_mingdao_share_content = 0x7f0900a2;
    public static final int ssdk_neteasemicroblog = 0x7f0900a3;
    /**
     * The ssdk_oks_ strings, 0x7f0900a4 to 0x7f0900af, sort between ssdk_neteasemicroblog and
     * ssdk_pinterest and share nothing with the ssdk_oks_ drawables under 0x7f02.
     */
    public static final int ssdk_oks_cancel = 0x7f0900a4;
    public static final int ssdk_oks_confirm = 0x7f0900a5;
    public static final int ssdk_oks_contacts = 0x7f0900a6;
    public static final int ssdk_oks_multi_share = 0x7f0900a7;
    public static final int ssdk_oks_pull_to_refresh = 0x7f0900a8;
    public static final int ssdk_oks_refreshing = 0x7f0900a9;
    public static final int ssdk_oks_release_to_refresh = 0x7f0900aa;
    public static final int ssdk_oks_share = 0x7f0900ab;
    public static final int ssdk_oks_share_canceled = 0x7f0900ac;
    public static final int ssdk_oks_share_completed = 0x7f0900ad;
    public static final int ssdk_oks_share_failed = 0x7f0900ae;
    public static final int ssdk_oks_sharing = 0x7f0900af;
    public static final int ssdk_pinterest = 0x7f0900b0;
    public static final int ssdk_pinterest_client_inavailable = 0x7f0900b1;
    public static final int ssdk_plurk = 0x7f0900b2;
    public static final int ssdk_pocket = 0x7f0900b3;
    public static final int ssdk_qq = 0x7f0900b4;
    public static final int ssdk_qq_client_inavailable = 0x7f0900b5;
    public static final int ssdk_qzone = 0x7f0900b6;
    public static final int ssdk_renren = 0x7f0900b7;
    public static final int ssdk_share_to_facebook = 0x7f0900b8;
    public static final int ssdk_share_to_googleplus = 0x7f0900b9;
    public static final int ssdk_share_to_mingdao = 0x7f0900ba;
    public static final int ssdk_share_to_qq = 0x7f0900bb;
    public static final int ssdk_share_to_qzone = 0x7f0900bc;
    /**
     * ssdk_share_to_qzone at 0x7f0900bc and ssdk_share_to_qzone_default at 0x7f0900bd are separate
     * strings, so each reference picks exactly one of them.
     */
    public static final int ssdk_share_to_qzone_default = 0x7f0900bd;
    public static final int ssdk_share_to_youtube = 0x7f0900be;
    public static final int ssdk_shortmessage = 0x7f0900bf;
    public static final int ssdk_sinaweibo = 0x7f0900c0;
    public static final int ssdk_sohumicroblog = 0x7f0900c1;
    public static final int ssdk_sohusuishenkan = 0x7f0900c2;
    public static final int ssdk_symbol_ellipsis = 0x7f0900c3;
    public static final int ssdk_tencentweibo = 0x7f0900c4;
    public static final int ssdk_tumblr = 0x7f0900c5;
    public static final int ssdk_twitter = 0x7f0900c6;
    public static final int ssdk_use_login_button = 0x7f0900c7;
    public static final int ssdk_vkontakte = 0x7f0900c8;
    public static final int ssdk_website = 0x7f0900c9;
    public static final int ssdk_wechat = 0x7f0900ca;
    public static final int ssdk_wechat_client_inavailable = 0x7f0900cb;
    public static final int ssdk_wechatfavorite = 0x7f0900cc;
    public static final int ssdk_wechatmoments = 0x7f0900cd;
    /**
     * ssdk_weibo_oauth_regiseter keeps that spelling, and a reference written any other way does
     * not compile.
     */
    public static final int ssdk_weibo_oauth_regiseter = 0x7f0900ce;
    public static final int ssdk_weibo_upload_content = 0x7f0900cf;
    public static final int ssdk_whatsapp = 0x7f0900d0;
    public static final int ssdk_whatsapp_client_inavailable = 0x7f0900d1;
    public static final int ssdk_yixin = 0x7f0900d2;
    public static final int ssdk_yixin_client_inavailable = 0x7f0900d3;
    public static final int ssdk_yixinmoments = 0x7f0900d4;
    public static final int ssdk_youdao = 0x7f0900d5;
    public static final int ssdk_youtube = 0x7f0900d6;
    /**
     * The title_activity_ entries share stems with R$layout names but are numbered on their own:
     * title_activity_about is 0x7f0900d7 while the layout activity_about is 0x7f030000, so their
     * indices tell nothing about each other.
     */
    public static final int title_activity_about = 0x7f0900d7;
    public static final int title_activity_add_child_id = 0x7f0900d8;
    public static final int title_activity_base = 0x7f0900d9;
    public static final int title_activity_click_img_view_pager = 0x7f0900da;
    public static final int title_activity_contact_child = 0x7f0900db;
    public static final int title_activity_fan_kui_content = 0x7f0900dc;
    public static final int title_activity_fan_lui_list = 0x7f0900dd;
    public static final int title_activity_fankui = 0x7f0900de;
    public static final int title_activity_get_password = 0x7f0900df;
    public static final int title_activity_index = 0x7f0900e0;
    public static final int title_activity_index_view_pager = 0x7f0900e1;
    public static final int title_activity_ji_ben_xin_xi = 0x7f0900e2;
    public static final int title_activity_ji_ben_xin_xi_name = 0x7f0900e3;
    public static final int title_activity_jia_zhang_shen_fen = 0x7f0900e4;
    public static final int title_activity_login = 0x7f0900e5;
    /**
     * title_activity_register and title_activity_registers are two strings, 0x7f0900e6 and
     * 0x7f0900e7, and neither matches the layout name activity_registerer.
     */
    public static final int title_activity_register = 0x7f0900e6;
    public static final int title_activity_registers = 0x7f0900e7;
    public static final int title_activity_she_zhi = 0x7f0900e8;
    public static final int title_activity_update_password = 0x7f0900e9;
    public static final int userid_found = 0x7f0900ea;
    public static final int wuli = 0x7f0900eb;
    /**
     * The four xueke_graph_ strings sit at 0x7f0900ec to 0x7f0900ef; the drawables liaojie, rumen,
     * weikaishi and zhangwo carry matching stems but are images under 0x7f02.
     */
    public static final int xueke_graph_liaojie = 0x7f0900ec;
    public static final int xueke_graph_rumen = 0x7f0900ed;
    public static final int xueke_graph_weikaishi = 0x7f0900ee;
    public static final int xueke_graph_zhangwo = 0x7f0900ef;
    public static final int xueke_tab_nianji = 0x7f0900f0;
    public static final int xueke_tab_xueke = 0x7f0900f1;
    public static final int yingyu = 0x7f0900f2;
    public static final int yuwen = 0x7f0900f3;
    /**
     * zhengzhi is the last entry, at 0x7f0900f4, index 244, which gives 245 string IDs.
     */
    public static final int zhengzhi = 0x7f0900f4;
}
