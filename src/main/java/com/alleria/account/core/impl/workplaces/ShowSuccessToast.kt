/*
 * Toast effect whose string resource is formatted with locationName.
 */
package com.alleria.account.core.impl.workplaces

import androidx.annotation.StringRes

data class ShowSuccessToast(
    @param:StringRes val resId: Int,
    val locationName: String
) : AddWorkplaceViewState
