/*
 * Returns the context's no-backup files directory through a single pass-through call.
 */
package androidx.work.impl

import android.content.Context
import java.io.File

internal object NoBackupDirProvider {
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
