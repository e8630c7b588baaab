/*
 * Action that starts Plaid Link, carrying a package name and an app name.
 */
package app.auth5

data class Initialize(
    val packageName: String,
    val appName: String
) : PlaidAction
