package app.mvi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Collects the activity view model's view states and renders each one on the activity.
 */
public final class BlockerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BaseActivity owner;

    public BlockerAction(BaseActivity owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockerAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        return ((BlockerAction) create((CoroutineScope) obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object collected = this.owner.getViewModel().getViewState().collect(new ViewStateEffectCollector(this.owner, 0), this);
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
