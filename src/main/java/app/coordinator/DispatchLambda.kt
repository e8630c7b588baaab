/*
 * Bundles many unrelated zero-argument callbacks into one function object, where an integer index
 * picks the behaviour run by invoke. Each instance carries two untyped values, a receiver and a
 * parameter, which the chosen branch casts to the types it needs. The branches walk a slot table,
 * open data-store or preference files, pick a ViewModel factory for a fragment, adjust a retry
 * delay, unregister a tracker listener, run resolvers or migrations, or build error messages.
 * Instances keep no mutable state of their own; any state that changes lives in the receiver or
 * parameter objects.
 */
package app.coordinator

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.rewards.impl.blocker.EvvaTiaFragment
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import com.alleria.wallet.atm.impl.limits.ValnoDexFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment
import com.alleria.wallet.withdraw.impl.connections.ElbeBexFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import collection.ObjectSetTable
import constraints.TrackerClient
import constraints.TrackerListener
import datastore.DataStoreFile
import files.FileHelper
import migration.MigrationResult
import migration.MigrationStep
import migration.TypeProvider
import preferences.PreferenceStore
import prefs.PreferenceFiles
import query.Predicate
import query.Query
import resolution.Resolver
import resolution.ResolverPairHolder
import retry.RetryState
import scope.Scope
import state.ResolutionState
import storage.FileHolder
import types.ResolvedType
import upgrade.MigrationContext
import upgrade.MigrationHolder
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong

/**
 * The index is fixed at construction; receiver and param must match the types the chosen branch
 * casts them to, or invoke throws ClassCastException when it runs, not when the object is built.
 */
