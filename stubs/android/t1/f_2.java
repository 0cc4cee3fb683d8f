// Stand-in for Glide's pooled SHA-256 digest holder, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served under this name).
package t1;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class f_2 implements FactoryPools.Poolable {
    public final MessageDigest t;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public f_2() {
        try {
            t = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
