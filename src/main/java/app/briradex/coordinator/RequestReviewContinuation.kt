/*
 * Asks the activity's review manager for a review, passing the activity and true.
 */
package app.briradex.coordinator

import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity

private suspend fun BriraDexCoordinatorActivity.requestReviewContinuation() {
    reviewManager.requestReview(this, true)
}
