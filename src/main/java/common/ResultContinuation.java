/*
 * Frame for SuspendCallHelper.invokeSafely that carries a ResultState and a BufferSink across
 * suspension. On resume it sets label's sign bit and re-enters invokeSafely with a null first
 * argument.
 */
package common;

import sinks.BufferSink;

import app.statements.ui.SuspendCallHelper;

import states.ResultState;

import coroutines.Continuation;

import continuations.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public ResultState state;
    public BufferSink callback;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendCallHelper.invokeSafely(null, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
