/*
 * Combines a GIF resource encoder, a WebView action that wipes all web storage, and a set of
 * unrelated static helpers: precondition checks, permission checks, a WorkManager query builder, a
 * serial-descriptor hash, duration bucketing, array-range comparison and formatting, and handling
 * of "download" URLs. Both div action handlers share one private path: resolve a URI from the
 * action, read its "url" query parameter, and hand it to the view. Permission checks converge on
 * checkPermissionForPackage, which both checkSelfPermission and checkPermissionForSelf call.
 * toRawQuery relies on makePlaceholders to keep each "?" in the SQL in step with its argument
 * list. No helper keeps state between calls.
 */
package app.helpers

import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Process
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkQuery
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil

import com.yandex.div.core.x_2
import com.yandex.div.histogram.CpuUsageHistogramReporter

import io.browser.xbrowsers.App
import io.browser.xbrowsers.browser.core.activity.BrowserActivity

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Objects

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

import org.json.JSONObject

import template.v_2
import template.z6_2

class ViewUtils() : ResourceEncoder<GifDrawable>, g9.WebViewAction, x6.a_2 {

    constructor(templateContainer: w6.d_2, internalLogger: m6.d_2) : this()

    /**
     * Writes the GIF's source buffer straight to the file, so the output is the already encoded
     * bytes; an IOException yields false instead of propagating.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            false
        }
    }

    /**
     * Ignores both arguments and clears web storage for every origin of the process's WebView, not
     * just the given view.
     */
    override fun run(view: WebView?, context: BrowserActivity) {
        WebStorage.getInstance().deleteAllData()
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE matches encode, which writes the source buffer unchanged rather than re-encoding.
        return EncodeStrategy.SOURCE
    }

    companion object {

        @JvmStatic
        fun handleUrlAction(action: z6_2, view: c5.l_2, resolver: n6.d_2): Boolean {
            // If the action has no url, or it resolves to null, the method returns false and the
            // view is left untouched.
            val uri = action.url?.b(resolver) ?: return false
            return handleDownloadUrl(uri, view, resolver)
        }

        @JvmStatic
        fun computeTypeHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            // Starts from the serial name and the content hash of the type parameters, then keeps
            // two separate rolling hashes seeded with 1 and multiplied by 31, one over element
            // names and one over element kinds. Elements are visited in order, so reordering them
            // changes the result.
            val result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
            val elements = descriptor.elementDescriptors
            var namesHash = 1
            for (element in elements) {
                namesHash = namesHash * 31 + (element.serialName?.hashCode() ?: 0)
            }
            var kindHash = 1
            for (element in elements) {
                kindHash = kindHash * 31 + (element.kind?.hashCode() ?: 0)
            }
            // Folds the three parts together with 31 at each step; Int overflow wraps, which is
            // harmless for a hash.
            return (result * 31 + namesHash) * 31 + kindHash
        }

        @JvmStatic
        fun createReporterWrapper(reporter: CpuUsageHistogramReporter): f6.e_2 {
            return f6.e_2(reporter)
        }

        @JvmStatic
        fun clearRange(from: Int, to: Int, items: Array<Any?>) {
            // From is inclusive and to is exclusive; from >= to changes nothing, and indices
            // outside the array throw.
            for (i in from until to) {
                items[i] = null
            }
        }

        // Rounds down to a bucket whose width grows with the duration; negatives give 0, 50000 and more give 50000.
        @JvmStatic
        fun roundDurationBucket(duration: Long): Long {
            if (duration < 0) return 0
            // Examples traced through the branches: 57 goes to 40 (width 20), 1350 to 1200 (width
            // 200), 7300 to 7000 (width 1000), and 49999 to 45000 (width 5000).
            if (duration < 100) {
                return (duration / 20) * 20
            } else if (duration < 1000) {
                return (duration / 100) * 100
            } else if (duration < 2000) {
                return (duration / 200) * 200
            } else if (duration < 5000) {
                return (duration / 500) * 500
            } else if (duration < 10000) {
                return (duration / 1000) * 1000
            } else if (duration < 20000) {
                return (duration / 2000) * 2000
            } else if (duration < 50000) {
                return (duration / 5000) * 5000
            }
            return 50000
        }

        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            // printStackTrace writes the causes and suppressed exceptions too, not just the top
            // frame list.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            // Flushes before reading the StringWriter so all printed text is included.
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun formatJson(json: JSONObject): String {
            return e6.e_2(0).d(json)
        }

        @JvmStatic
        fun newPair(first: String, second: String): Pair<String, String> {
            return Pair(first, second)
        }

