/*
 * Holds the suspended state of ZendeskSupportSubmitter.submit across resumptions. invokeSuspend
 * saves the resume value, sets the sign bit of resultFlags to mark a resumed frame, and calls
 * submit again with this object.
 */
package app.support2;

import app.models.Failure;

import continuations.Continuation2;

public final class ActionContinuation extends Continuation2 {
    public final ZendeskSupportSubmitter owner;
    public Object firstArg;
    public Object secondArg;
    public Failure step;
    public int label;
    public Object result;
    public int resultFlags;

    public ActionContinuation(ZendeskSupportSubmitter owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.submit(this);
    }
}
