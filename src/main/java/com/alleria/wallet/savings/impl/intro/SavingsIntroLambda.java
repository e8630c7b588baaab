/*
 * Two-argument callback whose variant picks one of six unrelated jobs on the captured object.
 * Variants 0, 1, 3 and 4 run a composable with the captured state, and each ignores its int
 * argument. Variant 2 is one step of a count over coroutine context elements. The default variant
 * wraps an update-phone output and sends it to the login coordinator's view model.
 */
package com.alleria.wallet.savings.impl.intro;

import Im.n_2;

import app.telvozo.TelvoZoScreens;
import app.telvozo.TelvoZoState;

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;

import app.ui5.AlreadyActiveScreen;
import app.statements.ui.SavingsComposablesKt;
import composables.SavingsIntroComposablesKt;

import eo.b0_2;
import eo.c0_2;
import eo.j0_2;

import io.x_2;

import app.heap.p_2;

import app.login.flow.HandleUpdatePhoneOutput;
import app.model.savings.SavingsTransaction;
import params.SavingsIntroParams;
import app.screen.ScreenState;

import tm.A_2;

import updatephone.UpdatePhoneCoordinatorOutput;

public final class SavingsIntroLambda implements n_2 {
    public final int variant;
    public final Object captured;

    /**
     * Both constructors store the last int as variant; the three-argument form ignores its middle
     * int.
     */
    public SavingsIntroLambda(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    public SavingsIntroLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A_2 unit = A_2.a;
        Object obj3 = this.captured;
        switch (this.variant) {
            case 0:
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // The flag value 1 is fixed and does not depend on obj2.
                int updateChangedFlags = A0.c_2.C(1);
                SavingsIntroComposablesKt.SavingsIntroScreen((SavingsIntroParams) obj3, composer, updateChangedFlags);
                return unit;
            case 1:
                A0.m composer2 = (A0.m) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = A0.c_2.C(1);
                SavingsComposablesKt.ContributionRow((SavingsTransaction) obj3, composer2, updateChangedFlags2);
                return unit;
            case 2:
                // Counts context elements and rejects emissions coming from another coroutine.
                int intValue = ((Integer) obj).intValue();
                // obj is the running count and obj2 is one element of the emitting context. The
                // element under the same key is looked up in the captured x_2's o context.
                xm.f_2 coroutineElement = (xm.f_2) obj2;
                xm.g_2 key = coroutineElement.getKey();
                xm.f_2 coroutineElement2 = ((x_2) obj3).o.get(key);
                // Only the b0_2.a key gets the job check; every other key must match by identity.
                if (key == b0_2.a) {
                    c0_2 collectJob = (c0_2) coroutineElement2;
                    c0_2 emissionJob = (c0_2) coroutineElement;
                    // Climbs from the emitting job through parent handles for as long as the job
                    // is a p_2 and is not the collecting job. It stops at null, at the collecting
                    // job, or at a job that is not a p_2.
                    while (true) {
                        c0_2 parentJob = null;
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        } else if (emissionJob == collectJob || !(emissionJob instanceof p_2)) {
                            break;
                        } else {
                            eo.j_2 parentHandle = (eo.j_2) j0_2.b.get((p_2) emissionJob);
                            if (parentHandle != null) {
                                parentJob = parentHandle.getParent();
                            }
                            emissionJob = parentJob;
                        }
                    }
                    // For example, if the collecting job is J and the emitting job is a p_2 whose
                    // parent is J, the climb reaches J and the count goes up by one. Reaching null
                    // while J is non-null throws.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (collectJob == null) {
                        return Integer.valueOf(intValue);
                    } else {
                        return Integer.valueOf(intValue + 1);
                    }
                } else if (coroutineElement == coroutineElement2) {
                    return Integer.valueOf(intValue + 1);
                } else {
                    // Integer.MIN_VALUE keeps the running total negative even after the +1 steps
                    // for later elements, so one mismatch keeps the total from equalling a real
                    // element count.
                    return Integer.MIN_VALUE;
                }
            case 3:
                A0.m composer3 = (A0.m) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = A0.c_2.C(1);
                TelvoZoScreens.QualificationsContent((TelvoZoState) obj3, composer3, updateChangedFlags3);
                return unit;
            case 4:
                A0.m composer4 = (A0.m) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = A0.c_2.C(1);
                AlreadyActiveScreen.Content((ScreenState) obj3, composer4, updateChangedFlags4);
                return unit;
            default:
                // obj2 is ignored, and the output is passed on unchanged inside
                // HandleUpdatePhoneOutput.
                UpdatePhoneCoordinatorOutput updatePhoneCoordinatorOutput = (UpdatePhoneCoordinatorOutput) obj;
                ((Integer) obj2).intValue();
                ((LoginCoordinatorActivity) obj3).getViewModel().send(new HandleUpdatePhoneOutput(updatePhoneCoordinatorOutput));
                return unit;
        }
    }
}
