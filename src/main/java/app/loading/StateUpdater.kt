/*
 * Single function object that performs one of eight unrelated updates picked by kind, reading its
 * three constructor values with casts chosen per branch. Most branches take the previous state as
 * the argument and return a copy: city search results, a card passcode URL, wallet, benefit
 * landing and address lookup screens. Kind 1 is instead a memoizing lookup over a
 * ConcurrentHashMap keyed by the argument. Kind 2 removes a lifecycle observer, and kind 4 builds
 * statement list content from month strings. Values that do not match the kind fail with a
 * ClassCastException at the first cast.
 */
package app.loading

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.addresslookup.AddressLookupRequest
import app.addresslookup.AddressLookupViewState
import app.addresslookup.GroupedSuggestionRow
import app.addresslookup.ManualEntryRow
import app.addresslookup.SuggestionRow
import app.card.CardViewState
import app.ui5.ListItemMapper
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.StatementsListContent
import com.alleria.account.statements.impl.list.StatementsListInput
import com.alleria.account.statements.impl.list.StatementsListViewModel
import com.alleria.account.statements.impl.list.YearMonthFormats.yearMonthFormatter as statementMonthFormatter
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingStateHolder
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The meaning of target, source and extra changes per kind; for example kind 0 reads source as the
 * result list and extra as the query, while kind 1 reads source as the cache and extra as the
 * mapping function.
 */
