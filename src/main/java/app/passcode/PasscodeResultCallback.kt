package app.passcode

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alleria.valvirix.api.ValviRixCoordinatorOutput
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Receives the passcode lock's result and hands a success to the waiting view model through
 * [handler]. [id] tells a fragment registration (0) from an activity one (1).
 */
internal class PasscodeResultCallback(
    private val action: PasscodeVerificationArguments,
    private val handler: PasscodeVerificationHandler,
    private val id: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        @Suppress("DEPRECATION")
        val output = result.data?.getParcelableExtra<ValviRixCoordinatorOutput>("output_key")
        if (output is ValviRixCoordinatorOutput.Success) {
            MainScope().launch { EmitSuccessTask(handler, output)(this) }
        }
    }
}
