/*
 * Defers one of thirty static no-argument helper calls, chosen by the callType given at
 * construction; invoke returns the helper's result unchanged. Numbers run through the helper
 * classes in blocks: BrazeLogger, DateTimeUtils, IntentUtils, JsonUtils, PermissionUtils,
 * ReflectionUtils, StringUtils, ValidationUtils, then WebContentUtils. Renumbering an existing
 * case changes which helper every holder of that number reaches.
 */
package app.braze.dispatch;

import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;

import functions.Function0;

public final class BrazeUtilityCall implements Function0 {
    public final int callType;

    public BrazeUtilityCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 28 are matched explicitly. The default covers 29 and every other int,
        // including negatives, so an unexpected number runs WebContentUtils.d instead of failing.
        switch (this.callType) {
            case 0:
                return BrazeLogger.d();
            case 1:
                return DateTimeUtils.c();
            case 2:
                return DateTimeUtils.a();
            case 3:
                return IntentUtils.a();
            case 4:
                return JsonUtils.f();
            case 5:
                return JsonUtils.b();
            case 6:
                return JsonUtils.e();
            case 7:
                return PermissionUtils.i();
            case 8:
                return PermissionUtils.j();
            case 9:
                return PermissionUtils.g();
            case 10:
                return PermissionUtils.c();
            case 11:
                return PermissionUtils.l();
            case 12:
                return PermissionUtils.a();
            case 13:
                return PermissionUtils.e();
            case 14:
                return PermissionUtils.k();
            case 15:
                return ReflectionUtils.d();
            case 16:
                return ReflectionUtils.g();
            case 17:
                return ReflectionUtils.f();
            case 18:
                return ReflectionUtils.c();
            case 19:
                return ReflectionUtils.a();
            case 20:
                return StringUtils.a();
            case 21:
                return ValidationUtils.f();
            case 22:
                return ValidationUtils.g();
            case 23:
                return ValidationUtils.d();
            case 24:
                return ValidationUtils.h();
            case 25:
                return ValidationUtils.l();
            case 26:
                return ValidationUtils.j();
            case 27:
                return WebContentUtils.f();
            case 28:
                return WebContentUtils.k();
            default:
                return WebContentUtils.d();
        }
    }
}
