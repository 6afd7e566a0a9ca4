/*
 * Three variance constants whose toString returns the text each was constructed with.
 */
package wh

enum class r_2(private val presentation: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String {
        return presentation
    }
}
