/*
 * Action carrying the tapped transaction, passed unchanged into a NavigateToTransactionDetails
 * output.
 */
package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.EwaTransaction

data class HandleTransactionDetailsClick(
  val transaction: EwaTransaction,
) : MainAction
