/*
 * Wraps the scheduled maintenance repository as statusManager, adding no behavior.
 */
package app.repository

import app.status.service.ScheduledMaintenanceRepository

class StatusRepository(val statusManager: ScheduledMaintenanceRepository)
