/*
 * Three suspend blocks share one class, selected by kind. Kind 0 builds a MapClusterController
 * from a Context and a GoogleMap and stores it in a MutableState; kind 1 merges values stored in
 * SharedPreferences over a LocationPreferences; kind 2 rebuilds OrganizationPreferences from
 * stored values. invoke creates a fresh instance, passes its arguments through L$0 and L$1, and
 * calls invokeSuspend directly, which never suspends. Kind 0 discards that result and returns
 * Unit, while kinds 1 and 2 return the built preferences.
 */
package app.map3;

import android.content.Context;
import android.content.SharedPreferences;

import base.Unit;

import cluster.MapClusterController;

import com.alleria.models.api.ewa.LocationSettings;
import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.location.Location;
import com.alleria.models.api.location.LocationPreferences;
import com.alleria.models.api.organizations.OrganizationPreferences;
import com.google.android.gms.maps.GoogleMap;

import coroutine.Continuation;

import function.Function3;

import intrinsics.CoroutineSingletons;

import java.lang.reflect.Type;
import java.util.List;

import json.JsonAdapter;
import json.Moshi;
import json.Types;

import jsonutil.JsonAnnotations;

import app.organizations.OrganizationPreferencesSync;

import result.ResultChecks;

import app.coordinator.MutableState;

import scope.CoroutineScope;

import storage.PreferencesStore;

import suspending.SuspendLambda;

public final class PreferenceLoader extends SuspendLambda implements Function3 {
    /**
     * Per-kind dependency: a Context for kind 0, a Moshi for kind 1 and an
     * OrganizationPreferencesSync for kind 2; invokeSuspend casts it to match.
     */
    public final Object $context;
    public final int kind;
    /**
     * Per-call argument set by invoke before invokeSuspend: the GoogleMap for kind 0, the
     * PreferencesStore for kinds 1 and 2.
     */
    public Object L$0;
    /**
     * Second per-call slot: the MutableState for kind 0, set by the constructor rather than
     * invoke, and the incoming preferences object for kinds 1 and 2.
     */
    public Object L$1;

    /**
     * Kind 0 constructor; invoke passes the current instance's L$1 and $context into each new one.
     */
    public PreferenceLoader(MutableState mutableState, Context context, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.L$1 = mutableState;
        this.$context = context;
    }

    /**
     * Constructor for any kind; L$0 and L$1 stay null until invoke fills them.
     */
    public PreferenceLoader(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.$context = obj;
    }

