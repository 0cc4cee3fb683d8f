// Stand-in for Glide's digest-holder factory, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served under this name).
package com.google.gson.internal;

import com.bumptech.glide.util.pool.FactoryPools;

public final class f_2 implements FactoryPools.Factory<t1.f_2> {
    @Override
    public t1.f_2 create() {
        return new t1.f_2();
    }
}
