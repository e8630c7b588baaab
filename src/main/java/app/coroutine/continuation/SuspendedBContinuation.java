/*
 * Resume state for MarqetaTokenRepository.fetchOneTimeUserToken. invokeSuspend saves the resumed
 * value in result and re-enters the method with this continuation.
 */
package app.coroutine.continuation;

public final class SuspendedBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MarqetaTokenRepository repository;

    public Object result;

    public int label;

    public SuspendedBContinuation(MarqetaTokenRepository marqetaTokenRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = marqetaTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the callee tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchOneTimeUserToken(this);
    }
}
