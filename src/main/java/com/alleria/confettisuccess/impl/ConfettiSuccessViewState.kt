/*
 * Holds the resolved strings and image that the confetti success content draws; message2 is null
 * when the input has no second message.
 */
package com.alleria.confettisuccess.impl

import androidx.annotation.DrawableRes

data class ConfettiSuccessViewState(
    @param:DrawableRes val imageRes: Int,
    val title: String,
    val message: String,
    val message2: String?,
    val buttonText: String,
)
