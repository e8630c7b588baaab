/*
 * Retrofit interface: fetchCardProgram issues a GET to card_program, relative to the base URL,
 * yielding the response or ErrorInfo.
 */
package app.suspend

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.cardprogram.model.CardProgramTypeResponse
import retrofit2.http.GET

interface CardProgramService {

    @GET("card_program")
    suspend fun fetchCardProgram(): Either<CardProgramTypeResponse, ErrorInfo>
}