class StateUpdater(
    private val kind: Int,
    private val target: Any?,
    private val source: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the error for an entry that changed while its value was being computed, passes it to
     * Ln.k_2.e and returns it, so the caller can throw it and later tell it apart in its catch
     * block.
     */
    fun raceCondition(input: Any?, oldValue: Any?): AssertionError {
        val error = AssertionError(
            "Race condition detected on input " + input + ". Old value is " + oldValue
                + " under " + (target as Ln.k_2)
        )
        Ln.k_2.e(error)
        return error
    }

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val prev = p1 as CitySearchViewState
                val list = source as List<*>
                val query = extra as String
                // A non-blank query that is not already an item is appended as an extra last row;
                // for list ["Austin"] and query "Aus" the result is ["Austin", "Aus"], while a
                // blank query or an exact match leaves the list as is.
                val showNoResults = !list.contains(query) && !query.isBlank()
                val newList: List<*> = if (!showNoResults) list else list + listOf(query)
                // Loading always ends here, whatever the list holds.
                return prev.copy(isLoading = false, list = ListItemMapper.toItemList(newList))
            }
            1 -> {
                // Memoized lookup: COMPUTING marks an entry in progress, misses are computed under the storage lock
                val key = p1
                // Values are stored wrapped: null results become nullValue because
                // ConcurrentHashMap rejects null values, and the COMPUTING marker stands for an
                // entry still being computed.
                val cache = source as ConcurrentHashMap<Any?, Any?>

                val marker = Ln.j_2.COMPUTING
                val nullValue = Vn.j_2.a

                // Unwraps a stored value after passing it to Vn.j_2.j, turning the null sentinel
                // back into null.
                fun stripMarker(v: Any): Any? {
                    Vn.j_2.j(v)
                    return if (v === nullValue) null else v
                }

                // Fast path without the lock: a completed entry is returned at once, while a
                // missing entry or the marker falls through to the locked path.
                val cached = cache[key]
                if (cached != null && cached !== marker) {
                    return stripMarker(cached)
                }

                val lockModes = target as Ln.k_2
                val lockInfo1 = lockModes.a
                val doneState = lockModes.a
                // lockInfo1 and doneState are the same object, so the z call in the finally block
                // pairs with this A call on every exit.
                lockInfo1.A()
                try {
                    // Re-read under the lock, since another caller may have finished or started
                    // the entry after the fast path.
                    var here = cache[key]
                    val recursionMark = Ln.j_2.RECURSION_WAS_DETECTED
                    // Finding the marker here means the key is already being computed; lockModes.d
                    // is consulted, and when its b is false its c is returned as the result,
                    // otherwise the entry is treated as a detected recursion.
                    if (here === marker) {
                        val ourInfo = lockModes.d(key, "")
                        if (!ourInfo.b) {
                            return ourInfo.c
                        }
                        here = recursionMark
                    }
                    if (here === recursionMark) {
                        val ourInfo = lockModes.d(key, "")
                        if (!ourInfo.b) {
                            return ourInfo.c
                        }
                    }

                    // Any other non-null value was completed by another caller between the two
                    // reads.
                    if (here != null) {
                        return stripMarker(here)
                    } else {
                        val mappingFunction = extra as Function1<Any?, Any?>
                        var newValue: AssertionError? = null
                        try {
                            // The marker goes in before the mapping function runs, so a reentrant
                            // or concurrent lookup of the same key sees the entry as in progress.
                            cache[key] = marker
                            here = mappingFunction.invoke(key)
                            val hdl = here ?: nullValue
                            // put returns the value it replaced; anything other than the marker
                            // means the entry changed during computation, which is reported as a
                            // race.
                            val oldValue = cache.put(key, hdl)
                            if (oldValue !== marker) {
                                newValue = raceCondition(key, oldValue)
                                throw newValue
                            }
                            return here
                        } catch (err: Throwable) {
                            // Failures accepted by Vn.j_2.h leave no entry behind, so the next
                            // lookup computes the key again.
                            if (Vn.j_2.h(err)) {
                                cache.remove(key)
                                throw err as RuntimeException
                            }
                            // Other failures are stored as Vn.i_2(err), so the entry no longer
                            // holds the marker; the race error itself is never stored, and a
                            // second race while storing raises a fresh race error.
                            if (err !== newValue) {
                                val hdl = Vn.i_2(err)
                                val oldValue = cache.put(key, hdl)
                                if (oldValue !== marker) {
                                    throw raceCondition(key, oldValue)
                                }
                            }
                            throw err
                        }
                    }
                } finally {
                    doneState.z()
                }
            }
            2 -> {
                // The removal is posted to the dispatcher when it reports that dispatch is needed
                // for an empty context, and runs inline only when it reports none is needed.
                val job = EmptyCoroutineContext
                val store = target as CoroutineDispatcher
                val observer = extra as LifecycleObserver
                val lifecycle = source as Lifecycle
                if (store.isDispatchNeeded(job)) {
                    store.dispatch(job, Runnable { lifecycle.removeObserver(observer) })
                } else {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
            3 -> {
                val card = p1 as CardViewState
                val token = extra as String
                val c = source as Card
                // The one-time token and the card's user and card tokens go in as query
                // parameters; appendQueryParameter encodes each value, and the built string
                // replaces passcodeUrl.
                val url = Uri.parse("https://widgets.marqeta.com").buildUpon()
                    .appendPath("set_pin")
                    .appendQueryParameter("one_time_token", token)
                    .appendQueryParameter("user_token", c.userToken)
                    .appendQueryParameter("card_token", c.token)
                    .appendQueryParameter("application_id", "YOUR_APPLICATION_ID")
                    .appendQueryParameter("success_url", "https://app.example")
                    .appendQueryParameter("display_headers", "false")
                    .build().toString()
                return card.copy(passcodeUrl = url)
            }
            4 -> {
                val filesList = source as List<String>
                // isEmpty is taken from the input list, so it is true only when no month strings
                // were given.
                val isEmpty = filesList.isEmpty()
                val sortedMonths = filesList.sortedWith(wm.a_2.c)
                val dest = ArrayList<StatementItemElement>(sortedMonths.size)
                for (next in sortedMonths) {
                    // For "2024-03" the split gives year "2024" and month "03", and a value parsed
                    // as March 2024 is shown as "Mar 2024" with nameRaw "March" in an English
                    // default locale; an entry without a dash throws IndexOutOfBoundsException.
                    val split = next.split("-")
                    val year = split[0]
                    val month = split[1]
                    val yearMonth = YearMonth.parse(next, statementMonthFormatter)
                    val display = yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
                    val nameRaw = yearMonth.format(DateTimeFormatter.ofPattern("MMMM"))
                    dest.add(StatementItemElement(display, month, year, nameRaw))
                }
                // The parsed rows, in sorted order, are passed to the view model to build the
                // final cell list.
                val finalList = (target as StatementsListViewModel).buildCellElements(dest)
                val input = extra as StatementsListInput
                val showBackButton = input.showBackButton
                return StatementsListContent(isEmpty = isEmpty, items = finalList, showBackButton = showBackButton)
            }
            5 -> {
                val stateHolder = p1 as WalletMainStateHolder
                val settings = target as OrganizationSettings
                val cardInfo = extra as CardAccount
                val preorderInfo = source as List<*>

                // The card account, card list and three organization settings replace the old
                // values; every other field keeps its previous value.
                val dest = stateHolder.copy(
                    cardAccount = cardInfo,
                    cards = preorderInfo,
                    showPaycheckAdvance = settings.showPaycheckAdvance,
                    ewaExternalLink = settings.ewaExternalLink,
                    showVisaBenefits = settings.showVisaBenefits,
                )
                return dest
            }
            6 -> {
                val tvDest = p1 as ValsaVexLandingStateHolder
                // Copies the landing state with the account, balance string and transfer request
                // data given at construction.
                return tvDest.copy(
                    ebtCardAccount = target as EbtCardAccount,
                    balance = extra as String,
                    transferRequestData = source as EbtTransferRequestData,
                )
            }

            else -> {
                val stateHolder = p1 as AddressLookupViewState
                val strings = extra as AddressLookupRequest
                val addressListing = source as AddressLookup
                val newList = ArrayList<Any>()
                // A blank query yields no rows. With no suggestions, only a manual entry row is
                // shown. Otherwise every suggestion is listed, then a manual entry row is added
                // last; a suggestion with count 2 becomes a GroupedSuggestionRow, and one with
                // count 1 becomes a SuggestionRow.
                if (!addressListing.query.isBlank()) {
                    val suggestions = addressListing.suggestions
                    if (suggestions.isEmpty()) {
                        // The manual entry row takes the request's query, not the query from the
                        // lookup result.
                        newList.add(ManualEntryRow(strings.query))
                    } else {
                        for (suggestion in suggestions) {
                            if (suggestion.count > 1) {
                                newList.add(GroupedSuggestionRow(suggestion))
                            } else {
                                newList.add(SuggestionRow(suggestion))
                            }
                        }
                        newList.add(ManualEntryRow(strings.query))
                    }
                }
                return stateHolder.copy(items = newList)
            }
        }
    }
}
