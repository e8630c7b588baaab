/*
 * Turns an offer action into a call on the view model. A retry reloads offer details, and each tap
 * becomes an output passed to handleOutput, with phone and address text turned into URIs first.
 */
package app.offers

import android.net.Uri
import com.alleria.rewards.impl.details.RewardsDetailsOutput

internal suspend fun handleOfferAction(action: OfferAction, handler: RewardsDetailsViewModel) {
    when (action) {
        is RetryAction -> handler.loadOfferDetails()
        is HandlePhoneRowClick -> {
            // Drops spaces, dashes, brackets and any plus sign, so "(512) 555-0100" becomes
            // "5125550100".
            val phoneNumber = action.number.filter { it.isDigit() }
            handler.handleOutput(LaunchBusinessPhoneNumber("tel:$phoneNumber"))
        }
        is HandleWebUrlClick -> {
            handler.handleOutput(LaunchWebUrl(action.url))
        }
        is HandleDirectionsButtonClick -> {
            handler.analytics.trackEvent("rewards:offerDetails|root:directions.tap")
            with(action.address) {
                // Parts are joined with separators, so "1 Main St", "Austin", "TX", "78701"
                // becomes "1 Main St, Austin, TX 78701".
                val address = "$line1, $city, $state $zip"
                // Map query URI searching for the encoded address
                val addressUri = Uri.encode(address)
                // With 0,0 as the coordinates, the location comes only from the encoded q search
                // text.
                handler.handleOutput(LaunchDirectionsApp("geo:0,0?q=$addressUri"))
            }
        }
        is CloseAction -> {
            handler.handleOutput(SendOutput(RewardsDetailsOutput.CloseClicked))
        }
    }
}
