/*
 * Carries the single presenter argument for the borrowing screen, with MY_BORROWING as the default
 * when none is given. fromBundle rebuilds it from a Bundle, and equals, hashCode and toString
 * depend on the presenter alone, so two instances with the same presenter are interchangeable.
 */
package app.borrowing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

class BorrowingFragmentArgs(
  public val presenter: Presenter,
) : NavArgs {
  public constructor() : this(Presenter.MY_BORROWING)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as BorrowingFragmentArgs

    if (presenter != other.presenter) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = presenter.hashCode()
    return result
  }

  public override fun toString(): String = "BorrowingFragmentArgs(presenter=$presenter)"

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): BorrowingFragmentArgs {
      // Set before reading so that a Parcelable or Serializable presenter is unpacked with this
      // class's loader.
      bundle.classLoader = BorrowingFragmentArgs::class.java.classLoader
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        // A missing key falls back to MY_BORROWING. A key holding null throws
        // IllegalArgumentException. A presenter type that is neither Parcelable nor Serializable
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
          if (__presenter == null) {
            throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Presenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __presenter = Presenter.MY_BORROWING
      }
      return BorrowingFragmentArgs(__presenter)
    }
  }
}
