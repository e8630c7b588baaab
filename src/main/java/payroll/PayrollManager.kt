package payroll

/**
 * The payroll (employer integration) manager that app.repository.PayrollManagerHolder holds. Nothing
 * in the app calls a member of it yet.
 */
interface PayrollManager
