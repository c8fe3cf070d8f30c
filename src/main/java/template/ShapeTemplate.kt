/*
 * Holds an optional corner radius and stroke, built from JSON by the companion creator. The
 * creator reads corner_radius through the shared ParsingCache and reads stroke through
 * StrokeTemplate.creator, and both use the environment's logger. hash adds the hashes of the two
 * parts and keeps the sum for later calls.
 */
package template

import org.json.JSONObject

class ShapeTemplate(
    @JvmField
    val cornerRadius: n6.b_2<Long>? = null,

    @JvmField
    val stroke: StrokeTemplate? = null
) : m6.a_2 {
    // Computed once on first request, then reused
    private var hashCache: Int? = null

    fun hash(): Int {
        hashCache?.let { return it }
        val cornerRadiusHash = cornerRadius?.hashCode() ?: ZERO
        val strokeHash = stroke?.hash() ?: ZERO
        // A missing part counts as ZERO, so a template with neither field hashes to 0.
        val hashValue = cornerRadiusHash + strokeHash
        hashCache = hashValue
        return hashValue
    }

    companion object {
        const val ZERO = 0
        const val CORNER_RADIUS = "corner_radius"
        const val STROKE = "stroke"
        val cache = ParsingCache(16)
        val creator: (m6.c_2, JSONObject) -> ShapeTemplate = { env, json ->
            val logger = env.a()
            ShapeTemplate(
                cornerRadius = b6.e_2.v(json, CORNER_RADIUS, b6.j_2.c(), cache, logger, null, b6.o_2.b),
                stroke = b6.e_2.s(json, STROKE, StrokeTemplate.creator, logger, env)
            )
        }
    }
}
