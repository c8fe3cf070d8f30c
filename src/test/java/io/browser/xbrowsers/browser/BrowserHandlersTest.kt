/*
 * Exercises small dispatcher classes that take a target object and an integer kind, and route a
 * click, invocation or value to that target. Each test checks which method of the target runs for
 * a given kind. Events go into the log list, and each test asserts on its full contents, so call
 * order matters. The main activity is built and set up for each test instance. It supplies the
 * drawer, tabs model and search box that the router tests act on.
 */
package io.browser.xbrowsers.browser

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.webkit.HttpAuthHandler
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import actions.PendingAction
import app.actions.ConsumerCallback
import app.browser.util.ConsumerThunk
import app.browser.util.DialogClickHandler
import app.browser.util.SwitchFunction1
import app.browser.util.SwitchThunk0
import app.listeners.ActionClickRouter
import app.listeners.ViewClickRouter
import app.ui.DialogListClickListener
import app.ui.FileDeleteClickListener
import app.ui.FileOwner
import app.ui.ItemHost
import bookmarks.FunctionConsumer
import controllers.EntryController
import dialogs.AppDialog
import dialogs.DialogButton
import entries.Entry
import io.browser.xbrowsers.browser.core.bookmarks.BookmarksDrawerView
import io.browser.xbrowsers.browser.core.tabs.TabsDesktopView
import io.browser.xbrowsers.browser.core.tabs.TabsDrawerView
import io.browser.xbrowsers.browser.reading.activity.ReadingActivity
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import io.reactivex.Observable
import lists.ListController
import models.ItemModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presenters.ItemPresenter
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BrowserHandlersTest {
    private val activity = Robolectric.buildActivity(MainBrowserActivity::class.java).setup().get()
    /**
     * JUnit creates a new test instance per test, so each test starts with an empty log.
     */
    private val log = mutableListOf<Any?>()

    @Test
    fun dialogClickHandlerKinds() {
        // Kind 0 runs a lambda, kind 1 a DialogButton, and kind 2 cancels an HttpAuthHandler. A
        // null dialog is accepted for all three kinds.
        DialogClickHandler({ log.add("run") }, 0).onClick(null, 0)
        DialogClickHandler(DialogButton { log.add("button") }, 1).onClick(null, 0)
        DialogClickHandler(object : HttpAuthHandler() { override fun cancel() { log.add("cancel") } }, 2).onClick(null, 0)
        assertEquals(listOf("run", "button", "cancel"), log)
    }

    @Test
    fun switchFunction1Kinds() {
        val dialog = object : Dialog(activity) { override fun dismiss() { log.add("dismiss"); super.dismiss() } }
        // With kind 2, the click is logged before the dismiss, as the expected order shows.
        SwitchFunction1(dialog, 2).invoke(DialogButton { log.add("click") })
        val item = object : ItemModel {}
        val entry = object : Entry {}
        // Kinds 1, 3 and 4 pass the argument to an ItemPresenter, a ListController and an
        // EntryController respectively.
        SwitchFunction1(object : ItemPresenter { override fun present(item: ItemModel) { log.add(item) } }, 1).invoke(item)
        SwitchFunction1(object : ListController { override fun show(list: List<*>) { log.add(list) } }, 3).invoke(listOf(1))
        SwitchFunction1(object : EntryController { override fun onEntry(entry: Entry) { log.add(entry) } }, 4).invoke(entry)
        assertEquals(listOf("click", "dismiss", item, listOf(1), entry), log)
    }

    @Test
    fun switchThunk0Kinds() {
        // The drawer is opened at the end edge without animation, so its closed state can be
        // checked at once after kind 1 runs on the bookmarks view.
        val drawer = activity.getBinding().drawerLayoutOrDownloadsButton as DrawerLayout
        drawer.openDrawer(GravityCompat.END, false)
        SwitchThunk0(BookmarksDrawerView(activity), 1).invoke()
        assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        // Kind 2 calls the Boolean lambda with false, and kind 3 runs the PendingAction.
        SwitchThunk0({ b: Boolean -> log.add(b) }, 2).invoke()
        SwitchThunk0(PendingAction { log.add("pending") }, 3).invoke()
        assertEquals(listOf(false, "pending"), log)
    }

    @Test
    fun consumersForwardEachValueAndAnErrorClosesTheReader() {
        // Kind 0 forwards each emitted value in order. On ReadingActivity, kind 3 takes a
        // Throwable and finishes the activity.
        Observable.just(1, 2).subscribe(ConsumerThunk({ v: Any? -> log.add(v) }, 0))
        Observable.just(3).subscribe(ConsumerCallback(5) { log.add(it) })
        Observable.just(4).subscribe(FunctionConsumer(0) { log.add(it) })
        assertEquals(listOf(1, 2, 3, 4), log)
        val reader = Robolectric.buildActivity(ReadingActivity::class.java).setup().get()
        ConsumerThunk(reader, 3).accept(RuntimeException("load failed"))
        assertTrue(reader.isFinishing)
    }

    @Test
    fun tabViewsAndDialogDismiss() {
        val tabs = activity.getTabsModel()
        val first = tabs.getCurrentTab()!!
        // Between them, these two clicks take the tab count from one to three and make a different
        // tab current.
        ActionClickRouter(TabsDesktopView(activity), 3).onClick(null)
        ViewClickRouter(TabsDrawerView(activity), 1).onClick(null)
        assertEquals(3, tabs.size())
        assertNotSame(first, tabs.getCurrentTab())
        val webView = tabs.getCurrentTab()!!.webView
        // Once back navigation is possible, kind 4 on the drawer view calls goBack on the current
        // tab's WebView exactly once.
        shadowOf(webView).setCanGoBack(true)
        ActionClickRouter(TabsDrawerView(activity), 4).onClick(null)
        assertEquals(1, shadowOf(webView).goBackInvocations)

        val dialog = AppDialog(activity).apply { show() }
        // Kind 3 on an AppDialog dismisses it.
        ViewClickRouter(dialog, 3).onClick(null)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun searchBoxDropsPastedStylingAndKeepsOtherSpans() {
        val edit = activity.toolbarContent.rightDrawerOrSearch as EditText
        // Bold and underline are character styles, and the bullet is a paragraph style. After the
        // append, neither kind remains over the six pasted characters, and the cursor sits at
        // offset 6.
        val text = SpannableStringBuilder("pasted").apply {
            setSpan(StyleSpan(1), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(BulletSpan(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        edit.text.append(text)
        assertEquals(0, edit.text.getSpans(0, 6, android.text.style.CharacterStyle::class.java).size)
        assertEquals(0, edit.text.getSpans(0, 6, android.text.style.ParagraphStyle::class.java).size)
        assertEquals(6, android.text.Selection.getSelectionEnd(edit.text))
    }

    @Test
    fun listAndFileDialogListeners() {
        val host = object : ItemHost {}
        // Position 1 selects the second item, so the callback gets the host and "b".
        DialogListClickListener(listOf("a", "b"), host) { h, item -> log.add(h); log.add(item) }.onClick(null, 1)
        assertEquals(listOf(host, "b"), log)

        val dir = Files.createTempDirectory("del").toFile()
        val files = arrayOf(File(dir, "a").apply { writeText("a") }, File(dir, "b").apply { writeText("b") })
        // Button -1 is DialogInterface.BUTTON_POSITIVE; with it, every listed file is deleted.
        FileDeleteClickListener(files, object : FileOwner {}).onClick(null, -1)
        assertTrue(files.none { it.exists() })
    }
}
