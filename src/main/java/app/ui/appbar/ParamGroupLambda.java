/*
 * Keeps the full argument list of AppBottomSheet.BottomSheet so Compose can repeat the call on
 * restart. That list covers sheet content, modifier, visibility, header, body, footer, color,
 * insets, status, shape and elevation. The callee takes two changed masks, so two are stored, and
 * both pass through updateChangedFlags before the call.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Shape;
import app.drawing.C0_2;
import app.ui5.AppBottomSheet;
import app.confetti.AccountStatusType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamGroupLambda implements Function2 {
    /**
     * A Function3, the only three-argument slot here; it is forwarded and not called by this
     * class.
     */
    public final Function3 sheetContent;
    public final Modifier modifier;
    public final boolean visible;
    public final Function2 header;
    public final ComposableLambda content;
    public final Function2 footer;
    public final long color;
    public final C0_2 insets;
    public final AccountStatusType status;
    public final Shape shape;
    public final float elevation;
    /**
     * changed is the first mask and gets its low bit set at invoke time. changed1 passes through
     * updateChangedFlags with no bit added.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded as is, after the two masks.
     */
    public final int defaults;

    public ParamGroupLambda(Function3 sheetContent, Modifier modifier, boolean visible, Function2 header, ComposableLambda content, Function2 footer, long color, C0_2 insets, AccountStatusType status, Shape shape, float elevation, int changed, int changed1, int defaults) {
        this.sheetContent = sheetContent;
        this.modifier = modifier;
        this.visible = visible;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.color = color;
        this.insets = insets;
        this.status = status;
        this.shape = shape;
        this.elevation = elevation;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // With both masks 0, updateChangedFlags receives 1 for the first and 0 for the second;
        // only the first gets the forced bit.
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        float elevation = this.elevation;
        int defaults = this.defaults;
        AppBottomSheet.BottomSheet(this.sheetContent, this.modifier, this.visible, this.header, this.content, this.footer, this.color, this.insets, this.status, this.shape, elevation, composer, updatedFlags, updatedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
