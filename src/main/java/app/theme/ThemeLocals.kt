package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The card brand the screens are drawn for. */
@Suppress("UNCHECKED_CAST")
val LocalCardType: ProvidableCompositionLocal<CardType>
    get() = ThemeKeys.key as ProvidableCompositionLocal<CardType>

/** The current typography. */
@Suppress("UNCHECKED_CAST")
val LocalAppTypography: ProvidableCompositionLocal<Typography>
    get() = LocalTypography.key as ProvidableCompositionLocal<Typography>

/** The current colour scheme of buttons and controls. */
@Suppress("UNCHECKED_CAST")
val LocalAppColorScheme: ProvidableCompositionLocal<ColorScheme>
    get() = LocalColorScheme.key as ProvidableCompositionLocal<ColorScheme>
