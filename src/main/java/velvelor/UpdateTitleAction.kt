package velvelor

/** The page reported its [title] (null: none). */
internal data class UpdateTitleAction(internal val title: String?) : VelveLorAction
