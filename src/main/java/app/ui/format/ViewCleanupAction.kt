/*
 * Reverses exactly one registration; the integer kind decides which one. The target and argument
 * are untyped, so the creating code must pair each kind with matching types, and a wrong pairing
 * fails with ClassCastException only when run() executes. The secondary constructor builds the
 * kind-6 action for a view shared through a CounterHolder. Kinds 2, 3, 5, 7 and 11 simply remove
 * the argument from a collection owned by the target.
 */
package app.ui.format

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.coordinator.CleanupAction
import app.coordinator.MutableIntState
import app.coordinator.MutableState
import app.dispatch12.AppComponentCallbacks
import app.dispatch12.ContextComponentCallbacks
import app.tour.TourContentState
import app.views.ViewListenerHelper
import app.views.WebViewWindowHelper
import reorder.CardReorderHolder
import registry.ActionEntry
import registry.ConfigHolder
import registry.DatePickerDateType
import registry.ListenerRegistry
import registry.NavigateAction
import registry.ObservedState
import scroll.ScrollHolder
import holder.CounterHolder
import layout.TextLayoutState
import tracking.StatefulValue
import tracking.ValueSink
import tracking.ValueWrapper
import kotlin.jvm.internal.Ref

class ViewCleanupAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : CleanupAction {

    companion object {
        const val KIND_WEB_VIEW_BRIDGE = 0x6
    }

    /**
     * The view becomes the target and the owner's counter the argument.
     */
    constructor(
        owner: CounterHolder,
        view: View,
    ) : this(kind = KIND_WEB_VIEW_BRIDGE, target = view, argument = owner)

    // Each kind undoes a different registration made on target with argument.
    override fun run() {
        // Any kind outside 0 to 12 falls through to the bitmap release at the end.
        when (kind) {
            0 -> {
                // Kind 0: the target must be a View and the argument the listener added to its
                // ViewTreeObserver.
                val viewTreeObserver = (target as View).viewTreeObserver
                val listener = argument as KeyboardVisibilityListener
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }

            1 -> {
                // Kind 1 unregisters nothing. It saves the current scroll index and pixel offset
                // into the target callback, so index 3 at offset 40 becomes
                // PersistedLazyScrollState(3, 40).
                val holder = argument as CardReorderHolder
                val scroll = PersistedLazyScrollState(
                    scrollIndex = (holder.scrollPosition.index as MutableIntState).intValue,
                    scrollPixelOffset = (holder.scrollPosition.offset as MutableIntState).intValue,
                )
                (target as Function1<PersistedLazyScrollState, Unit>).invoke(scroll)
            }

            2 -> (target as ConfigHolder).callbacks.remove(argument as DatePickerDateType)

            3 -> (target as ListenerRegistry).childRegistries.remove(argument as ListenerRegistry)

            4 -> {
                val registry = target as ListenerRegistry
                // Kind 4 looks up the entry currently held by the observed state; if that entry is
                // null, nothing is removed.
                val entry = (argument as ObservedState).current.value as ActionEntry?
                if (entry != null) {
                    registry.actions.remove(entry.action)
                }
            }

            5 -> (target as ListenerRegistry).actions.remove(argument as NavigateAction)

            6 -> {
                // Kind 6 is reference-counted. With two users, the first run leaves the count at
                // 1. Only the run that brings it to 0 clears the view's listener and its WebView
                // callback and detaches the attach listener.
                val counter = argument as CounterHolder
                counter.accessCount -= 1
                if (counter.accessCount == 0) {
                    val view = target as View
                    ViewListenerHelper.setListener(view, null)
                    WebViewWindowHelper.setCallback(view, null)
                    view.removeOnAttachStateChangeListener(counter.attachListener)
                }
            }

            7 -> (target as ScrollHolder).listeners.remove(argument)

            // Kinds 8 and 9 unregister from the application context, not from the target itself,
            // so the target may be any Context.
            8 -> (target as Context).applicationContext.unregisterComponentCallbacks(argument as ContextComponentCallbacks)

            9 -> (target as Context).applicationContext.unregisterComponentCallbacks(argument as AppComponentCallbacks)

            10 -> {
                val holder = target as MutableState<Any?>
                // Kind 10 hands a non-null value, wrapped, to the sink when there is one, then
                // clears the holder. A null value skips both steps.
                val oldValue = holder.value as StatefulValue?
                if (oldValue != null) {
                    val wrapped = ValueWrapper(oldValue)
                    (argument as ValueSink?)?.offer(wrapped)
                    holder.value = null
                }
            }

            11 -> (target as TextLayoutState).layoutCallbacks.remove(argument as Function1<*, *>)

            12 -> {
                // Kind 12: the target must be a Lifecycle, and the argument is the observer
                // removed from it.
                val lifecycle = target as Lifecycle
                val observer = argument as LifecycleObserver
                lifecycle.removeObserver(observer)
            }

            else -> {
                // The bitmap is recycled only if it exists and is not already recycled. The loader
                // is cleared even when there is no bitmap.
                val bitmap = (target as Ref.ObjectRef<Bitmap?>).element
                if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
                (argument as TourContentState).bitmapLoader = null
            }
        }
    }
}
