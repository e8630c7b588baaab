package app.messaging.options

/** The first rendering update of an [OptionsView]: applied before the view's actions each time it is rendered. */
class OptionsAdapter(
    val callback: (OptionsRendering) -> OptionsRendering,
)
