/*
 * Navigation event for the advance screen, built on close from availableToday and nextPayDay.
 */
package com.alleria.ewa.core.impl.main

data class NavigateToAdvance(
  val advanceLimit: Double,
  val nextPayDay: String,
) : NavigationEvent
