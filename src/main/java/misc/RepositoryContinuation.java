/*
 * Frame for MiscRepository.load that keeps a repository and a name across suspension.
 * invokeSuspend stores the result, sets label's sign bit, and re-enters load with a null second
 * argument.
 */
package misc;

import continuations.Continuation2;

public final class RepositoryContinuation extends Continuation2 {
    public final MiscRepository owner;
    public MiscRepository repository;
    public String name;
    public Object result;
    public int label;

    public RepositoryContinuation(MiscRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MiscRepository.load(owner, null, this);
    }
}
