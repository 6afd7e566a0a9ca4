/*
 * Three dialog button kinds, each with a fixed index from 0 to 2.
 */
package app.dialog

enum class DialogButtonType(private val index: Int) {
  POSITIVE(0),
  NEGATIVE(1),
  NEUTRAL(2);

  fun getIndex(): Int {
    return index
  }

  companion object {
  }
}
