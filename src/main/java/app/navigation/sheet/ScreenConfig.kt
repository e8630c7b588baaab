package app.navigation.sheet

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alleria.navigation.api.configuration.AnimationType

/**
 * How a coordinator shows a child fragment: its class, its input, the animation and whether it
 * clears the back stack ([cancelable]) or is added to it ([enabled]).
 */
class ScreenConfig {
    lateinit var clazz: Class<out Fragment>
    var input: Parcelable? = null
    var coordinator: AnimationType? = null
    var cancelable: Boolean = false
    var enabled: Boolean = true
}
