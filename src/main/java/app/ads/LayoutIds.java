/*
 * Maps layout names to int identifiers through the public static fields of an abstract class that
 * declares no methods, so other code uses it only by reading its fields. The fields are not final,
 * so they are not compile-time constants. Callers read the current value at run time rather than
 * an inlined copy, the fields cannot be switch case labels, and any assignment to one changes what
 * every later reader sees.
 */
package app.ads;

public abstract class LayoutIds
{
    public static int activity_admanager = 2131492892;
    public static int activity_device_picker = 2131492893;
    public static int activity_main = 2131492894;
    public static int activity_main_new_test = 2131492895;
    public static int activity_splash = 2131492896;
    /**
     * The jump from activity_splash at 2131492896 to device_cell at 2131492916 shows the numbering
     * has gaps, so no identifier can be found by adding to a neighbour's value.
     */
    public static int device_cell = 2131492916;
    public static int device_picker_dialog = 2131492917;
    public static int fit_screen_navigation = 2131492919;
    public static int fitscreen = 2131492920;
    public static int fragment_apps = 2131492921;
    public static int fragment_information = 2131492922;
    public static int fragment_main = 2131492923;
    public static int fragment_main_dark = 2131492924;
    public static int fragment_main_light = 2131492925;
    public static int fragment_main_old = 2131492926;
    public static int fragment_more_controls = 2131492927;
    public static int fragment_nav_dark = 2131492928;
    public static int fragment_nav_light = 2131492929;
    public static int help_dialog = 2131492932;
    public static int ipsetup_dialog = 2131492936;
    public static int keyboard_text_dialog = 2131492937;
    public static int nav_header_main = 2131492989;
    public static int pincode_dialog = 2131493006;
    public static int preshared_dialog = 2131493023;
    public static int rate_dialog = 2131493024;
    public static int scrollview = 2131493025;
    public static int scrollview_navigation = 2131493026;
    public static int setup_shortcuts_dialog = 2131493030;
    public static int tv_cell = 2131493032;
}
