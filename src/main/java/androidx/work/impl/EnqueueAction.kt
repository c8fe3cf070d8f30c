/*
 * Wraps the single request in a list and, when invoked, builds a runnable from t_2 with the work
 * name, the KEEP policy, a null argument and the callback, then runs it at once on the calling
 * thread.
 */
package androidx.work.impl

internal class EnqueueAction(
    private val requests: androidx.work.z_2,
    private val workManagerImpl: y_2,
    private val workName: String,
    private val callback: k_2,
) : () -> Unit {

    override fun invoke() {
        val list = listOf(requests)
        val currentName = workName
        val runnable = b2.g_2(
            t_2(
                workManagerImpl,
                currentName,
                androidx.work.g_2.KEEP,
                list,
                null,
            ),
            callback
        )
        runnable.run()
    }
}
