package actions

/** An action held until it is performed. */
class PendingAction(private val action: () -> Unit) {
    companion object {
        @JvmStatic
        fun perform(pendingAction: PendingAction) = pendingAction.action()
    }
}
