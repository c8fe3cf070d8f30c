package app.browser.util

import io.browser.xbrowsers.browser.reading.activity.ReadingActivity

/** Consumer that forwards values to the function in [source], or reports an error to a [ReadingActivity]. */
class ConsumerThunk(
  val source: Any,
  val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {
  /**
   * Kinds 0 to 2 forward the value alike; other kinds need a Throwable and a ReadingActivity
   * source.
   */
  @Suppress("UNCHECKED_CAST")
  override fun accept(v: Any?): Unit = when (kind) {
    0 -> (source as (Any?) -> Any?).invoke(v).run { }
    1 -> (source as (Any?) -> Any?).invoke(v).run { }
    2 -> (source as (Any?) -> Any?).invoke(v).run { }
    else -> {
      val error = v as Throwable
      ReadingActivity.onLoadError(source as ReadingActivity)
    }
  }
}
