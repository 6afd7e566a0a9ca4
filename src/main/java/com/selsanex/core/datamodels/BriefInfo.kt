/*
 * Holds one item's summary, with Gson mapping the two multiscript JSON keys onto differently cased
 * properties. mapToData fills the derived fields authorString and audiencesString, the jacket's
 * finalUrl and the rating's stars, changing this instance and its nested objects in place. The
 * class writes itself to an Android Parcel by hand, so writeToParcel and createFromParcel must
 * list fields in exactly the same order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import app.ratings.roundRating
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BriefInfo(
    val authors: List<String>?,
    val edition: String?,
    val format: String?,
    val id: String?,
    val jacket: Jacket?,
    val metadataId: String?,
    @SerializedName("multiscriptAuthor") val multiScriptAuthor: String?,
    @SerializedName("multiscriptTitle") val multiScriptTitle: String?,
    val publicationDate: String?,
    val rating: Rating?,
    val subtitle: String?,
    val title: String?,
    var authorString: String?,
    val groupKey: String?,
    val contentType: String?,
    val audiences: List<String>?,
    var audiencesString: String?
): Parcelable, Mappable<BriefInfo> {

    /**
     * Performs no checks, so every instance counts as valid.
     */
    override fun isValid(): Boolean {
        return true
    }

    /**
     * Returns this same object; each derived value is recomputed from its source, so repeated
     * calls give the same result.
     */
    override fun mapToData(): BriefInfo {
        if (authors != null && authors.isNotEmpty()) {
            // For authors ["A", "B"] this gives "A, B"; a null or empty list leaves any existing
            // authorString untouched.
            authorString = authors.joinToString(", ") { it }
        }
        jacket?.let {
            // Takes the first non-null image: localUrl, then large, medium and small, else an
            // empty string.
            jacket.finalUrl = jacket.localUrl ?: jacket.large ?: jacket.medium ?: jacket.small ?: ""
        }
        if (null != rating) {
            // A null averageRating sets stars to null instead of keeping an earlier value.
            rating.stars = rating.averageRating?.let {
                it.roundRating()
            }
        }
        if (audiences != null && audiences.isNotEmpty()) {
            audiencesString = audiences.joinToString(", ") { it }
        }
        return this
    }

    /**
     * The write order here is the format; adding or reordering a field needs the matching change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(authors)
        parcel.writeString(edition)
        parcel.writeString(format)
        parcel.writeString(id)
        // An int flag of 0 or 1 comes before each nullable nested object, telling the reader
        // whether its fields follow.
        if (jacket == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            jacket.writeToParcel(parcel, flags)
        }
        parcel.writeString(metadataId)
        parcel.writeString(multiScriptAuthor)
        parcel.writeString(multiScriptTitle)
        parcel.writeString(publicationDate)
        if (rating == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(authorString)
        parcel.writeString(groupKey)
        parcel.writeString(contentType)
        parcel.writeStringList(audiences)
        parcel.writeString(audiencesString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BriefInfo> {
        override fun createFromParcel(parcel: Parcel): BriefInfo {
            // Each nested creator reads exactly the fields its writeToParcel wrote, keeping the
            // stream aligned for later reads.
            return BriefInfo(
                authors = parcel.createStringArrayList(),
                edition = parcel.readString(),
                format = parcel.readString(),
                id = parcel.readString(),
                jacket = if (parcel.readInt() == 0) null else Jacket.CREATOR.createFromParcel(parcel),
                metadataId = parcel.readString(),
                multiScriptAuthor = parcel.readString(),
                multiScriptTitle = parcel.readString(),
                publicationDate = parcel.readString(),
                rating = if (parcel.readInt() == 0) null else parcelableCreator<Rating>().createFromParcel(parcel),
                subtitle = parcel.readString(),
                title = parcel.readString(),
                authorString = parcel.readString(),
                groupKey = parcel.readString(),
                contentType = parcel.readString(),
                audiences = parcel.createStringArrayList(),
                audiencesString = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BriefInfo?> {
            return arrayOfNulls(size)
        }
    }

}
