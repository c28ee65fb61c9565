package storage

/**
 * A cache made by StorageManager.createCache. Keys and values are bounded by Any, so neither may
 * be null.
 */
interface Cache<K : Any, V : Any>
