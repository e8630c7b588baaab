/*
 * Implements Function0 so that one class can stand in for many unrelated no-argument callbacks.
 * The constructor stores a target object and an integer selector. invoke casts the target to the
 * type that the selector expects and runs the matching action. Selector and target type must
 * agree, because a mismatch shows up only as a ClassCastException at call time. Selectors 0 to 22
 * mostly perform side effects and return Unit or the result of a delegated static helper, while 23
 * to 28 and the default build and return a new event or action object from fields of the target.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import app.garrevo.pad.DispatchingFunction2;

import ui.forms.ClickCallback;
import ui.forms.DropdownFieldController;
import ui.forms.FormValidator;

import app.conversation.ConversationRepository;

import taskutil.TaskSource;

import callbacks.ActionHolder;

import app.messaging.conversation.LoadMoreViewHolder;

import app.compose.internal.StartupActivity;

import quickreply.QuickReplyOptionData;
import quickreply.QuickReplyOptionRendering;
import quickreply.QuickReplyOptionView;

import navigation.AccountTypeAction;
import navigation.BackAction;
import navigation.CardOrderEvent;
import navigation.CardOrderArgs;
import navigation.CardOrderInfo;
import navigation.ConnectionChangedEvent;
import navigation.ConversationOpenEvent;
import navigation.DatePickerDateType;
import navigation.GetOrganizationByLocationId;

import app.action.ActivityEventReceived;
import navigationstate.CardAccountTypeMapping;
import navigationstate.CardAccountTypePair;
import navigationstate.CardOrderArgsHolder;
import app.action.ConnectionStatusSource;
import app.action.ConversationAddedResult;
import navigationstate.DatePickerHolder;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import organizations.OrganizationLocation;

import com.alleria.generic.impl.error.GenericErrorFragment;
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment;
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity;
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment;
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity;
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment;
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment;
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment;
import com.braze.BrazeUser;
import com.braze.enums.Gender;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.play.core.install.InstallException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.valnodex.NavigationStateLambda;

import appupdate.AppUpdateObserver;

import dialogs.DialogButtonHolder;

import logging.Logger;

import playupdate.AppUpdateManager;
import playupdate.AppUpdateService;
import playupdate.InstallRunnable;

import app.ui5.ErrorReporter;

import playservice.HandlerHolder;

import tasks.PlayCoreLogger;

import lang.Unit;

import collections.CollectionUtils;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.conversation.textcell.TextCellView;

// Shared no-argument callback; the index picks which action runs on the target.
public final class ThunkInvoker implements Function0 {
    /**
     * Chooses the branch in invoke; any value other than 0 to 28 falls through to the default
     * branch, which expects a DatePickerHolder target.
     */
    public final int switching_field;
    /**
     * Receiver of the selected action; its runtime type must match the cast used by the selector's
     * branch.
     */
    public final Object target;

    /**
     * Argument order is target first, then selector; neither is checked here, so a bad pairing
     * surfaces only when invoke runs.
     */
    public ThunkInvoker(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Branches that only perform side effects return this shared Unit instance, so callers of
        // those branches get a non-null result.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.switching_field) {
            // Branches that delegate to a static helper pass its return value through unchanged
            // instead of Unit.
            case 0:
                return GenericErrorFragment.sendTryAgainClicked((GenericErrorFragment) obj);
            case 1:
                return DefaultInAppMessageViewWrapper.b((DefaultInAppMessageViewWrapper) obj);
            case 2:
                return EwaTransactionsListFragment.onDialogDismissed((EwaTransactionsListFragment) obj);
            case 3:
                ((DialogButtonHolder) obj).listener.callback.invoke();
                return unit;
            case 4:
                // Every dropdown field is validated with the second argument false, and the fields
                // that pass are collected into a new list.
                FormValidator formValidator = (FormValidator) obj;
                ArrayList arrayList = formValidator.fields;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : arrayList) {
                    DropdownFieldController dropdownFieldController = (DropdownFieldController) obj2;
                    if (dropdownFieldController.validate(dropdownFieldController.valueHolder.getValue(), false)) {
                        arrayList2.add(obj2);
                    }
                }
                ArrayList arrayList3 = formValidator.fields;
                // All fields passed when the passing list contains every field; the host callback
                // then receives the source wrapped in a list, and every field loses focus.
                // Example: fields A and B both valid give a passing list of A and B, so
                // containsAll is true. With no fields at all the check is also true, so the
                // callback still fires.
                if (arrayList2.containsAll(arrayList3)) {
                    formValidator.host.callback.invoke(CollectionUtils.asList(formValidator.source));
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ((DropdownFieldController) it.next()).clearFocus();
                    }
                } else if (!formValidator.host.state.focusEnabled) {
                    // Reached only when some field failed and the host state's focusEnabled flag
                    // is false; fields are validated a second time, in list order.
                    Iterator it2 = arrayList3.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            // Thrown only when every field passes this second pass even though the
                            // first pass found a failure.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Object next = it2.next();
                        DropdownFieldController dropdownFieldController2 = (DropdownFieldController) next;
                        if (!dropdownFieldController2.validate(dropdownFieldController2.valueHolder.getValue(), false)) {
                            FormValidator.focusInvalidField((DropdownFieldController) next);
                            // Stopping at the first failing field means at most one field is
                            // focused, and later fields are not checked again.
                            break;
                        }
                    }
                }
                return unit;
            case 5:
                ((ClickCallback) obj).invoke();
                return unit;
            case 6:
                return WithdrawConfirmationFragment.onConfirmClicked((WithdrawConfirmationFragment) obj);
            case 7:
                ((ImageViewerActivity) obj).onBackPressed();
                return unit;
            // The repository's backAction is cast to ThunkInvoker and run, so the stored action
            // must be a ThunkInvoker or this throws ClassCastException.
            case 8:
                ((ThunkInvoker) ((ConversationRepository) obj).backAction).invoke();
                return unit;
            case 9:
                return HomeCoordinatorFragment.onNoLocationsDialogConfirmed((HomeCoordinatorFragment) obj);
            case 10:
                return DirectDepositShareFragment.onAlreadySentConfirmed((DirectDepositShareFragment) obj);
            case 11:
                ((ActionHolder) obj).listener.callback.invoke();
                return unit;
            case 12:
                // The listener may be null; in that case nothing runs and Unit is still returned.
                Function0 function0 = ((LoadMoreViewHolder) obj).listener;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 13:
                // Opens this app's own store listing, pinned to the store app's package; if
                // starting the activity throws, the exception is logged and the branch carries on.
                StartupActivity startupActivity = (StartupActivity) obj;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + startupActivity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    startupActivity.startActivity(intent);
                } catch (Exception e) {
                    Logger.ErrorLogger.logException(e, "Play store not found on device");
                }
                // finish runs whether or not the store opened, so the activity closes in both
                // cases.
                startupActivity.finish();
                return unit;
            case 14:
                return GuideArticleViewerBottomSheetFragment.h((GuideArticleViewerBottomSheetFragment) obj);
            case 15:
                QuickReplyOptionView quickReplyOptionView = (QuickReplyOptionView) obj;
                QuickReplyOptionRendering quickReplyOptionRendering = quickReplyOptionView.rendering;
                DispatchingFunction2 dispatchingFunction2 = quickReplyOptionRendering.onOptionSelected;
                // Without a selection handler the tap has no effect: the view is neither marked
                // selected nor given a new state.
                if (dispatchingFunction2 != null) {
                    QuickReplyOptionData quickReplyOptionData = quickReplyOptionRendering.option;
                    // The handler receives the option's id and text before the view is marked
                    // selected and its state is replaced.
                    dispatchingFunction2.invoke(quickReplyOptionData.id, quickReplyOptionData.text);
                    quickReplyOptionView.setSelected(true);
                    quickReplyOptionView.setState(new NavigationStateLambda(5));
                }
                return unit;
            case 16:
                int i = SignUpCoordinatorActivity.defaultIndex;
                ((SignUpCoordinatorActivity) obj).finish();
                return unit;
            case 17:
                TextCellView textCellView = (TextCellView) obj;
                // TextView reports -1 for both selection ends when nothing is selected; only in
                // that case is the full text passed on as a string.
                if (textCellView.b.getSelectionStart() == -1) {
                    TextView textView = textCellView.b;
                    if (textView.getSelectionEnd() == -1) {
                        textCellView.a.a.invoke(textView.getText().toString());
                    }
                }
                return unit;
            case 18:
                ((MessageLogView) obj).t = true;
                return unit;
            case 19:
                return BrazeUser.r((Gender) obj);
            case 20:
                // Completes a downloaded update, or reports error -9 when the update service is not available.
                AppUpdateManager appUpdateManager = ((AppUpdateObserver) obj).appUpdateManager;
                // The package name is read first because the success path hands it to the inner
                // runnable.
                String packageName = appUpdateManager.context.getPackageName();
                AppUpdateService appUpdateService = appUpdateManager.service;
                HandlerHolder handlerHolder = appUpdateService.handlerHolder;
                if (handlerHolder == null) {
                    Object[] objArr = {-9};
                    PlayCoreLogger playCoreLogger = AppUpdateService.logger;
                    playCoreLogger.getClass();
                    // The message is written only if the PlayCore tag allows error level (6 is
                    // Log.ERROR); the InstallException is reported either way.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.formatMessage(playCoreLogger.tag, "onError(%d)", objArr));
                    }
                    ErrorReporter.reportError(new InstallException(-9));
                } else {
                    Object[] objArr2 = {packageName};
                    AppUpdateService.logger.logInfo("completeUpdate(%s)", objArr2);
                    // One TaskSource fills both task slots; the outer runnable wraps an inner one
                    // that carries the service and package name, and is posted to the holder's
                    // handler, so the work runs on that handler's thread instead of the caller's.
                    TaskSource taskSource = new TaskSource();
                    handlerHolder.getHandler().post(new InstallRunnable(handlerHolder, taskSource, taskSource, new InstallRunnable(appUpdateService, taskSource, taskSource, packageName, 1), 2));
                }
                return unit;
            case 21:
                return OrganizationSearchLandingFragment.onContinueClick((OrganizationSearchLandingFragment) obj);
            case 22:
                int i2 = SsoDeepLinkCoordinatorActivity.DEFAULT_VALUE;
                ((SsoDeepLinkCoordinatorActivity) obj).finish();
                return unit;
            case 23:
                // Each call creates a fresh event from the target's current activityEvent; nothing
                // is cached.
                return new ConversationOpenEvent(((ActivityEventReceived) obj).activityEvent);
            case 24:
                return new ConnectionChangedEvent(((ConnectionStatusSource) obj).getStatus());
            case 25:
                // args is cast to CardOrderArgs before its info is read, so a holder carrying any
                // other args type throws ClassCastException.
                return new CardOrderInfo(((CardOrderArgs) ((CardOrderArgsHolder) obj).args).info);
            case 26:
                CardAccountTypeMapping cardAccountTypeMapping = (CardAccountTypeMapping) obj;
                // Copies the account type and label into a new BackAction; the next branch does
                // the same from a CardAccountTypePair, producing an AccountTypeAction.
                return new BackAction(cardAccountTypeMapping.accountType, cardAccountTypeMapping.label);
            case 27:
                CardAccountTypePair cardAccountTypePair = (CardAccountTypePair) obj;
                return new AccountTypeAction(cardAccountTypePair.accountType, cardAccountTypePair.label);
            case 28:
                // The same unwrap as the CardOrderArgsHolder branch, but read from a
                // ConversationAddedResult and producing a CardOrderEvent.
                return new CardOrderEvent(((CardOrderArgs) ((ConversationAddedResult) obj).result).info);
            default:
                // Every unlisted selector arrives here: the holder's value is unwrapped twice,
                // first as DatePickerDateType and then as OrganizationLocation, so a target of any
                // other shape fails with ClassCastException.
                return new GetOrganizationByLocationId((OrganizationLocation) ((DatePickerDateType) ((DatePickerHolder) obj).value).value);
        }
    }
}
