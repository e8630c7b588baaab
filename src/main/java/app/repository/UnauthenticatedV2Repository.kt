package app.repository

import com.alleria.networking.api.models.Either
import app.coroutines3.LoginRepository
import analytics.braze.OnboardingAnalytics
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

class UnauthenticatedV2Repository(
    private val unauthenticatedV2Manager: LoginRepository,
    private val firebaseTracker: OnboardingAnalytics
) {

    @Suppress("ParameterListWrapping")
    suspend fun submitAndTrack(
        email: String,
        firstName: String,
        lastName: String,
        phone: String,
        dob: String,
        orgId: Long?,
        nameOnCard: String,
        accountId: String,
        quizData: List<QuizResponse>?,
        emailOptIn: Boolean?
    ): Either<String, ErrorInfo> {
        val response = unauthenticatedV2Manager.signUp(
            email,
            firstName,
            lastName,
            phone,
            dob,
            orgId,
            nameOnCard,
            accountId,
            quizData,
            emailOptIn
        )

        // Tracking runs only after a successful sign-up; a failure is rewrapped with the same
        // error and nothing is tracked.
        return when (response) {
            is Success -> {
                val result = response.value
                // Tracking is called with the submitted form values, not with anything from the
                // response, and is not awaited for success before returning.
                firebaseTracker.trackEmail(
                    email,
                    firstName,
                    lastName,
                    phone,
                    true
                )
                Success(result)
            }
            is Failure -> Failure(response.error)
        }
    }
}
