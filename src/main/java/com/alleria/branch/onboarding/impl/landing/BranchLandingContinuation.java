/*
 * Holds the state of EditProfileSaveAction's suspend function between suspension points. On resume
 * it stores the incoming result and passes itself back to EditProfileSaveAction.invokeSuspend.
 */
package com.alleria.branch.onboarding.impl.landing;

import coroutines.Continuation2;

public final class BranchLandingContinuation extends Continuation2 {
    // Values kept across suspension points.
    public Object savedObject;
    public int savedInt;
    public Object result;
    public int label;
    public final EditProfileSaveAction owner;

    public BranchLandingContinuation(EditProfileSaveAction editProfileSaveAction, Continuation2 continuation2) {
        super(continuation2);
        this.owner = editProfileSaveAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, then re-enters the owner's suspend
        // function with this same object.
        this.label |= Integer.MIN_VALUE;
        return EditProfileSaveAction.invokeSuspend(this.owner, this);
    }
}
