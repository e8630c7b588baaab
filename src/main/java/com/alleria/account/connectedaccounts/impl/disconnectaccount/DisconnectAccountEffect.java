package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import app.dialog.state.ViewStateMarker;
import com.alleria.androidextensions.api.util.DialogContent;

/**
 * One-off effects of the disconnect screen: open contact support, show an error dialog, or send
 * an output (SendOutput).
 */
public interface DisconnectAccountEffect extends ViewStateMarker {

   /** Opens contact support. */
   final class ContactSupportEffect implements DisconnectAccountEffect {
      public static final ContactSupportEffect INSTANCE = new ContactSupportEffect();

      private ContactSupportEffect() {
      }
   }

   /** Shows an error dialog with this content. */
   final class ShowErrorDialog implements DisconnectAccountEffect {
      public final DialogContent dialogContent;

      public ShowErrorDialog(DialogContent dialogContent) {
         this.dialogContent = dialogContent;
      }
   }
}
