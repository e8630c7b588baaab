/*
 * Turns a typed address search into an AddressLookup of ranked suggestions using the autocomplete
 * client. The client fills the Lookup in place when sent, and toAddressLookup then reads its
 * search, selection and result into app models. Request errors are only logged, so callers still
 * get a success, possibly with no suggestions. Other exceptions become an UnknownError failure.
 */
package app.auth

import com.alleria.networking.api.models.failure
import app.logging.Logger
import app.models.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success
import app.models.ErrorInfo
import com.smartystreets.api.us_autocomplete_pro.Client
import com.smartystreets.api.us_autocomplete_pro.Lookup
import com.smartystreets.api.us_autocomplete_pro.Suggestion

class AddressLookupService(
    private val smartyStreetsAutocompleteClient: Client
) {
    fun lookupAddress(
        search: String,
        selected: String?
    ): Either<AddressLookup, ErrorInfo> = try {
        val smLookup = Lookup(search)
        selected?.let(smLookup::setSelected)
        // Empty search text sends no request at all.
        if (search.isNotEmpty()) {
            try {
                smartyStreetsAutocompleteClient.send(smLookup)
            } catch (e: Exception) {
                // The exception is swallowed, so a failed request still yields a success built
                // from the search and the selection.
                Logger.ErrorLogger.d(e)
            }
        }

        Either.success(
            smLookup.toAddressLookup()
        )
    } catch (e: Exception) {
        // Reached for exceptions outside the send, such as while building or mapping the lookup.
        // They are wrapped as UnknownError with response code 905 and an error dialog.
        UnknownError(
            error = e,
            responseCode = 905,
            dialogContent = DialogContent.Error(responseCode = 905)
        ).let { Either.failure(it) }
    }

    /**
     * A null result maps to an empty suggestion list. Each suggestion's entries count becomes its
     * rank, and the name fields are left null.
     */
    private fun Lookup.toAddressLookup(): AddressLookup = AddressLookup(
        search = search,
        postalCode = selected,
        suggestions = this.result?.map { suggestion: Suggestion ->
            AddressSuggestion(
                rank = suggestion.entries.toInt(),
                address = Address(
                    line1 = suggestion.streetLine,
                    line2 = suggestion.secondary,
                    city = suggestion.city,
                    state = suggestion.state,
                    zip = suggestion.zipcode,
                    firstName = null,
                    lastName = null,
                    false,
                    false,
                    false
                )
            )
        } ?: listOf()
    )
}
