/*
 * Map-screen helpers: Compose wrappers that lay out a distance-and-label row, a swipe-up sheet and
 * a footer card, plus plain functions that interpolate a packed two-float offset, build a memory
 * or disk Storage under the cache directory, and report whether the app runs as an instant app.
 * Only isInstantApp2 keeps state. It reads and rewrites the two fields below under the object's
 * lock, so its answer is reused for as long as the same application context keeps asking.
 */
package app.maps.ui

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import cache.CacheStorage
import cache.StorageImpl
import com.google.android.gms.maps.model.LatLng
import app.statements.ui.DoubleFormat
import common.TextFormatter
import hashing.HashUtil
import app.ui5.Text
import helpers.distanceMeters
import app.ui.compose.FooterCardLayout
import sheet.SwipeUpSheetLayout
import storage.Storage
import storage.StorageType
import textstyle.TextAlignment
import app.theme.AppTheme
import theme.labelColor
import typography.TextWeight
import java.io.File

/**
 * Mapuiutils nesnesi.
 *
 * 7 public metot içerir; bunlar: showDistance, showSwipeUpSheet, showContent, lerpPackedOffset, createStorage, getCacheFile, isInstantApp2.
 */
object MapUiUtils {
    /**
     * Last answer from isInstantApp2; null means nothing is cached, which is also the case while a
     * query is under way.
     */
    @JvmField
    var instantAppCache: Boolean? = null
    /**
     * Application context the cached answer belongs to; isInstantApp2 compares it by identity, not
     * equality.
     */
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    @Composable
    fun showDistance(
        label: String?,
        userLocation: LatLng? = null,
        driverLocation: LatLng? = null
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            // The distance is shown only when both points exist, which is why the later !! on
            // driverLocation and dist cannot fail inside this branch.
            val hasLocations = userLocation != null && driverLocation != null
            if (hasLocations) {
                val dist = userLocation?.let { distanceMeters(it, driverLocation!!) }
                Text(
                    text = TextFormatter.format(
                        2131952778,
                        DoubleFormat.format(dist!!)
                    ),
                    textAlign = TextAlignment(3),
                    fontWeight = TextWeight.Emphasized
                )
            }

            if (label != null) {
                // A label that follows a distance gets a bullet separator: label "Driver" with
                // both points gives the distance text, then " • Driver". Without both points it
                // shows "Driver" alone, and with neither a label nor both points the row is empty.
                val text = label.let { if (hasLocations) " \u2022 $it" else it }
                Text(
                    text = text,
                    color = AppTheme.labelColor,
                    textAlign = TextAlignment(3)
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun showSwipeUpSheet(
        onSwipeUp: () -> Unit,
        header: @Composable () -> Unit,
        body: @Composable () -> Unit,
        modifier: Modifier,
        footer: @Composable () -> Unit
    ) {
        // The sheet is wrapped in a BoxWithConstraints that carries the caller's modifier. footer
        // is passed ahead of header and body, so this positional order must stay in step with
        // SwipeUpSheetLayout's parameters.
        BoxWithConstraints(modifier = modifier) {
            SwipeUpSheetLayout(onSwipeUp, footer, header, body)
        }
    }

    @JvmStatic
    @Composable
    fun showContent(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        // remember keeps one policy instance across recompositions, so Layout is handed the same
        // measure policy each time.
        val measurePolicy = remember { FooterCardLayout }
        Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
    }

    /** Paketlenmiş (x, y) değerine stop * fraction ekler. */
    @JvmStatic
    fun lerpPackedOffset(
        start: Long,
        stop: Long,
        fraction: Float
    ): Long {
        // Each Long holds x as raw float bits in its high 32 bits and y in its low 32 bits; for
        // example, start (1, 2), stop (10, 20) and fraction 0.5 give (1 + 5, 2 + 10) = (6, 12).
        val startX = java.lang.Float.intBitsToFloat((start shr 32).toInt())
        val midX = java.lang.Float.intBitsToFloat((stop shr 32).toInt()) * fraction + startX
        val startY = java.lang.Float.intBitsToFloat((start and 4294967295L).toInt())
        val midY = java.lang.Float.intBitsToFloat((stop and 4294967295L).toInt()) * fraction + startY
        val packedFloatArray = java.lang.Float.floatToRawIntBits(midX).toLong()
        // y is masked to its low 32 bits before the OR, so sign extension of a negative int bit
        // pattern cannot overwrite x in the high half.
        return java.lang.Float.floatToRawIntBits(midY).toLong() and 4294967295L or (packedFloatArray shl 32)
    }

    @JvmStatic
    fun createStorage(
        namespace: String,
        context: Context,
        storageType: StorageType,
        maxBytes: String?
    ): Storage {
        return when (storageType) {
            is StorageType.Memory -> StorageImpl(context, namespace)
            is StorageType.Disk -> {
                // With namespace "tiles" and maxBytes "5", the key is "tiles.5", the first file is
                // cacheDir/tiles and the second file is cacheDir/tiles.5. With a null maxBytes,
                // the key is "tiles" and both files point at cacheDir/tiles.
                val jsonSuffix = maxBytes?.let { ".$it" } ?: ""
                val keyName = "$namespace$jsonSuffix"
                val valueFile = getCacheFile(context, namespace)
                val valueSuffix = maxBytes?.let { ".$it" } ?: ""
                val valueFile2 = getCacheFile(context, "$namespace$valueSuffix")
                CacheStorage(keyName, valueFile, valueFile2, storageType.options, HashUtil(26))
            }
        }
    }

    @JvmStatic
    fun getCacheFile(context: Context, namespace: String): File {
        // The path is built by string joining, so a namespace containing slashes lands in a
        // subdirectory; the file itself is not created here.
        return File("${context.cacheDir.path}/$namespace")
    }

    /** Sonuç, aynı uygulama bağlamı için önbellekte tutulur. */
    @JvmStatic
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        // The cache is keyed on the application context, so calls made from different activities
        // of one app share a single answer.
        val applicationContext = context.applicationContext
        val previousAppContext = appContext

        if (previousAppContext != null) {
            val cached = instantAppCache
            if (cached != null && previousAppContext === applicationContext) {
                return cached
            }
        }

        // Clearing the cache first means that if the package manager call throws, the next call
        // queries again instead of returning the old value.
        this.instantAppCache = null
        // PackageManager.isInstantApp() requires API level 26 or higher.
        val isInstantApp = applicationContext.packageManager.isInstantApp
        this.instantAppCache = isInstantApp
        this.appContext = applicationContext

        return isInstantApp
    }
}
