package app.resume

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.atmfee.model.InNetworkAtmFeeInfoResponse
import hp.f_2

interface AtmFeeService {
    /**
     * Annotation from hp takes a relative path; the call returns either the fee response or error
     * info.
     */
    @f_2("users/stats/current_month")
    suspend fun fetchCurrentMonthStats(): Either<InNetworkAtmFeeInfoResponse, ErrorInfo>
}
