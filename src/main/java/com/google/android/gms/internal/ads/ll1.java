/*
 * Each zzb call takes a zk1 from the stored provider, cast to al1, and returns it wrapped in a new
 * kl1.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements e14 {
    private final s14 a;

    public ll1(s14 provider) {
        this.a = provider;
    }

    @Override
    public final Object zzb() {
        zk1 value = ((al1) a).zzb();
        return new kl1(value);
    }
}