    @Override // function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                GoogleMap googleMap = (GoogleMap) obj2;
                Continuation continuation = (Continuation) obj3;
                PreferenceLoader preferenceLoader = new PreferenceLoader((MutableState) this.L$1, (Context) this.$context, continuation);
                preferenceLoader.L$0 = googleMap;
                // The block's return value is ignored here; its visible effect is the MutableState
                // update.
                preferenceLoader.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                PreferencesStore preferencesStore = (PreferencesStore) obj;
                LocationPreferences locationPreferences = (LocationPreferences) obj2;
                Continuation continuation = (Continuation) obj3;
                PreferenceLoader preferenceLoader = new PreferenceLoader((Moshi) this.$context, continuation, 1);
                preferenceLoader.L$0 = preferencesStore;
                preferenceLoader.L$1 = locationPreferences;
                return preferenceLoader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PreferencesStore preferencesStore = (PreferencesStore) obj;
                OrganizationPreferences organizationPreferences = (OrganizationPreferences) obj2;
                Continuation continuation = (Continuation) obj3;
                PreferenceLoader preferenceLoader = new PreferenceLoader((OrganizationPreferencesSync) this.$context, continuation, 2);
                preferenceLoader.L$0 = preferencesStore;
                preferenceLoader.L$1 = organizationPreferences;
                return preferenceLoader.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            // Kind 0 builds a new controller on every invocation and replaces the state's previous
            // value.
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ((MutableState) this.L$1).setValue(new MapClusterController((Context) this.$context, (GoogleMap) this.L$0));
                return Unit.INSTANCE;
            // Kind 1 only reads storage and returns a new LocationPreferences; it writes nothing
            // back.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PreferencesStore preferencesStore = (PreferencesStore) this.L$0;
                LocationPreferences locationPreferences = (LocationPreferences) this.L$1;
                // Stored values override the given preferences; missing keys keep the given ones
                preferencesStore.checkKey("user_location_id");
                SharedPreferences sharedPreferences = preferencesStore.sharedPreferences;
                String string = null;
                // Reading only when the key exists leaves string null otherwise, so the null check
                // below supplies the given locationId; e.g. a stored "A1" wins, while an absent
                // key yields locationPreferences.locationId.
                if (sharedPreferences.contains("user_location_id")) {
                    preferencesStore.checkKey("user_location_id");
                    string = sharedPreferences.getString("user_location_id", locationPreferences.locationId);
                }
                if (string == null) {
                    string = locationPreferences.locationId;
                }
                preferencesStore.checkKey("user_location_name");
                String string2 = null;
                if (sharedPreferences.contains("user_location_name")) {
                    preferencesStore.checkKey("user_location_name");
                    string2 = sharedPreferences.getString("user_location_name", locationPreferences.locationName);
                }
                if (string2 == null) {
                    string2 = locationPreferences.locationName;
                }
                preferencesStore.checkKey("user_location_address_line_1");
                String string3 = null;
                if (sharedPreferences.contains("user_location_address_line_1")) {
                    preferencesStore.checkKey("user_location_address_line_1");
                    string3 = sharedPreferences.getString("user_location_address_line_1", locationPreferences.locationAddressLine1);
                }
                String str = string3 == null ? locationPreferences.locationAddressLine1 : string3;
                preferencesStore.checkKey("user_locations");
                List list;
                if (sharedPreferences.contains("user_locations")) {
                    preferencesStore.checkKey("user_locations");
                    // A null read is replaced by the JSON text of an empty array before parsing.
                    String string4 = sharedPreferences.getString("user_locations", "");
                    if (string4 == null) {
                        string4 = "[]";
                    }
                    Type type = Types.newParameterizedType(List.class, Location.class);
                    Moshi moshi = (Moshi) this.$context;
                    JsonAdapter jsonAdapter = moshi.adapter(type, JsonAnnotations.NONE, null);
                    // Parsed as List<Location>; a null result or any exception from the adapter
                    // keeps the given locations, while a stored empty array parses to an empty
                    // list that does replace them.
                    try {
                        list = (List) jsonAdapter.fromJson(string4);
                        list = list == null ? locationPreferences.locations : list;
                    } catch (Exception unused) {
                        list = locationPreferences.locations;
                    }
                } else {
                    list = locationPreferences.locations;
                }
                List list2 = list;
                preferencesStore.checkKey("pay_use_ta");
                LocationSettings locationSettings = null;
                // Location settings are rebuilt if either pay_use_ta or EWA_TYPE is stored, and
                // the missing one takes its default; e.g. only EWA_TYPE stored gives pay_use_ta
                // false. Both branches build the same object, keyed by the merged location id.
                if (sharedPreferences.contains("pay_use_ta")) {
                    preferencesStore.checkKey("pay_use_ta");
                    boolean z = sharedPreferences.getBoolean("pay_use_ta", false);
                    preferencesStore.checkKey("EWA_TYPE");
                    String string5 = sharedPreferences.getString("EWA_TYPE", "OFF");
                    if (string5 == null) {
                        string5 = "OFF";
                    }
                    locationSettings = new LocationSettings(string, string5, z);
                } else {
                    preferencesStore.checkKey("EWA_TYPE");
                    if (sharedPreferences.contains("EWA_TYPE")) {
                        preferencesStore.checkKey("pay_use_ta");
                        boolean z2 = sharedPreferences.getBoolean("pay_use_ta", false);
                        preferencesStore.checkKey("EWA_TYPE");
                        String string6 = sharedPreferences.getString("EWA_TYPE", "OFF");
                        if (string6 == null) {
                            string6 = "OFF";
                        }
                        locationSettings = new LocationSettings(string, string6, z2);
                    }
                }
                // With neither key stored, the given settings are kept unchanged.
                if (locationSettings == null) {
                    locationSettings = locationPreferences.locationSettings;
                }
                // Returns a copy with the merged id, name, address, locations and settings; the
                // fourth argument is passed as null alongside mask 8, which is 1 << 3, the bit
                // matching that zero-based position 3.
                return LocationPreferences.copy(locationPreferences, string, string2, str, null, list2, locationSettings, 8);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PreferencesStore preferencesStore2 = (PreferencesStore) this.L$0;
                OrganizationPreferences organizationPreferences = (OrganizationPreferences) this.L$1;
                OrganizationSettings organizationSettings = null;
                preferencesStore2.checkKey("IS_CHAT_ENABLED_FOR_ORGANIZATION");
                // Organization values are read directly with defaults and no existence check: the
                // chat flag defaults to false, and a null settings text or id read is replaced by
                // the same default used in the call.
                boolean z3 = preferencesStore2.sharedPreferences.getBoolean("IS_CHAT_ENABLED_FOR_ORGANIZATION", false);
                preferencesStore2.checkKey("org_settings");
                String string7 = preferencesStore2.sharedPreferences.getString("org_settings", "");
                if (string7 == null) {
                    string7 = "";
                }
                preferencesStore2.checkKey("ORG_ID");
                String string8 = preferencesStore2.sharedPreferences.getString("ORG_ID", "");
                if (string8 == null) {
                    string8 = "";
                }
                // Settings JSON goes through the sync object's adapter; a null result or any
                // exception yields the same fixed default OrganizationSettings on both fallback
                // paths.
                try {
                    organizationSettings = (OrganizationSettings) ((OrganizationPreferencesSync) this.$context).organizationSettingsAdapter.fromJson(string7);
                    if (organizationSettings == null) {
                        organizationSettings = new OrganizationSettings(null, null, false, false, false, false, false, false, null, null, null, false, false, null, false, true, true, false, false, false, false, false, null, 8288511, null);
                    }
                } catch (Exception unused2) {
                    organizationSettings = new OrganizationSettings(null, null, false, false, false, false, false, false, null, null, null, false, false, null, false, true, true, false, false, false, false, false, null, 8288511, null);
                }
                // The result holds the parsed settings, the stored id and the chat flag.
                return new OrganizationPreferences(organizationSettings, string8, z3);
        }
    }
}
