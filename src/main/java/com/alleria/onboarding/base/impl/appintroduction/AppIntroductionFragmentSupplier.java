/*
 * Kotlin no-argument function that maps a fixed index to one of two AppIntroductionFragment
 * actions, always returning Unit.
 */
package com.alleria.onboarding.base.impl.appintroduction;

import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Index 0 runs the fragment's back (BackClicked), any other index sends ContinueClicked.
public final class AppIntroductionFragmentSupplier implements Function0 {
    public final int index;
    public final AppIntroductionFragment fragment;

    public AppIntroductionFragmentSupplier(AppIntroductionFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special. For example, index 1, 2 or -1 all hit default and send
        // ContinueClicked to the fragment's output.
        switch (index) {
            case 0:
                fragment.onSystemBackClick();
                return Unit.INSTANCE;
            default:
                fragment.sendOutput(AppIntroductionOutput.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
