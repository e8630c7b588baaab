package app.otc

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.otcwithdrawals.model.OtcWithdrawalsResponse
import hp.f_2

/**
 * The annotation supplies the request path; the call returns either the decoded controls or error
 * info.
 */
interface OtcWithdrawalService {

    @f_2("p2/user/otc_controls")
    suspend fun fetchOtcControls(): Either<OtcWithdrawalsResponse, ErrorInfo>

}
