/*
 * Drives the rate-flow callbacks against a fake prompt and checks, through the ordered strings the
 * fake records, which prompt methods each callback reaches. It also checks whether the rate UI was
 * shown on the activity and whether the callback removed itself. Each callback is invoked directly
 * with an activity and a do-nothing lifecycle callback, so the test picks the activity type and
 * intent extras it sees. setUp resets shownOn, nextResult and the debug flag before every test,
 * because the assertions compare whole lists and a leftover entry or flag would change them.
 */
package app.rate

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ReviewCompleteListener
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.tasks.Tasks
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateFlowTest {

    /** Records what the callbacks report, as a list of "event:argument" entries. */
    private class FakePrompt : RatePrompt {
        /**
         * Tests compare this whole list, so both the order and the number of prompt calls matter.
         */
        val events = mutableListOf<String>()
        /**
         * Filled only by the overriding unregister method below; tests read it to see whether a
         * callback removed itself, and which object it passed.
         */
        val unregistered = mutableListOf<Application.ActivityLifecycleCallbacks>()
        /**
         * An Application subclass that overrides only unregisterActivityLifecycleCallbacks, so a
         * removal is recorded rather than acted on.
         */
        override val application = object : Application() {
            override fun unregisterActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
                unregistered.add(callback)
            }
        }

        override fun showRateUi(activity: AppCompatActivity, show: () -> Unit) {
            events.add("showRateUi")
            // Runs the action at once, so whatever the callback does inside it is recorded before
            // showRateUi returns.
            show()
        }

        override fun setRateUiShown(shown: Boolean) {
            events.add("shown:$shown")
        }

        override fun onRateFlowFinished(closeAfter: Boolean, activity: Activity) {
            events.add("finished:$closeAfter")
        }

        override fun onRateFlowSkipped(activity: Activity) {
            events.add("skipped")
        }
    }

    /**
     * Passed as the lifecycle callback to unregister, so tests can find it by identity in
     * prompt.unregistered.
     */
    private object NoCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, b: android.os.Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }

    private val prompt = FakePrompt()
    /**
     * Tests read shownOn and set nextResult through this reference.
     */
    private val rateHelper = e_2.a().H()

    private fun compatActivity(intent: Intent? = null): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java, intent).get()

    @Before
    fun setUp() {
        // Clearing shownOn and resetting nextResult to DIALOG gives every test the same starting
        // state.
        rateHelper.shownOn.clear()
        rateHelper.nextResult = i_2.c_2.DIALOG
        // Only one test turns debug mode on; switching it off here keeps its throwing path from
        // reaching the other tests.
        e_2.a().debugMode = false
    }

    @Test
    fun relaunchCheckShowsRateDialogOnAppCompatActivityAndUnregisters() {
        val activity = compatActivity()
        // With relaunch false on an AppCompatActivity, the rate UI is shown on that activity, the
        // prompt hears shown:true then finished:false, and the callback removes itself.
        RelaunchCheckCallback(prompt, relaunch = false).invoke(activity, NoCallbacks)
        assertEquals(listOf(activity), rateHelper.shownOn)
        assertEquals(listOf("shown:true", "finished:false"), prompt.events)
        assertEquals(listOf(NoCallbacks), prompt.unregistered)
    }

    @Test
    fun relaunchCheckFinishesWhenIntentDisablesRelaunchAndSkipsOtherActivities() {
        // The extra set to false makes the callback finish with true and show nothing, even though
        // relaunch is true.
        val intent = Intent().putExtra("show_relaunch", false)
        RelaunchCheckCallback(prompt, relaunch = true).invoke(compatActivity(intent), NoCallbacks)
        // A plain Activity is only reported as skipped; each of the two calls still unregisters,
        // which gives two entries.
        RelaunchCheckCallback(prompt, relaunch = true)
            .invoke(Robolectric.buildActivity(Activity::class.java).get(), NoCallbacks)
        assertTrue(rateHelper.shownOn.isEmpty())
        assertEquals(listOf("finished:true", "skipped"), prompt.events)
        assertEquals(2, prompt.unregistered.size)
    }

    @Test
    fun activityRateShowsRateUiAndFinishesWithTrue() {
        val activity = compatActivity()
        // Unlike the relaunch check, this callback goes through showRateUi first and then finishes
        // with true.
        ActivityRateCallback(prompt).invoke(activity, NoCallbacks)
        assertEquals(listOf(activity), rateHelper.shownOn)
        assertEquals(listOf("showRateUi", "shown:true", "finished:true"), prompt.events)
        assertEquals(listOf(NoCallbacks), prompt.unregistered)
    }

    @Test
    fun activityRateOnPlainActivityFinishesAndThrowsOnlyInDebugMode() {
        val plain = Robolectric.buildActivity(Activity::class.java).get()
        // On a plain Activity nothing is shown and the flow finishes with true.
        ActivityRateCallback(prompt).invoke(plain, NoCallbacks)
        assertEquals(listOf("finished:true"), prompt.events)

        e_2.a().debugMode = true
        // In debug mode the same call throws, yet the assertion below shows finished:true was
        // already recorded before the exception.
        assertThrows(IllegalStateException::class.java) {
            ActivityRateCallback(prompt).invoke(plain, NoCallbacks)
        }
        assertEquals(listOf("finished:true", "finished:true"), prompt.events)
        assertTrue(rateHelper.shownOn.isEmpty())
    }

    @Test
    fun activityRateStaysRegisteredPastBillingProxy() {
        // For the billing proxy activity nothing is recorded and nothing is unregistered.
        ActivityRateCallback(prompt).invoke(Robolectric.buildActivity(ProxyBillingActivity::class.java).get(), NoCallbacks)
        assertTrue(prompt.events.isEmpty())
        assertTrue(prompt.unregistered.isEmpty())
    }

    @Test
    fun resultHandlersCountEveryResultButNoneAsRated() {
        val activity = compatActivity()
        // Each enum value yields four events, with RateResultHandler's pair first. The expected
        // list shows shown:false for the first value and shown:true for the others.
        // RateResultHandler always finishes with true, and RateDialogResultHandler finishes with
        // the closeAfter it was given, here false.
        for (result in i_2.c_2.values()) {
            RateResultHandler(activity, prompt).invoke(result)
            RateDialogResultHandler(prompt, activity, closeAfter = false).invoke(result)
        }
        assertEquals(
            listOf(
                "shown:false", "finished:true", "shown:false", "finished:false",
                "shown:true", "finished:true", "shown:true", "finished:false",
                "shown:true", "finished:true", "shown:true", "finished:false",
            ),
            prompt.events
        )
    }

    @Test
    fun reviewLongerThanTwoSecondsCountsAsInAppReview() {
        val results = mutableListOf<i_2.c_2>()
        // One start time lies five seconds in the past and one a minute in the future. The first
        // reports IN_APP_REVIEW and the second NONE.
        val now = System.currentTimeMillis()
        ReviewCompleteListener(now - 5000, i_2.a_2 { results.add(it) }).onComplete(Tasks.forResult(Any()))
        ReviewCompleteListener(now + 60_000, i_2.a_2 { results.add(it) }).onComplete(Tasks.forResult(Any()))
        // A null listener is accepted: nothing is added and no exception escapes.
        ReviewCompleteListener(now - 5000, null).onComplete(Tasks.forResult(Any()))
        assertEquals(listOf(i_2.c_2.IN_APP_REVIEW, i_2.c_2.NONE), results)
    }
}
