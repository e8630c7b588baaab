/*
 * Forwards events and user attributes to the Braze SDK and keeps name, phone and email fields in
 * step between a UserDataSource record and the current Braze user. The event methods call
 * logCustomEvent directly. updateUserProfile reads the stored record once. For each non-blank
 * field that differs from it, or for any non-blank field when forced, it writes the record first
 * and the Braze user second.
 */
package zentetec

import app.braze.BrazeTracker
import contracts.UserDataSource
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

class BrazeUserProfileUpdater constructor(
    private val brazeApi: Braze,
    private val userRepository: UserDataSource,
) : BrazeTracker {

    /**
     * Makes the same SDK call as logCustomEvent.
     */
    override fun logEvent(name: String) {
        brazeApi.logCustomEvent(name)
    }

    override fun logCustomEvent(name: String) {
        brazeApi.logCustomEvent(name)
    }

    override fun setCustomAttributes(vararg attributes: Pair<String, Number>) {
        // With no current Braze user, every attribute is dropped without notice.
        val user = brazeApi.currentUser ?: return
        for ((key, value) in attributes) {
            // Int, Long and Float keep their type, while any other Number, such as a Short 3, is
            // sent as the Double 3.0.
            when (value) {
                is Int -> user.setCustomUserAttribute(key, value)
                is Long -> user.setCustomUserAttribute(key, value)
                is Float -> user.setCustomUserAttribute(key, value)
                else -> user.setCustomUserAttribute(key, value.toDouble())
            }
        }
    }

    override fun logPayRequestedAdvance(vararg properties: Pair<String, Number>) {
        val brazeProperties = BrazeProperties()

        for (property in properties) {
            // toInt truncates each value, so 2.9 is sent as 2.
            brazeProperties.addProperty(property.first, property.second.toInt())
        }

        brazeApi.logCustomEvent("pay_requested_advance", brazeProperties)

    }

    override suspend fun updateUserProfile(
        activeUserFirstName: String?,
        activeUserLastName: String?,
        oridin: String?,
        activeUserCountryCode: String?,
        isForceUpdate: Boolean
    ) {

        // Read only once, so every comparison below uses the values from before this call's
        // updates.
        val preferences = userRepository.getData()

        activeUserFirstName?.let {

            // Null or blank names are skipped, and an unchanged name is sent again only when
            // isForceUpdate is true.
            if (!it.isBlank() &&
                (it != preferences.brazeFirstName || isForceUpdate)
            ) {

                userRepository.updateData { current ->
                    current.copy(brazeFirstName = activeUserFirstName)
                }

                // The record is updated even when there is no Braze user, so a later unforced call
                // with the same name changes nothing.
                brazeApi.currentUser?.setFirstName(activeUserFirstName)
            }
        }

        activeUserLastName?.let {

            if (!it.isBlank() &&
                (it != preferences.brazeLastName || isForceUpdate)
            ) {

                userRepository.updateData { current ->
                    current.copy(brazeLastName = activeUserLastName)
                }

                brazeApi.currentUser?.setLastName(activeUserLastName)
            }
        }

        oridin?.let {

            if (!it.isBlank() &&
                (it != preferences.brazePhoneNumber || isForceUpdate)
            ) {

                userRepository.updateData { current ->
                    current.copy(brazePhoneNumber = oridin)
                }

                brazeApi.currentUser?.setPhoneNumber(oridin)
            }
        }

        activeUserCountryCode?.let {

            if (!it.isBlank() &&
                (activeUserCountryCode != preferences.brazeEmailAddress || isForceUpdate)
            ) {

                userRepository.updateData { current ->
                    current.copy(brazeEmailAddress = activeUserCountryCode)
                }

                brazeApi.currentUser?.setEmail(activeUserCountryCode)
            }
        }
    }
}
