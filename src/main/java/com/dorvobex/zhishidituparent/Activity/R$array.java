/*
 * Holds the integer IDs of 26 array resources whose names end in the letters a through z, all
 * under the 0x7f06 prefix used here for arrays. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it, and a class compiled against an old value keeps
 * that value until it is rebuilt.
 */
package com.dorvobex.zhishidituparent.Activity;

public final class R$array {
    /**
     * Entries run in letter order from 0x0000, so group_k is 0x7f06000a, index 10, the same as 'k'
     * minus 'a'; that holds only for this numbering, so look entries up by name.
     */
    public static final int smssdk_country_group_a=0x7f060000;
    public static final int smssdk_country_group_b=0x7f060001;
    public static final int smssdk_country_group_c=0x7f060002;
    public static final int smssdk_country_group_d=0x7f060003;
    public static final int smssdk_country_group_e=0x7f060004;
    public static final int smssdk_country_group_f=0x7f060005;
    public static final int smssdk_country_group_g=0x7f060006;
    public static final int smssdk_country_group_h=0x7f060007;
    public static final int smssdk_country_group_i=0x7f060008;
    public static final int smssdk_country_group_j=0x7f060009;
    public static final int smssdk_country_group_k=0x7f06000a;
    public static final int smssdk_country_group_l=0x7f06000b;
    public static final int smssdk_country_group_m=0x7f06000c;
    public static final int smssdk_country_group_n=0x7f06000d;
    public static final int smssdk_country_group_o=0x7f06000e;
    public static final int smssdk_country_group_p=0x7f06000f;
    public static final int smssdk_country_group_q=0x7f060010;
    public static final int smssdk_country_group_r=0x7f060011;
    public static final int smssdk_country_group_s=0x7f060012;
    public static final int smssdk_country_group_t=0x7f060013;
    public static final int smssdk_country_group_u=0x7f060014;
    public static final int smssdk_country_group_v=0x7f060015;
    public static final int smssdk_country_group_w=0x7f060016;
    public static final int smssdk_country_group_x=0x7f060017;
    public static final int smssdk_country_group_y=0x7f060018;
    public static final int smssdk_country_group_z=0x7f060019;
}
