/*
 * The companion Default is itself a RandomSource and forwards both calls to a private object
 * backed by kotlin.random.Random.Default, so RandomSource.Default can be passed wherever a source
 * is expected.
 */
package util.random

import java.io.Serializable
import kotlin.random.Random

/**
 * A source of pseudorandom values.
 */
public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public abstract fun nextInt(until: Int): Int

    public companion object Default : RandomSource(), Serializable {
        private val implementation: RandomSource = object : RandomSource() {
            override fun nextInt(): Int = Random.Default.nextInt()

            override fun nextInt(until: Int): Int = Random.Default.nextInt(until)
        }

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextInt(until: Int): Int = implementation.nextInt(until)
    }
}
