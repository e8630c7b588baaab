/*
 * Turns notification preferences on from the bottom sheet. It takes the first delegated property
 * of the repository's local storage to get a preferences store, then updates it with
 * UiActionLambda(0), which replaces the stored preferences with NotificationsPreferences(true).
 */
package app.notificationpermission

import app.datastore.PreferencesStore
import app.notifications2.NotificationsLocalStorage
import app.notifications2.PreferencesMapperSuspendLambda
import app.repository.NotificationsRepositoryImpl
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment

suspend fun NotificationPermissionBottomSheetFragment.enableNotificationsPreferences() {
    val localStorage = (notificationsRepository as NotificationsRepositoryImpl).localStorage
    val property = NotificationsLocalStorage.delegatedProperties[0]
    (localStorage.storeDelegate.getValue(localStorage.owner, property) as PreferencesStore).update(
        PreferencesMapperSuspendLambda(UiActionLambda(0), null)
    )
}
