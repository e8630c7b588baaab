/*
 * Captures every argument of one AppButton.Button call so Compose can run that call again when its
 * scope restarts. invoke repeats the call with the same modifier, enabled flag, color, shape,
 * elevation and content. The defaults mask is passed unchanged and the changed mask is passed with
 * its lowest bit set.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.ui5.AppButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolLongLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Boxed, so it can hold null, and is handed to Button as is.
     */
    public final Boolean enabled;
    public final long color;
    public final Shape shape;
    public final float elevation;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public BoolLongLambda(Modifier modifier, Boolean enabled, long color, Shape shape, float elevation, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // ORing 1 sets the lowest bit: changed 6 becomes 7, and 7 stays 7, before
        // updateChangedFlags takes it. The incoming flagsObj is only cast-checked and does not
        // feed into this word.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda content = this.content;
        int defaults = this.defaults;
        AppButton.Button(this.modifier, this.enabled, this.color, this.shape, this.elevation, content, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
