/*
 * Maps a WorkSpec to the label "Periodic" or "OneTime", depending only on its isPeriodic flag.
 */
package androidx.work.impl

import androidx.work.impl.model.WorkSpec

internal object PeriodicLabelMapper : (WorkSpec) -> String {
    override fun invoke(spec: WorkSpec): String {
        return if (spec.isPeriodic) {
            "Periodic"
        } else {
            "OneTime"
        }
    }
}
