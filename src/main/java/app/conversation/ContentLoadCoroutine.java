/*
 * Suspend lambda that passes a request's items and a string to ConversationViewModel.handleItems,
 * inside the coroutine scope it was started in. create copies the captured view model, request and
 * string into a fresh instance and records the scope. invoke builds that instance and runs its
 * body straight away with Unit.
 */
package app.conversation;

import app.ui5.ConversationRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * Scope handed to create, read back in invokeSuspend as a CoroutineScope.
     */
    public Object scope;
    public final ConversationViewModel viewModel;
    public final ConversationRequest request;
    public final String value;

    public ContentLoadCoroutine(ConversationViewModel arg1, ConversationRequest arg2, String arg3, Continuation arg4) {
        this.viewModel = arg1;
        this.request = arg2;
        this.value = arg3;
        super(2, arg4);
    }

    @Override
    public final Continuation create(Object arg3, Continuation arg4) {
        ContentLoadCoroutine coroutine = new ContentLoadCoroutine(this.viewModel, this.request, this.value, arg4);
        coroutine.scope = arg3;
        return coroutine;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ContentLoadCoroutine)this.create(((CoroutineScope)arg1), ((Continuation)arg2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value carries a failure.
        ResultKt.throwOnFailure(arg2);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // The request is cast to ListRequest, so any other ConversationRequest subtype throws
        // ClassCastException here.
        ConversationViewModel.handleItems(this.viewModel, coroutineScope, ((ListRequest)this.request).items, this.value);
        return Unit.INSTANCE;
    }
}
