/*
 * Immutable snapshot of the main screen; handlers change it only through copy, for example to swap
 * contentControlMode or the saved scroll position.
 */
package com.alleria.ewa.core.impl.main

import app.ui.format.PersistedLazyScrollState
import app.dialog.state.ViewState

data class EwaMainViewState(
  val persistedLazyColumnScrollStateData: PersistedLazyScrollState,
  val isLoading: Boolean,
  val elements: List<EwaMainViewActionModel>,
  val isQualified: Boolean,
  val contentControlMode: Int,
  val transactionHistory: List<EwaMainViewActionModel>,
  val balanceRequirements: List<EwaMainViewActionModel>,
  val showTour: Boolean,
  val showOverlayLoader: Boolean,
) : ViewState
