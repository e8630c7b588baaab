package app.mvi;

import app.navigation.sheet.ScreenContract;
import app.statements.ui.ResultKt;
import eo.CoroutineScope;
import Im.Function2;
import xm.Continuation;
import ym.CoroutineSingletons;
import zm.SuspendLambda;
import tm.Unit;

/**
 * Runs the first load. It reads the first-load flag, clears it in saved state, and then calls load
 * with the value it read.
 */
public final class FirstLoadSuspendLambda extends SuspendLambda implements Function2 {
    public final BaseActivity presenter;

    public FirstLoadSuspendLambda(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.presenter = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstLoadSuspendLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        FirstLoadSuspendLambda firstLoadSuspendLambda = (FirstLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        firstLoadSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object this$) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(this$);
        ScreenContract baseActivity = this.presenter;
        boolean z = baseActivity.getViewModel().isFirstLoad();
        // The flag is cleared before load runs, so a later recreation loads with false.
        if (z) {
            baseActivity.getViewModel().getSavedState().set(Boolean.FALSE, "first_load_key");
        }
        baseActivity.getViewModel().load(z);
        return Unit.INSTANCE;
    }
}
