/*
 * Captures a string and an int index, then on invoke() sends them to BrazeUser, the event a_2
 * class or BrazeFileUtils, depending on the selector.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import functions.Function0;

public final class BrazeStringIndexCall implements Function0 {
    public final int selector;
    public final int index;
    public final String value;

    public BrazeStringIndexCall(final String value, final int index, final int selector) {
        this.selector = selector;
        this.value = value;
        this.index = index;
    }

    /**
     * Shortcut constructor that takes the index first. It sets selector 2, which has no case of
     * its own and therefore runs BrazeFileUtils.e.
     */
    public BrazeStringIndexCall(final int index, final String value) {
        selector = 2;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeUser.G(index, value);
            case 1:
                return com.braze.models.outgoing.event.a_2.b(value, index);
        }
        return BrazeFileUtils.e(index, value);
    }
}
