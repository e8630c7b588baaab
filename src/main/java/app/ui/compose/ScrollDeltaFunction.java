package app.ui.compose;

public final class ScrollDeltaFunction implements Im.k_2 {
    public final d0.p_2 scroller;
    public final float maxOffset;
    public final Im.k_2 onDelta;

    public ScrollDeltaFunction(d0.p_2 dragState, float maxOffset, Im.k_2 function1) {
        this.scroller = dragState;
        this.maxOffset = maxOffset;
        this.onDelta = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        float delta = ((Float) obj).floatValue();
        d0.p_2 state = this.scroller;
        float currentOffset = state.e();
        float start = state.e();
        // keep the offset between -maxOffset and 0 and report the part actually consumed
        float newOffset = nh.l3_2.b(start + delta, -this.maxOffset, 0.0f);
        boolean decreased = newOffset < currentOffset;
        this.onDelta.invoke(Boolean.valueOf(decreased));
        return Float.valueOf(newOffset - currentOffset);
    }
}
