/*
 * Implements both nextInt calls by forwarding them to the java.util.Random that the subclass
 * supplies.
 */
package util.random

import java.util.Random

internal abstract class AbstractRandomSource : RandomSource() {

    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

}
