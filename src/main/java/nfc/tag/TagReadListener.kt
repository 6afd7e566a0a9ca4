package nfc.tag

import app.checkout.TagInformation

/**
 * Told what a tag read found: the tag read last once more, or a new tag's item.
 */
interface TagReadListener {
    fun onSameTag()

    fun onTagRead(result: TagInformation)
}
