/*
 * Effect wrapping an output, such as Finish or PopBackStack, for the screen to deliver.
 */
package statements.webview

import com.alleria.account.statements.impl.view.StatementWebViewOutput

data class SendOutput(
    val output: StatementWebViewOutput
) : StatementWebViewEffect
