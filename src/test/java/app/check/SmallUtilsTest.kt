/*
 * Gathers small checks for app utilities that run without Robolectric. They cover per-field value
 * rules in Validator, process lookup against a real child process, closing a coroutine scope and
 * stepping a char progression. They also cover Unit suppliers, preference reads with defaults and
 * the cause kept by XmlParseException.
 */
package app.check

import app.config.Preferences
import app.coroutine.CloseableScope
import app.process.ProcessLookup
import app.ui.UnitSupplierA
import app.ui.UnitSupplierB
import app.ui.UnitSupplierC
import app.ui.UnitSupplierSwitch
import app.util.range.CharProgressionIterator
import app.xml.XmlParseException
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SmallUtilsTest {

    @Test
    fun validatorRulesByFieldId() {
        // Each Validator is built for a field id; here field 1 accepts 0 and field 99 rejects -1.
        assertTrue(Validator(1).isValidValue(0L))
        assertFalse(Validator(99).isValidValue(-1L))
        // For field 15, 99 passes and 100 fails.
        assertEquals(listOf(true, false), listOf(99L, 100L).map { Validator(15).isValidValue(it) })
        // For field 8, 0.0 and 1.0 pass, while 1.01 and NaN fail.
        assertEquals(listOf(true, true, false, false), listOf(0.0, 1.0, 1.01, Double.NaN).map { Validator(8).isValidValue(it) })
        // Field 22 rejects the empty string.
        assertEquals(listOf(false, true), listOf("", "a").map { Validator(22).isValidValue(it) })
        // Field 21 casts its value to another type, so a Long throws ClassCastException instead of
        // returning false.
        assertThrows(ClassCastException::class.java) { Validator(21).isValidValue(1L) }
        // An empty list fails for field 4, while a one-element list passes for field 30.
        assertFalse(Validator(4).isValid(emptyList()))
        assertTrue(Validator(30).isValid(listOf(1)))
        // join appends both strings to the text already in the builder.
        assertEquals("pre: bad field", Validator.join(StringBuilder("pre"), ": bad ", "field"))
    }

    @Test
    fun processLookupReadsPsAndPidof() {
        val dir = Files.createTempDirectory("lookup").toFile()
        // Copies the system sleep binary under a name that no other process uses, so a lookup by
        // that name finds only this child; the test host must have /bin/sleep.
        val program = File(dir, "lookupsleeper").apply { File("/bin/sleep").copyTo(this) ; setExecutable(true) }
        val process = ProcessBuilder(program.path, "30").start()
        try {
            // The directory part differs from the real path, so the match is made on the file
            // name.
            assertEquals(process.pid().toInt(), ProcessLookup.getPidByFile("/elsewhere/lookupsleeper"))
            assertEquals(-1, ProcessLookup.getPidByFile("/elsewhere/nosuchprogram"))
            assertEquals(-1, ProcessLookup.findPidByName("nosuchprogram"))
        } finally {
            // Destroys the child and deletes the copy even when an assert fails, so no sleeper is
            // left running.
            process.destroy()
            process.waitFor(5, TimeUnit.SECONDS)
            dir.deleteRecursively()
        }
    }

    @Test
    fun closeCancelsTheScopesCoroutines() {
        // The scope gets its own Job, so close can cancel that Job together with every child
        // launched in it.
        val scope = CloseableScope(Job() + Dispatchers.Default)
        val running = scope.launch { awaitCancellation() }
        scope.close()
        // awaitCancellation never finishes on its own, so a cancelled job here shows that close
        // reached it.
        assertTrue(running.isCancelled)
    }

    @Test
    fun charProgressionStepsBothWaysAndThrowsPastTheEnd() {
        // With step 2 from a to e, the iterator yields a, c and e, then throws once it is
        // exhausted.
        val up = CharProgressionIterator('a', 'e', 2)
        assertEquals("ace", buildString { while (up.hasNext()) append(up.nextChar()) })
        assertThrows(NoSuchElementException::class.java) { up.nextChar() }
        val down = CharProgressionIterator('c', 'a', -1)
        assertEquals("cba", buildString { while (down.hasNext()) append(down.nextChar()) })
        // A negative step over a rising range is empty from the start.
        assertFalse(CharProgressionIterator('a', 'c', -1).hasNext())
    }

    @Test
    fun suppliersPreferencesAndXmlErrors() {
        assertEquals(
            List(5) { Unit },
            listOf(UnitSupplierA(), UnitSupplierB(), UnitSupplierC(), UnitSupplierSwitch(0), UnitSupplierSwitch(3)).map { it.invoke() }
        )
        val stored = mapOf<String, Any>("name" to "x", "on" to true, "bad" to "yes")
        // Returns the stored value, or the default when the key is absent, cast unchecked to the
        // requested type.
        val preferences = object : Preferences {
            override fun isEnabled(key: String, defaultValue: Boolean) = defaultValue
            override fun asMap(): Map<String, String> = emptyMap()
            @Suppress("UNCHECKED_CAST")
            override fun <T> getValue(preferences: Preferences, key: String, defaultValue: T): T =
                (stored[key] ?: defaultValue) as T
            override fun contains(key: String) = key in stored
            override fun name() = "test"
        }
        assertEquals("x", Preferences.Defaults.getString(preferences, "name", "d"))
        assertEquals("d", Preferences.Defaults.getString(preferences, "missing", "d"))
        assertTrue(Preferences.Defaults.getBoolean(preferences, "on", false))
        // The value stored under bad is a String, so the cast to Boolean inside getBoolean fails.
        assertThrows(ClassCastException::class.java) { Preferences.Defaults.getBoolean(preferences, "bad", false) }
        val cause = IllegalStateException()
        // The exception property returns the very cause object that was passed in.
        assertSame(cause, XmlParseException("m", cause).exception)
    }
}
