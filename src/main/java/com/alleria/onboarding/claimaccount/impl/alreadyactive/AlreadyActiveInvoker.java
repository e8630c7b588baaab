/*
 * Zero-argument function that defers to one of two static providers on
 * AccountAlreadyActiveFragment, chosen by a selector fixed at construction.
 */
package com.alleria.onboarding.claimaccount.impl.alreadyactive;

import kotlin.jvm.functions.Function0;

public final class AlreadyActiveInvoker implements Function0 {
    public final int selector;
    public final AccountAlreadyActiveFragment fragment;

    public AlreadyActiveInvoker(AccountAlreadyActiveFragment accountAlreadyActiveFragment, int selector) {
        this.selector = selector;
        this.fragment = accountAlreadyActiveFragment;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 reaches provideLazyValue; every other value, negatives included, falls
        // through to provideDefaultLazyValue.
        switch (selector) {
            case 0:
                return AccountAlreadyActiveFragment.provideLazyValue(fragment);
            default:
                return AccountAlreadyActiveFragment.provideDefaultLazyValue(fragment);
        }
    }
}
