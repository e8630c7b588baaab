/*
 * Holds a StatementsService and exposes it with no further logic.
 */
package app.statements2

class StatementsRepository(val p2StatementsService: StatementsService)
