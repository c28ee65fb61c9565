/*
 * Adapter whose row types come from the given delegates, diffing lists asynchronously. Only
 * CartItem2 entries match by id and compare by quantity and modifiers; any other pair counts as
 * different items.
 */
package ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.domain.model.CartItem2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MultiTypeAdapter(
    vararg delegate: AdapterDelegate<List<Any>>
) : AsyncListDifferDelegationAdapter<Any>(object:DiffUtil.ItemCallback<Any>(){
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is CartItem2 && newItem is CartItem2 && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is CartItem2 && newItem is CartItem2 &&
                oldItem.quantity == newItem.quantity &&
                oldItem.modifiers == newItem.modifiers
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Any non-null payload makes changed rows bind with payloads instead of a plain full
        // rebind.
        return Any()
    }
}){
    init {
        val items = mutableListOf<Any>()
        setItems(items)
        delegate.forEach {
            delegatesManager.addDelegate(it)
        }
    }

    fun setData(data: List<Any>) {
        // AsyncListDiffer ignores the same list instance passed twice, so the data is copied into
        // a new list each time.
        val list = mutableListOf<Any>()
        list.addAll(data)
        setItems(list)
    }
}
