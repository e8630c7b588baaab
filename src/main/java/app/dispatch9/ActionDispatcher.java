/*
 * Packs one of many calls into a single two-argument callable, so a caller can hold a target
 * object and a handler object together and run the chosen call later. The constructors store a
 * kind number plus the two objects untyped. invoke switches on kind, casts target and handler to
 * the types that branch expects, and forwards them. Every branch but one passes the first invoke
 * argument on as an A0.m, together with the value A0.c_2.C(1) returns; the exception is kind 14,
 * which calls submitPasscode on an activity. Nothing is checked at construction, so a kind and a
 * target that don't match fail only when invoke runs.
 */
package app.dispatch9;

import android.content.Context;

import accounttype.ui.ValteTecCell;
import accounttype.ui.Header;
import accounttype.ui.NavigationCell;

import app.cardentry.CardEntryViewState;
import galrivia.GalriViaViewState;
import app.onboarding.phonenumber.PhoneNumberEntryViewState;
import app.profile.ProfileViewState;
import app.rewardshistory.RewardsHistoryViewState2;
import rewards.history.YearSection;
import app.rewards.list.RewardsListViewState;
import app.compose.screens2.SetPinViewState;
import app.onboarding.swipe.SwipePageContent;
import app.terms.TermsContent;
import app.terms.TermsState;
import app.dispatch3.VisibilityState;

import app.offers.ExclusiveOffer2;
import app.offers.FeaturedOffer2;
import app.offers.InStoreOffer2;
import app.offers.OnlineOffer2;

import app.state2.ProfileViewModel;

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewState;
import com.alleria.account.core.impl.main.AccountMainArguments;
import com.alleria.account.core.impl.main.AccountTypeBottomSheetViewState;
import com.alleria.models.api.rewards.ExclusiveOffer;
import com.alleria.models.api.rewards.FeaturedOffer;
import com.alleria.models.api.rewards.OnlineOffer;
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput;
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity;

import h0.b0_2;

import app.ui5.AmountDisplay;
import app.ui5.CardEntryComposables;
import app.ui5.ContentScreens;
import app.ui5.DescriptorKt;
import app.ui5.DialogComposables;
import app.ui5.HomeUtilsKt;
import app.ui5.NumpadKt;
import app.ui5.RepositoryAAContinuation;
import app.ui5.RepositoryVContinuation;
import app.ui5.RewardsComposablesKt;
import app.ui5.RewardsOffersKt;
import app.ui5.RewardUtilsKt;
import app.ui5.RewardViewsKt;
import app.ui5.SetPinComposables;
import app.ui5.SheetScreens;
import app.ui5.SwipePageComposables;
import app.ui5.TermsComponents;

import app.statements.ui.AccountMainComponents;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.DisconnectScreensKt;

/**
 * All three fields are final, so an instance always takes the same branch and can be invoked again
 * and again with fresh arguments.
 */
public final class ActionDispatcher implements Im.n_2 {
   // selects which call invoke makes with target and handler
   public final int kind;
   /**
    * Becomes the first typed argument of the chosen call, so its real class depends on kind; for
    * example it is a FeaturedOffer2 for kind 2 and a Context for kind 23.
    */
   public final Object target;
   /**
    * Most branches cast this to Im.k_2. Kinds 15, 16, 17 and 22 cast it to Im.a_2, kind 13 to
    * b0_2, kind 23 to Im.o_2 and kind 14 to PasscodeEntryInput, so the object stored here must
    * match the kind.
    */
   public final Object handler;

   /**
    * Fixes kind at 14, so invoke hands handler to target.submitPasscode and draws nothing.
    */
   public ActionDispatcher(ValviRixCoordinatorActivity target, PasscodeEntryInput handler) {
      this.kind = 14;
      this.target = target;
      this.handler = handler;
   }

   // extra is not used
   public ActionDispatcher(Object target, Object handler, int extra, int kind) {
      // kind is stored with no range check, and any value outside 0 to 28 falls to the default
      // branch in invoke; kind 29 and kind -1 both end in AccountTypeBottomSheet.
      this.kind = kind;
      this.target = target;
      this.handler = handler;
   }

