/*
 * Compares template query nodes (filters, sorts, headers, items, bounds, keys, values, conditions,
 * limits, ranges) for structural equality and checks whether each node is built only from
 * constants. The isSame functions take two nullable nodes and match the sealed subtype first, then
 * compare fields through Compare.isEqual or Compare.isEqualOrBothNull. The isConstant functions
 * walk one node and test leaves with Compare.isConstant, Compare.isConstantOrNull or a check
 * against Fixed. Composite nodes recurse into same-family helpers: Filter uses Item and Value, and
 * Sort uses Limit and Bound. The functions keep no state of their own, and the JvmName makes them
 * static methods of QueryComparisons for Java callers.
 */
@file:JvmName("QueryComparisons")

package query.util

import compare.Compare
import expr.Fixed
import template.Bound
import template.Branch
import template.Condition
import template.Extra
import template.Filter
import template.Header
import template.Item
import template.Key
import template.Limit
import template.Range
import template.Sort
import template.Value

/**
 * Two filters are the same only when they have the same subtype and every field listed for that
 * subtype matches; mixing subtypes, such as Simple against Count, yields false. Group fields are
 * checked in order, and the item list is compared only after alpha, beta and gamma match.
 */
fun isSameFilter(
    left: Filter?,
    right: Filter?
): Boolean {
    return when (left) {
        // A null left equals only a null right; a null right against a non-null left fails each
        // subtype's is check.
        null -> right === null
        is Filter.Simple -> right is Filter.Simple && Compare.isEqual(left.value.value, right.value.value)
        is Filter.Group -> right is Filter.Group
                && Compare.isEqual(left.value.alpha, right.value.alpha)
                && Compare.isEqual(left.value.beta, right.value.beta)
                && Compare.isEqual(left.value.gamma, right.value.gamma)
                && left.value.items.orEmpty().let { leftItems ->
            val rightItems = right.value.items.orEmpty()
            // The return exits isSameFilter itself, because let is inline. Lists of sizes 2 and 3
            // give false before any item is compared. Since orEmpty maps a null list to an empty
            // one, a null list and an empty list compare equal.
            if (leftItems.size != rightItems.size) return false
            // Items are matched by position, so the same items in a different order are not the
            // same filter.
            leftItems.forEachIndexed { i, w ->
                if (!isSameItem(w, rightItems[i])) return false
            }
            true
        } && Compare.isEqual(left.value.fifth, right.value.fifth)
                && Compare.isEqual(left.value.sixth, right.value.sixth)
                && Compare.isEqual(left.value.seventh, right.value.seventh)
        is Filter.Count -> right is Filter.Count
                && Compare.isEqual(left.value.first, right.value.first)
                && Compare.isEqualOrBothNull(left.value.second, right.value.second)
        is Filter.Match -> right is Filter.Match
                && isSameValue(left.value.first, right.value.first)
                && isSameValue(left.value.second, right.value.second)
                && Compare.isEqualOrBothNull(left.value.third, right.value.third)
                && when (val a = left.value.fourth) {
                    // The optional Extra must be absent on both sides or share its subtype.
                    // Extra.Group compares alpha and beta, and Extra.Other compares alpha.
                    null -> right.value.fourth === null
                    is Extra.Group -> right.value.fourth.let { b ->
                        b is Extra.Group
                                && Compare.isEqual(a.value.alpha, b.value.alpha)
                                && Compare.isEqual(a.value.beta, b.value.beta)
                    }
                    is Extra.Other -> right.value.fourth.let { b ->
                        b is Extra.Other
                                && Compare.isEqual(a.value.alpha, b.value.alpha)
                    }
                }
        is Filter.Ref -> right is Filter.Ref
                && Compare.isEqual(left.value.third, right.value.third)
                && left.value.fourth.let { a ->
            val b = right.value.fourth
            // When only one side's fourth is null, the safe calls pass null for that side into
            // Compare.isEqual, so Compare decides the result.
            if (a !== null || b !== null) {
                Compare.isEqual(a?.second, b?.second)
                        && Compare.isEqual(a?.fourth, b?.fourth)
                        && Compare.isEqual(a?.third, b?.third)
                        && Compare.isEqual(a?.alpha, b?.alpha)
            } else {
                // Both fourth parts absent count as a match, so only third decides the result.
                true
            }
        }
    }
}

