/*
 * Function2 callback that takes a Composer and renders one of two StatementCreateContent sections
 * with the stored view state and action callback. The integer $name picks the section, and every
 * call returns Unit.INSTANCE.
 */
package com.alleria.account.statements.impl.create;

import app.statements.ui.StatementCreateContent;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import core.Unit;
import functions.Function1;
import functions.Function2;

public final class CreateStatementSideEffect implements Function2 {
   public final CreateStatementViewState2 viewModel;
   public final Function1 action;
   public final int $name;

   public CreateStatementSideEffect(CreateStatementViewState2 viewModel, Function1 action, int changed, int name) {
      super();
      this.viewModel = viewModel;
      this.action = action;
      this.$name = name;
   }

   public Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      ((Integer)p2).intValue();
      // A $name of 0 selects StatementCreateScreen, and any other value selects DatePickerSection.
      switch (this.$name) {
         case 0: {
            int i = ComposerUtils.changedFlags(1);
            StatementCreateContent.StatementCreateScreen(viewModel, action, $composer, i);
            break;
         }
         default: {
            int i = ComposerUtils.changedFlags(1);
            StatementCreateContent.DatePickerSection(viewModel, action, $composer, i);
         }
      }
      return Unit.INSTANCE;
   }
}