   /**
    * Every branch returns the same unit value, so the caller gets nothing back but the side
    * effect. The two arguments are read differently depending on kind.
    */
   @Override
    public final Object invoke(Object value, Object second) {
        tm.A_2 unit = tm.A_2.a;
        Object secondValue = this.handler;
        Object firstValue = this.target;
        int changed;
        switch(this.kind) {
            // Kind 0 shows the shape shared by the rendering branches. value must be an A0.m, and
            // second must be a non-null Integer: getClass throws NullPointerException on null, and
            // the cast throws ClassCastException on any other type. The Integer's value is then
            // dropped, and A0.c_2.C(1) is passed in its place.
            case 0: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                // The forwarded value comes from the fixed argument 1 and not from second, so it
                // is the same on every call to these branches.
                changed = A0.c_2.C(1);
                RepositoryVContinuation.renderCardOrder((CardOrderInfo)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 1: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardUtilsKt.renderExclusiveOffer((ExclusiveOffer2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 2: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RepositoryAAContinuation.renderFeaturedOffer((FeaturedOffer2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 3: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                HomeUtilsKt.showOffer((InStoreOffer2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 4: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                DescriptorKt.renderOnlineOffer((OnlineOffer2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            // Kinds 5 and 8 both reach a method named RewardsScreen, but in different classes with
            // different state types. Here it takes GalriViaViewState; kind 8 takes
            // RewardsHistoryViewState2.
            case 5: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardViewsKt.RewardsScreen((GalriViaViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 6: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                CardEntryComposables.renderCardEntry((CardEntryViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 7: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AmountDisplay.ViewStateContent((PhoneNumberEntryViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 8: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsComposablesKt.RewardsScreen((RewardsHistoryViewState2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 9: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsComposablesKt.RewardEntry((NumpadKt)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 10: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsComposablesKt.RewardButton((YearSection)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 11: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                TermsComponents.TermsScreen((TermsState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 12: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                TermsComponents.TermsList((TermsContent)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            // The only rendering branch whose handler is cast to b0_2 rather than to a type from
            // Im.
            case 13: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                SwipePageComposables.renderSwipePage((SwipePageContent)firstValue, (b0_2)secondValue, composer, changed);
                return unit;
            }
            // The one branch that renders nothing. value and second are cast to String and
            // Integer, which throws ClassCastException on other types, and their values are not
            // forwarded. Only the stored PasscodeEntryInput reaches the stored activity.
            case 14: {
                String s = (String)value;
                Integer n0 = (Integer)second;
                boolean launchLockActive = ValviRixCoordinatorActivity.launchLockActive;
                ((ValviRixCoordinatorActivity)firstValue).submitPasscode((PasscodeEntryInput)secondValue);
                return unit;
            }
            // Kinds 15 to 17 render the models.api offer types (OnlineOffer, FeaturedOffer,
            // ExclusiveOffer) with an Im.a_2 handler. By contrast, kinds 1, 2 and 4 render the
            // app's ExclusiveOffer2, FeaturedOffer2 and OnlineOffer2 with Im.k_2.
            case 15: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsOffersKt.OnlineOfferItem((OnlineOffer)firstValue, (Im.a_2)secondValue, composer, changed);
                return unit;
            }
            case 16: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsOffersKt.FeaturedOfferItem((FeaturedOffer)firstValue, (Im.a_2)secondValue, composer, changed);
                return unit;
            }
            case 17: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                RewardsOffersKt.ExclusiveOfferItem((ExclusiveOffer)firstValue, (Im.a_2)secondValue, composer, changed);
                return unit;
            }
            case 18: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                ContentScreens.renderProBanner((M0.r_2)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 19: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                SheetScreens.ViewStateContent((RewardsListViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 20: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                SheetScreens.ListItemContent((VisibilityState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 21: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                SetPinComposables.renderSetPin((SetPinViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 22: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                ProfileViewModel.renderProfile((ProfileViewState)firstValue, (Im.a_2)secondValue, composer, changed);
                return unit;
            }
            // Here the target is an android Context rather than a view state, and the handler is
            // an Im.o_2.
            case 23: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                DialogComposables.renderDialog((Context)firstValue, (Im.o_2)secondValue, composer, changed);
                return unit;
            }
            case 24: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                DisconnectScreensKt.DisconnectConfirmation((DisconnectAccountViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            // Kinds 25 to 28 all call AccountMainComponents, one for each input type: Header,
            // NavigationCell, AccountMainArguments and ValteTecCell.
            case 25: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AccountMainComponents.renderHeader((Header)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 26: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AccountMainComponents.renderNavigationCell((NavigationCell)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 27: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AccountMainComponents.renderArguments((AccountMainArguments)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            case 28: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AccountMainComponents.renderUpgradeCell((ValteTecCell)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
            // Catches any kind below 0 or above 28. A target that is not an
            // AccountTypeBottomSheetViewState fails here with ClassCastException.
            default: {
                A0.m composer = (A0.m)value;
                ((Integer)second).getClass();
                changed = A0.c_2.C(1);
                AccountTypeComponents.AccountTypeBottomSheet((AccountTypeBottomSheetViewState)firstValue, (Im.k_2)secondValue, composer, changed);
                return unit;
            }
        }
    }
}
