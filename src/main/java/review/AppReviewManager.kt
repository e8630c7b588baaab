package review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * Asks Google Play for the in-app review sheet. Play decides whether it is shown; a failed request
 * is dropped silently. With useFakeManager the Play testing manager stands in (nothing is shown).
 */
class AppReviewManager(private val context: Context) {

    fun requestReview(activity: Activity, useFakeManager: Boolean = false) {
        val manager: ReviewManager =
            if (useFakeManager) FakeReviewManager(context) else ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
