package access

import android.content.Context
import android.content.pm.ApplicationInfo

object SecretSettingsAccess {

    /**
     * The secret settings are for debuggable builds only.
     */
    fun isAllowed(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
