/*
 * An Action that wraps one DownloadStatus from the statements ui package.
 */
package app.action

import app.statements.ui.DownloadStatus

data class UpdateDownloadStatusAction(val status: DownloadStatus) : Action()
