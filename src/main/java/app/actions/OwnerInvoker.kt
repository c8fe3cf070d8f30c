/*
 * Binds a TabsModel to a one-argument callback: kind 0 refreshes its tabs and any other kind
 * triggers tab restoration, with the argument only type-checked and then ignored.
 */
package app.actions

import utils.Event

class OwnerInvoker(
    val owner: TabsModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Event?
                owner.refreshTabs()
                Unit
            }
            else -> {
                value as Pair<*, *>?
                TabsModel.onTabRestored(owner)
            }
        }
    }
}
