package com.alleria.wallet.savings.impl.goaldetails

import java.time.LocalDate

/**
 * @param goalAmountInCents The goal amount (in cents)
 * @param goalDate The goal date
 */
data class HandleSetGoalClick(
   val goalAmountInCents: Int,
   val goalDate: LocalDate?
) : GoalDetailsAction
