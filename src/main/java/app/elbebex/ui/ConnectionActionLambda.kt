/*
 * Packs many small actions into one zero-argument function object: kind picks the branch of
 * invoke, and first and second carry the values that branch casts and uses. Most branches wrap the
 * second value in a click event and pass it to the callback held in first. Others finish a startup
 * activity after launching the coordinator, drive an HTTP/2 frame-reading loop, submit passcode
 * input, or build type-resolution results. Values are cast without checks, so a pair of the wrong
 * type for a kind fails with ClassCastException only when invoke runs.
 */
package app.elbebex.ui

import app.directdeposit.coordinator.AccountSubmitAction
import android.os.Build
import com.alleria.account.statements.impl.list.HandleStatementGroupClick
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.wallet.TransactionRowItem.GroupedUberTransactions
import com.alleria.models.api.wallet.TransactionRowItem.TransactionItem
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import com.alleria.wallet.core.impl.main.HandleGroupedDepositsClickAction
import com.alleria.wallet.core.impl.main.HandleTransactionClick
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import app.home.startup.DeferredValueProvider
import http2.Http2Reader
import http2.StreamErrorReporter
import lifecycle.isActivityAlive
import app.locationsearch.HandleLocationClick
import app.locationsearch.LocationUi
import app.map.HandleOfferItemClick
import providers.LazyValueProvider
import results.ResultList
import scopes.ScopeContainer
import scopes.ScopeProvider
import app.compose.internal.PlatformCompat
import app.compose.internal.StartupActivity
import dispatch.keys.LockModes
import typesystem.ResolverFactory
import typesystem.SourceKindMarkers
import typesystem.TypeArgument
import util.ConnectionCloser
import java.io.IOException
import java.util.Collections

/**
 * kind selects the branch, and first and second are kept exactly as given, so the pair must match
 * the types that branch casts to.
 */
class ConnectionActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    // Same as the primary constructor, with the two values given in reverse order.
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) : this(kind, first, second)

    /**
     * Returns Unit from every branch except kinds 9 and 10, which return the created resolver and
     * the filled result list.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 differ only in the row type cast from second; each hands its
                // row to the callback wrapped in one HandleConnectionRowClick.
                val callback = first as (HandleConnectionRowClick) -> Unit
                val account = second as BankConnectionAccountViewItem
                callback(HandleConnectionRowClick(account))
                return Unit
            }
            1 -> {
                val callback = first as (HandleConnectionRowClick) -> Unit
                val institution = second as BankConnectionInstitutionViewItem
                callback(HandleConnectionRowClick(institution))
                return Unit
            }
            2 -> {
                val callback = first as (HandleConnectionRowClick) -> Unit
                val action = second as BankConnectionDisconnectViewItem
                callback(HandleConnectionRowClick(action))
                return Unit
            }
            3 -> {
                val dismiss = first as () -> Unit
                val dialog = second as SimpleDialog
                // The callback runs before the dialog itself is dismissed.
                dismiss()
                dialog.dismiss()
                return Unit
            }
            4 -> {
                val activity = first as StartupActivity
                // A null payload gives a null pending deep link, which is still passed into the
                // coordinator input.
                val payload = second as DeepLinkPathJson?
                val pendingDeepLink = payload?.uriAsString
                // The launch is requested before the transition override and finish, so the
                // startup activity closes only after the hand-off.
                activity.valviRixLauncher
                    .launchIfSupported(
                        activity,
                        ValviRixCoordinatorInput(false, true, true, true, pendingDeepLink),
                        null,
                    )
                // From API 34 the compat helper is used; older versions fall back to the
                // deprecated overridePendingTransition, given the same value for enter and exit.
                if (Build.VERSION.SDK_INT >= 34) {
                    PlatformCompat.overrideTransitionNone(activity)
                } else {
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(2130772024, 2130772024)
                }
                activity.finish()
                return Unit
            }
            5 -> {
                val callback = first as (HandleLocationClick) -> Unit
                val location = second as LocationUi
                callback(HandleLocationClick(location.id, false))
                return Unit
            }
            6 -> {
                val sendPingOnCloseTimeout = second as StreamErrorReporter
                val reader = first as Http2Reader
                // Close codes: 2/2 after an I/O failure, 3/3 after any other failure, 1/9 on a normal end.
                try {
                    // The first frame is read with the flag set to true; if that read returns
                    // false, the IOException thrown here is caught below and closes with the I/O
                    // codes.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Frames are read until nextFrame returns false, with this same object passed
                    // as the second argument each time.
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is absorbed: the stream is closed and the method returns Unit
                    // normally.
                    sendPingOnCloseTimeout.close(2, 2, e)
                    ConnectionCloser.closeQuietly(reader)
                    return Unit
                } catch (e: Throwable) {
                    sendPingOnCloseTimeout.close(3, 3, null)
                    ConnectionCloser.closeQuietly(reader)
                    // Any other throwable is rethrown after the reader is closed, so the caller
                    // still sees it.
                    throw e
                }
                sendPingOnCloseTimeout.close(1, 9, null)
                // The reader is closed quietly on all three paths, always after the close call.
                ConnectionCloser.closeQuietly(reader)
                return Unit
            }
            7 -> {
                val activity = first as ValviRixCoordinatorActivity
                // The passcode input is cast and submitted only while the activity is alive;
                // otherwise nothing happens and Unit is returned.
                if (isActivityAlive(activity)) {
                    val model = second as PasscodeEntryInput
                    activity.applyAction(AccountSubmitAction(model, 8))
                }
                return Unit
            }
            8 -> {
                val callback = first as (HandleOfferItemClick) -> Unit
                val offer = second as FeaturedOffer
                callback(HandleOfferItemClick(offer))
                return Unit
            }
            9 -> {
                val attributes = SourceKindMarkers.empty
                val constructor = (second as ScopeProvider).provide()
                val arguments = Collections.emptyList<Any?>()
                val deferredValueProvider = DeferredValueProvider(this, 4)
                val lock = LockModes.NO_LOCKS
                // Builds the resolver from the scope provider's result with empty markers, no
                // arguments, no locks and a deferred provider that wraps this object with kind 4.
                return ResolverFactory.create(
                    LazyValueProvider(lock, deferredValueProvider),
                    attributes,
                    constructor,
                    arguments,
                    false,
                )
            }
            10 -> {
                val aspectClass = first as TypeArgument
                val expectedTypes = second as ScopeContainer
                val results = ResultList()
                // Each container item is resolved against the type argument in iteration order; an
                // empty container gives an empty list.
                for (type in expectedTypes.items()) {
                    results.add(type.resolve(aspectClass))
                }
                return results
            }
            11 -> {
                val callback = first as (HandleStatementGroupClick) -> Unit
                val element = second as StatementGroupElement
                callback(HandleStatementGroupClick(element))
                return Unit
            }
            12 -> {
                val callback = first as (HandleGroupedDepositsClickAction) -> Unit
                val action = second as GroupedUberTransactions
                // Only the group's transactions are passed on, not the group element itself.
                callback(HandleGroupedDepositsClickAction(action.transactions))
                return Unit
            }
            else -> {
                // Every kind not matched above, not just 13, is treated as a single transaction
                // click built from the item's transaction.
                val callback = first as (HandleTransactionClick) -> Unit
                val item = second as TransactionItem
                callback(HandleTransactionClick(item.transaction))
                return Unit
            }
        }
    }
}
