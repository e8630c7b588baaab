package valsavex

import android.app.Activity
import android.content.Intent
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import javax.inject.Inject

/** Opens the benefits (EBT) card flow: ValsaVexCoordinatorActivity with its input under "input_key". */
class ValsaVexNavigator @Inject constructor() {

    fun navigateToValsaVex(activity: Activity, valsaVexCoordinatorInput: ValsaVexCoordinatorInput) {
        activity.startActivity(
            Intent(activity, ValsaVexCoordinatorActivity::class.java).putExtra("input_key", valsaVexCoordinatorInput)
        )
    }
}
