/*
 * Drag-delta function over an AnchoredDraggableState that computes, without changing the state,
 * how far the offset could move for a given delta, and tells onDelta whether that move goes toward
 * the negative end.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;

public final class ScrollDeltaFunction implements Function1 {
    public final androidx.compose.foundation.gestures.AnchoredDraggableState scroller;
    public final float maxOffset;
    public final Function1 onDelta;

    public ScrollDeltaFunction(androidx.compose.foundation.gestures.AnchoredDraggableState dragState, float maxOffset, Function1 function1) {
        this.scroller = dragState;
        this.maxOffset = maxOffset;
        this.onDelta = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        float delta = ((Float) obj).floatValue();
        androidx.compose.foundation.gestures.AnchoredDraggableState state = this.scroller;
        float currentOffset = state.getOffset();
        float start = state.getOffset();
        // keep the offset between -maxOffset and 0 and report the part actually consumed
        float newOffset = kotlin.ranges.RangesKt.coerceIn(start + delta, -this.maxOffset, 0.0f);
        boolean decreased = newOffset < currentOffset;
        this.onDelta.invoke(Boolean.valueOf(decreased));
        return Float.valueOf(newOffset - currentOffset);
    }
}
