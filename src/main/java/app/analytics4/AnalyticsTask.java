/*
 * Runs one of two deferred jobs, chosen by the constructor that set caseIndex. Case 0 applies a
 * consent bundle at the stored timestamp, but only when the host's identity has no google app id.
 * Otherwise it logs a status line. Case 1 records a session, clears the handler's pending session
 * and posts a TaskRunner through the host's refresher.
 */
package app.analytics4;

import android.os.Bundle;
import android.text.TextUtils;

import app.dispatch5.TaskRunner;

public final class AnalyticsTask implements Runnable {
    // 0: consent check, 1: session recording
    public final int caseIndex;
    /**
     * Holds the Bundle in case 0 and the SessionHandler in case 1.
     */
    public final Object data;
    /**
     * Holds the ConsentHandler in case 0 and the SessionRecord in case 1. Because these roles swap
     * between cases, the casts in run must match the constructor that was used.
     */
    public final Object target;
    public final long timestamp;

    public AnalyticsTask(ConsentHandler consentHandler, Bundle bundle, long j) {
        this.caseIndex = 0;
        this.target = consentHandler;
        this.data = bundle;
        this.timestamp = j;
    }

    public AnalyticsTask(SessionHandler sessionHandler, SessionRecord sessionRecord, long j) {
        this.caseIndex = 1;
        this.target = sessionRecord;
        this.timestamp = j;
        this.data = sessionHandler;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ConsentHandler consentHandler = (ConsentHandler) this.target;
                // With an empty app id the bundle is applied with argument 0. With a non-empty id
                // nothing is applied.
                if (TextUtils.isEmpty(((RepositoryAAContinuation) consentHandler.host).identity().googleAppId())) {
                    consentHandler.applyConsent((Bundle) this.data, 0, this.timestamp);
                    break;
                } else {
                    StatusLogger logger = ((RepositoryAAContinuation) consentHandler.host).logger;
                    RepositoryAAContinuation.checkInitialized(logger);
                    logger.status.log("Using developer consent only; google app id found");
                    break;
                }
            default:
                SessionHandler sessionHandler = (SessionHandler) this.data;
                sessionHandler.recordSession((SessionRecord) this.target, false, this.timestamp);
                // The pending session is cleared only after recordSession has returned.
                sessionHandler.pendingSession = null;
                RefreshCardContinuation refresher = ((RepositoryAAContinuation) sessionHandler.host).refresher();
                refresher.checkState();
                refresher.checkReady();
                refresher.post(new TaskRunner(26, refresher, null, false));
                break;
        }
    }
}
