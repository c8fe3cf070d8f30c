package dialogs

/** An entry of a dialog's list or button row; [click] runs its action. */
class DialogButton(private val onClick: () -> Unit) {
    fun click() = onClick()
}
