/*
 * Rebuilds the message detail screen's navigation arguments from a Bundle: a required system
 * message and an optional presenter that falls back to the library messages list. Each key is
 * read, type-checked against Parcelable or Serializable, and rejected when null, so fromBundle
 * either returns a complete args object or throws.
 */
package app.librarymessage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class LibraryMessageDetailFragmentArgs(
  val systemMessageData: SystemMessageData,
  val presenter: Presenter = Presenter.LIBRARY_MESSAGES_LIST,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LibraryMessageDetailFragmentArgs {
      // The class loader must be set before any get call so that the app's own Parcelable or
      // Serializable types in the bundle can be unmarshalled.
      bundle.setClassLoader(LibraryMessageDetailFragmentArgs::class.java.classLoader)
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
        } else {
          throw UnsupportedOperationException(Presenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__presenter == null) {
          throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing presenter key is not an error; it takes the same default as the constructor
        // parameter.
        __presenter = Presenter.LIBRARY_MESSAGES_LIST
      }
      val __systemMessageData : SystemMessageData?
      if (bundle.containsKey("systemMessageData")) {
        if (Parcelable::class.java.isAssignableFrom(SystemMessageData::class.java) ||
            Serializable::class.java.isAssignableFrom(SystemMessageData::class.java)) {
          __systemMessageData = bundle.get("systemMessageData") as SystemMessageData?
        } else {
          throw UnsupportedOperationException(SystemMessageData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__systemMessageData == null) {
          throw IllegalArgumentException("Argument \"systemMessageData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike presenter, a missing systemMessageData has no fallback, so every caller must put
        // it in the bundle.
        throw IllegalArgumentException("Required argument \"systemMessageData\" is missing and does not have an android:defaultValue")
      }
      return LibraryMessageDetailFragmentArgs(__systemMessageData, __presenter)
    }
  }
}
