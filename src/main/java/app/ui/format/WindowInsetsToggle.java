package app.ui.format;

import android.view.Window;
import app.signup.compose.ScreenUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the status bar icon style for a window from an explicit choice or from
 * the background color.
 */
public final class WindowInsetsToggle extends SuspendLambda implements Function2 {
    public final Boolean lightStatusBar;
    public final long color;
    public final Window window;

    public WindowInsetsToggle(Boolean bool, long j, Window window, Continuation continuation) {
        // The arity of 2 matches the (scope, continuation) shape of Function2.
        super(2, continuation);
        this.lightStatusBar = bool;
        this.color = j;
        this.window = window;
    }

    /**
     * Each run gets a new instance that carries the same captured color, choice and window.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WindowInsetsToggle(this.lightStatusBar, this.color, this.window, continuation);
    }

    /**
     * The body never suspends, so running it once inline finishes all of the work.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        WindowInsetsToggle windowInsetsToggle = (WindowInsetsToggle) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        windowInsetsToggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean bool = this.lightStatusBar;
        // Without an explicit choice, a bright background color gets light status bars
        boolean booleanValue = bool != null ? bool.booleanValue() : T0.n_2.p(this.color) > 0.5f;
        Window window = this.window;
        // With a null window, neither branch changes anything.
        if (booleanValue) {
            if (window != null) {
                ScreenUtilsKt.setLightStatusBars(window);
            }
        } else if (window != null) {
            ScreenUtilsKt.setDarkStatusBars(window);
        }
        return Unit.INSTANCE;
    }
}
