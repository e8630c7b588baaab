/*
 * Holds one timestamped action code with x and y coordinates, parcelable between components.
 */
package com.alleria.signature.impl.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignEvent(
    val timestamp : Long,
    val action : Int,
    val x : Float,
    val y : Float
) : Parcelable
