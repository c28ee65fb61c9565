/*
 * Runs queued callbacks one per runNext call, lowest priority value first; enqueue only appends
 * and marks the list unsorted, and runNext sorts lazily before popping the tail.
 */
package app.common.queue

import android.util.Log

class ActionQueue {

    private var sorted = false

    private val actions = mutableListOf<Pair<Int, ()->Unit>>()

    fun enqueue(priority: Int = 0, action: ()->Unit) {
        actions.add(priority to action)
        sorted = false
    }

    fun clear() {
        if (actions.isNotEmpty()) {
            actions.clear()
        }
    }


    fun runNext() {
        Log.i("ActionQueue", "Queue: $actions")
        if (actions.isNotEmpty()) {
            if (sorted) {
                // The entry is removed before it runs, so an action can enqueue more work and
                // force a re-sort. The sort is stable, so among equal priorities the newest entry
                // runs first.
                actions.removeAt(actions.lastIndex).second()
            } else {
                sortByPriority()
                runNext()
            }
        }
    }

    // Sorts by descending priority; runNext takes the last entry
    private fun sortByPriority() {
        if (actions.size > 1) {
            actions.sortWith(PriorityComparator())
        }
        sorted = true
    }

    private class PriorityComparator : Comparator<Pair<Int, () -> Unit>> {
        override fun compare(lhs: Pair<Int, () -> Unit>, rhs: Pair<Int, () -> Unit>): Int {
            return rhs.first.compareTo(lhs.first)
        }
    }

}
