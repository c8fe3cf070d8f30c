package permission

import android.content.pm.PackageManager

/**
 * Hands the results of a permission request to the actions waiting for them.
 */
class PermissionsManager private constructor() {

    private val pendingActions = mutableListOf<(permission: String, granted: Boolean) -> Unit>()

    @Synchronized
    fun addPendingAction(action: (permission: String, granted: Boolean) -> Unit) {
        pendingActions.add(action)
    }

    /**
     * Each waiting action hears every permission of the result once, then is dropped.
     */
    @Synchronized
    fun notifyPermissionsChange(permissions: Array<out String>, results: IntArray) {
        for (action in pendingActions) {
            for (i in permissions.indices) {
                action(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED)
            }
        }
        pendingActions.clear()
    }

    companion object {
        private val instance = PermissionsManager()

        @JvmStatic
        fun getInstance(): PermissionsManager = instance
    }
}
