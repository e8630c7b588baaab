/*
 * Runs FetchThirdCoroutine and ValidateAddressCoroutine for one address as two async children of
 * the caller's scope. It then waits for both and returns their results as an untyped pair.
 */
package app.tortezo

import app.models.NTuple2
import com.alleria.models.api.profile.Address
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AddressUpdateSuspendLambda(
  private val coordinator: TorteZoCoordinatorViewModel,
  private val address: Address,
) {
  // Starts both loads concurrently and pairs their results in start order.
  suspend fun invoke(data: CoroutineScope): NTuple2<Any, Any> {
    val infoDeferred = data.async { FetchThirdCoroutine(coordinator).invoke(this) }
    val deferredValue1 = data.async { ValidateAddressCoroutine(coordinator, address = address).invoke(this) }

    return NTuple2(infoDeferred.await(), deferredValue1.await())
  }
}
