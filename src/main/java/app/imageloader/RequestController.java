/*
 * Request hooks whose defaults do nothing: awaitLifecycleState returns Unit at once, and start and
 * stop are empty.
 */
package app.imageloader;

import f4.s_2;

import tm.Unit;

public interface RequestController {
    default Object awaitLifecycleState(s_2 continuation) {
        return Unit.INSTANCE;
    }

    default void start() {
    }

    default void stop() {
    }
}
