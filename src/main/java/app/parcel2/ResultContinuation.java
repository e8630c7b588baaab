/*
 * Continuation frame for RewardViewsKt.handleInquiryDeepLink. On resume it stores the result, sets
 * the high bit of label and re-enters that function with null arguments, passing itself.
 */
package app.parcel2;

import app.continuation.Continuation2;
import app.coroutines.Continuation;
import app.ui5.RewardViewsKt;

public final class ResultContinuation extends Continuation2 {
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return RewardViewsKt.handleInquiryDeepLink(null, null, null, this);
	}

	public ResultContinuation(Continuation completion) {
		super(completion);
	}
}
