/*
 * Coordinator listener event wrapping a contact support view state, which may be null.
 */
package updatephone.coordinator

import com.alleria.account.updatephone.impl.contactsupport.ContactSupportViewState

public data class HandleContactSupportRequiredOutput(
    val output: ContactSupportViewState?
) : CoordinatorListener
