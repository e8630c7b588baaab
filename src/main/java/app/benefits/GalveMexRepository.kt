/*
 * Fetches an organization's marketplace offers and turns each response item into a GalveMexOffer
 * holding its type and URL, in response order.
 */
package app.benefits

import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.galvemex.model.GalveMexOfferItemResponse

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

class GalveMexRepository(private val galveMexService: GalveMexService) {
    suspend fun fetchOffers(orgId: String): Either<List<GalveMexOffer>, ErrorInfo> {
        // A Failure is returned unchanged; an empty response list gives an empty Success.
        return when (val response = galveMexService.getOfferings(orgId)) {
            is Success -> {
                val initiatives = response.value as List<GalveMexOfferItemResponse>
                // Sized to the response so adding never reallocates.
                val list = ArrayList<GalveMexOffer>(initiatives.size)
                for (item in initiatives) {
                    list.add(GalveMexOffer(item.galveMexOfferType, item.url))
                }
                Success(list)
            }
            is Failure -> response
        }
    }
}
