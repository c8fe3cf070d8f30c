package controllers

import entries.Entry

/** Handles the entries it is handed. */
interface EntryController {
    fun onEntry(entry: Entry)

    companion object {
        @JvmStatic
        fun handleEntry(controller: EntryController, entry: Entry) = controller.onEntry(entry)
    }
}
