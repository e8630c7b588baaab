package app.ui.image

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the creation extras an activity hands to its retained component, so view models created
 * for it can read their saved state. The activity sets [extras] in onCreate when [isInvalid] and
 * clears them in onDestroy.
 */
class CreationExtrasHelper {
    var extras: CreationExtras? = null

    /** True while no extras are held, so the activity has to provide them. */
    fun isInvalid(): Boolean = extras == null
}
