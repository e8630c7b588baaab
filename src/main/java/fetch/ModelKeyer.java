package fetch;

import organization.GetOrganizationByLocationId;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.imageloader.CloseAction;

import conversations.AdvanceDetailsAction;
import conversations.ConversationsListScreenState;

import java.io.File;

/** Builds keys for the supported model types. */
public final class ModelKeyer {
  public final int type;

  /**
   * Generate a keyer for the given type.
   *
   * @param type The type of model to generate keys for.
   */
  public ModelKeyer(int type) {
    this.type = type;
  }

  /**
   * Dispatches on the type fixed at construction; the model must be of the matching class or the
   * cast throws ClassCastException.
   */
  public ConversationsListScreenState buildKey(Object model, CloseAction options) {
    switch (type) {
      case 0:
        // Build a key for the [Uri] model.
        return AdvanceDetailsAction.fromString(((Uri) model).toString());
      case 1:
        // Build a key for the [java.io.File] model.
        return AdvanceDetailsAction.fromPath(((File) model).getPath());
      case 2:
        // Build a key for the [GetOrganizationByLocationId] model.
        return AdvanceDetailsAction.fromPath(((GetOrganizationByLocationId) model).organization.asString());
      case 3:
        // Build a key for a resource id model.
        return buildKey(((Number) model).intValue(), options.context);
      // Any other type treats the model as a String.
      default:
        return AdvanceDetailsAction.fromString((String) model);
    }
  }

  /**
   * Returns null when the id does not name a resource, so callers must handle a missing key.
   */
  private static ConversationsListScreenState buildKey(int model, Context context) {
    try {
      var resourceEntryName = context.getResources().getResourceEntryName(model);
      if (resourceEntryName == null) {
        return null;
      }
    } catch (Resources.NotFoundException e) {
      return null;
    }

    return AdvanceDetailsAction.fromString(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
        + context.getPackageName() + '/' + Integer.valueOf(model));
  }
}
