// Stands for DivKit's JSON printer: d(json) prints the object with the given indent.
package e6

import org.json.JSONObject

class e_2(private val indent: Int) {
    fun d(json: JSONObject): String = if (indent > 0) json.toString(indent) else json.toString()
}
