/*
 * Compose function object that captures the arguments of CardRowKt.weightedRow at construction and
 * replays that call with the given composer on each invoke. The stored changed value is turned
 * into flags every time, so repeated invokes pass the same flags.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.CardRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final ComposableLambda content;
    public final Function3 leadingContent;
    public final float weight;
    public final Function0 onClick;
    public final int changed;

    public ButtonContent(Function3 leadingContent, float weight, ComposableLambda contentLambda, Function0 onClick, int changed) {
        // Reading the holder makes sure its lambdas are initialized.
        ComposableLambda lambdaHolder = LambdaHolder.primaryLambda;
        this.leadingContent = leadingContent;
        this.weight = weight;
        this.content = contentLambda;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) _changed).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags, e.g. 6 becomes 7.
        int i = this.changed | 1;
        ComposableLambda contentLambda = this.content;
        // Reads the holder again, so its static initializer has run before weightedRow is called.
        ComposableLambda lambdaHolder = LambdaHolder.primaryLambda;
        CardRowKt.weightedRow(this.leadingContent, this.weight, contentLambda, this.onClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