fun isSameRange(
    left: Range?,
    right: Range?
): Boolean {
    // When only one range is null, its alpha and beta reach Compare.isEqual as null. The return
    // inside the first branch gives the same true as the plain value would.
    return when {
        left === null && right === null -> return true
        else -> Compare.isEqual(left?.alpha, right?.alpha)
                && Compare.isEqual(left?.beta, right?.beta)
    }
}

/**
 * Sort.Field compares first, its optional Branch and its third limit. A Branch must be absent on
 * both sides or share its subtype, and its limit and bounds are compared through isSameLimit and
 * isSameBound.
 */
fun isSameSort(
    left: Sort?,
    right: Sort?
): Boolean {
    return when (left) {
        null -> right === null
        is Sort.Field -> right is Sort.Field
                && Compare.isEqual(left.value.first, right.value.first)
                && when (val a = left.value.second) {
            // A null branch on the left matches only a null branch on the right.
            null -> right.value.second === null
            is Branch.Many -> right.value.second.let { b ->
                b is Branch.Many
                        && Compare.isEqual(a.value.alpha, b.value.alpha)
                        && isSameLimit(a.value.fifth, b.value.fifth)
                        && isSameBound(a.value.fourth, b.value.fourth)
                        && isSameBound(a.value.third, b.value.third)
                        && isSameBound(a.value.second, b.value.second)
            }
            is Branch.One -> right.value.second.let { b ->
                b is Branch.One
                        && Compare.isEqual(a.value.first, b.value.first)
                        && isSameLimit(a.value.third, b.value.third)
                        && isSameBound(a.value.second, b.value.second)
            }
        }
                && isSameLimit(left.value.third, right.value.third)
    }
}

/**
 * Checks six header fields in a fixed order; && stops at the first mismatch. If exactly one header
 * is null, its fields enter Compare.isEqual as null.
 */
fun isSameHeader(
    left: Header?,
    right: Header?
): Boolean {
    return when {
        left === null && right === null -> true
        else -> Compare.isEqual(left?.third, right?.third)
                && Compare.isEqual(left?.sixth, right?.sixth)
                && Compare.isEqual(left?.fourth, right?.fourth)
                && Compare.isEqual(left?.alpha, right?.alpha)
                && Compare.isEqual(left?.fifth, right?.fifth)
                && Compare.isEqual(left?.beta, right?.beta)
    }
}

/**
 * Item.Empty has no fields to compare, so any two Empty items are the same.
 */
fun isSameItem(
    left: Item?,
    right: Item?
): Boolean {
    return when (left) {
        null -> right === null
        is Item.Named -> right is Item.Named
                && Compare.isEqual(left.value.second, right.value.second)
        is Item.Empty -> right is Item.Empty
    }
}

/**
 * Same null rule as isSameRange: both null gives true, and one null side sends nulls into
 * Compare.isEqual.
 */
fun isSameBound(
    left: Bound?,
    right: Bound?
): Boolean {
    return when {
        left === null && right === null -> true
        else -> Compare.isEqual(left?.beta, right?.beta)
                && Compare.isEqual(left?.alpha, right?.alpha)
    }
}

/**
 * Key.Single compares first, and Key.Pair compares second and alpha.
 */
fun isSameKey(
    left: Key?,
    right: Key?
): Boolean {
    return when (left) {
        null -> right === null
        is Key.Single -> right is Key.Single
                && Compare.isEqual(left.value.first, right.value.first)
        is Key.Pair -> right is Key.Pair
                && Compare.isEqual(left.value.second, right.value.second)
                && Compare.isEqual(left.value.alpha, right.value.alpha)
    }
}

/**
 * Value.Pair compares alpha and second. isSameFilter calls this for the first two Match fields.
 */
