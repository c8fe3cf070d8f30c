/*
 * Keeps an edited field as plain text: the before and on callbacks do nothing, and only the
 * finished text is scanned for styling spans to drop.
 */
package app.browser.util

import android.text.Editable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ParagraphStyle

/** [TextWatcher] that removes every [CharacterStyle] and [ParagraphStyle] span after each edit. */
class SpanStripWatcher : TextWatcher {
  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
  override fun afterTextChanged(s: Editable) {
    // Scanning from 0 to the full length also finds spans pasted anywhere in the text; empty text
    // yields no spans.
    s.getSpans(0, s.length, CharacterStyle::class.java).forEach { s.removeSpan(it) }
    s.getSpans(0, s.length, ParagraphStyle::class.java).forEach { s.removeSpan(it) }
  }
}
