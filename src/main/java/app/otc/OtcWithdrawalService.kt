/*
 * Retrofit declaration of one suspending GET that returns either the withdrawal-control response
 * or an ErrorInfo.
 */
package app.otc

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.otcwithdrawals.model.OtcWithdrawalsResponse
import retrofit2.http.GET

interface OtcWithdrawalService {

    @GET("p2/user/otc_controls")
    suspend fun fetchOtcControls(): Either<OtcWithdrawalsResponse, ErrorInfo>

}
