/*
 * Suspend lambda that passes a RewardsPreferences value to a StateUpdate and returns the
 * StateUpdate's result. invoke makes a fresh copy through create, which carries the same mapper
 * and stores the incoming preferences, then runs invokeSuspend on that copy straight away with
 * Unit.
 */
package app.rewards2;

import app.home.coordinator.StateUpdate;

import com.alleria.models.api.rewards.RewardsPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RewardsPreferencesMapper extends SuspendLambda implements Function2 {
    public final StateUpdate mapper;
    /**
     * Set only on copies made by create; an instance built by the constructor alone leaves it
     * null.
     */
    public Object preferences;

    public RewardsPreferencesMapper(StateUpdate stateUpdate, Continuation continuation) {
        super(2, continuation);
        this.mapper = stateUpdate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RewardsPreferencesMapper rewardsPreferencesMapper = new RewardsPreferencesMapper(this.mapper, continuation);
        // The value is stored untyped here and cast only when the body runs.
        rewardsPreferencesMapper.preferences = obj;
        return rewardsPreferencesMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RewardsPreferencesMapper rewardsPreferencesMapper = (RewardsPreferencesMapper) create((RewardsPreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return rewardsPreferencesMapper.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RewardsPreferences rewardsPreferences = (RewardsPreferences) this.preferences;
        // The mapper's return value is passed back unchanged as the lambda's result.
        return this.mapper.invoke(rewardsPreferences);
    }
}
