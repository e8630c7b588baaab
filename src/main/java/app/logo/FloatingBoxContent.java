/*
 * Composable lambda that draws a ColorDot from the captured color, width, height and radius.
 */
package app.logo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.functions.Function2;
import app.lang.Unit;
import app.ui5.ChatRoomMappers;

/**
 * Composable lambda that renders a ColorDot with the captured arguments.
 */
public final class FloatingBoxContent implements Function2 {
    public final long color;
    public final float width;
    public final float height;
    public final float radius;
    public final int changed;

    public FloatingBoxContent(long color, float width, float height, float radius, int changed) {
        this.color = color;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before updateChangedFlags, so a stored mask of 6 becomes 7.
        ChatRoomMappers.ColorDot(color, width, height, radius, composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
