/*
 * Input filter for the IP field that checks each edit against the full text it would produce.
 */
package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

public final class IpAddressInputFilter implements InputFilter {
    // Rejects an edit unless the result is a partial IPv4 address with no part above 255
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        // The would-be text is the old text with the destination range replaced by the new
        // characters. A pure deletion (end equals start) skips the checks and is kept. Returning
        // an empty string drops the edit; returning null keeps it as typed. Example: '192.168.1.'
        // plus '7' passes, plus '300' fails the 255 check, and a second dot in a row fails the
        // pattern.
        if (end > start) {
            String str = spanned.toString().substring(0, destStart) + charSequence.subSequence(start, end) + spanned.toString().substring(destEnd);
            if (!str.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                return "";
            }
            // split drops a trailing empty part, so '10.0.' yields two parts and no empty string
            // reaches Integer.valueOf.
            String[] split = str.split("\\.");
            for (int index = 0; index < split.length; index++) {
                if (Integer.valueOf(split[index]).intValue() > 255) {
                    return "";
                }
            }
        }
        return null;
    }
}
