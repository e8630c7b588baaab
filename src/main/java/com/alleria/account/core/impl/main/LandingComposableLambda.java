/*
 * Composable callback used by several screens. The constructor fixes a target object, an index and
 * a kind, and invoke casts the target to the type that kind expects before rendering. Every branch
 * returns Unit.INSTANCE except kind 1, which returns whatever BranchLandingFragment.renderContent
 * gives back.
 */
package com.alleria.account.core.impl.main;

import app.functions.Function2;

import app.cashdeposit.map.MerchantMarkerItem;

import app.intro.IntroState;

import app.statements.ui.AccountTypeComponents;
import app.statements.ui.IntroScreen;
import app.statements.ui.MerchantMarkerContent;

import app.compose.runtime.ComposableLambda;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import app.types.Unit;

import com.alleria.branch.onboarding.impl.landing.BranchLandingFragment;
import com.google.android.gms.internal.measurement.ContentSlots;

public final class LandingComposableLambda implements Function2 {
  public final Object target;
  public final int index;
  // Selects which composable this lambda renders.
  public final int kind;

  public LandingComposableLambda(Object target, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.index = index;
  }

  public LandingComposableLambda(Object target, int index, int changed, int kind) {
    this.kind = kind;
    this.index = index;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    int kind = this.kind;
    Composer composer = (Composer) p0;
    // The cast applies in every branch, but the value is unboxed only in kind 1, where a null
    // would throw NullPointerException.
    Integer changed = (Integer) p1;
    switch (kind) {
      case 0: {
        int _c0 = ComposerUtils.keyFor(1);
        // target must be an Integer here; index and that Integer go to AccountTypeRow, and the key
        // always comes from 1.
        AccountTypeComponents.AccountTypeRow(index, (Integer) this.target, composer, _c0);
        return Unit.INSTANCE;
      }
      case 1: {
        int changedValue = changed;
        // Here target must be a BranchLandingFragment; the changed value from p1 is passed
        // straight through rather than turned into a key.
        return BranchLandingFragment.renderContent((BranchLandingFragment) this.target, index, composer, changedValue);
      }
      case 2: {
        // index | 1 forces the low bit on, so index 4 becomes 5 and index 5 stays 5.
        int _c0 = ComposerUtils.keyFor(index | 1);
        IntroScreen.render((IntroState) this.target, composer, _c0);
        return Unit.INSTANCE;
      }
      case 3: {
        int _c0 = ComposerUtils.keyFor(index | 1);
        MerchantMarkerContent.render((MerchantMarkerItem) this.target, composer, _c0);
        return Unit.INSTANCE;
      }
      default: {
        // The key always comes from 49, while index goes to ContentSlots.render; target must be a
        // ComposableLambda.
        int _c0 = ComposerUtils.keyFor(49);
        ComposableLambda content = (ComposableLambda) this.target;
        ContentSlots.render(index, content, composer, _c0);
        return Unit.INSTANCE;
      }
    }
  }
}
