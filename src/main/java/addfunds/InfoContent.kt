package addfunds

/** One row of the add-funds sheet. */
interface InfoContent
