/*
 * Dispatches on an integer type code to one of many unrelated small tasks, all run through a
 * single Runnable. The fields first and second hold the two operands, and each case casts them to
 * the types it expects, so a caller must pair each type with matching operands or run fails with
 * ClassCastException. Most constructors only store their arguments in different orders; two of
 * them fix the type at 22 or 20. The longer cases are split into private helpers that run reaches
 * for types 9, 10, 18 and 19.
 */
package app.dispatch5;

import B3.Logger;

import C3.v_2;

import Dq.G1_2;

import Eh.o_2;

import Hf.B0_2;

import K3.p_2;

import L3.m;
import L3.t_2;

import Og.n_2;

import Sg.K_2;
import Sg.s_2;
import Sg.y_2;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.r0_2;

import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.x_2;

import cp.u_2;

import eo.U_2;
import eo.d0_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.ui5.D0_2;
import app.ui5.F5_2;
import app.ui5.H5_2;
import app.ui5.Q_2;
import app.ui5.S5_2;
import app.ui5.X_2;
import app.ui5.Y_2;
import app.ui5.Z7_2;
import app.ui5.l5_2;
import app.ui5.q_2;

import app.statements.ui.L3_2;

import app.wrapper.m0_2;

import tm.Unit;

import app.analytics4.H1_2;
import app.analytics4.K0_2;
import app.analytics4.P_2;
import app.analytics4.S0_2;
import app.analytics4.e0_2;
import app.analytics4.e1_2;
import app.analytics4.f1_2;
import app.analytics4.g0_2;
import app.analytics4.i1_2;

import w.M_2;

