/*
 * Static helper that returns the network a scheduled job was given, read from its parameters.
 */
package app.compat2;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworks {
    public static Network getNetwork(JobParameters parameters) {
        return parameters.getNetwork();
    }
}
