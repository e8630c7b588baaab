package result

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Hands an activity result on as the output the finished activity put under "output_key" (null
 * when it sent none) and its result code.
 */
class ResultCallbackAdapter<T : Parcelable>(
    private val onResult: (T?, Int) -> Unit,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val output = if (result.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            result.data?.getParcelableExtra<Parcelable>("output_key") as T?
        } else {
            null
        }
        onResult(output, result.resultCode)
    }
}
