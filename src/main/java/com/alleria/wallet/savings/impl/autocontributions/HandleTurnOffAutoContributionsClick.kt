package com.alleria.wallet.savings.impl.autocontributions

/** Turn-off tap; [fromConfirmDialog] is true when it comes from the confirmation dialog. */
data class HandleTurnOffAutoContributionsClick(@JvmField val fromConfirmDialog: Boolean) : AutoContributionsEvent
