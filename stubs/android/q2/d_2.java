// Stand-in for the ads digest helper, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package q2;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class d_2 {
    public static String a(String text, String algorithm) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return null;
        }
    }
}
