/*
 * Frame for TypedHolder.checkEnabled. invokeSuspend records the resume value, sets the sign bit of
 * label to show a resumed call, and calls checkEnabled again.
 */
package app.support2;

import app.wrapper.TypedHolder;

import continuations.Continuation2;

public final class ProcessorContinuation extends Continuation2 {
    public final TypedHolder owner;
    public Object result;
    public int label;

    public ProcessorContinuation(TypedHolder owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.checkEnabled(this);
    }
}
