/*
 * Action with a scroll position that the handler copies into the emitted view state.
 */
package com.alleria.ewa.core.impl.main

import app.ui.format.PersistedLazyScrollState

data class UpdatePersistedLazyScrollStateData(
  val data: PersistedLazyScrollState,
) : MainAction
