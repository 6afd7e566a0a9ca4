/*
 * A store whose elements list is always empty; construction calls storageManager.c() once.
 */
package util.storage

import sh.l_2

class ObjectStore(
    storageManager: l_2,
) : Store {

    val elements: Iterable<Any> = emptyList()

    init {
        storageManager.c()
    }
}
