package app.ui5

import androidx.annotation.DrawableRes
import com.alleria.R

/** Drawables the map screens pick from their state. */
object ResourceMapper {
    /** The "my location" button's icon: the active one once location permission is granted, else the greyed one. */
    @DrawableRes
    fun locationButtonRes(isEnabled: Boolean): Int =
        if (isEnabled) R.drawable.ic_location_button_enabled else R.drawable.ic_location_button_disabled
}
