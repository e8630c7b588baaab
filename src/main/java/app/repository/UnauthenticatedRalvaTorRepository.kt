/*
 * Wraps the login service as unauthenticatedRalvaTorManager, adding no behavior.
 */
package app.repository

import app.ralvator.UberLoginService

class UnauthenticatedRalvaTorRepository(val unauthenticatedRalvaTorManager: UberLoginService)
