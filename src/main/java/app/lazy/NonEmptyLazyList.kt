/*
 * A LazyList whose isEmpty returns false at once, even if compute would yield an empty list.
 */
package app.lazy

import items.Item
import storage.StorageManager

class NonEmptyLazyList(storageManager: StorageManager, compute: () -> List<Item>) : LazyList(storageManager, compute) {

    override fun isEmpty() = false
}