class DispatchLambda(
    @JvmField val idx: Int,
    @JvmField val receiver: Any,
    @JvmField val param: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        when (idx) {
            0 -> {
                val entries = receiver as ObjectSetTable
                val byteEntries = entries.elements
                val _collection = entries.metadata
                // i is the index of the last metadata word scanned, so the final word of the array
                // is never visited; with fewer than two words i is negative and the branch does
                // nothing.
                val i = _collection.size - 2
                if (i >= 0) {
                    var j = 0
                    // Each metadata word holds 8 slot bytes; a byte below 0x80 marks an occupied slot.
                    while (true) {
                        var bitCase = _collection[j]
                        // A word that fails this mask test is skipped whole, with no slot visited,
                        // while j still moves on to the next word.
                        if ((bitCase.inv() shl 7) and bitCase and -9187201950435737472L != -9187201950435737472L) {
                            // c is 8 while j is below i and 7 when j equals i: for j=0, i=1 the
                            // difference -1 inverts to 0 and shifts to 0, so c=8; for j=i the
                            // difference 0 inverts to -1 and shifts to 1, so c=7.
                            val c = 8 - ((j - i).inv() ushr 31)
                            for (k in 0 until c) {
                                if (255L and bitCase < 128L) {
                                    // Slot k of word j maps to element j*8+k; with three metadata
                                    // words, i=1, word 0 covers elements 0..7 and word 1 covers
                                    // 8..14.
                                    val childModuleReg = byteEntries[(j shl 3) + k]
                                    val settings = param as KeyedObjectStore
                                    // The looked-up object is discarded; the lookup is made only
                                    // for its effect, once per occupied element.
                                    settings.getKeyedObject(childModuleReg)
                                }
                                bitCase = bitCase shr 8
                            }
                            // Only the last word is scanned partly (c=7), so this break ends the
                            // walk there.
                            if (c != 8) {
                                break
                            }
                        }
                        if (j == i) {
                            break
                        }
                        j = j + 1
                    }
                }
                return Unit
            }
            1 -> {
                val ctx = receiver as Context
                val a = param as DataStoreFile
                // The path is built from the application context's files directory plus a
                // datastore subfolder and the store's fileName, so it is the same whichever
                // Context was passed.
                val file = File(ctx.applicationContext.filesDir, "datastore/${a.fileName}")
                return FileHelper.openFileWithMode(file.absolutePath, false)
            }
            2 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                // Reading param forces the lazy owner; if it supplies a non-null default factory
                // that one is returned, otherwise the fragment's own default factory is. Branches
                // 3, 6 to 10, 12, 13, 15, 17, 18, 20, 21, 23, 28 and the default branch repeat
                // this with other fragment types.
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as EwaTransactionsListFragment
                return this_.defaultViewModelProviderFactory
            }
            3 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as DirectDepositAchCopyFragment
                return this_.defaultViewModelProviderFactory
            }
            4 -> {
                val e = receiver as Map.Entry<*, *>
                // Reports that the entry's key was replaced by param; branch 5 builds the same
                // message for a tag given directly as the receiver.
                return "Key \"${e.key}\" was modified to \"${param}\" to match our constraints."
            }
            5 -> return "tag \"${receiver}\" was modified to \"${param}\" to match our constraints."
            6 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as GarreVoPadFragment
                return this_.defaultViewModelProviderFactory
            }
            7 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as GroupedDepositTransactionsListFragment
                return this_.defaultViewModelProviderFactory
            }
            8 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as PercentSelectionFragment
                return this_.defaultViewModelProviderFactory
            }
            9 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as WithdrawConfirmationFragment
                return this_.defaultViewModelProviderFactory
            }
            10 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as ElbeBexFragment
                return this_.defaultViewModelProviderFactory
            }
            11 -> {
                val context = receiver as Context
                // The store's name is cast to String, so a null or non-string name throws before
                // getPreferencesFile is reached.
                return PreferenceFiles.getPreferencesFile(context, (param as PreferenceStore).name as String)
            }
            12 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as HomeCoordinatorFragment
                return this_.defaultViewModelProviderFactory
            }
            13 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as DirectDepositShareFragment
                return this_.defaultViewModelProviderFactory
            }
            14 -> {
                val rs = receiver as RetryState
                // Grow the delay by 10%, capped at the maximum.
                val grown = (rs.delay * 1.1).roundToLong()
                // For example, a delay of 1000 becomes 1100, or 1050 if maxDelay is 1050; a delay
                // of 5 becomes 6 after rounding, and a delay of 0 stays 0.
                rs.delay = Math.min(rs.maxDelay, grown)
                (param as CountDownLatch).countDown()
                return Unit
            }
            15 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as InstantTransferUpsellFragment
                return this_.defaultViewModelProviderFactory
            }
            16 -> {
                val tracker = (receiver as TrackerClient).tracker
                val listener = param as TrackerListener
                synchronized(tracker.lock) {
                    // stopTracking runs only when this call actually removed the listener and left
                    // the set empty, so removing an absent listener, or the same one twice, does
                    // not stop tracking again; the check and the stop happen together under
                    // tracker.lock.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            17 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as ValnoDexFragment
                return this_.defaultViewModelProviderFactory
            }
            18 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as CitySearchFragment
                return this_.defaultViewModelProviderFactory
            }
            19 -> {
                val holder = receiver as ResolverPairHolder
                val pair = holder.localKeys
                val comp = (pair.first as Resolver).component
                // The first element of localKeys supplies the resolver component and the second
                // the scope, and param is the predicate resolved within that scope.
                return comp.resolve(param as Predicate, pair.second as Scope)
            }
            20 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as ZalroTecFragment
                return this_.defaultViewModelProviderFactory
            }
            21 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as LocationSearchFragment
                return this_.defaultViewModelProviderFactory
            }
            22 -> {
                val holder = receiver as ResolutionState
                val pair = holder.localKeys
                val query = param as Query
                // The component's explicit qualified input for the holder's target and the query
                // is handed to the call shown, and its result is returned.
                return um.o_2.s0((pair.first as Resolver).component.getExplicitQualifiedInput(holder.target, query))
            }
            23 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as OrganizationSearchFragment
                return this_.defaultViewModelProviderFactory
            }
            24 -> {
                return "Unexpected consent migration from ${receiver} to ${param}"
            }
            25 -> {
                // The provider's computation runs on every invoke of this branch, and its result
                // must be both a ResolvedType and a MigrationResult or a cast throws.
                val type = ((param as TypeProvider).computation as Function0<*>).invoke() as ResolvedType
                return type as MigrationResult
            }
            26 -> {
                val e = receiver as File
                val file = (param as FileHolder).file
                // Locale.US keeps the text independent of the device locale; the receiver is the
                // file that was checked and param holds the folder it was checked against.
                return String.format(
                    Locale.US,
                    "The file provided (%s) doesn't belong to the current folder (%s)",
                    e.path,
                    file.path,
                )
            }
            27 -> {
                val r = receiver as MigrationHolder
                val context = param as MigrationContext
                @Suppress("UNCHECKED_CAST")
                val steps = (r.upgraders as Lazy<*>).value as List<MigrationStep>?
                return steps.orEmpty().map { it.migrate(context) }
            }
            28 -> {
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as GalveMexCoordinatorFragment
                return this_.defaultViewModelProviderFactory
            }
            else -> {
                // Any index other than 0 to 28, negative ones included, lands here.
                val e = (param as Lazy<*>).value as ViewModelStoreOwner
                if (e is HasDefaultViewModelProviderFactory) e.defaultViewModelProviderFactory?.let { return it }
                val this_ = receiver as EvvaTiaFragment
                return this_.defaultViewModelProviderFactory
            }
        }
    }
}