fun isSameValue(
    left: Value?,
    right: Value?
): Boolean {
    return when (left) {
        null -> right === null
        is Value.Single -> right is Value.Single
                && Compare.isEqual(left.value.second, right.value.second)
        is Value.Pair -> right is Value.Pair
                && Compare.isEqual(left.value.alpha, right.value.alpha)
                && Compare.isEqual(left.value.second, right.value.second)
    }
}

/**
 * For Condition.Ref, the optional third and fifth parts are read with safe calls, so an absent
 * part on one side is compared as null on both its fields.
 */
fun isSameCondition(
    left: Condition?,
    right: Condition?
): Boolean {
    return when (left) {
        null -> right === null
        is Condition.Flag -> right is Condition.Flag
                && Compare.isEqual(left.value.first, right.value.first)
        is Condition.Ref -> right is Condition.Ref
                && Compare.isEqual(left.value.alpha, right.value.alpha)
                && Compare.isEqual(left.value.third?.second, right.value.third?.second)
                && Compare.isEqual(left.value.third?.alpha, right.value.third?.alpha)
                && Compare.isEqual(left.value.fifth?.second, right.value.fifth?.second)
                && Compare.isEqual(left.value.fifth?.alpha, right.value.fifth?.alpha)
        is Condition.Between -> right is Condition.Between
                && Compare.isEqual(left.value.second, right.value.second)
                && Compare.isEqual(left.value.alpha, right.value.alpha)
    }
}

/**
 * Three limit fields are compared. The early return for two nulls gives the same result as a plain
 * true.
 */
fun isSameLimit(
    left: Limit?,
    right: Limit?
): Boolean {
    return when {
        left === null && right === null -> return true
        else -> Compare.isEqual(left?.alpha, right?.alpha)
                && Compare.isEqual(left?.third, right?.third)
                && Compare.isEqual(left?.second, right?.second)
    }
}

/**
 * A null filter counts as constant, and so do null parts below it. Count and Match do not send
 * second and third through Compare.isConstant; those fields pass only when they are of type Fixed.
 */
fun isConstantFilter(
    left: Filter?
): Boolean {
    return left.run {
        // Binding the receiver to a local val lets the when smart-cast it to each Filter subtype.
        val a = this
        when (a) {
            null -> true
            is Filter.Simple -> Compare.isConstant(a.value.value)
            is Filter.Group -> Compare.isConstant(a.value.alpha)
                    && Compare.isConstant(a.value.beta)
                    && Compare.isConstant(a.value.gamma)
                    && a.value.items.orEmpty().all { isConstantItem(it) }
                    && Compare.isConstant(a.value.fifth)
                    && Compare.isConstant(a.value.sixth)
                    && Compare.isConstant(a.value.seventh)
            is Filter.Count -> Compare.isConstant(a.value.first)
                    && a.value.second is Fixed
            is Filter.Match -> isConstantValue(a.value.first)
                    && isConstantValue(a.value.second)
                    && a.value.third is Fixed
                    && when (val b = a.value.fourth) {
                // A missing Extra does not stop a Match from being constant.
                null -> true
                is Extra.Group -> Compare.isConstant(b.value.alpha) && Compare.isConstant(b.value.beta)
                is Extra.Other -> Compare.isConstant(b.value.alpha)
            }
            is Filter.Ref -> Compare.isConstant(a.value.third)
                    && a.value.fourth.let { it === null || Compare.isConstant(it.second) && Compare.isConstant(it.fourth) && Compare.isConstant(it.third) && Compare.isConstant(it.alpha) }
        }
    }
}

/**
 * Field is constant when first, its optional Branch and its third limit are all constant. Inside a
 * Branch, alpha or first is checked with isConstantOrNull, and limits and bounds are checked with
 * their helpers, which accept null.
 */
