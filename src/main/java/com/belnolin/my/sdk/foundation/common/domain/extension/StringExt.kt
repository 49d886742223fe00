package com.belnolin.my.sdk.foundation.common.domain.extension

import kotlin.math.max
import kotlin.math.min

/**
 * An empty other always passes, since every string contains it; containment is tested one way
 * only, other inside this.
 */
fun String.isSimilarTo(
    other: String,
    percentage: Double = 80.0,
    ignoreCase: Boolean = false,
): Boolean {
    // First check if this is exactly same and then it
    // will be a quick thumbs-up.
    if (this.equals(other, ignoreCase)) {
        return true
    }

    // Check one contains other, this will be a quick solution
    // if any thing tripped with one contains another.
    if (this.contains(other, ignoreCase)) {
        return true
    }

    // Check similarity at the last point.
    return this.similarityPercentage(other, ignoreCase) >= percentage
}

fun String.similarityPercentage(other: String, ignoreCase: Boolean): Double {
    var target = this
    var source: String = other

    try {
        // Convert this both to lowercase
        if (ignoreCase) {
            target = this.lowercase()
        }
        if (ignoreCase) {
            source = other.lowercase()
        }

        // If same then return 100 percentage
        if (target == source) {
            return 100.0
        }

        // If one of this has 0 length, then similarity is 0
        if (target.isEmpty() || source.isEmpty()) {

            // If both has 0 length then similarity is 100%
            if (target.isEmpty() && source.isEmpty()) {
                return 100.0
            }

            return 0.0
        }

        // Calculate the distance
        val stepsToSame: Int = target.levenshteinDistance(source)

        // Calculate the similarity
        val ss = (1 - stepsToSame.toDouble() / target.length.coerceAtLeast(source.length)) * 100

        // Example: kitten vs sitting is 3 edits over length 7, giving about 57.14.
        return ss
    } catch (e: Exception) {
    }
    return 0.0;
}

// Edit distance computed with two rolling rows over the characters of rhs.
fun String.levenshteinDistance(rhs: String): Int {
    try {
        if (this.isEmpty()) {
            return rhs.length
        }
        if (rhs.isEmpty()) {
            return this.length
        }
        // Row for the empty prefix of this: reaching the first j characters of rhs takes j
        // inserts.
        var cost = IntArray(rhs.length + 1) { it }
        var newCost = IntArray(rhs.length + 1) { 0 }
        for (i in 1..this.length) {
            // Turning i characters into the empty prefix takes i deletions.
            newCost[0] = i
            for (j in 1..rhs.length) {
                val match = if (this[i - 1] == rhs[j - 1]) 0 else 1
                val costReplace = cost[j - 1] + match
                val costInsert = cost[j] + 1
                val costDelete = newCost[j - 1] + 1
                newCost[j] = min(costDelete, min(costInsert, costReplace))
            }
            // Swap instead of allocating, so cost always holds the last finished row.
            val swap = cost
            cost = newCost
            newCost = swap
        }
        return cost[rhs.length]
    } catch (e: Exception) {
        // The longer length bounds any edit distance.
        return max(this.length, rhs.length)
    }
}
