/*
 * Defers one of two tab-opening actions until invoked: kind 0 hands a URL string to
 * IntentProcessor, and any other kind opens the entry's URL in a background tab.
 */
package app.actions

import controller.UiController
import entries.EntryList
import tabs.TabsManager

class BackgroundOpenAction(
    val kind: Int,
    val target: Any?,
    val entry: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> IntentProcessor.handleUrl(target as IntentProcessor, entry as String)
            else -> {
                (target as UiController).newTab(TabsManager.TabType.BACKGROUND, (entry as EntryList.Entry).url)
                Unit
            }
        }
    }
}
