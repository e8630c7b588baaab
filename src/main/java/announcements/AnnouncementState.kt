package announcements

/** What the announcement snackbar shows: nothing yet, or an announcement (ShowAnnouncement). */
interface Action

/** No announcement has been loaded. */
object AnnouncementInitialState : Action
