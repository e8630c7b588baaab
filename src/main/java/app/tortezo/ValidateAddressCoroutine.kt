/*
 * Validates an address through getUsDeliverableAddress and maps that result together with the
 * address marked deliverable.
 */
package app.tortezo

import com.alleria.models.api.profile.Address
import app.ui5.EitherAddressMapper

internal suspend fun validateAddressCoroutine(services: TorteZoCoordinatorViewModel,
                                             address: Address): Any? =
    EitherAddressMapper.mapEither(services.getUsDeliverableAddress.validate(address),
      Address.withDeliverable(address, true))
