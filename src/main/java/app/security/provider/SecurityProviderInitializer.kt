package app.security.provider

import android.content.Context
import android.os.Build
import app.logging.Logger
import app.ordering.ProviderPriorityComparator
import app.security.ProviderInstallHelper
import app.startup.BrazeFeature
import app.startup.FeatureChannel
import java.security.Security
import org.conscrypt.Conscrypt

internal class SecurityProviderInitializer
constructor(
    private val context: Context,
) : BrazeFeature() {
    // Sorted among other features by ProviderPriorityComparator when grouped in a
    // CompositeFeature.
    override val type = FeatureChannel.NETWORK_SECURITY

    override fun run() {
        // A failed install is logged and swallowed, so startup continues and the API 28 step below
        // still runs.
        try {
            ProviderInstallHelper.install(context)
        } catch (e: Exception) {
            Logger.d(e)
        }

        // Only on API 28 exactly, a new Conscrypt provider is inserted at position 1, ahead of
        // every installed provider. Other API levels keep the existing provider order.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }
    }
}

internal class CompositeFeature(
    private val features: Set<BrazeFeature>,
) : BrazeFeature() {
    override val type = FeatureChannel.STUB

    override fun run() {
        // Runs every contained feature in comparator order
        features.sortedWith(ProviderPriorityComparator(6)).forEach { it.run() }
    }
}
