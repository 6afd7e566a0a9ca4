/*
 * Functional interface testing a pair of ints, so a Kotlin lambda can implement it.
 */
package app.ratings.ui

fun interface IndexPairPredicate {
    fun matches(first: Int, second: Int): Boolean
}
