package app.ui5

import android.content.Context
import app.theme.CardType
import app.theme.ThemeMarker
import branch.BranchRuntime
import branch.SetupBranchBlock
import config.BranchBuildConfig
import kotlinx.coroutines.launch
import lambdas.LambdaWrapper
import notification.NotificationDefaults
import source.Entry
import theme2.AppThemeProvider

object BranchSetup {

    const val NONE = 0

    // Collects the values of all entries; returns null as soon as one entry has none.
    @JvmStatic
    fun flatten(sources: Iterable<Entry>): HashSet<Any?>? {
        val out = HashSet<Any?>()
        for (entry in sources) {
            // A null value list from any entry makes the whole result null, discarding values
            // already gathered; an empty source yields an empty set.
            val values = entry.value() as Iterable<Any?>? ?: return null
            out.addAll(values)
        }
        return out
    }

    @JvmStatic
    fun setupBranch(
        context: Context,
        appConfiguration: ThemeMarker,
        bypassFlag: Boolean,
        branchBuildConfig: BranchBuildConfig,
    ) {
        // Only a bypassed setup on a Branch-branded theme gets the enrollment label; every other
        // case uses the bridge payload label.
        val serviceName = if (bypassFlag) {
            // Unchecked cast: with bypassFlag set, a configuration that is not an AppThemeProvider
            // throws ClassCastException.
            val info = appConfiguration as AppThemeProvider
            if (info.brand == CardType.Branch) R.string.enroll_message_plaid_id
            else R.string.branch_bridge_payload
        } else {
            R.string.branch_bridge_payload
        }

        val icon = R.drawable.qr_scan_pay
        // Set before the coroutine starts so notifications raised during setup see this icon.
        NotificationDefaults.icon = icon

        val runtimeConfig = BranchRuntime.configProvider
        val serviceLabel = context.getString(serviceName)
        val callback = LambdaWrapper(20)
        val secondaryCallback = LambdaWrapper(21)
        val registry = EnvironmentRegistry()

        // Setup runs asynchronously; this method returns before the block completes.
        BranchRuntime.scope.launch(block = SetupBranchBlock(context, serviceLabel, registry, secondaryCallback, callback))
    }
}
