/*
 * Retrofit endpoint that GETs marketplace_offerings for one organization, sending orgId as the
 * org_id query parameter.
 */
package app.benefits

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.galvemex.model.GalveMexOfferItemResponse

import app.models.ErrorInfo

import retrofit2.http.GET
import retrofit2.http.Query

interface GalveMexService {
  @GET("marketplace_offerings")
  suspend fun getOfferings(@Query("org_id") orgId: String): Either<List<GalveMexOfferItemResponse>, ErrorInfo>
}
