package notificationsbase

import app.di.WalletWidgetComponent
import com.alleria.notifications.impl.NotificationsService
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's push service: before the service starts it gets its dependencies from the
 * application component, as the app's other injected classes do.
 */
abstract class BaseNotificationsService : FirebaseMessagingService() {
    private var injected = false

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    private fun inject() {
        if (injected) return
        injected = true
        val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as WalletWidgetComponent
        (this as NotificationsService).dependencies = component.authHandler.get()
    }
}
