/*
 * Copies each chunk read from a buffered source into a destination sink as it passes through,
 * closing the destination once the source is exhausted and notifying a listener when a read fails
 * or on close. One closed flag guards all three actions, so after any of them runs the others are
 * skipped.
 */
package app.io.tee

import app.io.util.discard
import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

class TeeSource(
    private val source: BufferedSource,
    private val listener: Listener,
    private val destination: BufferedSink
) : Source {

  private var closed = false

  @Throws(IOException::class)
  override fun close() {
    if (!closed && !this.discard(TimeUnit.MILLISECONDS)) {
      closed = true
      listener.onClose()
    }

    source.close()
  }

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytesRead: Long
    try {
      bytesRead = source.read(sink, byteCount)
    } catch (e: IOException) {
      if (!closed) {
        closed = true
        listener.onClose()
      }
      throw e
    }

    when (bytesRead) {
      -1L -> {
        if (!closed) {
          closed = true
          destination.close()
        }
        return -1L
      }
      else -> {
        // The new bytes sit at the tail of sink, so with 10 bytes already buffered and 5 just
        // read, offset 15 - 5 = 10 copies exactly those 5.
        sink.copyTo(destination.buffer, sink.size - bytesRead, bytesRead)
        destination.emitCompleteSegments()
        return bytesRead
      }
    }
  }

  override fun timeout(): Timeout {
    return source.timeout()
  }
}
