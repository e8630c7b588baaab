/*
 * Continuation object for DisputeCenterViewModel.fetchDisputes. invokeSuspend records the
 * delivered result, sets the top bit of resumeFlags and calls fetchDisputes again with this
 * object, returning whatever that call returns. The saved fields are public slots that nothing in
 * this class reads.
 */
package com.alleria.disputes.impl.disputecenter;

import app.models.Success;

import coroutines.Continuation2;

public final class DisputeCenterSuspendContinuation extends Continuation2 {
    public Object savedArg;
    public Object savedPrimary;
    public Object savedSecondary;
    public Success savedLoader;
    public int savedIndex;
    public Object suspendResult;
    public int resumeFlags;
    public final DisputeCenterViewModel repository;

    public DisputeCenterSuspendContinuation(DisputeCenterViewModel disputeCenterViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.repository = disputeCenterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objFetchDisputes;
        this.suspendResult = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower flag bits as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        objFetchDisputes = DisputeCenterViewModel.fetchDisputes(this.repository, this);
        return objFetchDisputes;
    }
}
