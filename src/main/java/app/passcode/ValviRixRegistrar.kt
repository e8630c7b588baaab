package app.passcode

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ValviRixRegistrar {

    lateinit var valviRixLauncher: ActivityResultLauncher<Intent>

    /**
     * Starts an observer in the fragment's lifecycle scope, then registers the result callback
     * with id 0.
     */
    fun registerForFragment(
        fragment: Fragment,
        action: AutoContributionsAction,
        closeClicked: CloseClickedAction,
    ): ActivityResultLauncher<Intent> {
        // The observer coroutine ends with the fragment's lifecycle scope, so it stops when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch {
            launchFragmentObserver(action, closeClicked, this@ValviRixRegistrar, fragment)
        }
        val resultCallback = PasscodeResultCallback(action, closeClicked, 0)
        return fragment.registerForActivityResult(androidx.fragment.app.c0_2(4), resultCallback)
    }

    fun registerForActivity(
        activity: ComponentActivity,
        action: AutoContributionsAction,
        closeClicked: CloseClickedAction,
    ): ActivityResultLauncher<Intent> {
        activity.lifecycleScope.launch {
            launchActivityObserver(action, closeClicked, this@ValviRixRegistrar, activity)
        }
        // Id 1 marks the activity path, so the shared callback can tell it apart from the fragment
        // path, which uses 0.
        val resultCallback = PasscodeResultCallback(action, closeClicked, 1)
        return activity.registerForActivityResult(androidx.fragment.app.c0_2(4), resultCallback)
    }
}
