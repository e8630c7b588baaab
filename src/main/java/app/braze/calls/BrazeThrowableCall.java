/*
 * Defers handling of a captured Throwable: invoke() passes it to Braze.l when the selector is 0
 * and to com.braze.managers.m.b for every other selector.
 */
package app.braze.calls;

import com.braze.Braze;

import functions.Function0;

public final class BrazeThrowableCall implements Function0 {
    public final int selector;
    public final Throwable throwable;

    /**
     * Here the selector is the first parameter, unlike most sibling classes, which take it last.
     */
    public BrazeThrowableCall(final int selector, final Throwable throwable) {
        this.selector = selector;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.l(throwable);
        }
        return com.braze.managers.m.b(throwable);
    }
}
