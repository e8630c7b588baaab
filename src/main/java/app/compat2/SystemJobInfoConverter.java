/*
 * Holds a configuration object and a component name that points at WorkManager's SystemJobService,
 * both fixed at construction.
 */
package app.compat2;

import B3.s_2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final s_2 config;
    public final ComponentName component;

    public SystemJobInfoConverter(Context context, s_2 config) {
        this.config = config;
        // The component is built from the application context rather than the context passed in,
        // so it does not depend on an activity or service caller.
        Context applicationContext = context.getApplicationContext();
        this.component = new ComponentName(applicationContext,
                SystemJobService.class
        );
    }
}
