/*
 * Wraps a one-argument callback as a suspend lambda that receives a WalletPreferences value and
 * returns the callback's result. Each invoke first builds a fresh instance through create, which
 * stores the value in prefs, and then runs invokeSuspend on that instance.
 */
package app.wallet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alleria.models.api.wallet.WalletPreferences;

import app.statements.ui.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.jvm.SuspendLambda2;

public final class WalletPreferencesCollector extends SuspendLambda2 implements Function2 {

    public final Function1 block;

    /**
     * Set only by create. Running invokeSuspend on an instance not made by create passes null to
     * block.
     */
    public Object prefs;

    public WalletPreferencesCollector(Function1 block, Continuation continuation) {

        super(2, continuation);

        this.block = block;

    }

    @Override
    public final Continuation create(Object value, Continuation prev) {

        // A new instance per call keeps values from separate calls apart while sharing the same
        // block.
        WalletPreferencesCollector collector = new WalletPreferencesCollector(block, prev);

        collector.prefs = value;

        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WalletPreferencesCollector) create((WalletPreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.c(result);

        WalletPreferences prefs = (WalletPreferences) this.prefs;

        // The callback's return value becomes the result directly, so this lambda itself never
        // returns the suspended marker.
        return this.block.invoke(prefs);
    }
}
