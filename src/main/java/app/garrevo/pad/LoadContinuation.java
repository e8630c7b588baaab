/*
 * Continuation frame for the suspending GarreVoPadViewModel.submitAmount. On resume it stores the
 * result, sets the high bit of label and re-enters submitAmount with a null argument, passing
 * itself as the continuation.
 */
package app.garrevo.pad;

import app.continuation.Continuation2;

public final class LoadContinuation extends Continuation2 {
	public int count;
	public int flags;
	public Object first;
	public int index;
	public int label;
	public Object result;
	public Object second;
	public Object third;
	public final GarreVoPadViewModel owner;

	public LoadContinuation(GarreVoPadViewModel owner, Continuation2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return GarreVoPadViewModel.submitAmount(this.owner, null, this);
	}
}
