package app.ui.compose;

import screens.CardScreens;

/**
 * Restart lambda that re-invokes cardInfoSheet with every captured argument unchanged.
 */
public final class ArgsLambda implements Im.n_2 {
    public final Im.a_2 onDismiss;
    public final int changedFlags;
    public final long startOffset;
    public final M0.r_2 modifier;
    public final int defaultFlags;
    public final String title;
    public final long endOffset;
    public final Im.a_2 onPrimary;
    public final Im.a_2 onSecondary;
    public final I0.d_2 header;
    public final I0.d_2 body;

    public ArgsLambda(Im.a_2 onDismiss, I0.d_2 header, M0.r_2 modifier, String title, long startOffset, long endOffset, Im.a_2 onPrimary, Im.a_2 onSecondary, I0.d_2 body, int changedFlags, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.header = header;
        this.modifier = modifier;
        this.title = title;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces recomposition; defaultFlags is passed on unchanged so defaulted parameters
        // stay defaulted.
        int changed = A0.c_2.C(this.changedFlags | 1);
        CardScreens.cardInfoSheet(this.onDismiss, this.header, this.modifier, this.title, this.startOffset, this.endOffset, this.onPrimary, this.onSecondary, this.body, composer, changed, this.defaultFlags);
        return tm.A_2.a;
    }
}
