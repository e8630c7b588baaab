/*
 * Coroutine body that turns an enabled flag into camera binding work. When enabled is true, it
 * builds a BindCameraRunnable from the captured launcher, lifecycle owner, permission state,
 * permission request and settings, and registers it as a listener on the FutureHandle, to run on
 * the context's main executor. When enabled is false, it unbinds the launcher at once. create
 * copies every captured value into a fresh instance for each launch, and invoke builds that
 * instance and runs it straight away. No branch suspends.
 */
package app.barcode;

import app.camera.PermissionRequest;
import app.camera.PermissionState;
import app.camera.ScanSettings;

import app.camerabind.BindCameraRunnable;

import app.functions.Function2;

import app.scanner.ScannerHandle;

import android.content.Context;

import androidx.lifecycle.y_2;

import app.coroutines.scope.CoroutineScope2;

import java.util.concurrent.Executor;

import app.statements.ui.ResultKt;

import app.lang.Unit;

import ui.FutureHandle;

import app.coroutines.Continuation;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.jvm.SuspendLambda2;

public final class ScanPermissionAction extends SuspendLambda2 implements Function2 {
    public final ScanSettings settings;
    public final Context context;
    public final boolean enabled;
    public final PermissionState permissionState;
    public final ScannerHandle launcher;
    public final y_2 lifecycleOwner;
    public final PermissionRequest requestPermission;
    public final FutureHandle scope;

    public ScanPermissionAction(
            boolean enabled,
            FutureHandle scope,
            Context context,
            ScannerHandle launcher,
            y_2 lifecycleOwner,
            PermissionState permissionState,
            PermissionRequest requestPermission,
            ScanSettings settings,
            Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope argument and the continuation.
        super(2, continuation);
        this.enabled = enabled;
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.lifecycleOwner = lifecycleOwner;
        this.permissionState = permissionState;
        this.requestPermission = requestPermission;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object coroutine, Continuation continuation) {
        return new ScanPermissionAction(
                this.enabled,
                this.scope,
                this.context,
                this.launcher,
                this.lifecycleOwner,
                this.permissionState,
                this.requestPermission,
                this.settings,
                continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a CoroutineScope2 and p1 a Continuation, or the casts throw
        // ClassCastException; the body then starts with Unit as its resumed value.
        return ((ScanPermissionAction) create((CoroutineScope2) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown before any binding or unbinding takes place.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            BindCameraRunnable bindTask = new BindCameraRunnable(this.launcher, this.lifecycleOwner, this.permissionState, this.requestPermission, this.settings, 2);
            // Context.getMainExecutor needs Android API 28 or higher, and it makes the bind task
            // run on the main thread.
            Executor mainExecutor = this.context.getMainExecutor();
            this.scope.addListener(bindTask, mainExecutor);
        } else {
            // The disabled path calls unbind on the current thread, without going through the
            // future or the executor.
            this.launcher.unbind();
        }
        // Both branches return Unit directly, so callers never receive the suspended marker.
        return Unit.INSTANCE;
    }
}
