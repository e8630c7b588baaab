package com.alleria.wallet.withdraw.impl.movespeed

import kotlinx.parcelize.Parcelize
import movespeed.MoveSpeedOutput

/**
 * Parcelable so the output can be carried through saved state.
 */
@Parcelize
data object TryInstantClicked : MoveSpeedOutput
