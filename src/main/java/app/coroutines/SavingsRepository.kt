package app.coroutines

import app.models.ErrorInfo
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.wallet.savings.model.CreateAutoContributionRequest
import com.alleria.networking.impl.manager.wallet.savings.model.CreateSavingsGoalRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsAdjustmentRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsTransactionResponse
import java.time.LocalDate

/**
 * The savings manager: calls [SavingsGoalsApi] and maps the responses to the app's savings models.
 */
class SavingsRepository(val api: SavingsGoalsApi) {

    suspend fun getSavingsGoals(): Either<List<SavingsGoal>, ErrorInfo> =
        api.getSavingsGoals(page = 0, size = 20).map { response -> response.savingsGoals.map { it.toSavingsGoal() } }

    suspend fun getSavingsGoal(id: String): Either<SavingsGoal, ErrorInfo> =
        api.getSavingsGoal(id).map { it.toSavingsGoal() }

    suspend fun createSavingsGoal(goalAmountInCents: Int?, goalDate: LocalDate?): Either<SavingsGoal, ErrorInfo> =
        api.createSavingsGoal(CreateSavingsGoalRequest(goalAmount = goalAmountInCents, goalDate = goalDate)).map { it.toSavingsGoal() }

    suspend fun updateSavingsGoal(id: String, goalAmountInCents: Int, goalDate: LocalDate?): Either<SavingsGoal, ErrorInfo> =
        api.updateSavingsGoal(id, CreateSavingsGoalRequest(goalAmount = goalAmountInCents, goalDate = goalDate)).map { it.toSavingsGoal() }

    suspend fun deleteGoalDetails(id: String): Either<SavingsGoal, ErrorInfo> = api.deleteGoalDetails(id).map { it.toSavingsGoal() }

    suspend fun createAutoContribution(
        teamId: String,
        amountCents: Int,
        initialExecutionDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        weekFrequency: Int?,
    ): Either<AutoContribution, ErrorInfo> =
        api.createAutoContribution(
            teamId,
            CreateAutoContributionRequest(initialExecutionDate, amountCents, frequency, dayOfWeek, dayOfMonth, weekFrequency),
        ).map { it.toAutoContribution() }

    suspend fun updateAutoContribution(
        savingsId: String,
        amountCents: Int,
        initialExecutionDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        weekFrequency: Int?,
    ): Either<AutoContribution, ErrorInfo> =
        api.updateAutoContribution(
            savingsId,
            CreateAutoContributionRequest(initialExecutionDate, amountCents, frequency, dayOfWeek, dayOfMonth, weekFrequency),
        ).map { it.toAutoContribution() }

    /** Moves [amountInCents] from the wallet into the goal. */
    suspend fun addSavingsToGoal(amountInCents: Int, id: String): Either<SavingsGoal, ErrorInfo> =
        api.creditSavingsGoal(id, SavingsAdjustmentRequest(amountInCents)).map { it.toSavingsGoal() }

    /** Moves [amountInCents] from the goal back to the wallet. */
    suspend fun withdrawSavingsFromGoal(amountInCents: Int, id: String): Either<SavingsGoal, ErrorInfo> =
        api.debitSavingsGoal(id, SavingsAdjustmentRequest(amountInCents)).map { it.toSavingsGoal() }

    suspend fun getSavingsTransactions(startIndex: Int, count: Int, id: String): Either<List<SavingsTransactionResponse>, ErrorInfo> =
        api.getSavingsTransactions(id, startIndex, count)
}
