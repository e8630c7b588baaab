package com.alleria.wallet.savings.impl.landing

/** What the landing screen asks its view model to do. */
sealed interface SavingsLandingAction

/** The screen started. */
data object OnStartAction : SavingsLandingAction

/** The goal was just reached: the goal-reached sheet shows. */
data object GoalReachedAction : SavingsLandingAction

/** The goal was reached: the screen shows the goal-reached sheet. */
data object GoalReachedEffect : LandingUiEvent

/** A transaction of the goal, as a landing row. */
data class SavingsTransactionRow(
    val description: String,
    val formattedType: String,
    val amountInCents: Int,
    val createdTime: java.time.ZonedDateTime,
) : LandingIntent
