package app.suspend

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.cardprogram.model.CardProgramTypeResponse
import hp.f_2

interface CardProgramService {

    /**
     * Reads the card program type from the "card_program" endpoint, returning either the response
     * or error info.
     */
    @f_2("card_program")
    suspend fun fetchCardProgram(): Either<CardProgramTypeResponse, ErrorInfo>
}
