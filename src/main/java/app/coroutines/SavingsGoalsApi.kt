/*
 * Declares the Retrofit endpoints for savings goals: creating, listing, reading, updating and
 * removing goals, managing a goal's automatic contribution, moving money in and out, and reading
 * its transactions. Every call is a suspend function returning Either, with the response type
 * first and ErrorInfo second. Paths are relative, so the base URL comes from whichever Retrofit
 * instance builds this interface.
 */
package app.coroutines

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.adapters.SerializeNulls
import com.alleria.networking.impl.manager.wallet.savings.model.AutoContributionResponse
import com.alleria.networking.impl.manager.wallet.savings.model.CreateAutoContributionRequest
import com.alleria.networking.impl.manager.wallet.savings.model.CreateSavingsGoalRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsAdjustmentRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsGoalResponse
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsGoalsResponse
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsTransactionResponse
import app.models.ErrorInfo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SavingsGoalsApi {

    @POST("savings_goals")
    suspend fun createSavingsGoal(
        @Body request: CreateSavingsGoalRequest
    ): Either<SavingsGoalResponse, ErrorInfo>

    /**
     * Both query values are non-null Ints and always sent; for example, page 0 and size 20 produce
     * savings_goals?page=0&size=20.
     */
    @GET("savings_goals")
    suspend fun getSavingsGoals(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Either<SavingsGoalsResponse, ErrorInfo>

    @GET("savings_goals/{id}")
    suspend fun getSavingsGoal(
        @Path("id") id: String
    ): Either<SavingsGoalResponse, ErrorInfo>

    /**
     * This partial update reuses the create request type rather than a separate update model.
     */
    @PATCH("savings_goals/{id}")
    suspend fun updateSavingsGoal(
        @Path("id") id: String,
        @SerializeNulls @Body request: CreateSavingsGoalRequest
    ): Either<SavingsGoalResponse, ErrorInfo>

    /**
     * This call shares its path and body with createAutoContribution and differs only in using PUT
     * instead of POST.
     */
    @PUT("savings_goals/{id}/auto_contribution")
    suspend fun updateAutoContribution(
        @Path("id") id: String,
        @Body request: CreateAutoContributionRequest
    ): Either<AutoContributionResponse, ErrorInfo>

    /**
     * This removes only the goal_details sub-resource and returns the resulting goal, not Unit.
     */
    @DELETE("savings_goals/{id}/goal_details")
    suspend fun deleteGoalDetails(
        @Path("id") id: String
    ): Either<SavingsGoalResponse, ErrorInfo>

    @POST("savings_goals/{id}/auto_contribution")
    suspend fun createAutoContribution(
        @Path("id") id: String,
        @Body request: CreateAutoContributionRequest
    ): Either<AutoContributionResponse, ErrorInfo>

    /**
     * Unlike the other deletes here, success carries no body value.
     */
    @DELETE("savings_goals/{id}/auto_contribution")
    suspend fun deleteAutoContribution(
        @Path("id") id: String
    ): Either<Unit, ErrorInfo>

    /**
     * Debit and credit take the same SavingsAdjustmentRequest, and only the last path segment sets
     * the direction.
     */
    @POST("savings_goals/{id}/transfers/debit")
    suspend fun debitSavingsGoal(
        @Path("id") id: String,
        @Body request: SavingsAdjustmentRequest
    ): Either<SavingsGoalResponse, ErrorInfo>

    @POST("savings_goals/{id}/transfers/credit")
    suspend fun creditSavingsGoal(
        @Path("id") id: String,
        @Body request: SavingsAdjustmentRequest
    ): Either<SavingsGoalResponse, ErrorInfo>

    /**
     * This uses offset paging, unlike getSavingsGoals: startIndex 20 and count 10 produce
     * ?start_index=20&count=10, and the success value is a plain list.
     */
    @GET("savings_goals/{id}/transactions")
    suspend fun getSavingsTransactions(
        @Path("id") id: String,
        @Query("start_index") startIndex: Int,
        @Query("count") count: Int
    ): Either<List<SavingsTransactionResponse>, ErrorInfo>
}
