/*
 * Describes the host app and device; only appName may be null, and the operating system name
 * defaults to "Android".
 */
package app.action

public data class HostAppInfo(
    val appPackage: String,
    val appInstallerPackage: String,
    val appName: String?,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystem: String = "Android",
    val deviceOperatingSystemVersion: String,
    val deviceCarrierName: String,
)
