/*
 * Static helpers that read, from a scheduled job's parameters, which content authorities and
 * content URIs changed and so triggered the job.
 */
package app.compat2;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {
    public static String[] getTriggeredAuthorities(JobParameters parameters) {
        return parameters.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredContentUris(JobParameters parameters) {
        return parameters.getTriggeredContentUris();
    }
}
