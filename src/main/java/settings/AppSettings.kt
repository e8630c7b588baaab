package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings (where a permission refused for good can be
 * granted); [requestCode] is the result code the page returns with.
 */
fun openAppSettings(activity: Activity, requestCode: Int) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    activity.startActivityForResult(intent, requestCode)
}
