/*
 * Small helpers: one exposes the KClass captured by a serialization descriptor, one starts
 * HomeActivity with typed extras and optional task flags, and one tints a drawable in place.
 */
package app.ui5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import app.home.startup.SessionPlaceholder
import com.alleria.home.impl.HomeActivity
import kotlinx.serialization.descriptors.capturedKClass

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun kotlinx.serialization.descriptors.SerialDescriptor.unwrapTarget(): kotlin.reflect.KClass<*>? =
    capturedKClass

fun openHomeActivity(
    session: SessionPlaceholder,
    context: Context,
    extras: Map<String, Any?>? = null,
    newTaskFlags: Boolean = false,
    finishCurrent: Boolean = true,
) {
    // context must be an Activity; any other Context fails this cast with ClassCastException
    // before anything is started.
    val activity = context as Activity

    // Only String, Int, Boolean and Parcelable values are copied. Any other value, null included,
    // throws before startActivity is called, so nothing is launched.
    val intent = Intent(context, HomeActivity::class.java).apply {
        // Pass extras if any
        extras?.forEach { (key, value) ->
            when (value) {
                is String -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is Boolean -> putExtra(key, value)
                is Parcelable -> putExtra(key, value)
                else -> throw IllegalArgumentException("Unsupported extra type for key: $key")
            }
        }

        if (newTaskFlags) {
            // The intent is new, so its flags start at 0 and this sum sets exactly NEW_TASK and
            // CLEAR_TASK.
            flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    activity.startActivity(intent)

    // The current activity is finished only after the new one has been requested.
    if (finishCurrent) {
        activity.finish()
    }
}

fun tintDrawable(drawable: Drawable, color: Int) {
    drawable.setTint(color)
}
