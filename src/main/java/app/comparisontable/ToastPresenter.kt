package app.comparisontable

import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.c0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.y_2
import app.theme.AppTheme
import app.theme.ThemeMarker
import java.lang.ref.WeakReference
import k3.f_2
import app.dispatch12.g0_2
import app.ui5.a5_2

/**
 * Shows one Compose-rendered toast at a time; a newer toast cancels the one still on screen.
 */
class ToastPresenter(val appConfiguration: ThemeMarker) {

    /**
     * Held weakly so a dismissed toast and its context can be collected; get() may then return
     * null.
     */
    var currentToast: WeakReference<Toast>? = null

    fun showToastResource(
        context: Context,
        @StringRes resId: Int,
        icon: Int? = null,
        loading: Boolean = false,
        duration: Int = Toast.LENGTH_LONG
    ) {
        val message = context.getString(resId)

        showToast(context, message, icon, loading, duration)
    }

    fun showToast(
        context: Context,
        message: String,
        icon: Int?,
        loading: Boolean,
        duration: Int
    ) {
        // Cancels the previous toast first so toasts replace each other instead of queueing.
        currentToast?.get()?.cancel()

        val lifecycleOwner = context.findLifecycleOwner()

        // A Compose-based toast needs a lifecycle owner; without one no toast is shown
        val toast = lifecycleOwner?.let {
            Toast(context).apply {
                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)

                this.duration = duration

                this.view = ComposeView(context).apply {
                    setViewCompositionStrategy(g0_2.e)

                    // The ComposeView is outside any activity hierarchy, so the owners found on
                    // the context are attached by hand before setContent.
                    c0_2.l(this, it)
                    c0_2.m(this, it as q0_2)
                    a5_2.c(this, it as f_2)

                    setContent {
                        AppTheme {
                            ToastContent(message, icon, loading)
                        }
                    }
                }
            }
        }

        // When no lifecycle owner is found this stores a reference to null and nothing is shown.
        currentToast = WeakReference(toast)
        currentToast?.get()?.show()
    }

    /**
     * Unwraps ContextWrapper layers until a lifecycle owner is found; returns null for a plain
     * base context.
     */
    private tailrec fun Context.findLifecycleOwner(): y_2? {
        return when (this) {
            is y_2 -> this
            is ContextWrapper -> baseContext.findLifecycleOwner()
            else -> null
        }
    }
}
