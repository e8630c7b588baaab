/*
 * An entry in the landing list that wraps one savings transaction.
 */
package com.alleria.wallet.savings.impl.landing

import app.model.savings.SavingsTransaction

data class Transaction(
    val transaction: SavingsTransaction,
) : LandingIntent
