/*
 * Produces one of many ready-made values when invoked as a no-argument Kotlin function, with kind
 * choosing which. The values are results of static helper calls, Boolean.FALSE, Unit, a
 * main-thread Handler, a new network client, or lists built from fixed arrays. The only state is
 * the selector, so no value is shared between calls. Branches that call a constructor build new
 * objects on every invoke.
 */
package braze.tasks;

import cards.CardOrderArgs;

import config.Defaults;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.network.CallFactoryNetworkClient;
import app.network.NetworkClient;
import app.tour.coroutine.CoroutineStep;
import app.ui5.CollectionSupport;
import app.dispatch12.ServiceFactory;

import android.os.Handler;
import android.os.Looper;

import com.braze.triggers.managers.g_2;
import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.braze.ui.feed.BrazeImageSwitcher;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    /**
     * Cases 0 to 28 are listed explicitly; any other value reaches the default branch.
     */
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return g_2.b();
            case 1:
                return com.braze.triggers.utils.c_2.c();
            case 2:
                return com.braze.triggers.utils.c_2.a();
            case 3:
                return com.braze.triggers.utils.c_2.b();
            case 4:
                {
                    // Returns Unit after reading Defaults.value. Cases 13, 24, 25 and the default
                    // run this same branch.
                    int defaultValue = Defaults.value;
                    return Unit.INSTANCE;
                }
            case 5:
                // Returns a constant with no side effect, unlike the neighbouring helper calls.
                return Boolean.FALSE;
            case 6:
                return NewsfeedAction.a();
            case 7:
                return UriAction.b();
            case 8:
                return UriAction.h();
            case 9:
                return UriAction.m();
            case 10:
                return UriAction.l();
            case 11:
                return BrazeActionParser.e();
            case 12:
                // Each call builds a new Handler on the main thread's Looper, so anything posted
                // through it runs on the main thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            case 13:
                {
                    int defaultValue = Defaults.value;
                    return Unit.INSTANCE;
                }
            case 14:
                // A new client wrapping a fresh CardOrderArgs is built on every invoke; nothing
                // here caches it.
                return new CallFactoryNetworkClient(new CardOrderArgs());
            case 15:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 16:
                return BrazeContentCardUtils.a();
            case 17:
                return ContentCardsFragment.g();
            case 18:
                return ContentCardsFragment.l();
            case 19:
                return ContentCardsFragment.j();
            case 20:
                return ContentCardsFragment.m();
            case 21:
                return ContentCardAdapter.b();
            case 22:
                return BrazeContentCardsManager.a();
            case 23:
                return ServiceFactory.create();
            case 24:
                {
                    int defaultValue = Defaults.value;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    int defaultValue = Defaults.value;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Iterator it;
                    try {
                        // The NetworkClient constructor runs inside the try. Any Throwable it or
                        // the list creation throws is rethrown as ServiceConfigurationError,
                        // keeping the message and the original as cause.
                        it = Arrays.asList(new NetworkClient[]{new NetworkClient()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is drained through a Kotlin sequence. The list handed to
                    // CollectionSupport.toUnmodifiableList therefore holds exactly one client.
                    Sequence sequence = SequencesKt.asSequence(it);
                    List list = SequencesKt.toList(sequence);
                    return CollectionSupport.toUnmodifiableList(list);
                }
            case 27:
                {
                    Iterator it;
                    try {
                        // Same shape as case 26, but the array is empty. The iterator yields
                        // nothing, and the list passed on has zero elements.
                        it = Arrays.asList(new CoroutineStep[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return CollectionSupport.toUnmodifiableList(SequencesKt.toList(SequencesKt.asSequence(it)));
                }
            case 28:
                return BrazeImageSwitcher.a();
            default:
                {
                    // Unknown kinds, for example 29 or -1, return Unit here rather than failing.
                    int defaultValue = Defaults.value;
                    return Unit.INSTANCE;
                }
        }
    }
}
