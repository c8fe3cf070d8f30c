package entries

/** An entry handled by a [controllers.EntryController]. */
interface Entry
