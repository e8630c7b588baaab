package widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import app.di.WalletWidgetComponent
import app.text3.CurrencyFormat
import app.text3.CurrencyFormat.formatDecimal
import app.wallet.widget.BalanceLoader
import com.alleria.R
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.Transaction
import com.alleria.networking.api.models.Success
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the small, medium and large wallet widgets: each one injects its own fields from the
 * application's component before the framework dispatches to it. On an update the base loads the
 * balance pair (the card account and its latest transactions) and shows it in every placed widget.
 */
abstract class WalletWidgetProvider : AppWidgetProvider() {
    abstract fun inject(context: Context)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val component = BroadcastReceiverComponentManager.generatedComponent(context) as WalletWidgetComponent
        val loader = BalanceLoader().apply {
            getCardAccountAndDisputeBalance = component.cardAccountRepository.get()
            walletAccountRepository = component.locationProvider.get()
        }
        // The loads run off the main thread, the amounts are formatted on it (the app's shared
        // formatters are not thread-safe); the broadcast is kept alive until the widgets are
        // drawn. Without a signed-in account the widgets keep what they show.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val (account, transactions) = withContext(Dispatchers.IO) { loader.load() }
                val cardAccount = (account as? Success<*>)?.value as? CardAccount ?: return@launch
                @Suppress("UNCHECKED_CAST")
                val latest = (transactions as? Success<*>)?.value as? List<Transaction> ?: emptyList()
                val views = RemoteViews(context.packageName, R.layout.wallet_widget)
                views.setTextViewText(R.id.wallet_widget_balance, cardAccount.getAvailableBalance().formatDecimal())
                views.setTextViewText(
                    R.id.wallet_widget_transactions,
                    latest.joinToString("\n") { "${it.description.orEmpty()} ${CurrencyFormat.formatCents(it.amount)}" },
                )
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            } finally {
                pending?.finish()
            }
        }
    }
}
