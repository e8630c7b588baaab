/*
 * Shows one Compose-drawn toast at a time. showToastResource resolves the string and forwards to
 * showToast. showToast cancels the toast in currentToast, walks the ContextWrapper chain for a
 * LifecycleOwner, and builds a full-width Toast at the top of the screen whose ComposeView renders
 * ToastContent inside appConfiguration.render. The owner is also cast to ViewModelStoreOwner and
 * SavedStateRegistryOwner, so an owner that lacks either type throws ClassCastException.
 */
package app.comparisontable

import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.theme.ThemeMarker
import java.lang.ref.WeakReference
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class ToastPresenter(val appConfiguration: ThemeMarker) {

    /**
     * The reference is weak, so the presenter does not hold a finished toast; when get() returns
     * null, the cancel step is simply skipped.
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
        currentToast?.get()?.cancel()

        val lifecycleOwner = context.findLifecycleOwner()

        // A Compose-based toast needs a lifecycle owner; without one no toast is shown
        val toast = lifecycleOwner?.let {
            Toast(context).apply {
                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)

                this.duration = duration

                this.view = ComposeView(context).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

                    setViewTreeLifecycleOwner(it)
                    setViewTreeViewModelStoreOwner(it as ViewModelStoreOwner)
                    setViewTreeSavedStateRegistryOwner(it as SavedStateRegistryOwner)

                    setContent {
                        appConfiguration.render {
                            ToastContent(message, icon, loading)
                        }
                    }
                }
            }
        }

        // When no owner is found, toast is null, the stored reference is empty and show() is
        // skipped, so the earlier toast stays cancelled and nothing appears.
        currentToast = WeakReference(toast)
        currentToast?.get()?.show()
    }

    private tailrec fun Context.findLifecycleOwner(): LifecycleOwner? {
        return when (this) {
            is LifecycleOwner -> this
            is ContextWrapper -> baseContext.findLifecycleOwner()
            else -> null
        }
    }
}
