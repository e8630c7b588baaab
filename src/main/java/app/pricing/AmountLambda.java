/*
 * Stores the eight constructor values and, on invoke, replays them into AmountDisplay.AmountText
 * with the composer cast from p1, ignoring p2 and returning A_2.a.
 */
package app.pricing;

import app.ui5.AmountDisplay;
import Im.n_2;
import M0.r_2;
import tm.A_2;
import w1.M_2;

/**
 * Compose lambda that forwards an amount-text render to [AmountDisplay].
 */
public final class AmountLambda implements n_2 {
    public final double amount;
    public final boolean bearing;
    public final int key;
    public final M_2 trip;
    public final int weight;
    public final long zoneId;
    public final r_2 age;
    public final int fee;

    public AmountLambda(double amount, boolean enabled, int color, r_2 style, long shortDelay, int badge, M_2 shape, int $changed) {
        this.amount = amount;
        this.bearing = enabled;
        this.fee = color;
        this.age = style;
        this.zoneId = shortDelay;
        this.key = badge;
        this.trip = shape;
        this.weight = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int changed = A0.c_2.C(this.weight | 1);
        // Field names do not match the parameters: fee holds color, age the style, zoneId the
        // delay, key the badge, trip the shape and weight the changed flags, which are ORed with 1
        // first.
        AmountDisplay.AmountText(amount, this.bearing, this.fee, this.age, this.zoneId, this.key, this.trip, (A0.m) p1, changed);
        return A_2.a;
    }
}
