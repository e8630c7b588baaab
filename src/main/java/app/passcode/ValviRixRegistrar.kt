/*
 * Registers an activity-result launcher for passcode verification on either a fragment or a
 * component activity. Each registration does two things. First it starts a lifecycle-scoped
 * coroutine that runs a collection task, giving it the arguments, the handler, this registrar and
 * the owner. Then it registers a PasscodeResultCallback built from the same arguments and handler,
 * with 0 for fragments and 1 for activities. The caller receives the returned launcher, while
 * launcher() reads the separate lateinit property.
 */
package app.passcode

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ValviRixRegistrar : PasscodeLauncherProvider {

    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException, and
     * launcher() depends on it.
     */
    override lateinit var valviRixLauncher: ActivityResultLauncher<Intent>

    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    override fun Fragment.registerForPasscodeVerification(
        arguments: PasscodeVerificationArguments,
        passcodeVerificationHandler: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> = registerForFragment(this, arguments, passcodeVerificationHandler)

    /**
     * AndroidX rejects registerForActivityResult once the owner is past its early lifecycle, so
     * call this during the fragment's setup.
     */
    fun registerForFragment(
        fragment: Fragment,
        action: PasscodeVerificationArguments,
        closeClicked: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> {
        // The fragment's lifecycleScope cancels the task when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            LifecycleCollectionTask(action, closeClicked, this@ValviRixRegistrar, fragment)(this)
        }
        val resultCallback = PasscodeResultCallback(action, closeClicked, 0)
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    fun registerForActivity(
        activity: ComponentActivity,
        action: PasscodeVerificationArguments,
        closeClicked: PasscodeVerificationHandler,
    ): ActivityResultLauncher<Intent> {
        activity.lifecycleScope.launch {
            ActivityLifecycleCollectionTask(action, closeClicked, this@ValviRixRegistrar, activity)(this)
        }
        val resultCallback = PasscodeResultCallback(action, closeClicked, 1)
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    override fun launcher(): ActivityResultLauncher<Intent> = valviRixLauncher
}
