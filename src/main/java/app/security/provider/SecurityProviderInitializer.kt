/*
 * Installs security providers when features initialize: Play services updates its provider,
 * Android 9 alone also gets Conscrypt placed first, and CompositeFeature runs a set of features in
 * comparator order.
 */
package app.security.provider

import android.content.Context
import android.os.Build
import app.logging.Logger
import app.ordering.ProviderPriorityComparator
import app.feature.BrazeFeature
import app.feature.FeatureChannel
import com.google.android.gms.security.ProviderInstaller
import java.security.Security
import org.conscrypt.Conscrypt

internal class SecurityProviderInitializer
constructor(
    private val context: Context,
) : BrazeFeature() {
    override val channel = FeatureChannel.NETWORK_SECURITY

    override fun initialize() {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            // Only logging the failure lets the Conscrypt step below still run.
            Logger.d(e)
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Position 1 is the most preferred slot.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }
    }
}

internal class CompositeFeature(
    private val features: Set<BrazeFeature>,
) : BrazeFeature() {
    override val channel = FeatureChannel.STUB

    override fun initialize() {
        // Runs every contained feature in comparator order
        features.sortedWith(ProviderPriorityComparator(6)).forEach { it.initialize() }
    }
}
