/*
 * Fetches its Random from a RandomHolder on every access rather than keeping it.
 */
package util.random

import java.util.Random

internal class ThreadLocalRandomSource : AbstractRandomSource() {

    private val storage = RandomHolder()

    override val random: Random
        get() = storage.get()

}
