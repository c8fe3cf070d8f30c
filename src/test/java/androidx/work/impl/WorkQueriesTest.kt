/*
 * Tests ViewUtils.toRawQuery, which turns a WorkQuery into SQL over the WorkManager tables with
 * one bound argument per placeholder, along with several small WorkSpec helpers. The first test
 * checks the SQL text and, through a recording program, the argument values in placeholder order.
 * The second test checks the generational id, the one-time or periodic label and the no-backup
 * directory.
 */
package androidx.work.impl

import android.content.Context
import androidx.sqlite.db.SupportSQLiteProgram
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.helpers.ViewUtils
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkQueriesTest {

    /**
     * Binds the query into a program that records each value by its index; the sorted map returns
     * the values in placeholder order, whatever order bindTo uses.
     */
    private fun args(query: androidx.sqlite.db.SimpleSQLiteQuery): List<Any?> {
        val bound = sortedMapOf<Int, Any?>()
        query.bindTo(object : SupportSQLiteProgram {
            override fun bindNull(index: Int) { bound[index] = null }
            override fun bindLong(index: Int, value: Long) { bound[index] = value }
            override fun bindDouble(index: Int, value: Double) { bound[index] = value }
            override fun bindString(index: Int, value: String) { bound[index] = value }
            override fun bindBlob(index: Int, value: ByteArray) { bound[index] = value }
            override fun clearBindings() {}
            override fun close() {}
        })
        return bound.values.toList()
    }

    @Test
    fun toRawQueryOpensWithWhereThenJoinsWithAnd() {
        val id = UUID.randomUUID()
        // Every filter kind is set, so the first clause opens with WHERE and each later clause is
        // joined with AND.
        val all = ViewUtils.toRawQuery(
            WorkQuery.Builder.fromStates(listOf(WorkInfo.State.RUNNING)).addIds(listOf(id))
                .addTags(listOf("x", "y")).addUniqueWorkNames(listOf("n")).build()
        )
        assertEquals(
            "SELECT * FROM workspec WHERE state IN (?) AND id IN (?) AND id IN (SELECT work_spec_id FROM worktag" +
                " WHERE tag IN (?,?)) AND id IN (SELECT work_spec_id FROM workname WHERE name IN (?));",
            all.sql
        )
        // RUNNING is bound as its integer code 1 and the id as its string form, followed by the
        // two tags and the unique name.
        assertEquals(listOf<Any?>(1L, id.toString(), "x", "y", "n"), args(all))

        // With only tags set, the tag subquery follows WHERE directly, with no leading AND.
        val tagsOnly = ViewUtils.toRawQuery(WorkQuery.Builder.fromTags(listOf("t")).build())
        assertEquals("SELECT * FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag IN (?));", tagsOnly.sql)
        assertEquals(listOf<Any?>("t"), args(tagsOnly))
    }

    @Test
    fun specInfoLabelsAndNoBackupDir() {
        val oneTime = WorkSpec("w1", "app.Worker")
        // An interval of 20 minutes, given in milliseconds, makes this spec periodic.
        val periodic = WorkSpec("w2", "app.Worker").apply { setPeriodic(20 * 60 * 1000L) }
        // A new spec maps to generation 0.
        assertEquals(WorkGenerationalId("w1", 0), ViewUtils.toGenerationalId(oneTime))
        assertEquals(listOf("OneTime", "Periodic"), listOf(oneTime, periodic).map(PeriodicLabelMapper))
        val context = RuntimeEnvironment.getApplication() as Context
        assertEquals(context.noBackupFilesDir, NoBackupDirProvider.getNoBackupDir(context))
    }
}
