/*
 * Calls the stats endpoint, turns a success into the domain ATM fee info and passes a failure
 * through unchanged.
 */
package app.resume

import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo

class InNetworkAtmFeeInfoFetcher(private val atmFeeService: AtmFeeService) {
    suspend fun fetchInNetworkAtmFeeInfo() = when (val result =
        atmFeeService.fetchCurrentMonthStats()) {
        is com.alleria.networking.api.models.Success -> app.models.Success(result.value.let {
            // Copies the free in-network count, the current count and the fee by position, so
            // swapping arguments would mislabel the values.
            InNetworkAtmFeeInfo(
                it.freeInNetwork,
                it.currentInNetworkCount,
                it.inNetworkFee
            )
        })
        is com.alleria.networking.api.models.Failure -> result
    }
}
