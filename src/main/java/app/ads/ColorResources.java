/*
 * Maps color names to integer color resource ids as static fields, so code can use a named handle
 * for each color instead of a raw id. Most entries come in pairs whose names differ only by a dark
 * or light suffix, so code that supports both has to reference two fields.
 */
package app.ads;

/**
 * The fields are static but not final: they are read at run time rather than inlined, none can be
 * used as a switch case label, and an assignment anywhere changes the id that every later lookup
 * returns.
 */
public abstract class ColorResources {
    public static int black = 0x7f060021;
    /**
     * The ios_ entries are in alphabetical order, and their ids rise by one per entry from here to
     * ios_transparent.
     */
    public static int ios_labelColor_dark = 0x7f060080;
    public static int ios_labelColor_light = 0x7f060081;
    /**
     * The background entries pair an unsuffixed name with a _light name rather than a _dark/_light
     * pair, so the unsuffixed field is the counterpart of the _light one.
     */
    public static int ios_secondarySystemBackground = 0x7f060082;
    public static int ios_secondarySystemBackground_light = 0x7f060083;
    public static int ios_secondarySystemGroupedBackground = 0x7f060084;
    public static int ios_secondarySystemGroupedBackground_light = 0x7f060085;
    public static int ios_silver = 0x7f060086;
    public static int ios_systemBackground = 0x7f060087;
    public static int ios_systemBackground_light = 0x7f060088;
    public static int ios_systemGroupedBackground = 0x7f060089;
    public static int ios_systemGroupedBackground_light = 0x7f06008a;
    /**
     * The system tint colors come as _dark and _light pairs; code that follows the mode must read
     * both fields of a pair.
     */
    public static int ios_system_blue_dark = 0x7f06008b;
    public static int ios_system_blue_light = 0x7f06008c;
    public static int ios_system_brown_dark = 0x7f06008d;
    public static int ios_system_brown_light = 0x7f06008e;
    public static int ios_system_cyan_dark = 0x7f06008f;
    public static int ios_system_cyan_light = 0x7f060090;
    public static int ios_system_dark_gray = 0x7f060091;
    public static int ios_system_gray = 0x7f060092;
    public static int ios_system_gray_2_dark = 0x7f060093;
    public static int ios_system_gray_2_light = 0x7f060094;
    public static int ios_system_gray_3_dark = 0x7f060095;
    public static int ios_system_gray_3_light = 0x7f060096;
    public static int ios_system_gray_4_dark = 0x7f060097;
    public static int ios_system_gray_4_light = 0x7f060098;
    public static int ios_system_gray_5_dark = 0x7f060099;
    public static int ios_system_gray_5_light = 0x7f06009a;
    public static int ios_system_gray_6_dark = 0x7f06009b;
    public static int ios_system_gray_6_light = 0x7f06009c;
    /**
     * These two end in dark2 and ligh2 instead of the usual suffixes and can only be referenced by
     * those exact names.
     */
    public static int ios_system_gray_dark2 = 0x7f06009d;
    public static int ios_system_gray_ligh2 = 0x7f06009e;
    public static int ios_system_green_dark = 0x7f06009f;
    public static int ios_system_green_light = 0x7f0600a0;
    public static int ios_system_indigo_dark = 0x7f0600a1;
    public static int ios_system_indigo_light = 0x7f0600a2;
    public static int ios_system_mint_dark = 0x7f0600a3;
    public static int ios_system_mint_light = 0x7f0600a4;
    public static int ios_system_orange_dark = 0x7f0600a5;
    public static int ios_system_orange_light = 0x7f0600a6;
    public static int ios_system_pink_dark = 0x7f0600a7;
    public static int ios_system_pink_light = 0x7f0600a8;
    public static int ios_system_purple_dark = 0x7f0600a9;
    public static int ios_system_purple_light = 0x7f0600aa;
    public static int ios_system_red_dark = 0x7f0600ab;
    public static int ios_system_red_light = 0x7f0600ac;
    public static int ios_system_teal_dark = 0x7f0600ad;
    public static int ios_system_teal_light = 0x7f0600ae;
    public static int ios_system_yellow_dark = 0x7f0600af;
    public static int ios_system_yellow_light = 0x7f0600b0;
    public static int ios_tertiarySystemBackground = 0x7f0600b1;
    public static int ios_tertiarySystemBackground_light = 0x7f0600b2;
    public static int ios_tertiarySystemGroupedBackground = 0x7f0600b3;
    public static int ios_tertiarySystemGroupedBackground_light = 0x7f0600b4;
    public static int ios_transparent = 0x7f0600b5;
    /**
     * The entries from here on are not ios_ names, and their ids continue from a separate, higher
     * range.
     */
    public static int purple_200 = 0x7f060350;
    public static int purple_500 = 0x7f060351;
    public static int purple_700 = 0x7f060352;
    /**
     * Only remote_button_background has a _light counterpart; the blue, green, red and yellow
     * remote entries have a single value each.
     */
    public static int remote_blue = 0x7f060353;
    public static int remote_button_background = 0x7f060354;
    public static int remote_button_background_light = 0x7f060355;
    public static int remote_green = 0x7f060356;
    public static int remote_red = 0x7f060357;
    public static int remote_yellow = 0x7f060358;
    public static int teal_200 = 0x7f060365;
    public static int teal_700 = 0x7f060366;
    public static int toggle_button_selector = 0x7f060367;
    public static int white = 0x7f06036a;
}