fun isConstantSort(
    left: Sort?
): Boolean {
    return left.run {
        val a = this
        when (a) {
            null -> true
            is Sort.Field -> Compare.isConstant(a.value.first)
                    && a.value.second.let { b ->
                when (b) {
                    // A Field without a branch is judged on first and its third limit alone.
                    null -> true
                    is Branch.Many -> Compare.isConstantOrNull(b.value.alpha)
                            && isConstantLimit(b.value.fifth)
                            && isConstantBound(b.value.fourth)
                            && isConstantBound(b.value.third)
                            && isConstantBound(b.value.second)
                    is Branch.One -> Compare.isConstantOrNull(b.value.first)
                            && b.value.third.let { it === null || isConstantLimit(it) }
                            && isConstantBound(b.value.second)
                }
            }
                    && isConstantLimit(a.value.third)
        }
    }
}

/**
 * Returns at the first field that fails. fifth and beta are checked with isConstantOrNull, unlike
 * the other four fields, which use isConstant.
 */
fun isConstantHeader(
    left: Header?
): Boolean {
    return left.run {
        val a = this
        when {
            a === null -> true
            !Compare.isConstant(a.third) -> false
            !Compare.isConstant(a.sixth) -> false
            !Compare.isConstant(a.fourth) -> false
            !Compare.isConstant(a.alpha) -> false
            !Compare.isConstantOrNull(a.fifth) -> false
            !Compare.isConstantOrNull(a.beta) -> false
            else -> true
        }
    }
}

/**
 * An Empty item holds no value, so it is always constant, just like a null item.
 */
fun isConstantItem(
    left: Item?
): Boolean {
    return left.run {
        val a = this
        when (a) {
            null -> true
            is Item.Named -> Compare.isConstant(a.value.second)
            is Item.Empty -> true
        }
    }
}

/**
 * A null bound is constant. Otherwise beta and then alpha must both pass Compare.isConstant.
 */
fun isConstantBound(
    left: Bound?
): Boolean {
    return when {
        left === null -> true
        !Compare.isConstant(left.beta) -> false
        !Compare.isConstant(left.alpha) -> false
        else -> true
    }
}

/**
 * Key.Pair checks both of its fields with isConstantOrNull, while Key.Single checks first with
 * isConstant.
 */
fun isConstantKey(
    left: Key?
): Boolean {
    return left.run {
        val a = this
        when (a) {
            null -> true
            is Key.Single -> Compare.isConstant(a.value.first)
            is Key.Pair -> Compare.isConstantOrNull(a.value.second) && Compare.isConstantOrNull(a.value.alpha)
        }
    }
}

/**
 * Value.Pair needs both alpha and second to be constant. isConstantFilter uses this for the first
 * two Match fields.
 */
fun isConstantValue(
    left: Value?
): Boolean {
    return left.run {
        val a = this
        when (a) {
            null -> true
            is Value.Single -> Compare.isConstant(a.value.second)
            is Value.Pair -> Compare.isConstant(a.value.alpha) && Compare.isConstant(a.value.second)
        }
    }
}

/**
 * For Condition.Ref, a missing third or fifth part makes the safe calls hand null to
 * isConstantOrNull for both of that part's fields.
 */
fun isConstantCondition(
    left: Condition?
): Boolean {
    return left.run {
        val a = this
        when (a) {
            null -> true
            is Condition.Flag -> Compare.isConstantOrNull(a.value.first)
            is Condition.Ref -> Compare.isConstantOrNull(a.value.third?.second)
                    && Compare.isConstantOrNull(a.value.third?.alpha)
                    && Compare.isConstantOrNull(a.value.fifth?.second)
                    && Compare.isConstantOrNull(a.value.fifth?.alpha)
                    && Compare.isConstantOrNull(a.value.alpha)
            is Condition.Between -> Compare.isConstant(a.value.second) && Compare.isConstant(a.value.alpha)
        }
    }
}

/**
 * isConstantSort calls this for the limits in Branch and Field. A null limit is constant, and
 * otherwise alpha, third and second must all pass.
 */
fun isConstantLimit(
    left: Limit?
): Boolean {
    return when {
        left === null -> true
        !Compare.isConstant(left.alpha) -> false
        !Compare.isConstant(left.third) -> false
        !Compare.isConstant(left.second) -> false
        else -> true
    }
}
