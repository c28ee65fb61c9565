package app.lazy

import items.Item
import storage.StorageManager

/**
 * A read-only list whose items are computed on first use, through the storage manager's lazy value.
 */
open class LazyList(storageManager: StorageManager, compute: () -> List<Item>) : AbstractList<Item>() {

    private val items = storageManager.createLazyValue(compute)

    override val size: Int
        get() = items().size

    override fun get(index: Int): Item = items()[index]

    override fun isEmpty(): Boolean = items().isEmpty()
}
