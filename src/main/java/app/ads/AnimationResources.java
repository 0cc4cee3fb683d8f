/*
 * Maps animation names to integer animation resource ids as static fields, so code can refer to an
 * animation by name instead of by its raw id.
 */
package app.ads;

/**
 * The fields are static but not final, so each is read at run time, none can serve as a switch
 * case label, and any assignment changes the id that every later reader sees.
 */
public abstract class AnimationResources {
    public static int center_to_right = 0x7f010018;
    public static int fade_out = 0x7f01001d;
    public static int left_to_right = 0x7f01001f;
    public static int nav_default_enter_anim = 0x7f01002f;
    public static int nav_default_exit_anim = 0x7f010030;
    public static int nav_default_pop_enter_anim = 0x7f010031;
    public static int nav_default_pop_exit_anim = 0x7f010032;
    public static int scale_in = 0x7f010033;
    public static int slide_down = 0x7f010034;
    public static int slide_in_left = 0x7f010035;
    public static int slide_in_left_new = 0x7f010036;
    public static int slide_out_right = 0x7f010037;
    public static int slide_out_right_new = 0x7f010038;
    public static int slide_up = 0x7f010039;
}
