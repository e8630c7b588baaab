/*
 * Composable lambda that draws a DotRow with the captured count, modifier, color and four
 * paddings.
 */
package app.logo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.functions.Function2;
import app.lang.Unit;
import app.ui.Modifier;
import app.ui5.ChatRoomMappers;

/**
 * Composable lambda that renders a DotRow with the captured arguments.
 */
public final class SpacedBoxContent implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final long color;
    public final float paddingTop;
    public final float paddingBottom;
    public final float paddingStart;
    public final float paddingEnd;

    public SpacedBoxContent(int count, Modifier modifier, long color, float paddingTop, float paddingBottom, float paddingStart, float paddingEnd, int flags) {
        this.count = count;
        this.modifier = modifier;
        this.color = color;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is always derived from the constant 7, whatever integer the caller
        // passes or the constructor received as flags.
        int changed = ComposerUtils.updateChangedFlags(7);
        // Arguments go to DotRow in order count, modifier, color, top, bottom, start, end, then
        // composer and mask.
        ChatRoomMappers.DotRow(this.count, this.modifier, color, this.paddingTop, this.paddingBottom, this.paddingStart, this.paddingEnd, composer, changed);
        return Unit.INSTANCE;
    }
}
