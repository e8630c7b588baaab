package app.navigation.sheet

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.alleria.navigation.api.configuration.AnimationType

/**
 * How a screen starts another activity: its class, its input, the animation, extra intent flags
 * and, when a result is wanted, the launcher to start it with.
 */
class NavigationConfig {
    lateinit var clazz: Class<out Activity>
    var input: Parcelable? = null
    var animationType: AnimationType? = null
    var flags: Int? = null
    var launcher: ActivityResultLauncher<Intent>? = null
}
