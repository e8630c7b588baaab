package dispute

import app.coordinator2.FlowRouter
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment

/** Opens the dispute center; it sends its DisputeCenterOutput under [disputeCenterKey]. */
open class DisputeNavigator {

    val disputeCenterKey: String get() = DisputeCenterFragment.DISPUTE_CENTER_KEY

    /** Shows the dispute center in [router]'s flow, on [input]'s list (a new dispute when none is given). */
    fun openDisputeCenter(router: FlowRouter, input: DisputeCenterInput?) {
        router.open(DisputeCenterFragment::class.java, input ?: DisputeCenterInput.Intake)
    }
}
