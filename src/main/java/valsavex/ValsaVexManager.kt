package valsavex

/** The EBT (ValsaVex) manager: the service wrapper app.valsavex.ValsaVexRepository, under the name core's repository imports. */
typealias ValsaVexManager = app.valsavex.ValsaVexRepository
