// Stand-in for the Plaid Link Android SDK's com.plaid.link.OpenPlaidLink (not served by Maven Central): the activity-result contract that opens Link.
package com.plaid.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResult
import com.plaid.link.result.LinkSuccess

class OpenPlaidLink : ActivityResultContract<LinkTokenConfiguration, LinkResult>() {
    override fun createIntent(context: Context, input: LinkTokenConfiguration): Intent =
        Intent(ACTION_OPEN_LINK).setPackage(context.packageName).putExtra(EXTRA_TOKEN, input.token)

    override fun parseResult(resultCode: Int, intent: Intent?): LinkResult {
        val success = intent?.getParcelableExtra<LinkSuccess>(EXTRA_RESULT)
        return if (resultCode == Activity.RESULT_OK && success != null) success else LinkExit(null)
    }

    companion object {
        const val ACTION_OPEN_LINK = "com.plaid.link.OPEN"
        const val EXTRA_TOKEN = "link_token"
        const val EXTRA_RESULT = "link_result"
    }
}
