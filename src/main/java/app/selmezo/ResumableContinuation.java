/*
 * Continuation state for SelmeZoViewModel.confirmAddress that keeps the saved locals and the
 * latest result across a suspension. When resumed, it calls confirmAddress again with itself.
 */
package app.selmezo;

import continuations.Continuation2;

public final class ResumableContinuation extends Continuation2 {
	public final SelmeZoViewModel host;
	public SelmeZoViewModel savedViewModel;
	public Object savedValue;
	public Object savedExtra;
	public int savedInt;
	public Object result;
	public int labelState;

	public ResumableContinuation(SelmeZoViewModel host, Continuation2 completion) {
		super(completion);
		this.host = host;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the call as a resumption before re-entering the suspend function.
		this.labelState |= Integer.MIN_VALUE;
		// Whatever confirmAddress returns, including a suspension marker, goes back unchanged to
		// the caller that resumed this continuation.
		return this.host.confirmAddress(null, this);
	}
}
