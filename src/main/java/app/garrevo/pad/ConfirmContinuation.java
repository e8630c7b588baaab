/*
 * Continuation frame for the suspending GarreVoPadViewModel.checkTabaPayCard. On resume it stores
 * the result, sets the high bit of label and re-enters checkTabaPayCard, passing itself as the
 * continuation.
 */
package app.garrevo.pad;

import app.continuation.Continuation2;

public final class ConfirmContinuation extends Continuation2 {
	public int index;
	public int label;
	public Object first;
	public Object second;
	public Object result;
	public final GarreVoPadViewModel owner;

	public ConfirmContinuation(GarreVoPadViewModel owner, Continuation2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return GarreVoPadViewModel.checkTabaPayCard(this.owner, this);
	}
}
