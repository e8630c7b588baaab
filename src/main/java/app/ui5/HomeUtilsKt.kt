package app.ui5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.compose.runtime.Composer
import app.home.startup.SessionPlaceholder
import app.offers.InStoreOffer2
import app.ui.compose.ContentLambda
import com.alleria.home.impl.HomeActivity
import kotlinx.serialization.descriptors.capturedKClass

/**
 * Draws the offer in a full-width content column, handing the offer and action handler to the
 * inner content so both stay current across recompositions.
 */
fun showOffer(offer: InStoreOffer2, actionHandler: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1421170172)
    // Bits 0x13 are the offer pair plus the force bit; 18 means neither argument changed and no
    // forced run, so the whole body can be skipped.
    if (((((if (composer.changedInstance(offer)) 4 else 2) or changed or
                (if (composer.changedInstance(actionHandler)) 32 else 16)) and 0x13) == 18) && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        contentColumn(
            androidx.compose.foundation.layout.c_2.c, null, null, null,
            I0.j_2.d(-429338110, ContentLambda(20, offer, actionHandler), composer),
            composer, 24582, 14
        )
    }
    // Recompose with the same arguments
    composer.endRestartGroup()?.updateScope { c, _ ->
        showOffer(
            offer,
            actionHandler,
            c,
            changed or 1
        )
    }
}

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
    // The cast throws when context is not an Activity, so an application or service context must
    // never be passed here.
    val activity = context as Activity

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
            // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task,
            // dropping the screens beneath it.
            flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    activity.startActivity(intent)

    // Finishing after starting keeps the caller out of the back stack; with finishCurrent false,
    // back returns to it.
    if (finishCurrent) {
        activity.finish()
    }
}

fun tintDrawable(drawable: Drawable, color: Int) {
    drawable.setTint(color)
}