        @JvmStatic
        fun toRawQuery(workQuery: WorkQuery): SimpleSQLiteQuery {
            // Arguments are added in the same order their clauses are appended (states, ids, tags,
            // names), which keeps each value aligned with its "?".
            val queryOpts = mutableListOf<Any>()
            var query = "SELECT * FROM workspec"
            // The first clause present opens with WHERE and every later one with AND; the states
            // clause writes WHERE itself because it can only come first. With no filters the query
            // selects every workspec row.
            var connector = " WHERE"
            if (workQuery.states.isNotEmpty()) {
                // States are stored as integers, so each one is converted with the same converter
                // the table uses.
                val stateIds = workQuery.states.map { WorkTypeConverters.stateToInt(it) }
                query += " WHERE state IN (${makePlaceholders(stateIds.size)})"
                queryOpts.addAll(stateIds)
                connector = " AND"
            }
            if (workQuery.ids.isNotEmpty()) {
                val ids = workQuery.ids.map { it.toString() }
                // With states [ENQUEUED] and two ids, this gives "... WHERE state IN (?) AND id IN
                // (?,?)" with three arguments.
                query += "$connector id IN (${makePlaceholders(workQuery.ids.size)})"
                queryOpts.addAll(ids)
                connector = " AND"
            }
            if (workQuery.tags.isNotEmpty()) {
                // Tags live in a separate table, so matching ids come from a subquery on worktag.
                query += "$connector id IN (SELECT work_spec_id FROM worktag WHERE tag IN (${
                    makePlaceholders(
                        workQuery.tags.size
                    )
                }))"
                queryOpts.addAll(workQuery.tags)
                connector = " AND"
            }
            if (workQuery.uniqueWorkNames.isNotEmpty()) {
                query += "$connector id IN (SELECT work_spec_id FROM workname WHERE name IN (${
                    makePlaceholders(
                        workQuery.uniqueWorkNames.size
                    )
                }))"
                // Last clause, so the connector needs no update.
                queryOpts.addAll(workQuery.uniqueWorkNames)
            }
            query += ";"
            return SimpleSQLiteQuery(query, queryOpts.toTypedArray())
        }

        // Repeats the characters cyclically up to the given length; an empty source is reported.
        @JvmStatic
        fun repeatCharacters(context: u5.f_2, source: u5.a_2, length: Int, characters: String): String {
            // An empty character set is reported to the context before returning ""; a
            // non-positive length with characters present returns "" without reporting. For "ab"
            // and length 5 the result is "ababa".
            return if (characters.isEmpty() || length <= 0) {
                if (characters.isEmpty()) {
                    context.d().a(source)
                }
                ""
            } else {
                val builder = StringBuilder(length)
                for (index in 0 until length) {
                    builder.append(characters[index % characters.length])
                }
                builder.toString()
            }
        }

        @JvmStatic
        fun rangeEquals(items: Array<Any?>, offset: Int, length: Int, formItems: List<*>): Boolean {
            // Lengths must match exactly; elements are compared with equals, and offset + length
            // past the end of items throws.
            if (length != formItems.size) {
                return false
            }
            for (i in 0 until length) {
                if (items[offset + i] != formItems[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun arrayRangeToString(
            items: Array<Any?>,
            offset: Int,
            length: Int,
            joinItems: Collection<*>
        ): String {
            // Capacity is 2 for the brackets plus roughly 3 characters per element.
            val sb = StringBuilder(2 + (length * 3))
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    sb.append(", ")
                }
                val t = items[offset + i]
                // An element identical to joinItems prints a placeholder, so a collection that
                // contains itself does not recurse into its own toString.
                if (t === joinItems) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(t)
                }
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun addSuppressedException(e: Throwable, exception: Throwable) {
            // addSuppressed throws IllegalArgumentException when an exception would suppress
            // itself, so the identity check avoids that.
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun allEmpty(vararg lists: List<*>?): Boolean {
            // Null lists count as empty, and with no arguments the result is true.
            for (list in lists) {
                if (list != null && !list.isEmpty()) {
                    return false
                }
            }
            return true
        }

        private fun makePlaceholders(size: Int): String {
            // Size 3 gives "?,?,?"; toRawQuery only calls this for non-empty lists.
            if (size <= 0) return ""
            val placeholders = MutableList(size) { "?" }
            return placeholders.joinToString(",")
        }

        @JvmStatic
        fun isDownloadUri(uri: Uri?, divViewFacade: x_2): Boolean {
            // True only when the authority is exactly "download", a url query parameter exists,
            // and the facade is a c5.l_2; the scheme is not checked.
            if (uri != null) {
                val authority = uri.authority
                if (authority != null && "download" == authority) {
                    if (uri.getQueryParameter("url") == null) {
                        return false
                    }
                    return divViewFacade is c5.l_2
                }
            }
            return false
        }

        @JvmStatic
        fun requireTrue(condition: Boolean, errorMessage: String?) {
            // Same check as requireTrueWithMessage with the arguments in the opposite order.
            if (condition) return
            throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        fun requireTrueWithMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun requireNonNegative(i: Int) {
            // Throws with no message, so the stack trace is the only hint of which value failed.
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            var packageName: String? = null
            // Outside a binder call from another process the calling pid equals our own, so our
            // package name is used; otherwise it stays null and checkPermissionForPackage looks it
            // up from the uid.
            if (Binder.getCallingPid() == Process.myPid()) {
                packageName = context.packageName
            }
            return checkPermissionForPackage(
                context,
                permission,
                Binder.getCallingPid(),
                Binder.getCallingUid(),
                packageName
            )
        }

        @JvmStatic
        fun requireNonNull(reference: Any?) {
            // Delegates with a fixed message; null throws NullPointerException, just as the
            // two-argument overloads below do.
            requireNotNull(reference, "Argument must not be null")
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, errorMessage: String?) {
            if (obj == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun requireNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun checkPermissionForPackage(
            context: Context,
            permission: String,
            pid: Int,
            uid: Int,
            packageName: String?
        ): Int {
            // This returns PERMISSION_DENIED when the permission itself is denied or the uid has no
            // package. It returns PERMISSION_DENIED_APP_OP when the permission is granted but the op
            // mode is not MODE_ALLOWED, and PERMISSION_GRANTED when fully granted.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PermissionChecker.PERMISSION_DENIED
            }
            // Permissions that have no app op finish here as granted.
            val op = AppOpsManagerCompat.permissionToOp(permission)
                ?: // When there is no op for the permission, then it is allowed successfully
                return PermissionChecker.PERMISSION_GRANTED
            var packageNameNonNull = packageName
            if (packageNameNonNull == null) {
                // When several packages share the uid, the first one returned is used.
                val packageNames = context.packageManager.getPackagesForUid(uid)
                packageNameNonNull = if (packageNames == null || packageNames.size <= 0) {
                        return PermissionChecker.PERMISSION_DENIED
                    } else {
                        packageNames[0]
                    }
            }
            val myUid = Process.myUid()
            val ownPackageName = context.packageName
            val opMode =
                if (myUid == uid && Objects.equals(ownPackageName, packageNameNonNull)) {
                    AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageNameNonNull)
                } else {
                    AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageNameNonNull)
                }
            return if (opMode != AppOpsManagerCompat.MODE_ALLOWED)
                PermissionChecker.PERMISSION_DENIED_APP_OP
            else
                PermissionChecker.PERMISSION_GRANTED
        }

        @JvmStatic
        fun checkPermissionForSelf(context: Context, permission: String): Int {
            // Passes our own pid, uid and package name, so the package lookup by uid never runs.
            return checkPermissionForPackage(
                context, permission, Process.myPid(), Process.myUid(), context.packageName
            )
        }

        @JvmStatic
        fun createActionLogContext(scope: c5.l_2, actionLogId: String): c5.i_2 {
            // Pairs two values read from the scope with the given actionLogId.
            val divId = scope.a0().a()
            val scopeLogId = scope.h0()
            return c5.i_2(divId, scopeLogId, actionLogId)
        }

        @JvmStatic
        fun findChildViewById(id: Int, view: View?): View? {
            // Only children are searched, so a non-ViewGroup returns null even if its own id
            // matches.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                // Each child searches its own subtree, so the first match in child order wins.
                val child = view.getChildAt(i).findViewById<View>(id)
                if (child != null) {
                    return child
                }
            }
            return null
        }

        @JvmStatic
        fun toGenerationalId(workSpec: WorkSpec): WorkGenerationalId {
            // Uses both the id and the generation, so two generations of one spec give different
            // keys.
            return WorkGenerationalId(workSpec.id, workSpec.generation)
        }

        @JvmStatic
        fun getFragmentAppComponent(fragment: Fragment): p9.AppComponent {
            // Throws NullPointerException when the fragment has no activity, and
            // ClassCastException if the application is not App.
            return (fragment.activity!!.applicationContext as App).appComponent
        }

        @JvmStatic
        fun getContextAppComponent(context: Context): p9.AppComponent {
            return (context.applicationContext as App).appComponent
        }

        private fun handleDownloadUrl(
            url: Uri,
            divView: c5.l_2,
            resolver: n6.d_2
        ): Boolean {
            // Without a url query parameter the method returns false and the view is not called.
            val downloadUrl = url.getQueryParameter("url") ?: return false
            divView.G(
                divView.b0().k().a(downloadUrl), divView
            )
            return true
        }

        @JvmStatic
        fun handleActionUrl(action: v_2, view: c5.l_2, resolver: n6.d_2): Boolean {
            // Same flow as handleUrlAction, but the URI comes from the action's j field.
            val uri = action.j?.b(resolver) ?: return false
            return handleDownloadUrl(uri, view, resolver)
        }
    }
}
