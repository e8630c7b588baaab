/*
 * Reads a value from a shared holder on each call. Variant 2 returns holder.h.a(); variants 0 and
 * 1 and any other value cast holder.d.b to A0.p0_2 and return its l() result.
 */
package app.map;

import kotlin.jvm.functions.Function0;

public final class ProviderCallback implements Function0 {
    public final int variant;
    public final j0.w_2 holder;

    public ProviderCallback(j0.w_2 holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((A0.p0_2) this.holder.d.b).l();
            case 1:
                return ((A0.p0_2) this.holder.d.b).l();
            case 2:
                return this.holder.h.a();
            default:
                return ((A0.p0_2) this.holder.d.b).l();
        }
    }
}
