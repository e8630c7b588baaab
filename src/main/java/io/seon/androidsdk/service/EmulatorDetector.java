/*
 * Decides whether the app runs on an emulator by matching Build fields, the ro.build.flavor
 * property, sensors, caller-supplied device features, qemu system properties, known files,
 * installed packages, two /proc files and running process names against a fixed rule set that the
 * constructor builds. The static create copies only the featureKeys entries out of a JSONObject
 * into the data map, and stores the PackageManager in a static field that detect later reads for
 * its package scan, so create must run before detect. Each check that matches appends a text to
 * reasons through addReason and sets a flag. detect ORs those flags into a verdict and writes the
 * verdict, the reasons list, an engine name and the elapsed time into the DetectionResult it is
 * given.
 */
package io.seon.androidsdk.service;

import app.compat.PackageCompat;
import app.conversation.EmulatorRules;
import engines.EngineNames;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class EmulatorDetector {
    /**
     * Filled once by the constructor; detect reads every filter array and map from it and changes
     * none of them.
     */
    public final EmulatorRules rules;
    public final Context context;
    /**
     * Created once in the constructor and only ever appended to, in the order the checks run;
     * detect hands this same list object to the report rather than a copy.
     */
    public final ArrayList<String> reasons;
    /**
     * Holds only the featureKeys entries that create found in the JSON, with whatever value types
     * JSONObject.get returned; detect casts each value to Boolean, String, Double, Integer or
     * HashMap as it needs.
     */
    public final HashMap data;
    /**
     * Static and overwritten by every create call, so all instances use the PackageManager of the
     * most recent create; detect's package scan reads it directly.
     */
    public static PackageManager packageManager;
    /**
     * Stays null unless the file scan or the scan over reasons in detect finds an engine name.
     */
    public String engine;

    /**
     * Acts as an allow-list: create copies a JSON key into data only if it appears here, so a
     * feature that detect reads must be listed here too.
     */
    public final static String[] featureKeys = new String[]{
            "cpu_type",
            "kernel_arch",
            "battery_voltage",
            "battery_temperature",
            "kernel_version",
            "wifi_ssid",
            "is_tablet",
            "input_device_data",
            "battery_total_capacity",
            "cpu_count",
            "device_id"
    };

    public EmulatorDetector(Context context, HashMap data) {
        this.context = context;
        this.data = data;
        reasons = new ArrayList<>();
        // Every filter list is set here, and the rules are published to the field only at the end,
        // after all of them are in place.
        EmulatorRules emulatorRules = new EmulatorRules(1);
        emulatorRules.processFilters = new String[]{"noxd"};
        emulatorRules.sensorFilters = new String[]{"goldfish", "Genymotion"};
        emulatorRules.driverFilters = new String[]{"goldfish"};

        // Known emulator files mapped to the engine they belong to.
        HashMap fileEngines = new HashMap<>();
        emulatorRules.fileEngines = fileEngines;
        // Paths that begin with a slash are absolute; bare names such as fstab.nox are resolved by
        // java.io.File against the process working directory when detect calls exists on them.
        fileEngines.put("/system/priv-app/ldAppStore", EngineNames.nameOf(10));
        fileEngines.put("/system/bin/ldinit", EngineNames.nameOf(10));
        fileEngines.put("/system/etc/mumu-configs/device-prop-configs/mumu.config", EngineNames.nameOf(1));
        fileEngines.put("fstab.nox", EngineNames.nameOf(8));
        fileEngines.put("init.nox.rc", EngineNames.nameOf(8));
        fileEngines.put("ueventd.nox.rc", EngineNames.nameOf(8));
        fileEngines.put("noxd", EngineNames.nameOf(8));
        fileEngines.put("/system/lib/libnoxspeedup.so", EngineNames.nameOf(8));
        fileEngines.put("/system/bin/nox-prop", EngineNames.nameOf(8));
        fileEngines.put("fstab.titan", EngineNames.nameOf(5));
        fileEngines.put("/system/bin/windroyed", EngineNames.nameOf(11));
        fileEngines.put("/data/.bluestacks.prop", EngineNames.nameOf(3));
        fileEngines.put("fstab.andy", EngineNames.nameOf(7));
        fileEngines.put("ueventd.andy.rc", EngineNames.nameOf(7));
        fileEngines.put("/dev/socket/genyd", EngineNames.nameOf(4));
        fileEngines.put("/dev/socket/baseband_genyd", EngineNames.nameOf(4));
        fileEngines.put("/dev/socket/qemud", EngineNames.nameOf(6));
        fileEngines.put("/dev/qemu_pipe", EngineNames.nameOf(6));
        fileEngines.put("/system/lib/libc_malloc_debug_qemu.so", EngineNames.nameOf(6));
        fileEngines.put("/system/bin/droid4x-prop", EngineNames.nameOf(9));
        fileEngines.put("ueventd.vbox86.rc", EngineNames.nameOf(13));
        fileEngines.put("fstab.vbox86", EngineNames.nameOf(13));
        fileEngines.put("init.vbox86.rc", EngineNames.nameOf(13));
        fileEngines.put("x86.prop", EngineNames.nameOf(12));
        fileEngines.put("init.ttVM_x86.rc", EngineNames.nameOf(12));
        fileEngines.put("fstab.ttVM_x86", EngineNames.nameOf(12));
        fileEngines.put("ueventd.android_x86.rc", EngineNames.nameOf(12));
        fileEngines.put("ueventd.ttVM_x86.rc", EngineNames.nameOf(12));
        fileEngines.put("vmos.prop", EngineNames.nameOf(14));
        fileEngines.put("/system/bin/androVM-prop", EngineNames.nameOf(14));
        fileEngines.put("/system/etc/xxzs_prop.sh", EngineNames.nameOf(14));
        fileEngines.put("/system/bin/ttVM-prop", EngineNames.nameOf(14));
        fileEngines.put("/system/bin/microvirt-prop", EngineNames.nameOf(14));
        fileEngines.put("/system/app/AntStore", EngineNames.nameOf(14));
        fileEngines.put("/system/bin/duosconfig", EngineNames.nameOf(14));
        fileEngines.put("/system/lib/libdroid4x.so", EngineNames.nameOf(14));

        // System properties with their typical emulator values.
        HashMap qemuProps = new HashMap<>();
        emulatorRules.qemuProps = qemuProps;
        // detect counts a property as matching when its current value contains this text, not when
        // it equals it, so "1" also matches "10".
        qemuProps.put("ro.bootloader", "unknown");
        qemuProps.put("ro.bootmode", "unknown");
        qemuProps.put("ro.hardware", "goldfish");
        qemuProps.put("ro.kernel.qemu", "1");
        qemuProps.put("qemu.gles", "1");
        qemuProps.put("ro.product.device", "generic");
        qemuProps.put("ro.product.model", "sdk");
        qemuProps.put("ro.product.name", "sdk");
        new HashMap<>();
        emulatorRules.ipAddresses = new String[]{"10.0.2.15"};
        // detect compares these with startsWith and is case-sensitive, so entries ending in a dot
        // match only packages under that namespace.
        emulatorRules.packagePrefixes = new String[]{"com.bluestacks.", "com.android.emulator.radio.config",
                "com.google.android.overlay.emulatorgmsconfig", "com.bignox.", "com.kop.", "com.nox.", "cn.itools.",
                "com.kaopu.", "me.haima.", "com.vphone.", "com.genymotion.",
                "com.google.android.launcher.layouts.genymotion"};
        // checkBuildProp uses a case-insensitive substring test, so any fingerprint that contains
        // "generic" or "unknown" anywhere is flagged.
        emulatorRules.fingerprintFilters = new String[]{"generic", "unknown"};
        emulatorRules.modelFilters = new String[]{"google_sdk", "droid4x", "Emulator", "Android SDK built for x86",
                "sdk_gphone64_arm64", "windroy", "tiantian", "genymotion", "amiduos", "duos", "ProjectTitan",
                "Subsystem for Android"};
        emulatorRules.deviceFilters = new String[]{"VirtualBox", "vbox", "appplayer", "droid4x", "generic",
                "generic_x86", "emu64a", "virtual", "ProjectTitan", "motion_phone", "windows"};
        emulatorRules.manufacturerFilters = new String[]{"Genymotion", "Genymobile", "Andy", "Oracle Corporation",
                "Appetize.io"};
        emulatorRules.displayFilters = new String[]{"vbox86", "sdk_gphone"};
        emulatorRules.hardwareFilters = new String[]{"goldfish", "vbox", "vbox86", "ttvm", "cancro", "intel",
                "android_x86", "ranchu"};
        emulatorRules.productFilters = new String[]{"google_sdk", "sdk_google", "sdk_gphone64", "sdk_x86", "vbox86p",
                "simulator", "emulator", "andy", "iToolsAVM", "vbox86tp", "genymotion", "bluestacks", "droid4x",
                "ttvm_hdragon", "duos_native", "vbox", "android_x86"};
        emulatorRules.boardFilters = new String[]{"goldfish_arm64"};
        emulatorRules.vendorFilters = new String[]{"bignox"};
        emulatorRules.hostFilters = new String[]{"Build2", "bliss-os"};
        emulatorRules.radioVersionFilters = new String[]{null, "", "1.0.0.0"};
        emulatorRules.brandFilters = new String[]{"generic"};
        emulatorRules.flavorFilters = new String[]{"vbox", "sdk_gphone"};
        // Matched by whole-string equality that ignores case, unlike most other filters, which are
        // substring tests.
        emulatorRules.wifiSsids = new String[]{"bluestacks"};
        emulatorRules.cpuTypeFilters = new String[]{"intel", "amd", "x86", "virtual"};
        emulatorRules.kernelArchFilters = new String[]{"i686", "x86_64", "x86"};
        emulatorRules.kernelVersionFilters = new String[]{"genymotion", "xanmod", "-titan", ".lxc", ".xl0n"};
        // Matched case-sensitively as substrings of the keys of the input_device_data map, not of
        // its values.
        emulatorRules.inputDeviceFilters = new String[]{"VirtualBox", "Redfinger", "Genymotion", "Game China",
                "virtio_input", "AT Translated Set", "qwerty2", "VMware", "Android_Input", "inputDev-1"};
        rules = emulatorRules;
    }

    /**
     * Throws for a null context. Any other exception, for example a null data object, makes the
     * method return null, so callers must handle a null detector. Only keys listed in featureKeys
     * and present in data are copied, and the detector keeps the application context rather than
     * the context passed in.
     */
    public static EmulatorDetector create(Context co, JSONObject data) {
        if (co == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            try {
                PackageManager packageManager = co.getPackageManager();
                // This write happens before the features are copied, so it takes effect even when
                // a later step fails and create returns null.
                EmulatorDetector.packageManager = packageManager;
                HashMap value = new HashMap();

                for (String key : featureKeys) {
                    if (data.has(key) && !value.containsKey(key)) {
                        value.put(key, data.get(key));
                    }
                }

                return new EmulatorDetector(co.getApplicationContext(), value);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Calls the static android.os.SystemProperties.get(String) through reflection, so the receiver
     * passed to invoke is ignored. Any failure in loading, lookup or the call gives null.
     */
    public static String getSystemProperty(Context context, String property) {
        try {
            ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            Class<?> c = classLoader.loadClass("android.os.SystemProperties");
            Method methodGet = c.getMethod("get", String.class);
            return (String) methodGet.invoke(c, property);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs every check in a fixed order and never returns early. result.payload must be a
     * JSONObject and result.report a DetectionReport, because both are cast without a check. The
     * engine set by the file scan can be replaced later by the scan over reasons.
     */
    public final void detect(collect.DetectionResult result) {
        boolean detected = false;
        String product = Build.PRODUCT;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String displayVal = Build.DISPLAY;
        String model = Build.MODEL;
        String hardware = Build.HARDWARE;
        String board = Build.BOARD;
        String serial = Build.SERIAL;

        String host = Build.HOST;
        String bootloader = Build.BOOTLOADER;
        String radioVersion = Build.getRadioVersion();
        String fingerprint = Build.FINGERPRINT;
        HashMap localData = data;
        // The flavor comes from a system property rather than Build and is handed to
        // checkBuildProp like the Build fields that follow.
        String customProduct = getSystemProperty(context, "ro.build.flavor");
        // Each checkBuildProp call that matches also records exactly one reason, so reasons show
        // which field and which filter triggered.
        detected |= checkBuildProp(customProduct, (String[]) rules.flavorFilters);
        detected |= checkBuildProp(fingerprint, (String[]) rules.fingerprintFilters);

        // Writing the result as an if with |= true has the same effect as ORing it into detected
        // directly.
        if (checkBuildProp(model, (String[]) rules.modelFilters)) {
            detected |= true;
        }

        if (checkBuildProp(device, (String[]) rules.deviceFilters)) {
            detected |= true;
        }

        if (checkBuildProp(manufacturer, (String[]) rules.manufacturerFilters)) {
            detected |= true;
        }

        if (checkBuildProp(displayVal, (String[]) rules.displayFilters)) {
            detected |= true;
        }

        if (checkBuildProp(hardware, (String[]) rules.hardwareFilters)) {
            detected |= true;
        }

        if (checkBuildProp(product, (String[]) rules.productFilters)) {
            detected |= true;
        }

        if (checkBuildProp(board, (String[]) rules.boardFilters)) {
            detected |= true;
        }

        if (checkBuildProp(hardware, (String[]) rules.hardwareFilters)) {
            detected |= true;
        }

        if (checkBuildProp(product, (String[]) rules.productFilters)) {
            detected |= true;
        }

        if (checkBuildProp(host, (String[]) rules.hostFilters)) {
            detected |= true;
        }

        if (checkBuildProp(brand, (String[]) rules.brandFilters)) {
            detected |= true;
        }

        // Each sensor is tested as "vendor name" in lower case against every sensor filter. The
        // first match ends the scan over all sensors, so at most one sensor reason is recorded.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            Iterator sensorIterator = sensorList.iterator();

            sensorLoop:
            while (sensorIterator.hasNext()) {
                Sensor sensor = (Sensor) sensorIterator.next();
                String vendorName = sensor.getVendor() + " " + sensor.getName();
                String[] sensorFilters = (String[]) rules.sensorFilters;
                int filterCount = sensorFilters.length;

                for (int j = 0; j < filterCount; ++j) {
                    String bf = sensorFilters[j];
                    if (vendorName.toLowerCase(Locale.ENGLISH).contains(bf.toLowerCase(Locale.ENGLISH))) {
                        addReason("Sensor name: " + vendorName + " filter: " + bf);
                        detected = true;
                        break sensorLoop;
                    }
                }
            }
        }

        // A missing key, a null value (unboxing throws) or a value that is not a Boolean all fall
        // back to false, so the radio check below still runs.
        boolean isTablet;
        try {
            if (localData.containsKey("is_tablet")) {
                isTablet = (Boolean) localData.get("is_tablet");
            } else {
                isTablet = false;
            }
        } catch (Exception e) {
            isTablet = false;
        }

        // Tablets skip the radio check, so an empty or null radio version, common on devices
        // without a modem, does not flag them.
        if (!isTablet && checkBuildProp(Build.getRadioVersion(), (String[]) rules.radioVersionFilters)) {
            detected = true;
        }

        // A cpu_type value that is not a String throws ClassCastException inside this try, and
        // then this check is silently skipped.
        try {
            String cpuType = null;
            if (localData.containsKey("cpu_type")) {
                cpuType = (String) localData.get("cpu_type");
            }

            if (cpuType != null) {
                for (int i = 0; i < ((String[]) rules.cpuTypeFilters).length; ++i) {
                    String filter = ((String[]) rules.cpuTypeFilters)[i].toLowerCase(Locale.ENGLISH);
                    if (cpuType.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                        addReason(new StringBuilder().append("CPU type: ").append(cpuType).append(" Filter: ").append(filter).toString());
                        detected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Both kernel checks share one try block. If kernel_arch is absent, kernelArch is null and
        // toLowerCase throws before the version check is reached, so neither check records
        // anything.
        try {
            String kernelArch = null;
            String kernelVersion = null;

            if (localData.containsKey("kernel_arch")) {
                kernelArch = (String) localData.get("kernel_arch");
            }

            if (localData.containsKey("kernel_version")) {
                kernelVersion = (String) localData.get("kernel_version");
            }

            String[] archFilters = (String[]) rules.kernelArchFilters;
            int filterCount = archFilters.length;
            boolean archMatched = false;

            for (int j = 0; j < filterCount; ++j) {
                String archFilter = archFilters[j];
                if (kernelArch.toLowerCase(Locale.ENGLISH).contains(archFilter.toLowerCase(Locale.ENGLISH))) {
                    addReason("Kernel arch: " + kernelArch + " filter: " + archFilter);
                    detected = true;
                    archMatched = true;
                    break;
                }
            }

            // The kernel version is only checked when the architecture did not match.
            if (!archMatched) {
                archFilters = (String[]) rules.kernelVersionFilters;
                filterCount = archFilters.length;

                for (int j = 0; j < filterCount; ++j) {
                    String archFilter = archFilters[j];
                    if (kernelVersion.toLowerCase(Locale.ENGLISH).contains(archFilter.toLowerCase(Locale.ENGLISH))) {
                        addReason("Kernel version: " + kernelVersion + " filter: " + archFilter);
                        detected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            // A null ssid never matches, because equalsIgnoreCase returns false for null; only the
            // first matching entry adds a reason.
            if (localData.containsKey("wifi_ssid")) {
                String ssid = (String) localData.get("wifi_ssid");
                String[] strik = (String[]) rules.wifiSsids;
                int ssidCount = strik.length;

                for (int j = 0; j < ssidCount; ++j) {
                    String strikStr = strik[j];
                    if (strikStr.equalsIgnoreCase(ssid)) {
                        addReason("SSID: " + ssid);
                        detected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) { }

        // One hit alone is not enough: at least three of the eight properties must contain their
        // expected value. For example, ro.hardware "goldfish", ro.kernel.qemu "1" and qemu.gles
        // "1" give a count of 3 and flag the device.
        int count = 0;
        Iterator propIterator = ((HashMap) rules.qemuProps).entrySet().iterator();

        while (propIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) propIterator.next();
            String property = getSystemProperty(context, (String) entry.getKey());
            boolean propMatches;
            if (entry.getValue() != null) {
                propMatches = property.contains((CharSequence) entry.getValue());
            } else {
                propMatches = false;
            }

            if (propMatches) {
                ++count;
            }
        }

        if (count >= 3) {
            addReason("Qemu props count: " + count);
            detected = true;
        }

        // Filters form the outer loop and the map keys the inner one, so the reason names the
        // first filter in array order that matches any key, together with the whole map's text.
        HashMap touchscreenMap = (HashMap) localData.get("input_device_data");
        if (touchscreenMap != null) {
            try {
                if (!touchscreenMap.isEmpty()) {
                    String[] bannedTouchscreens = (String[]) rules.inputDeviceFilters;
                    int bannedCount = bannedTouchscreens.length;

                    inputLoop:
                    for (int t = 0; t < bannedCount; ++t) {
                        String bannedTs = bannedTouchscreens[t];
                        Iterator keyIterator = touchscreenMap.keySet().iterator();

                        while (keyIterator.hasNext()) {
                            String k = (String) keyIterator.next();
                            if (k.contains(bannedTs)) {
                                addReason("Input device: " + touchscreenMap + " Filter: " + bannedTs);
                                detected = true;
                                break inputLoop;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        // HashMap iteration order is not the insertion order, so when several of these files
        // exist, which one is reported and which engine is stored is not fixed by the order of the
        // put calls.
        HashMap qemuDrivers = (HashMap) rules.fileEngines;
        Iterator fileIterator = qemuDrivers.keySet().iterator();
        boolean fileFound = false;

        while (fileIterator.hasNext()) {
            String pipe = (String) fileIterator.next();

            try {
                File qemuFile = new File(pipe);
                String value = (String) qemuDrivers.get(pipe);
                boolean existsqemud = qemuFile.exists();
                if (existsqemud) {
                    addReason("File: " + pipe + " Engine: " + value);
                    // A file mapped to the name "UNKNOWN" still counts as found but leaves engine
                    // unchanged.
                    if (!Objects.equals(value, "UNKNOWN")) {
                        engine = value;
                    }

                    fileFound = true;
                    break;
                }
            } catch (Exception ignored) {
            }
        }

        // The guard matters only for a rule set with no prefixes; the constructor always sets
        // twelve.
        boolean packageFound = false;
        String[] filters = (String[]) rules.packagePrefixes;
        boolean hasPackages = true;
        if (filters == null || filters.length == 0) {
           hasPackages = false;
        }

        if (hasPackages) {
            // From API 33 the call goes through PackageCompat, which supplies the flags-object
            // form; older versions use the int flag. The package scan reads only package names,
            // and the first installed package that starts with any prefix ends it.
            List list = Build.VERSION.SDK_INT >= 33 ? packageManager.getInstalledApplications(PackageCompat.metaDataApplicationInfoFlags()) : packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            Iterator appIterator = list.iterator();

            packageLoop:
            while (appIterator.hasNext()) {
                ApplicationInfo packageInfo = (ApplicationInfo) appIterator.next();
                String[] prefixes = (String[]) rules.packagePrefixes;
                int prefixCount = prefixes.length;

                for (int j = 0; j < prefixCount; ++j) {
                    String knownName = prefixes[j];
                    if (packageInfo.packageName.startsWith(knownName)) {
                        addReason("Package name: " + packageInfo.packageName);
                        packageFound = true;
                        break packageLoop;
                    }
                }
            }
        }

        // Despite its name, the list holds the two files whose contents are searched for driver
        // filters.
        boolean driverFound = false;
        List ignoreDrivers = Arrays.asList(new File("/proc/tty/drivers"), new File("/proc/cpuinfo"));
        Iterator driverIterator = ignoreDrivers.iterator();

        driverLoop:
        while (driverIterator.hasNext()) {
            File file = (File) driverIterator.next();
            if (file.exists() && file.canRead()) {
                // Only the first 1024 bytes of each file are read. If the read fails, the buffer
                // stays zero-filled, so no filter can match that file.
                byte[] buffer = new byte[1024];

                try {
                    InputStream stream = new FileInputStream(file);
                    stream.read(buffer);
                    stream.close();
                } catch (Exception ignored) {
                }

                // The reason records the whole buffer as decoded, including any trailing zero
                // bytes, not just the matching part.
                String fileContent = new String(buffer);

                for (String driver : (String[]) rules.driverFilters) {
                    if (fileContent.contains(driver)) {
                        addReason("Driver: " + fileContent + " filter: " + driver);
                        driverFound = true;
                        break driverLoop;
                    }
                }
            }
        }

        // Entries of /proc whose names are not numbers throw NumberFormatException when parsed and
        // are skipped by the catch, so only process directories are read.
        File[] files = (new File("/proc")).listFiles();
        boolean isSuspicious = false;
        procScan:
        if (files != null) {
            for (File procDir : files) {
                try {
                    int procId = Integer.parseInt(procDir.getAbsolutePath().replace("/proc/", ""));
                    File proc = new File("/proc/" + procId + "/status");

                    try (FileInputStream fileInputStream = new FileInputStream(proc);
                         InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                         BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                        // On Linux the first line of /proc/<pid>/status is the Name line, so the
                        // filters are matched against the process name. A process that has exited
                        // or cannot be read throws, and the catch moves on to the next entry.
                        String line = bufferedReader.readLine();
                        String[] processFilters = (String[]) rules.processFilters;

                        for (String c : processFilters) {
                            if (line.toLowerCase(Locale.ENGLISH).contains(c.toLowerCase(Locale.ENGLISH))) {
                                addReason("Process: " + line + " Filter: " + c + " Procid: " + procId);
                                isSuspicious = true;
                                // The labelled break leaves the whole if block, so the scan stops
                                // at the first matching process.
                                break procScan;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        detected |= isSuspicious;
        // These four flags were kept apart only so that each scan can stop early; all of them
        // count toward the verdict in the same way.
        detected = detected | fileFound | packageFound | driverFound;

        // The engine is taken from the first reason that names a known emulator.
        try {
            engineLoop:
            for (String reason : reasons) {
                // Reasons are tried in the order they were recorded, and engine names in this
                // array's order. For example, the reason "File: /data/.bluestacks.prop Engine: …"
                // contains "bluestacks" and sets engine to "BlueStacks", replacing any value the
                // file scan stored.
                String[] knownEngines = new String[]{"BlueStacks", "Genymotion", "Droid4X", "Windroy", "LDPlayer",
                        "Andy", "MEMU", "MUMU", "QEMU", "Titan_Engine", "NOX"};
                int engineCount = knownEngines.length;

                for (int j = 0; j < engineCount; ++j) {
                    String emName = knownEngines[j];
                    if (reason.toLowerCase().contains(emName.toLowerCase())) {
                        engine = emName;
                        break engineLoop;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Compound triggers only add reasons; they do not change the result.
        try {
            // battery_total_capacity must be a Double and cpu_count an Integer. If either is
            // missing or has another type, the whole block is skipped. device_id may be null.
            int batteryCapacity = (int) Math.round((Double) localData.get("battery_total_capacity"));
            String dev = (String) localData.get("device_id");
            int cpuCount = (Integer) localData.get("cpu_count");
            // Only a capacity that rounds to exactly 1000, for example 999.6, goes further, and
            // then only the first branch that applies runs: a device id shorter than 64
            // characters, else a cpu count of 1, else the sensor check.
            if (batteryCapacity == 1000) {
                if (dev != null && dev.length() < 64) {
                    addReason("compound emu trigger - device id: " + dev);
                } else if (cpuCount == 1) {
                    addReason("compound emu trigger - cpu count: 1");
                } else {
                    // The boolean result is discarded; only the reason checkCompoundSensors may
                    // add has any effect.
                    checkCompoundSensors();
                }
            }
        } catch (Exception ignored) {

        }

        // This local copies the field, so the report gets the engine as it stands once both engine
        // scans have finished.
        String engine = this.engine;
        JSONObject reportData = (JSONObject) result.payload;
        DetectionReport report = (DetectionReport) result.report;
        // The report receives the live reasons list, so anything added to this detector's reasons
        // afterwards also appears in the report.
        report.emulatorDetected = detected;
        report.emulatorReasons = reasons;
        report.emulatorEngine = engine;
        // This is a plain difference from result.startTime, so it is in milliseconds only if
        // startTime was taken from System.currentTimeMillis.
        long sentinelTelTime = System.currentTimeMillis() - result.startTime;

        try {
            reportData.put("performance_emulator", Long.valueOf(sentinelTelTime));
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries the filters in order; the first match records one reason and returns true. A null
     * buildProp is handled only if a null filter comes before any other filter; otherwise
     * toLowerCase or equalsIgnoreCase throws to the caller. For example, "sdk_gphone64_x86_64"
     * against productFilters misses google_sdk and sdk_google, then matches sdk_gphone64.
     */
    public final boolean checkBuildProp(String buildProp, String[] filters) {
        if (filters == null || filters.length == 0) {
            return false;
        } else {
            for (int i = 0; i < filters.length; ++i) {
                String filter = filters[i];
                if (filter == null && buildProp == null) {
                    addReason("Build prop: null filter: null");
                    return true;
                }

                // A null filter paired with a non-null value is treated as an empty filter, so it
                // then needs an empty value to match.
                if (filter == null) {
                    filter = "";
                }

                // An empty filter needs exact equality, because a substring test with "" would
                // match every value.
                if (filter.isEmpty()) {
                    if (buildProp.equalsIgnoreCase(filter)) {
                        addReason("Build prop: empty filter: empty");
                        return true;
                    }
                } else if (buildProp.toLowerCase(Locale.ENGLISH).contains(filter.toLowerCase(Locale.ENGLISH))) {
                    addReason("Build prop: " + buildProp + " filter: " + filter);
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Adds without removing duplicates, so a field checked twice with a match records its reason
     * twice.
     */
    public final void addReason(String reason) {
        reasons.add(reason);
    }

    /**
     * Checks the sensor types in the first array and collects those that have no default sensor.
     * It fires only when all three are missing and at least one type from the second array is
     * present. For example, if 17, 19 and 18 are all missing and 12 is present, it adds "… sensors
     * missing: 17, 19, 18 has sensor: 12" and returns true.
     */
    public final boolean checkCompoundSensors() {
        try {
            int[] aosp_sensors = new int[]{17, 19, 18};
            int[] problem_sensors = new int[]{13, 12, 6};
            ArrayList sensors_missing = new ArrayList();
            // A null SensorManager makes the next call throw, and the catch then returns false
            // without adding a reason.
            SensorManager smanager = (SensorManager) context.getSystemService("sensor");
            int sensor_type;
            int i;
            for (i = 0; i < 3; ++i) {
                sensor_type = aosp_sensors[i];
                Sensor sensor = smanager.getDefaultSensor(sensor_type);
                if (sensor == null) {
                    sensors_missing.add(sensor_type);
                }
            }

            for (i = 0; i < 3; ++i) {
                sensor_type = problem_sensors[i];
                // size() > 2 with three entries checked means every type in the first array must
                // be missing. This condition does not change inside the loop, so if it is false no
                // type from the second array can trigger.
                if (smanager.getDefaultSensor(sensor_type) != null && sensors_missing.size() > 2) {
                    addReason("compound emu trigger - sensors missing: " + TextUtils.join(", ", sensors_missing) + " has sensor: " + sensor_type);
                    return true;
                }
            }

        } catch (Exception whatever) {
            return false;
        }
        return false;
    }


}
