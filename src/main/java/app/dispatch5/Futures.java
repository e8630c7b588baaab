/*
 * Provides helpers for futures: reading the value of a completed future without giving up on
 * interrupts, wrapping a plain value as an already-completed future, and wiring completion
 * callbacks. getDoneValue hands a done check to M7_2.f and then reads the value through
 * getUninterruptibly. addListener registers a type 0 TaskRunner that delivers the outcome to the
 * completer, and can also forward cancellation. transform chains a function through a b_2
 * registered on the source future.
 */
package app.dispatch5;

import androidx.datastore.preferences.protobuf.h0_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.ui5.M7_2;

import app.statements.ui.U2_2;

public abstract class Futures {
    public static Object getDoneValue(ui.d_2 future) throws ExecutionException {
        final boolean done = future.isDone();
        final StringBuilder sb = new StringBuilder();
        sb.append("Future was expected to be done, ");
        sb.append(future);
        M7_2.f(sb.toString(), done);
        return getUninterruptibly(future);
    }

    /**
     * Retries get() after each InterruptedException instead of giving up, then sets the thread's
     * interrupt flag again in finally so callers still see it; ExecutionException and other
     * exceptions from get() pass straight out.
     */
    public static Object getUninterruptibly(final Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                }
                catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
        }
        finally {
            // Restore the interrupt flag swallowed while waiting.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static k_2 immediateFuture(final Object value) {
        if (value == null) {
            // A null value maps to the shared k_2.c instance rather than a new object.
            return k_2.c;
        }
        return new k_2(value, 0);
    }

    public static ui.d_2 nonCancellable(final ui.d_2 future) {
        // getClass() serves as a null check, throwing NullPointerException for a null future; a
        // future that is already done is returned unwrapped.
        future.getClass();
        ui.d_2 result;
        if (future.isDone()) {
            result = future;
        }
        else {
            result = U2_2.b(new f_2(future, 1));
        }
        return result;
    }

    public static void addListener(final boolean propagateCancel, final ui.d_2 future, final O1.h_2 completer, final H.a_2 executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        future.a(new TaskRunner(0, future, new TaggedHolder(completer, 0)), executor);
        // Only with propagateCancel is an A5.e_2 built on the source future attached to
        // completer.c on h0_2.e(); when completer.c is null nothing is attached.
        if (propagateCancel) {
            final A5.e_2 cancelTask = new A5.e_2(future, 7);
            final H.a_2 directExecutor = h0_2.e();
            final O1.g_2 completerFuture = completer.c;
            if (completerFuture != null) {
                completerFuture.a(cancelTask, directExecutor);
            }
        }
    }

    public static b_2 transform(final ui.d_2 future, final a_2 function, final Executor executor) {
        final b_2 chained = new b_2(function, future);
        // The listener is attached after b_2 is built, so the returned b_2 exists before the
        // function has run.
        future.a(chained, executor);
        return chained;
    }
}
