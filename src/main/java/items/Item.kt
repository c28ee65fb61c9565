package items

/**
 * An entry of a lazily computed list.
 */
interface Item
