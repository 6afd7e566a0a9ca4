/*
 * Navigation action to the message detail screen that bundles the chosen message and presenter
 * under the keys systemMessageData and presenter.
 */
package app.librarymessage.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import java.io.Serializable

data class ToLibraryMessageDetail(
    val systemMessageData: SystemMessageData,
    val presenter: Presenter
) : NavDirections {
    override val actionId: Int = R.id.to_library_message_detail

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The message is written as Parcelable if possible, otherwise as Serializable; if it
            // is neither, building the arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SystemMessageData::class.java)) {
                result.putParcelable("systemMessageData",
                        this.systemMessageData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SystemMessageData::class.java)) {
                result.putSerializable("systemMessageData",
                        this.systemMessageData as Serializable)
            } else {
                throw UnsupportedOperationException(SystemMessageData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This uses the same presenter key that LibraryMessageListFragmentArgs.fromBundle
            // reads. If Presenter is neither type, the key is left out without an error.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            }
            return result
        }
}
