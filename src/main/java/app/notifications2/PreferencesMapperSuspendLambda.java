/*
 * Suspend lambda that hands the incoming NotificationsPreferences to a captured UiActionLambda and
 * returns that call's result. invoke casts the argument, and create copies the fetcher into a
 * fresh instance holding the argument in preferences. invokeSuspend then runs with Unit and
 * finishes without suspending.
 */
package app.notifications2;

import kotlin.jvm.functions.Function2;

import com.alleria.models.api.notifications.NotificationsPreferences;

import app.notificationpermission.UiActionLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferencesMapperSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Set only by create. On an instance not built through create it stays null, and null is
     * passed to the fetcher.
     */
    public Object preferences;
    public final UiActionLambda $fetcher;

    public PreferencesMapperSuspendLambda(UiActionLambda uiActionLambda, Continuation continuation) {
        super(2, continuation);
        this.$fetcher = uiActionLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferencesMapperSuspendLambda preferencesMapperSuspendLambda = new PreferencesMapperSuspendLambda(this.$fetcher, continuation);
        preferencesMapperSuspendLambda.preferences = obj;
        return preferencesMapperSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Any argument that is not NotificationsPreferences fails this cast before create runs.
        return ((PreferencesMapperSuspendLambda) create((NotificationsPreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The fetcher's return value becomes the lambda's result unchanged. A failed Result
        // rethrows first, through throwOnFailure.
        return this.$fetcher.invoke((NotificationsPreferences) this.preferences);
    }
}
