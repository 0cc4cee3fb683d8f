/*
 * Turns a 1-based mode into its name, so 3 gives DEVICE_PICKER. Anything outside 1 to 4 gives the
 * text "null".
 */
package names;

/** Names of the help pages' modes, for the log. */
public final class EnumNames {
    private static final String[] HELP_MODES = {"PRE_SHARED_KEY", "IP_SETUP", "DEVICE_PICKER", "PIN_CODE"};

    public static String helpModeName(int mode) {
        return mode >= 1 && mode <= HELP_MODES.length ? HELP_MODES[mode - 1] : "null";
    }
}
