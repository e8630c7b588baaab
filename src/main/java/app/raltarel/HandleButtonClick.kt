/*
 * An AddressEvent carrying the selected Address that RaltaRelEventCollector branches on.
 */
package app.raltarel

import com.alleria.models.api.profile.Address

internal data class HandleButtonClick(
    val selectedAddress: Address,
) : AddressEvent
