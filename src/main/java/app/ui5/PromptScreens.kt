/*
 * Provides the card activation prompt plus two helpers: drawing a Drawable into a software Bitmap
 * and moving the WorkManager database into the no-backup directory. ContinueDialog keeps the
 * chosen activation kind in remembered state that it passes to both the option list and the
 * continue button. PromptContent draws one selectable row per option. migrateWorkDatabase only
 * renames files and reports failed renames in the log.
 */
package app.ui5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.size.ImageScale
import app.image.size.ImageSize
import app.image.util.height
import app.image.util.width
import app.theme.LocalColorTokens
import app.wallet.cardactivation.CardActivationKind
import app.work.WorkLogger
import app.work.impl.NoBackupDirs
import app.work.impl.WorkDatabasePaths
import java.io.File
import kotlin.math.roundToInt

@Composable
internal fun PromptContent(
    title: String,
    message: String,
    @DrawableRes iconRes: Int,
    option: CardActivationKind,
    selected: CardActivationKind?,
    onSelect: (CardActivationKind) -> Unit,
) {
    // The whole row handles selection; the radio button has no click handler and is disabled, so
    // it only shows whether this option equals the selection.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onSelect(option) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            drawableResId = iconRes,
            modifier = Modifier.padding(16.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            TextBodySmallSemibold(title, textAlign = TextAlign.Start, overflow = TextOverflow.Clip, maxLines = 2)
            TextCopyInformation(message, textAlign = TextAlign.Start, overflow = TextOverflow.Clip, maxLines = 2)
        }
        RadioButton(
            selected = selected == option,
            onClick = null,
            modifier = Modifier.padding(start = 16.dp, end = 22.dp),
            enabled = false,
            colors = RadioButtonDefaults.colors(selectedColor = LocalColorTokens.contentIcon()),
        )
    }
}

@Composable
internal fun ContinueDialog(
    onContinuePressed: (CardActivationKind) -> Unit,
    onClosePressed: () -> Unit,
) {
    // Starts with nothing selected and survives recomposition; the same state object goes to the
    // option list and to the continue button.
    val selectedKind = remember { mutableStateOf<CardActivationKind?>(null) }
    AppBottomSheet(
        content = { ActivationKindOptions(selectedKind) },
        topBar = { SheetCloseButton(onClick = onClosePressed) },
        bottomBar = { ContinueButton(selectedKind, onContinuePressed) },
    )
}

/** Draws [drawable] into a software bitmap sized for [size] and [scale]. */
fun toBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: ImageSize,
    scale: ImageScale,
    allowInexactSize: Boolean,
): Bitmap {
    // Reuse the existing bitmap when its config already matches and no scaling is needed.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or HARDWARE config is treated as ARGB_8888, so an ARGB_8888 bitmap matches in
        // that case.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            // With an inexact size allowed, a matching bitmap is returned without checking its
            // dimensions.
            if (allowInexactSize) {
                return bitmap
            }
            // The target size comes packed in one Long, width in the high 32 bits and height in
            // the low 32; (300L shl 32) or 200 unpacks to 300 by 200. The bitmap is reused only
            // when the multiplier is exactly 1.0.
            val dstSize = computeDstSize(bitmap.width, bitmap.height, size, scale, ImageSize.ORIGINAL)
            if (computeSizeMultiplier(
                    bitmap.width,
                    bitmap.height,
                    (dstSize shr 32).toInt(),
                    (dstSize and 0xffffffffL).toInt(),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    val safeDrawable = drawable.mutate()
    // Drawables without an intrinsic size fall back to 512 px.
    var srcWidth = safeDrawable.width
    var srcHeight = 512
    if (srcWidth <= 0) {
        srcWidth = 512
    }
    val intrinsicHeight = safeDrawable.height
    if (intrinsicHeight > 0) {
        srcHeight = intrinsicHeight
    }
    val dstSize = computeDstSize(srcWidth, srcHeight, size, scale, ImageSize.ORIGINAL)
    val multiplier = computeSizeMultiplier(
        srcWidth,
        srcHeight,
        (dstSize shr 32).toInt(),
        (dstSize and 0xffffffffL).toInt(),
        scale
    )
    // Both sides use the same multiplier, keeping the aspect ratio; a 100 by 50 source with
    // multiplier 2.5 gives a 250 by 125 bitmap.
    val bitmapWidth = (srcWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * srcHeight).roundToInt()
    // A HARDWARE bitmap cannot be drawn into through a Canvas, so it and a null config become
    // ARGB_8888.
    val bitmap = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // The bounds are saved because drawing needs them set to the bitmap size, and they are
    // restored afterwards so the drawable keeps its earlier layout.
    val bounds = safeDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    safeDrawable.draw(Canvas(bitmap))
    safeDrawable.setBounds(left, top, right, bottom)
    return bitmap
}

/** Moves the WorkManager database and its extra files into the no-backup directory. */
fun migrateWorkDatabase(context: Context) {
    // Nothing happens unless the old database file exists.
    val databasePath = context.getDatabasePath("androidx.work.workdb")
    if (databasePath.exists()) {
        WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
        val sourcePath = context.getDatabasePath("androidx.work.workdb")
        val targetPath = File(NoBackupDirs.noBackupFilesDir(context), "androidx.work.workdb")
        // Each extra-file suffix is appended to both paths, and the main database pair is added
        // last, so the extra files are renamed before the database.
        val migrationPaths = WorkDatabasePaths.DATABASE_EXTRA_FILES
            .associate { File(sourcePath.path + it) to File(targetPath.path + it) } + (sourcePath to targetPath)
        for ((source, destination) in migrationPaths) {
            if (source.exists()) {
                // An existing destination only triggers a warning; a false result from renameTo is
                // logged, not thrown.
                if (destination.exists()) {
                    WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $destination")
                }
                val message = if (source.renameTo(destination)) {
                    "Migrated $source to $destination"
                } else {
                    "Renaming $source to $destination failed"
                }
                WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
            }
        }
    }
}
