package com.alleria.ewa.core.impl.main

import dialog.RequiredModalContent

/**
 * Holds the modal content that the error dialog shows.
 */
data class ShowErrorDialog(
  val dialogContent: RequiredModalContent,
) : MainEvent
