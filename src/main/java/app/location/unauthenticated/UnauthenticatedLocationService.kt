package app.location.unauthenticated

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationRequest
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationResponse
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeRequest
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeResponse

import hp.a_2
import hp.o_2

interface UnauthenticatedLocationService {
    /**
     * Both calls are POSTs whose request object is sent as the body; failures come back as the
     * error side of Either, not as thrown exceptions.
     */
    @o_2("verify_passcode")
    suspend fun verifyPasscode(
        @a_2 verifyPasscodeRequest: VerifyPasscodeRequest
    ): Either<VerifyPasscodeResponse, out ErrorInfo>

    /**
     * Takes only a location id, so it can be called before the user is authenticated.
     */
    @o_2("get_unauthenticated_settings")
    suspend fun getUnauthenticatedSettings(
        @a_2 unauthenticatedLocationRequest: UnauthenticatedLocationRequest
    ): Either<UnauthenticatedLocationResponse, out ErrorInfo>
}