public final class TaskRunner implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28 falls to the default branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunner(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean is not read; it only gives this overload a signature distinct from the
     * three-argument one, so second can be passed before first.
     */
    public TaskRunner(int type, Object second, Object first, boolean swapped) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes type 22 with the referrer service as first and the client as second; the third
     * argument is not stored.
     */
    public TaskRunner(N4.a_2 client, C_2 referrerService, N4.a_2 ignoredClient) {
        this.type = 22;
        this.first = referrerService;
        this.second = client;
    }

    /**
     * Fixes type 20 with the event logger as first and the scanner holder as second, the layout
     * case 20 casts to.
     */
    public TaskRunner(Z7_2 eventLogger, on.k_2 scannerHolder) {
        this.type = 20;
        H5_2 defaultEvent = H5_2.UNKNOWN_EVENT;
        this.first = eventLogger;
        this.second = scannerHolder;
    }

    @Override
    public String toString() {
        // Only type 0 gets a custom label: the class's simple name, a comma, then the callback
        // held in second.
        switch (this.type) {
            case 0:
                final StringBuilder sb = new StringBuilder();
                sb.append(TaskRunner.class.getSimpleName());
                sb.append(',');
                sb.append((c_2) this.second);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Handles case 18 by dropping one reference from the counter in scanner.b. Only the call that
     * brings it to zero releases scanner.e, sets the static flag j, logs a close event and resets
     * scanner.c. For example, a count of 2 falls to 1 and leaves the session open, and a later
     * call that takes 1 to 0 closes it. The caches are cleared and the completion source is
     * completed with null on every call, whatever the count.
     */
    private final void closeSession() {
        qk.f_2 scanner = (qk.f_2) this.first;
        final Eh.h_2 completionSource = (Eh.h_2) this.second;
        int remaining = scanner.b.decrementAndGet();
        // The count must not go below zero, so y_2.k gets false when decrements outnumber the
        // references taken.
        y_2.k(remaining >= 0);
        if (remaining == 0) {
            synchronized (scanner) {
                scanner.e.zzb();
                qk.f_2.j = true;
                final M_2 eventBuilder = new M_2();
                // The scanner's i flag picks the thick or thin scanner type for the logged event.
                final F5_2 scannerType = scanner.i ? F5_2.TYPE_THICK : F5_2.TYPE_THIN;
                final Z7_2 eventLogger = scanner.f;
                eventBuilder.c = scannerType;
                final Bl.c_2 optionsBuilder = new Bl.c_2();
                optionsBuilder.b = qk.a_2.a(scanner.d);
                eventBuilder.d = new S5_2(optionsBuilder);
                final Bo.n_2 logEvent = new Bo.n_2(eventBuilder, 0);
                final H5_2 event = H5_2.ON_DEVICE_BARCODE_CLOSE;
                final String logName = eventLogger.c();
                // The log event goes to lk.k_2.INSTANCE as a t_2 task, so the caller does not wait
                // for it to be written.
                lk.k_2.INSTANCE.execute(new t_2(eventLogger, logEvent, event, logName, 1, false));
            }
            // Set outside the synchronized block, after the close event has been queued.
            scanner.c.set(false);
        }
        lh.n_2.a.clear();
        lh.t_2.a.clear();
        completionSource.b(null);
    }

    /**
     * Handles case 19 by moving the view's state H from 2 to 3 and filing the part by its e flag.
     * Flagged parts go into a list capped at six entries, and the rest go into the priority queue.
     * The view is invalidated in both branches so it redraws.
     */
    private final void enqueueEvent() {
        final mg.f_2 view = ((mg.i_2)this.second).c;
        final og.a_2 part = (og.a_2)this.first;
        if (view.H == 2) {
            view.H = 3;
        }
        // Thumbnails go to a bounded list, other parts to the priority queue.
        if (part.e) {
            final K3.i_2 cache = view.e;
            final ArrayList thumbnails = (ArrayList) cache.c;
            synchronized (thumbnails) {
                // The check runs before the add, so the list never holds more than six entries.
                // With six already stored, index 0 is removed and its c has recycle called on it,
                // then the new part is appended, leaving six again.
                if (((ArrayList) cache.c).size() >= 6) {
                    ((og.a_2) ((ArrayList) cache.c).remove(0)).c.recycle();
                }
                ((ArrayList) cache.c).add(part);
            }
        } else {
            final K3.i_2 cache = view.e;
            synchronized (cache.d) {
                // cache.l() runs under the same cache.d lock, just before the offer.
                cache.l();
                ((PriorityQueue) cache.b).offer(part);
            }
        }
        view.invalidate();
    }

    /**
     * Handles case 10 under the connection's lock. A null binder is reported through connection.a
     * with a fixed message. Otherwise the binder is wrapped in K3.l, stored, state a is set to 2,
     * and an Og.l task is queued on the executor in connection.f.c. A RemoteException from the
     * wrapping is reported with its message.
     */
    private final void handleServiceConnected() {
        final n_2 connection = (n_2)this.first;
        final IBinder binder = (IBinder)this.second;
        synchronized (connection) {
            if (binder == null) {
                connection.a("Null service connection");
                return;
            }
            try {
                final K3.l messenger = new K3.l(binder);
                // The messenger is stored before the state changes and before the follow-up task
                // is queued, so that task finds it already set.
                connection.c = messenger;
                connection.a = 2;
                ((ScheduledExecutorService)connection.f.c).execute(new Og.l(connection, 0));
            }
            catch (RemoteException ex) {
                connection.a(ex.getMessage());
                return;
            }
        }
    }

    /**
     * Handles case 9: the runnable in second runs, then m.a() is called under the m.d lock in
     * finally, so the release happens even when run throws; the exception still propagates.
     */
    private final void runAndRelease() {
        try {
            ((Runnable)this.second).run();
        }
        finally {
            final m m = (m)this.first;
            synchronized (m.d) {
                m.a();
            }
        }
    }

    @Override
    public final void run() {
        // Each type selects one of the merged tasks.
        switch (this.type) {
            // Reads the done value of the future in first. A failure's cause goes to callback.X,
            // or the ExecutionException itself when it has no cause, and runtime exceptions and
            // errors go to X as well. onSuccess is reached only when nothing was thrown, and it
            // sits outside the try, so exceptions it throws are not passed to X.
            case 0: {
                final c_2 callback = (c_2)this.second;
                final Object value;
                try {
                    value = Futures.getDoneValue((ui.d_2)this.first);
                }
                catch (ExecutionException ex) {
                    final Throwable cause = ex.getCause();
                    if (cause == null) {
                        callback.X(ex);
                        return;
                    }
                    callback.X(cause);
                    return;
                }
                catch (RuntimeException ex) {
                    callback.X(ex);
                    return;
                }
                catch (Error error) {
                    callback.X(error);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            // get() blocks when the future is not yet done. Any throwable is unwrapped to its
            // cause, falling back to the throwable itself when there is none. A
            // CancellationException goes to continuation.p, and every other failure resumes the
            // continuation with L3_2.b(cause).
            case 1: {
                final eo.g_2 continuation = (eo.g_2)this.second;
                try {
                    continuation.resumeWith(((ui.d_2)this.first).get());
                }
                catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    if (t instanceof CancellationException) {
                        continuation.p(cause);
                    }
                    else {
                        continuation.resumeWith(L3_2.b(cause));
                    }
                }
                return;
            }
            case 2: {
                // Does nothing when q.a is already an M3.a_2. Otherwise it waits on the future in
                // first, logs, and sets q from startWork(); any throwable, including one from the
                // wait, goes to q.k.
                if (!(((v_2)this.second).q.a instanceof M3.a_2)) {
                    try {
                        ((M3.k_2)this.first).get();
                        Logger.d().a(v_2.s, "Starting work for " + ((v_2)this.second).d.c);
                        final v_2 wrapper = (v_2)this.second;
                        wrapper.q.l(wrapper.e.startWork());
                    }
                    catch (Throwable t) {
                        ((v_2)this.second).q.k(t);
                    }
                }
                return;
            }
            case 3: {
                final Logger logger = Logger.d();
                final String tag = D3.a_2.e;
                final p_2 workSpec = (p_2)this.first;
                // Logs the work spec's id field a before handing the spec to the scheduler held in
                // second.
                logger.a(tag, "Scheduling work " + workSpec.a);
                ((D3.a_2)this.second).a.b(workSpec);
                return;
            }
            case 4: {
                final Eh.g_2 task = (Eh.g_2)this.first;
                // When the task's d flag is set, d.q() is called and no function is applied.
                // Otherwise c.j is applied to the task and d completes with n(result) on success.
                if (((o_2)task).d) {
                    ((Eh.k_2)this.second).d.q();
                }
                else {
                    final Object result;
                    try {
                        result = ((Eh.k_2)this.second).c.j(task);
                    }
                    catch (RuntimeExecutionException ex) {
                        // Unwraps to the cause only when it is an Exception; an Error or a missing
                        // cause makes the wrapper itself the failure.
                        if (ex.getCause() instanceof Exception) {
                            final Eh.k_2 continuation = (Eh.k_2)this.second;
                            final Exception cause = (Exception)ex.getCause();
                            continuation.d.p(cause);
                            return;
                        }
                        ((Eh.k_2)this.second).d.p(ex);
                        return;
                    }
                    catch (Exception ex) {
                        ((Eh.k_2)this.second).d.p(ex);
                        return;
                    }
                    ((Eh.k_2)this.second).d.n(result);
                }
                return;
            }
            case 5: {
                final Eh.l listener = (Eh.l)this.second;
                // Cases 5 and 6 both call the listener's callback under the listener.c lock; only
                // case 6 checks the callback for null before using it.
                synchronized (listener.c) {
                    ((Eh.c_2)listener.d).k((Eh.g_2)this.first);
                }
                return;
            }
            case 6: {
                final Eh.l listener = (Eh.l)this.second;
                synchronized (listener.c) {
                    final Eh.e_2 callback = (Eh.e_2)listener.d;
                    if (callback != null) {
                        callback.onSuccess(((Eh.g_2)this.first).h());
                    }
                }
                return;
            }
            case 7: {
                final o_2 task = (o_2)this.first;
                try {
                    // Exceptions from call() fail the task as they are, and any other Throwable is
                    // wrapped in a RuntimeException first.
                    task.n(((Callable)this.second).call());
                }
                catch (Exception ex) {
                    task.p(ex);
                }
                catch (Throwable t) {
                    task.p(new RuntimeException(t));
                }
                return;
            }
            case 8: {
                final C3.f_2 processor = ((J3.a_2)this.second).a.h;
                final String workSpecId = (String)this.first;
                p_2 workSpec = null;
                // The spec is copied out under processor.k, and that lock is released before
                // second.c is taken, so the two locks are never held together.
                synchronized (processor.k) {
                    final v_2 wrapper = processor.c(workSpecId);
                    if (wrapper != null) {
                        workSpec = wrapper.d;
                    }
                }
                // Only a found spec whose b() holds is tracked. The spec and the job built for it
                // go into maps f and g under the same key, nh.v_2.b(workSpec).
                if (workSpec != null && workSpec.b()) {
                    synchronized (((J3.a_2)this.second).c) {
                        ((J3.a_2)this.second).f.put(nh.v_2.b(workSpec), workSpec);
                        final J3.a_2 dispatcher = (J3.a_2)this.second;
                        final d0_2 job = G3.h_2.a(dispatcher.h, workSpec, (U_2)((x_2)dispatcher.b).b, dispatcher);
                        ((J3.a_2)this.second).g.put(nh.v_2.b(workSpec), job);
                    }
                }
                return;
            }
            case 9: {
                this.runAndRelease();
                return;
            }
            case 10: {
                this.handleServiceConnected();
                return;
            }
            case 11: {
                final G1_2 connection = (G1_2)this.second;
                final Rg.m apiConnection = (Rg.m)((Rg.d_2)connection.f).j.get((Rg.a_2)connection.c);
                // Does nothing when no api connection is registered for the key in connection.c.
                if (apiConnection != null) {
                    final Pg.b_2 result = (Pg.b_2)this.first;
                    // A result code of 0 counts as success and sets connection.a. Any other code
                    // goes unchanged to apiConnection.n.
                    if (result.b == 0) {
                        connection.a = true;
                        final Qg.d_2 client = (Qg.d_2)connection.b;
                        if (!client.b()) {
                            try {
                                final Sg.h_2 baseClient = (Sg.h_2)client;
                                final Set scopes = baseClient.b() ? baseClient.z : Collections.EMPTY_SET;
                                ((Sg.e_2)client).k(null, scopes);
                            }
                            catch (SecurityException ex) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                ((Sg.e_2)client).f("Failed to get service from broker.");
                                // On a SecurityException the failure is logged, f is called on the
                                // client, and result code 10 is reported.
                                apiConnection.n(new Pg.b_2(10), null);
                            }
                        }
                        else if (connection.a) {
                            final Sg.i_2 accessor = (Sg.i_2)connection.d;
                            if (accessor != null) {
                                final Set scopes = (Set)connection.e;
                                ((Sg.e_2)client).k(accessor, scopes);
                            }
                        }
                    }
                    else {
                        apiConnection.n(result, null);
                    }
                }
                return;
            }
            case 12: {
                final Rg.v_2 coordinator = (Rg.v_2)this.second;
                coordinator.getClass();
                final xh.g_2 response = (xh.g_2)this.first;
                final Pg.b_2 connectionResult = response.b;
                // A response code of 0 means sign-in succeeded, and the resolve response must then
                // be non-null, as y_2.h requires. A non-zero resolve result is logged and
                // reported, and the method returns early. Every path through this case ends by
                // calling e() on coordinator.l.
                if (connectionResult.b == 0) {
                    final s_2 resolveResponse = response.c;
                    y_2.h(resolveResponse);
                    final Pg.b_2 resolveResult = resolveResponse.c;
                    if (resolveResult.b != 0) {
                        final String resultText = String.valueOf(resolveResult);
                        final Exception ex = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText),
                                ex);
                        coordinator.m.n(resolveResult);
                        ((Sg.e_2)coordinator.l).e();
                        return;
                    }
                    final G1_2 callbacks = coordinator.m;
                    final IBinder binder = resolveResponse.b;
                    Sg.i_2 accessor = null;
                    if (binder != null) {
                        final int accessorStubValue = Sg.a_2.g;
                        // A binder in the same process gives back its Sg.i_2 directly; any other
                        // binder is wrapped in a K_2 proxy under the same interface name.
                        final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof Sg.i_2) {
                            accessor = (Sg.i_2)localInterface;
                        }
                        else {
                            accessor = new K_2(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    callbacks.getClass();
                    final Set scopes;
                    // The accessor and scopes are stored even when callbacks.a is false, so a
                    // later connect can use them; a missing accessor or missing scopes is reported
                    // as result code 4.
                    if (accessor != null && (scopes = coordinator.j) != null) {
                        callbacks.d = accessor;
                        callbacks.e = scopes;
                        if (callbacks.a) {
                            ((Sg.e_2)(Qg.d_2)callbacks.b).k(accessor, scopes);
                        }
                    }
                    else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.n(new Pg.b_2(4));
                    }
                }
                else {
                    coordinator.m.n(connectionResult);
                }
                ((Sg.e_2)coordinator.l).e();
                return;
            }
            case 13: {
                ((androidx.lifecycle.r_2)this.first).a((r0_2)this.second);
                return;
            }
            case 14: {
                D0_2.e((u_2)this.first).resumeWith(L3_2.b((Throwable)this.second));
                return;
            }
            case 15: {
                final Unit unit = Unit.a;
                ((eo.g_2)this.second).D((U_2)this.first, unit);
                return;
            }
            case 16: {
                final kg.o_2 cache = (kg.o_2)this.second;
                final AtomicLong counter = cache.d;
                // The counter is raised by one with lazySet rather than an atomic increment. Only
                // when the entry's value reports a() is the entry handed to cache.c.g, followed by
                // cache.d().
                counter.lazySet(counter.get() + 1L);
                final kg.k_2 entry = (kg.k_2)this.first;
                if (((kg.m)entry.get()).a()) {
                    cache.c.g(entry);
                    cache.d();
                }
                return;
            }
            case 17: {
                final ReferenceQueue referenceQueue = (ReferenceQueue)this.first;
                // Keep draining until every tracked reference has been released.
                while (!((Set)this.second).isEmpty()) {
                    try {
                        final lk.j_2 reference = (lk.j_2)referenceQueue.remove();
                        // A reference is cleared only if it was still in its own set a; otherwise
                        // it is skipped.
                        if (!reference.a.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                        // getClass() acts as a null check on b, and the NullPointerException it
                        // throws for null is not caught here.
                        reference.b.getClass();
                    }
                    catch (InterruptedException ex) {}
                }
                return;
            }
            case 18: {
                this.closeSession();
                return;
            }
            case 19: {
                this.enqueueEvent();
                return;
            }
            case 20: {
                final Z7_2 eventLogger = (Z7_2)this.first;
                // Sends one aggregated event per options key for the barcode detection event, then
                // removes that event from the map so the next run starts empty.
                final HashMap pending = eventLogger.j;
                final H5_2 event = H5_2.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                final q_2 latencies = (q_2)pending.get(event);
                if (latencies != null) {
                    for (final Object key : (mh.h_2)latencies.b()) {
                        final Collection stored = (Collection)latencies.c.get(key);
                        // A key with no stored values gets an empty list of capacity 3.
                        final List values = (List)(stored == null ? new ArrayList(3) : stored);
                        // The values are viewed through mh.l for RandomAccess lists and mh.n_2
                        // otherwise, then copied into a new ArrayList, so the sort does not
                        // reorder the stored values.
                        final ArrayList sorted = new ArrayList<>(values instanceof RandomAccess
                                ? new mh.l(latencies, key, values, null) : new mh.n_2(latencies, key, values, null));
                        Collections.sort(sorted);
                        final B0_2 stats = new B0_2(0);
                        long total = 0L;
                        for (final Long value : (ArrayList<Long>)sorted) {
                            total += value;
                        }
                        // The mean uses integer division, and the mask clears the sign bit. For
                        // example, sorted values [10, 20, 30] total 60, giving 60 / 3 = 20; [1, 2]
                        // gives 3 / 2 = 1.
                        stats.c = total / sorted.size() & 0x7fffffffffffffffL;
                        // The percentiles at 100, 75, 50, 25 and 0 come from Z7_2.a over the
                        // sorted list, each masked to a non-negative long like the mean.
                        stats.a = Z7_2.a(sorted, 100.0) & 0x7fffffffffffffffL;
                        stats.f = Z7_2.a(sorted, 75.0) & 0x7fffffffffffffffL;
                        stats.e = Z7_2.a(sorted, 50.0) & 0x7fffffffffffffffL;
                        stats.d = Z7_2.a(sorted, 25.0) & 0x7fffffffffffffffL;
                        stats.b = 0x7fffffffffffffffL & Z7_2.a(sorted, 0.0);
                        final l5_2 summary = new l5_2(stats);
                        final int size = sorted.size();
                        final on.k_2 scannerHolder = (on.k_2)this.second;
                        final X_2 detectorOptions = (X_2)key;
                        final M_2 eventBuilder = new M_2();
                        eventBuilder.c = ((qk.f_2)scannerHolder.b).i ? F5_2.TYPE_THICK : F5_2.TYPE_THIN;
                        final Q_2 aggregate = new Q_2();
                        // The sample count is masked to 31 bits before it is stored in the
                        // aggregate.
                        aggregate.b = size & 0x7fffffff;
                        aggregate.a = detectorOptions;
                        aggregate.c = summary;
                        eventBuilder.f = new Y_2(aggregate);
                        final Bo.n_2 logEvent = new Bo.n_2(eventBuilder, 0);
                        final String logName = eventLogger.c();
                        lk.k_2.INSTANCE.execute(new t_2(eventLogger, logEvent, event, logName, 1, false));
                    }
                    pending.remove(event);
                }
                return;
            }
            case 21: {
                ((N.d_2)this.first).accept(this.second);
                return;
            }
            case 22: {
                final N4.a_2 client = (N4.a_2)this.second;
                final g0_2 measurement = ((uh.Y_2)client.c).b;
                final e0_2 scheduler = measurement.j;
                // g0_2.f and S0() on the scheduler run before the referrer request is sent, and
                // run again after it.
                g0_2.f(scheduler);
                scheduler.S0();
                final Bundle referrerBundle = new Bundle();
                referrerBundle.putString("package_name", (String)client.b);
                final C_2 referrerService = (C_2)this.first;
                try {
                    final com.google.android.gms.internal.measurement.x_2 proxy = (com.google.android.gms.internal.measurement.A_2)referrerService;
                    final Parcel data = proxy.d();
                    z_2.c(data, referrerBundle);
                    // Sends the bundle, which holds only the package name, as transaction 1, then
                    // reads a Bundle back and recycles the reply parcel.
                    final Parcel reply = proxy.Q(1, data);
                    final Bundle bundle = (Bundle)z_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (bundle == null) {
                        final P_2 log = measurement.i;
                        g0_2.f(log);
                        log.g.b("Install Referrer Service returned a null response");
                    }
                }
                catch (Exception ex) {
                    final P_2 log = measurement.i;
                    g0_2.f(log);
                    final String message = ex.getMessage();
                    log.g.c(message, "Exception occurred while retrieving the Install Referrer");
                }
                final e0_2 scheduler2 = measurement.j;
                g0_2.f(scheduler2);
                scheduler2.S0();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 23: {
                final f1_2 serviceClient = ((AppMeasurementDynamiteService)this.second).f.m();
                // S0 and T0 run before g1(false) builds the app info that is queued, with the N_2
                // from first, through j1.
                serviceClient.S0();
                serviceClient.T0();
                final H1_2 appInfo = serviceClient.g1(false);
                serviceClient.j1(new E3.e_2(serviceClient, appInfo, (N_2)this.first, 14, false));
                return;
            }
            case 24: {
                ((K0_2)this.second).o1((Boolean)this.first, true);
                return;
            }
            // Installs the interceptor from first. The check passed to y_2.j fails only when a
            // different interceptor is already set; installing the same one again, or installing
            // when none is set, passes.
            case 25: {
                final K0_2 screenService = ((AppMeasurementDynamiteService)this.second).f.p;
                g0_2.e(screenService);
                final nn.n_2 interceptor = (nn.n_2)this.first;
                screenService.S0();
                screenService.T0();
                final nn.n_2 current = screenService.e;
                if (interceptor != current) {
                    y_2.j("EventInterceptor already set.", current == null);
                }
                screenService.e = interceptor;
                return;
            }
            case 26: {
                final f1_2 serviceClient = (f1_2)this.second;
                final uh.C_2 service = serviceClient.e;
                final g0_2 measurement = (g0_2)serviceClient.b;
                // When no service is bound, the screen is not sent and the failure is only logged.
                if (service == null) {
                    final P_2 log = measurement.i;
                    g0_2.f(log);
                    log.g.b("Failed to send current screen to service");
                }
                else {
                    try {
                        final S0_2 screen = (S0_2)this.first;
                        // A null screen is sent as id 0 with null names; otherwise its c, a and b
                        // fields are sent. Either way the package name goes with it.
                        if (screen == null) {
                            service.P(0L, null, null, measurement.a.getPackageName());
                        }
                        else {
                            service.P(screen.c, screen.a, screen.b, measurement.a.getPackageName());
                        }
                        serviceClient.i1();
                    }
                    catch (RemoteException ex) {
                        final P_2 log = ((g0_2)serviceClient.b).i;
                        g0_2.f(log);
                        log.g.c(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 27: {
                f1_2.l1(((e1_2)this.second).c, (ComponentName)this.first);
                return;
            }
            case 28: {
                final f1_2 serviceClient = ((e1_2)this.second).c;
                // The bound service is cleared before anything else happens.
                serviceClient.e = null;
                // A delayed retry happens only when the o1 flag is enabled and the result code is
                // exactly 7777; any other outcome calls h1() at once.
                if (((g0_2)serviceClient.b).g.f1(null, app.analytics4.A_2.o1) && ((Pg.b_2)this.first).b == 7777) {
                    if (serviceClient.h == null) {
                        // The single-thread scheduler is created on first use and reused for later
                        // retries.
                        serviceClient.h = Executors.newScheduledThreadPool(1);
                    }
                    // m0_2 wraps this runner with mode 6, scheduled after the number of
                    // milliseconds that A_2.Y yields.
                    serviceClient.h.schedule(new m0_2(this, 6), ((Long)app.analytics4.A_2.Y.a(null)).longValue(), TimeUnit.MILLISECONDS);
                }
                else {
                    serviceClient.h1();
                }
                return;
            }
            // Runs for every type outside 0 to 28, including negative ones: it logs, then calls c
            // on the job service with the JobParameters held in second.
            default: {
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((i1_2)(Service)((p.i_2)this.first).b).c((JobParameters)this.second);
                return;
            }
        }
    }
}
