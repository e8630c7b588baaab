package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import app.mvi.BaseActivity
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import okio.AsyncTimeout

/**
 * Shared stateless implementation of several callback interfaces, plus static helpers. Its members
 * that copy library internals stand in WidgetHelperLibraryCopies.kt, which stays out of the build.
 */
class WidgetHelper :
    placeholders.Placeholder,
    SuccessContinuation<Void?, Boolean>,
    Continuation<Boolean, Void?> {

  companion object {
  @JvmStatic
  fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
    // Owners without a default factory contribute no creation extras.
    val defaultViewModelCreationExtras: CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelCreationExtras
        } else {
          CreationExtras.Empty
        }
    return ViewModelProvider(owner.viewModelStore, factory, defaultViewModelCreationExtras)
  }

  /** Asks every placed widget of the given provider class to refresh. */
  @JvmStatic
  fun updateWidgets(context: Activity, w: Class<*>) {
    val widgetManager = AppWidgetManager.getInstance(context);
    val ids = widgetManager.getAppWidgetIds(
        ComponentName(context.applicationContext,
            w));
    // Without placed widgets no broadcast is sent.
    if (ids.isEmpty()) return;
    val i = Intent(context, w);
    i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
    context.sendBroadcast(i);
  }

  @JvmStatic
  fun getTypeface(fontFamily: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
    // The default style, weight FontWeight.Normal and a null or empty family all map straight to
    // Typeface.DEFAULT.
    if (0 == fontStyle && FontWeight.Normal == fontWeight && (null == fontFamily || 0 == fontFamily.length)) {
      return Typeface.DEFAULT;
    }
    val family: Typeface = fontFamily?.let {
      // An empty non-null family still reaches Typeface.create here.
      Typeface.create(fontFamily, Typeface.NORMAL);
    } ?: Typeface.DEFAULT;

    // Style value 1 selects italic; any other value is upright.
    return Typeface.create(family, fontWeight.weight, 1 == fontStyle);
  }
  }

  override fun then(task: Task<Boolean>): Void? {
    // A false result means the listener was already gone; it surfaces as an ApiException with
    // status code 13.
    if (!task.result) {
      throw ApiException(Status(13, "listener already unregistered"))
    }
    return null
  }

  override fun then(result: Void?): Task<Boolean> {
    // Chains any successful void task into a true result.
    return Tasks.forResult(true)
  }

  /**
   * Opens the bank-linking (Plaid) coordinator with input under the coordinators' input key; its
   * result comes back through resultLauncher (an Intent launcher), or is not awaited without one.
   */
  fun openInput(activity: FragmentActivity?, input: Any?, resultLauncher: Any?) {
    val host = activity ?: return
    val intent = Intent(host, PlaidCoordinatorActivity::class.java)
        .putExtra(BaseActivity.INPUT_KEY, input as Parcelable?)
    @Suppress("UNCHECKED_CAST")
    val launcher = resultLauncher as ActivityResultLauncher<Intent>?
    if (launcher != null) launcher.launch(intent) else host.startActivity(intent)
  }
}
