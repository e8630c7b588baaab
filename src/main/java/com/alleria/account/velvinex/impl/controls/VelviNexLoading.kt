package com.alleria.account.velvinex.impl.controls

/** The view state while the settings load: a full-screen loader. */
data object VelviNexLoading : VelviNexState
