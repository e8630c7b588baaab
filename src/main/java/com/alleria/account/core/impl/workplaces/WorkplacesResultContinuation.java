/*
 * Holds the state of a suspended WorkplacesViewModel.removeLocation call. Besides generic saved
 * slots, it keeps an ArrayList and an Either across a suspension, and label holds the resume
 * point. invokeSuspend stores the result, sets the sign bit of label and re-enters removeLocation
 * with this object.
 */
package com.alleria.account.core.impl.workplaces;

import com.alleria.networking.api.models.Either;

import java.util.ArrayList;

public final class WorkplacesResultContinuation extends zm.c_2 {
    public final WorkplacesViewModel owner;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public ArrayList savedList;
    public Either savedEither;
    public int savedInt;
    public Object result;
    public int label;

    public WorkplacesResultContinuation(WorkplacesViewModel workplacesViewModel, zm.c_2 completion) {
        super(completion);
        this.owner = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The second argument is passed as null on re-entry, so on resume removeLocation receives
        // null for it and only this continuation's fields carry the earlier values.
        return WorkplacesViewModel.removeLocation(this.owner, null, this);
    }
}
