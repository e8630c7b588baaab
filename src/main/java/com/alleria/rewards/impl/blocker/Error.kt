/*
 * Blocker variant that carries the dialog content describing an error, and can be parcelled.
 */
package com.alleria.rewards.impl.blocker

import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs

@Parcelize
data class Error(
    val dialogContent: DialogContent,
) : EvvaTia
