/*
 * Lists cities by name and colors the selected city's name with main_color and the others with
 * mono_900. A row tap only reports the city's id through onCityClick. The highlight changes only
 * when selectCity is called, which stores the id and refreshes the affected rows.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CityItemBinding
import app.catalog3.City
import ru.dvfx.upsushi.R

class CityListAdapter(private val onCityClick: (cityId: Int) -> Unit) :
    ListAdapter<City, CityListAdapter.CityViewHolder>(object :
        DiffUtil.ItemCallback<City>() {
        /**
         * Rows are matched by name, so two cities with the same name count as the same item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean =
            oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean = oldItem == newItem
    }
    ) {
    private var selectedCityId = -1

    // The holder hands back an adapter position, which the adapter resolves to the city's id at
    // tap time.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CityViewHolder =
        CityViewHolder(CityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position ->
            onCityClick(getItem(position).cityId)
        }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CityViewHolder(
        private val binding: CityItemBinding,
        private val onCityClick: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colors are resolved once per holder, not on every bind.
         */
        private val activeColor =
            ContextCompat.getColor(binding.root.context, R.color.main_color)
        private val inactiveColor =
            ContextCompat.getColor(binding.root.context, R.color.mono_900)

        init {
            binding.root.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View?) {
            // NO_POSITION occurs while a row is being removed or is not yet laid out; getItem
            // would fail with it, so such taps are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) onCityClick.invoke(adapterPosition)
        }

        fun bind(model: City) {
            binding.name.text = model.name
            binding.name.setTextColor(if (model.cityId == selectedCityId) activeColor else inactiveColor)
        }
    }

    fun selectCity(cityId: Int) {
        val previousCityId = selectedCityId
        selectedCityId = cityId
        // Only the rows with the previous and the new cityId are refreshed. Nothing is refreshed
        // when no row matches.
        currentList.firstOrNull { it.cityId == previousCityId }?.let {
            // Example: moving the selection from city 3 at index 0 to city 7 at index 2 notifies
            // rows 0 and 2.
            notifyItemChanged(currentList.indexOf(it))
        }
        currentList.firstOrNull { it.cityId == selectedCityId }?.let {
            notifyItemChanged(currentList.indexOf(it))
        }
    }
}
