/*
 * Content lambda that stores every argument of ViewUtils2.ProgressIndicator and passes them
 * unchanged on each invoke, together with the composer it is given.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.statements.ui.ViewUtils2;

public final class ProgressIndicatorContent implements Function2 {
    public final float $alpha;
    public final int $changed;
    public final long $primaryColor;
    public final int $progress;
    public final M0.r_2 $modifier;
    public final long $secondaryColor;
    public final float $size;
    public final float $strokeWidth;
    public final int $total;

    public ProgressIndicatorContent(int i, int i2, M0.r_2 modifier, float f, float f2, float f3, long j, long j2, int i3) {
        this.$progress = i;
        this.$total = i2;
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$size = f2;
        this.$alpha = f3;
        this.$primaryColor = j;
        this.$secondaryColor = j2;
        this.$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).getClass();
        // A0.c_2.C receives $changed with bit 0 set, so for example 4 becomes 5 and 5 stays 5.
        ViewUtils2.ProgressIndicator(this.$progress, this.$total, this.$modifier, this.$strokeWidth, this.$size, this.$alpha, this.$primaryColor, this.$secondaryColor, composer, A0.c_2.C(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
