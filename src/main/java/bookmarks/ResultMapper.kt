package bookmarks

import app.helpers.TaggedDispatcher
import bc.m_2
import java.io.File
import java.io.FileWriter
import model.Bookmark

class ResultMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val ret: Any?
        when (this.kind) {
            0 -> {
                val l = param as List<*>
                ret = m_2.w(l)
            }

            1 -> {
                val t: Bookmark.Entry = param as Bookmark.Entry
                // Returns the input directly instead of going through ret.
                return t
            }

            2 -> {
                val t = param as Pair<File, *>
                ret = TaggedDispatcher.appendFile(t.first, "file://")
            }

            3 -> {
                // Overwrites the file with the given text
                val usage = param as Pair<File, String>
                // false truncates instead of appending, and use closes the writer even if write
                // throws.
                FileWriter(usage.first, false).use { writer ->
                    writer.write(usage.second)
                }
                ret = Unit
            }

            else -> {

                // Any kind outside 0 to 3 acts like kind 2, and only the pair's first element is
                // read.
                val t = param as Pair<File, *>
                ret = TaggedDispatcher.appendFile(t.first, "file://")
            }
        }
        return ret
    }

}
