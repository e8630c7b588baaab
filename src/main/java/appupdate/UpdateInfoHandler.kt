package appupdate

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * What [observer] does with fresh update info: kind 1 (on attach) keeps it and starts a flexible
 * update when one is available; kind 2 (on resume) offers an update that finished downloading.
 */
class UpdateInfoHandler(
    private val observer: AppUpdateObserver,
    private val kind: Int,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        when (kind) {
            1 -> {
                observer.updateInfo = info
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    observer.startUpdateFlow(info, AppUpdateType.FLEXIBLE)
                }
            }
            else -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    observer.showUpdateDownloadedDialog()
                }
            }
        }
    }
}
