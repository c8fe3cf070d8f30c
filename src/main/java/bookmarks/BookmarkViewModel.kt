/*
 * Wraps a Bookmark with an optional, mutable icon bitmap and gives the pair value equality over
 * both fields.
 */
package bookmarks

import android.graphics.Bitmap
import model.Bookmark

class BookmarkViewModel(val bookmark: Bookmark) {
    /**
     * Counted in equals and hashCode, so changing it while the object is a hash key breaks
     * lookups.
     */
    var icon: Bitmap? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkViewModel) return false

        if (bookmark != other.bookmark) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookmark.hashCode()
        // A null icon adds 0, so bookmark hash h with no icon gives 31*h.
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarksViewModel(bookmark=$bookmark, icon=$icon)"
    }
}
