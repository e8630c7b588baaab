package flags;

import navigation.BackAction;

import cards.CardReorderHolder;

import ui2.BlockerAction;
import ui2.CardEntryEvent;

import android.hardware.camera2.CameraCharacteristics;

import camerainfo.CameraInfoSource;

import cameramanager.CameraManagerWrapper;

import characteristics.CameraCharacteristicsWrapper;

import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;

import java.util.List;

import app.analytics4.AutoContributionsViewState;
import app.analytics4.CardFetchedAction;
import app.analytics4.FeatureFlagSource;

import reorder.CardReorderTracker;

import strings.StringResolver;

import values.ValueSource;

/**
 * One class serves many flag sources; kind picks which value getValue returns.
 */
public final class FeatureFlags implements ValueSource, CardFetchedAction, FeatureFlagSource, StringResolver {
    public final int kind;

    public FeatureFlags(int kind) {
        this.kind = kind;
    }

    /**
     * Camera constructor fixes kind at 21, which getValue handles in its default branch.
     */
    public FeatureFlags(CameraManagerWrapper cameraManager, CameraCharacteristicsWrapper characteristics, CardReorderHolder cameraFacingProvider, BlockerAction executor, CardEntryEvent oomHistogramRecorder) {
        kind = 21;
        // The hardware level is read but its value is not kept; a null result is tolerated.
        Integer num = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num != null) {
            num.intValue();
        }
        new CardReorderTracker(cameraFacingProvider);
        // Registers a camera info source built from these characteristics.
        BackAction.register(new CameraInfoSource(characteristics));
    }

    @Override
    public Object getValue() {
        // Each case first touches shared state, then reads one flag; the returned type varies by
        // kind (Boolean, Integer, Long or String), so callers must cast to match.
        switch (this.kind) {
            case 3:
                {
                    List entries = AutoContributionsViewState.entries;
                    j4_2 flags = (j4_2) i4_2.b.a.a;
                    return (Boolean) k4_2.a.b();
                }
            case 4:
                {
                    List entries = AutoContributionsViewState.entries;
                    Z3_2.b.get();
                    return (Boolean) b4_2.c.b();
                }
            case 5:
                {
                    List entries = AutoContributionsViewState.entries;
                    Z3_2.b.get();
                    return (Boolean) b4_2.a.b();
                }
            case 6:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    // The stored Long is narrowed to int, so values outside the int range wrap.
                    return (int) ((Long) T2_2.k0.b()).longValue();
                }
            case 7:
                {
                    Y2_2 flags = (Y2_2) X2_2.b.a.a;
                    return (Boolean) Z2_2.c.b();
                }
            case 8:
                {
                    M2_2 flags = (M2_2) L2_2.b.a.a;
                    return (Boolean) N2_2.b.b();
                }
            case 9:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (int) ((Long) T2_2.p.b()).longValue();
                }
            case 10:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    // These kinds return the Long unchanged, without narrowing.
                    return (Long) T2_2.R.b();
                }
            case 11:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (Long) T2_2.P.b();
                }
            case 12:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (Long) T2_2.e0.b();
                }
            case 13:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (Long) T2_2.d0.b();
                }
            case 14:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (int) ((Long) T2_2.m.b()).longValue();
                }
            case 15:
                {
                    List entries = AutoContributionsViewState.entries;
                    k3_2 flags = (k3_2) j3_2.b.a.a;
                    return (Boolean) l3_2.a.b();
                }
            case 16:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (int) ((Long) T2_2.o.b()).longValue();
                }
            case 17:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (int) ((Long) T2_2.n.b()).longValue();
                }
            case 18:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    // Kind 18 is the only one that returns a String.
                    return (String) T2_2.j.b();
                }
            // Every kind not listed above, including 21, returns this narrowed int flag.
            default:
                {
                    List entries = AutoContributionsViewState.entries;
                    R2_2.b.get();
                    return (int) ((Long) T2_2.u.b()).longValue();
                }
        }
    }

    @Override
    public String resolve(String str, String defaultVal) {
        // Always returns null and ignores the default value given.
        return null;
    }
}
