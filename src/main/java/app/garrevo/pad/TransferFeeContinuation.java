/*
 * Continuation frame for the suspending GarreVoPadViewModel.onConfirm. On resume it stores the
 * result, sets the high bit of label and re-enters onConfirm with a null argument, passing itself
 * as the continuation.
 */
package app.garrevo.pad;

import app.continuation.Continuation2;

public final class TransferFeeContinuation extends Continuation2 {
	public HandleContinueClick fee;
	public GarreVoPadViewModel state;
	public int label;
	public Object result;
	public final GarreVoPadViewModel owner;

	public TransferFeeContinuation(GarreVoPadViewModel owner, Continuation2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return GarreVoPadViewModel.onConfirm(this.owner, null, this);
	}
}
