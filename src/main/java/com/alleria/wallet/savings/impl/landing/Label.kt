/*
 * An entry in the landing list that holds only a text label.
 */
package com.alleria.wallet.savings.impl.landing

data class Label(
    val label: String,
) : LandingIntent
