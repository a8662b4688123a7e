/*
 * Integer resource identifiers for drawables, held as public static final int fields.
 * WallpaperAssetCache refers to none of them directly. It reflects over every field of this class
 * and picks resources by substrings of the field names, such as "sprite", "spark_", "_hor" and
 * "_vert". It then reads the chosen field's value to decode the drawable. Renaming a field
 * therefore changes which loader picks it up and, for sprite and spark entries, the settings
 * parsed from the name.
 */
package com.torsarix.beachtropicallivewallpaper;

/**
 * Contains generated identifiers for drawable resources.
 * Names of "sprite" and "spark_" resources carry their settings as '_'-separated tags,
 * which are parsed by WallpaperAssetCache.
 */
public final class DrawableIds {
/**
 * None of the names from here through the sign-in button entries contain "background", "sprite" or
 * "spark_", so loadAssets passes over them. Only a loader given a matching name tag would pick one
 * up.
 */
public static final int cast_ic_notification_0=0x7f020000;
public static final int cast_ic_notification_1=0x7f020001;
public static final int cast_ic_notification_2=0x7f020002;
public static final int cast_ic_notification_connecting=0x7f020003;
public static final int cast_ic_notification_on=0x7f020004;
public static final int common_full_open_on_phone=0x7f020005;
public static final int common_google_signin_btn_icon_dark=0x7f020006;
public static final int common_google_signin_btn_icon_dark_disabled=0x7f020007;
public static final int common_google_signin_btn_icon_dark_focused=0x7f020008;
public static final int common_google_signin_btn_icon_dark_normal=0x7f020009;
public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000a;
public static final int common_google_signin_btn_icon_light=0x7f02000b;
public static final int common_google_signin_btn_icon_light_disabled=0x7f02000c;
public static final int common_google_signin_btn_icon_light_focused=0x7f02000d;
public static final int common_google_signin_btn_icon_light_normal=0x7f02000e;
public static final int common_google_signin_btn_icon_light_pressed=0x7f02000f;
public static final int common_google_signin_btn_text_dark=0x7f020010;
public static final int common_google_signin_btn_text_dark_disabled=0x7f020011;
public static final int common_google_signin_btn_text_dark_focused=0x7f020012;
public static final int common_google_signin_btn_text_dark_normal=0x7f020013;
public static final int common_google_signin_btn_text_dark_pressed=0x7f020014;
public static final int common_google_signin_btn_text_light=0x7f020015;
public static final int common_google_signin_btn_text_light_disabled=0x7f020016;
public static final int common_google_signin_btn_text_light_focused=0x7f020017;
public static final int common_google_signin_btn_text_light_normal=0x7f020018;
public static final int common_google_signin_btn_text_light_pressed=0x7f020019;
public static final int common_ic_googleplayservices=0x7f02001a;
public static final int common_plus_signin_btn_icon_dark=0x7f02001b;
public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02001c;
public static final int common_plus_signin_btn_icon_dark_focused=0x7f02001d;
public static final int common_plus_signin_btn_icon_dark_normal=0x7f02001e;
public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02001f;
public static final int common_plus_signin_btn_icon_light=0x7f020020;
public static final int common_plus_signin_btn_icon_light_disabled=0x7f020021;
public static final int common_plus_signin_btn_icon_light_focused=0x7f020022;
public static final int common_plus_signin_btn_icon_light_normal=0x7f020023;
public static final int common_plus_signin_btn_icon_light_pressed=0x7f020024;
public static final int common_plus_signin_btn_text_dark=0x7f020025;
public static final int common_plus_signin_btn_text_dark_disabled=0x7f020026;
public static final int common_plus_signin_btn_text_dark_focused=0x7f020027;
public static final int common_plus_signin_btn_text_dark_normal=0x7f020028;
public static final int common_plus_signin_btn_text_dark_pressed=0x7f020029;
public static final int common_plus_signin_btn_text_light=0x7f02002a;
public static final int common_plus_signin_btn_text_light_disabled=0x7f02002b;
public static final int common_plus_signin_btn_text_light_focused=0x7f02002c;
public static final int common_plus_signin_btn_text_light_normal=0x7f02002d;
public static final int common_plus_signin_btn_text_light_pressed=0x7f02002e;
/**
 * This _hor/_vert pair lets loadOrientedBitmap swap in the portrait variant. Asked for
 * "drops_on_glass_hor" on a size taller than wide, it searches for "drops_on_glass_vert" instead.
 */
public static final int drops_on_glass_hor=0x7f02002f;
public static final int drops_on_glass_vert=0x7f020030;
/**
 * loadOrientedBitmap and loadAssets both exclude names containing "_hor" when the size is taller
 * than wide.
 */
public static final int ground_01_hor=0x7f020031;
public static final int ground_02_hor=0x7f020032;
public static final int ground_03_hor=0x7f020033;
public static final int ground_04_hor=0x7f020034;
public static final int ground_05_hor=0x7f020035;
public static final int ground_06_hor=0x7f020036;
public static final int ground_07_hor=0x7f020037;
public static final int ground_08_hor=0x7f020038;
public static final int ground_09_hor=0x7f020039;
public static final int ground_10_hor=0x7f02003a;
public static final int ground_11_hor=0x7f02003b;
public static final int ic_plusone_medium_off_client=0x7f02003c;
public static final int ic_plusone_small_off_client=0x7f02003d;
public static final int ic_plusone_standard_off_client=0x7f02003e;
public static final int ic_plusone_tall_off_client=0x7f02003f;
public static final int launcher=0x7f020040;
public static final int places_ic_clear=0x7f020041;
public static final int places_ic_search=0x7f020042;
public static final int powered_by_google_dark=0x7f020043;
public static final int powered_by_google_light=0x7f020044;
/**
 * Loaded only when the "sparks_enabled" preference is true. After parsing, loadAssets forces the
 * particle type to STAR, so the "bubble" tag here ends up as STAR.
 */
public static final int spark_1fr_3pr_tr_5ngr_1wd_bubble_3=0x7f020045;
public static final int spark_1fr_5pr_tr_1gr_1wd_rotate_star_15=0x7f020046;
public static final int spark_1fr_5pr_tr_1gr_1wd_rotate_star_16=0x7f020047;
/**
 * Parses as 11 frames, 100 ms, 15 percent of the background height, the tr flag, gravity 0, wind
 * of 3/1000 of the larger screen side and type BIRD. The trailing 6 matches no tag. The scaled
 * width is trimmed to a multiple of 11.
 */
public static final int sprite_11fr_100ms_15pr_tr_0gr_3wd_bird_6=0x7f020048;
/**
 * "rotate" sets the motion type and "bubble" the particle type. "2ngr" gives a gravity of minus
 * 2/1000 of the larger screen side, at least 1 in magnitude.
 */
public static final int sprite_1fr_10pr_1000ms_tr_2ngr_2wd_rotate_bubble_2=0x7f020049;
public static final int sprite_1fr_5pr_tr_5ngr_1wd_bubble_3=0x7f02004a;
}
