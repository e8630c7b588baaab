/*
 * Carries Loader.load's state across a suspension, with the data, source and step fields beside
 * it. invokeSuspend records the resumed result and sets label's sign bit, keeping its low bits. It
 * then resumes by calling load again with this object.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import load.LoadState;

public final class LoadContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    public LoadState source;
    public Loader step;
    public int label;
    public final Loader this$0;

    public LoadContinuation(Loader loader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
