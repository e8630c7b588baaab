/*
 * Implements one composable function of (Composer, Int) whose invoke picks a body by the integer
 * kind and casts target to the type that body expects; a kind paired with a target of another type
 * fails with ClassCastException at that cast. There are thirty bodies: kinds 0 to 28 plus a
 * fallback for every other value. Many bodies only read a flag such as isLoading and hand it to
 * nh.k_2. Others lay out a row, feed a snackbar host, draw banners or wire a back or finish
 * action. Kind 3 composes a nested instance of this class with kind 8 around the same handler.
 * Callbacks passed to children are cached with rememberedValue and rebuilt only when the captured
 * object changes, so children receive the same function object across recompositions.
 */
package app.flow

import A0.h0_2
import Lr.w_2
import actions.ActionLambda
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import announcements.AnnouncementSnackbarHandler
import backdrop.Backdrop
import banner.BannerModel
import busy.BusyState
import callbacks.CallbackLambda
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountUiState
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity
import com.alleria.account.core.impl.workplaces.WorkplacesUiState
import com.alleria.account.statements.impl.list.StatementsContent
import com.alleria.account.statements.impl.list.StatementsUiState
import com.alleria.disputes.impl.disputecenter.DisputeCenterUiState
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryUiState
import factories.FactoryLambda
import h0.f0_2
import handlers.HandlerLambda
import info.InfoModel
import job.JobState
import kotlin.reflect.KFunction
import loading.LoadingState
import app.ui5.G7_2
import app.ui5.J7_2
import app.ui5.Q4
import app.ui5.W6_2
import app.ui5.W_2
import app.ui5.a0_2
import app.ui5.c7_2
import app.ui5.v0_2
import app.ui5.w6_2
import app.statements.ui.E2_2
import app.statements.ui.x_2
import app.statements.ui.y_2
import operation.OperationState
import pending.PendingState
import placeholder.PlaceholderState
import progress.ProgressState
import refresh.RefreshState
import request.RequestState
import session.SessionState
import setters.SetterLambda
import snackbar.AnnouncementHost
import status.StatusItem
import sync.SyncState
import task.TaskState
import theme.ThemeColors
import wait.WaitState
import zendesk.ui.android.conversation.textcell.TextCellView
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerView

/**
 * Composable content shared by several screens; [kind] selects the body and
 * [target] holds the object that body reads from.
 */
class ScreenContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Reads only the two fields fixed at construction, so an instance always draws the same body;
     * the low two bits of changed together with composer.skipping decide whether any work happens
     * at all.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Every body skips when its inputs are unchanged and the composer allows skipping.
        when (kind) {
            0 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When the flow is not loading nothing is emitted, so this slot stays empty
                    // rather than drawing a hidden indicator.
                    if ((target as FlowState).isLoading) {
                        nh.k_2.k(0f, 0, 7, 0L, composer, null)
                    }
                }
            }
            1 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The loading flag is forwarded as is; the body draws in both states and
                    // leaves the loading presentation to nh.k_2.m.
                    nh.k_2.m(null, (target as ProgressState).isLoading, null, composer, 0, 5)
                }
            }
            2 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as PendingState).isLoading, null, composer, 0, 5)
                }
            }
            3 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The snackbar host receives content built from a fresh kind-8 instance that
                    // wraps the same handler, so the snackbar body in kind 8 reads the handler's
                    // state and announcement.
                    val handler = (target as HomeActivity).announcementSnackbarHandler
                    // The replace group brackets the content creation and the show call so their
                    // slots stay grouped under one fixed key across recompositions.
                    composer.startReplaceGroup(-1616962015)
                    val content = I0.j_2.d(-721075316, ScreenContentLambda(handler, 8), composer)
                    (handler.host as AnnouncementHost).show(content, composer)
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only a busy state composes the call below; when not busy this body emits
                    // nothing.
                    if ((target as BusyState).isLoading) {
                        nh.k_2.m(null, false, null, composer, 0, 7)
                    }
                }
            }
            5 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as RequestState).isLoading, null, composer, 0, 5)
                }
            }
            6 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fee amount reaches W6_2.e as its toString text, after a fixed "0" first
                    // argument.
                    W6_2.e("0", (target as InNetworkAtmFeeInfo).amount.toString(), composer, 0)
                }
            }
            7 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as LoadingState).isLoading, null, composer, 0, 5)
                }
            }
            8 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val handler = target as AnnouncementSnackbarHandler
                    val snackbarState = handler.snackbarState
                    composer.startReplaceGroup(-770040712)
                    // changedInstance compares by identity, so the cached callback survives
                    // recompositions until a different handler object arrives.
                    val handlerChanged = composer.changedInstance(handler)
                    var callback = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, which covers the first
                    // composition.
                    if (handlerChanged || callback == Composer.Empty) {
                        callback = CallbackLambda(handler, 8)
                        composer.updateRememberedValue(callback)
                    }
                    val onAction = callback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The snackbar receives the handler's state, its announcement and the cached
                    // callback; with an unchanged callback object the child has one argument fewer
                    // that can look changed.
                    x_2.d(snackbarState, handler.announcement, onAction, null, composer, 0)
                }
            }
            9 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with the status icon and its label, spaced 10 apart.
                    val arrangement = h0.i_2.g(10)
                    val modifier = M0.o_2.b
                    // The arrangement and vertical alignment form the measure policy of the row
                    // node created below.
                    val measurePolicy = f0_2.a(arrangement, M0.c_2.j, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = M0.a_2.c(composer, modifier)
                    val factory = l1.j_2.b
                    // startReusableNode must be paired with the endNode at the bottom of this
                    // body; every child composed between them becomes a child of this node.
                    composer.startReusableNode()
                    // On first insertion a new node comes from the factory; on recomposition the
                    // existing node is reused and only its properties are refreshed below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    // The compound key hash is pushed to the node only on insertion or when it
                    // differs from the remembered one, which avoids reapplying an unchanged value
                    // on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val iconModifier = VerticalAlignElement()
                    // The icon comes first so it sits left of the label in the row.
                    c7_2.a(nh.u_2.m(2131231090, 0, composer), null, iconModifier, null, null, 0f, null, composer, 48, 120)
                    val labelModifier = VerticalAlignElement()
                    val labelColor = ThemeColors.contentColor(composer)
                    // The label resource is chosen by the ordinal of the item's type: 0 gives
                    // 2131951804, 1 gives 2131951809, 2 gives 2131952145, 3 gives 2131952796, 4
                    // gives 2131952497 and 5 gives 2131952634.
                    val ordinal = (target as StatusItem).type.ordinal
                    val labelRes: Int
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        if (ordinal != 5) {
                                            // An ordinal above 5 throws, so adding a constant to
                                            // the type's enum needs a new branch here or this row
                                            // fails at composition.
                                            throw NoWhenBranchMatchedException()
                                        }
                                        labelRes = 2131952634
                                    } else {
                                        labelRes = 2131952497
                                    }
                                } else {
                                    labelRes = 2131952796
                                }
                            } else {
                                labelRes = 2131952145
                            }
                        } else {
                            labelRes = 2131951809
                        }
                    } else {
                        labelRes = 2131951804
                    }
                    // The label resolved from labelRes is drawn with the theme content color and
                    // its own alignment modifier.
                    w6_2.k(x_2.h(composer, labelRes), labelModifier, labelColor, null, 0, 0, null, null, null, null, composer, 0, 1016)
                    // Closes the node opened by startReusableNode; skipping this call would leave
                    // the row open and push later content into it.
                    composer.endNode()
                }
            }
            10 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each branch has its own replace group key, so switching between the spinner
                    // and the other call replaces that slot's content instead of trying to reuse
                    // it.
                    if ((target as RefreshState).isLoading) {
                        composer.startReplaceGroup(-1860835344)
                        // The spinner and track colors come from the theme at composition time, so
                        // a theme change recolors the spinner on the next recomposition.
                        nh.k_2.n(null, ThemeColors.spinnerColor(composer), ThemeColors.spinnerTrackColor(composer), 0f, composer, 0, 9)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1860667448)
                        nh.k_2.m(null, false, null, composer, 0, 7)
                        composer.endReplaceGroup()
                    }
                }
            }
            11 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textCell = target as TextCellView
                    // The color is read from state j through getValue inside composition; both
                    // colors passed to J7_2.a are built from that value and the same alpha h.
                    val color = (textCell.j.getValue() as T0.r_2).a
                    val alpha = textCell.h
                    J7_2.a(T0.r_2.b(alpha, color), T0.r_2.b(alpha, (textCell.j.getValue() as T0.r_2).a), null, null, null, composer, 0)
                }
            }
            12 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val model = target as BannerModel
                    y_2.f(model.title, model.message, composer, 0)
                }
            }
            13 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty inputs array means nothing passed here can change to reset the
                    // value that G7_2.e returns.
                    val inputs = arrayOf<Any>()
                    composer.startReplaceGroup(-744220730)
                    var initial = composer.rememberedValue()
                    val empty = Composer.Empty
                    // FactoryLambda(3) is created once per position and reused, so G7_2.e receives
                    // the same initializer on every recomposition.
                    if (initial == empty) {
                        initial = FactoryLambda(3)
                        composer.updateRememberedValue(initial)
                    }
                    val init = initial as () -> Any?
                    composer.endReplaceGroup()
                    // The result is used below as a holder whose getValue yields the expanded
                    // Boolean and which SetterLambda receives to change it.
                    val expanded = G7_2.e(inputs, null, init, composer, 3072, 6) as h0_2
                    val waitTimeBanner = target as WaitTimeBannerView
                    val value = waitTimeBanner.d.getValue() as w_2
                    val colorState = waitTimeBanner.b
                    // Background, border, icon and action colors all come from the single state b,
                    // so they always match; only the label color comes from state c.
                    val backgroundColor = (colorState.getValue() as T0.r_2).a
                    val borderColor = (colorState.getValue() as T0.r_2).a
                    val iconColor = (colorState.getValue() as T0.r_2).a
                    val actionColor = (colorState.getValue() as T0.r_2).a
                    val labelColor = (waitTimeBanner.c.getValue() as T0.r_2).a
                    val isExpanded = expanded.getValue() as Boolean
                    composer.startReplaceGroup(-744205061)
                    // changed compares by equality, unlike the changedInstance checks elsewhere,
                    // so the toggle is rebuilt only when the holder is no longer equal to the one
                    // remembered.
                    val expandedChanged = composer.changed(expanded)
                    var toggle = composer.rememberedValue()
                    if (expandedChanged || toggle == empty) {
                        toggle = SetterLambda(expanded, 3)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The banner receives the current expanded flag and a toggle bound to the same
                    // holder, so a toggle call updates the state this body reads on its next
                    // composition.
                    E2_2.b(value, backgroundColor, actionColor, labelColor, borderColor, iconColor, isExpanded, onToggle, null, composer, 0)
                }
            }
            14 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as SyncState).isLoading, null, composer, 0, 5)
                }
            }
            15 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as TaskState).isLoading, null, composer, 0, 5)
                }
            }
            16 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The back action is remembered per activity instance; a new activity object
                    // yields a new ActionLambda so the action never refers to a replaced activity.
                    composer.startReplaceGroup(-1263699945)
                    val activity = target as WelraVoCoordinatorActivity
                    val activityChanged = composer.changedInstance(activity)
                    var onBack = composer.rememberedValue()
                    if (activityChanged || onBack == Composer.Empty) {
                        onBack = ActionLambda(activity, 13)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackAction = onBack as () -> Unit
                    composer.endReplaceGroup()
                    // The same a0_2.a call appears in kinds 16, 21 and 23, each with a different
                    // action built from its coordinator activity.
                    a0_2.a(0, 0, composer, onBackAction)
                }
            }
            17 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An active placeholder draws W_2.a; otherwise v0_2.g is drawn, each in its
                    // own keyed group so the switch swaps slot content cleanly.
                    if ((target as PlaceholderState).isActive) {
                        composer.startReplaceGroup(-478500775)
                        W_2.a(null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-478437225)
                        v0_2.g(composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            18 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as JobState).isLoading, null, composer, 0, 5)
                }
            }
            19 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the content of the info model is passed on.
                    Q4.g((target as InfoModel).content, composer, 0)
                }
            }
            20 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // While waiting the progress call is drawn; otherwise a0_2.a is called with a
                    // null action, unlike kinds 16, 21 and 23.
                    if ((target as WaitState).isLoading) {
                        composer.startReplaceGroup(-1971273932)
                        nh.k_2.m(null, false, null, composer, 0, 7)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1971221139)
                        a0_2.a(0, 1, composer, null)
                        composer.endReplaceGroup()
                    }
                }
            }
            21 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(91500208)
                    val activity = target as BriraDexCoordinatorActivity
                    val activityChanged = composer.changedInstance(activity)
                    var finish = composer.rememberedValue()
                    if (activityChanged || finish == Composer.Empty) {
                        // A bound reference to finish is stored, so calling the action finishes
                        // this activity instance; it is cached until a different activity instance
                        // arrives.
                        finish = activity::finish
                        composer.updateRememberedValue(finish)
                    }
                    // The remembered slot is typed Any?, so the reference is cast back before
                    // being handed on as a no-argument action.
                    val finishFunction = finish as KFunction<*>
                    composer.endReplaceGroup()
                    a0_2.a(0, 0, composer, finishFunction as () -> Unit)
                }
            }
            22 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as OperationState).isLoading, null, composer, 0, 5)
                }
            }
            23 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1267095149)
                    val activity = target as ValteTecCoordinatorActivity
                    val activityChanged = composer.changedInstance(activity)
                    var onBack = composer.rememberedValue()
                    if (activityChanged || onBack == Composer.Empty) {
                        // HandlerLambda built with code 19 wraps the activity as this screen's
                        // back action, remembered per activity instance like in kind 16.
                        onBack = HandlerLambda(activity, 19)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackAction = onBack as () -> Unit
                    composer.endReplaceGroup()
                    a0_2.a(0, 0, composer, onBackAction)
                }
            }
            24 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as DisconnectAccountUiState).isLoading, null, composer, 0, 5)
                }
            }
            25 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as WorkplacesUiState).isLoading, null, composer, 0, 5)
                }
            }
            26 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = target as StatementsUiState
                    val text: String
                    // Only a StatementsContent with a non-null title uses the formatted string;
                    // any other state, or content without a title, falls to the fixed string, for
                    // example a StatementsContent with title "March" gives x_2.g(2131953577,
                    // ["March"]).
                    if (state is StatementsContent && state.title != null) {
                        composer.startReplaceGroup(664912465)
                        text = x_2.g(2131953577, arrayOf<Any?>(state.title), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(665035597)
                        text = x_2.h(composer, 2131953368)
                        composer.endReplaceGroup()
                    }
                    // The text is drawn with defaults for all other parameters; the two string
                    // branches differ only in how text is built.
                    w6_2.k(text, null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022)
                }
            }
            27 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Nothing is drawn unless the dispute center is loading, and then the
                    // indicator uses the theme accent color.
                    if ((target as DisputeCenterUiState).isLoading) {
                        nh.k_2.k(0f, 0, 5, ThemeColors.accentColor(composer), composer, null)
                    }
                }
            }
            28 -> {
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = target as SessionState
                    // Both flags must be true to take the first branch; visible but not loading,
                    // or loading but hidden, each go to the backdrop branch, for example isVisible
                    // true and isLoading false draws Backdrop and the k indicator.
                    if (state.isVisible && state.isLoading) {
                        composer.startReplaceGroup(-1343025349)
                        nh.k_2.m(null, false, null, composer, 0, 7)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1342971750)
                        // Backdrop is drawn before the indicator, so the indicator comes after it
                        // in composition order.
                        Backdrop.render(composer, 0)
                        nh.k_2.k(0f, 0, 7, 0L, composer, null)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here and expects an
                // EmailEntryUiState target.
                if ((changed and 0x03) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    nh.k_2.m(null, (target as EmailEntryUiState).isLoading, null, composer, 0, 5)
                }
            }
        }
    }
}
