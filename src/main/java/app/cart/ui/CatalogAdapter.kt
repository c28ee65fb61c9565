/*
 * Feeds a catalog screen's RecyclerView from a list of category triples (category, its tags, its
 * items). Each category becomes either one horizontally scrolling row or a header, a tag row and
 * item rows. submitCatalog builds the flat CatalogItem list and hands it to ListAdapter, whose
 * DIFF_CALLBACK matches rows by key and picks an integer payload naming what changed.
 * getItemViewType turns each row's ItemType into a view type, and onCreateViewHolder picks the
 * holder class from it. The payload overload of onBindViewHolder rebinds only the holder kind that
 * payload names, and taps leave through the action and onTagClickListener lambdas.
 */
package app.cart.ui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogItemBinding
import app.binding.HomeCatalogItemBinding
import app.catalog.model.CatalogHorizontalModel
import app.catalog.model.CatalogItem
import app.catalog.model.CatalogTagModel
import app.catalog.model.ItemType
import app.catalog.model2.CatalogCategoryAdapterModel
import app.catalog.model2.CatalogItemAdapterModel
import app.catalog.model2.CatalogSubcategoryAdapterModel
import app.util.ui.dpToPx
import decorations.SpacingDecoration
import ru.dvfx.upsushi.R
import ru.obterel.android.view.adapter.catalog.CatalogHorizontalLayoutManager

/**
 * isHorizontal is fixed for the adapter's lifetime and decides the row shape in submitCatalog.
 * action is given to item holders and nested item adapters, and onTagClickListener is passed
 * unchanged to every ChipAdapter created below.
 */
class CatalogAdapter(
    private val isHorizontal: Boolean,
    private val action: (Action) -> Unit,
    private val onTagClickListener: (catalogIndex: Int?, tagId: Int?) -> Unit,
) : ListAdapter<CatalogItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by the inner item lists of every HorizontalViewHolder, so item views scrolled off in
     * one category row can be reused in another. It is lazy, so it exists only once a horizontal
     * holder is created.
     */
    private val viewPool by lazy { RecyclerView.RecycledViewPool() }
    /**
     * Shared by the tag lists of both SubcategoryViewHolder and HorizontalViewHolder, so chip
     * views recycle across tag rows of either kind.
     */
    private val tagsViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Builds the bold 24sp category header in code, with no inflated layout, so all of its styling
     * is set here.
     */
    private fun createCategoryView(context: Context): TextView =
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 16dp left and right and 24dp above; bottomMargin is the fresh LayoutParams' own
                // value, so the bottom margin stays 0.
                setMargins(16.dpToPx(), 24.dpToPx(), 16.dpToPx(), bottomMargin)
            }
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, R.color.mono_900))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }

    /**
     * Bare RecyclerView for a tag row; SubcategoryViewHolder sets its layout manager, adapter and
     * spacing, not this method.
     */
    private fun createTagsRecyclerView(context: Context): RecyclerView =
        RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

    /**
     * Returns the category id a position belongs to. Headers give their own id, items their
     * categoryId and horizontal rows the id of their triple's category; any other row, such as the
     * tag row, gives 0. A position outside the current list throws, as getItem does.
     */
    fun getCategoryIdAt(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is CatalogCategoryAdapterModel -> item.id
            is CatalogItemAdapterModel -> item.categoryId
            is CatalogHorizontalModel -> item.catalog.first.id
            else -> 0
        }
    }

    /**
     * Rebuilds the whole adapter list on each call, and the diff keeps unchanged rows. For two
     * categories with 3 and 2 items, the vertical shape gives 2 headers + 2 tag rows + 5 items = 9
     * rows, while the horizontal shape gives 2 rows.
     */
    fun submitCatalog(catalog: List<Triple<CatalogCategoryAdapterModel, List<CatalogSubcategoryAdapterModel>, List<CatalogItemAdapterModel>>>) {
        val adapterList = mutableListOf<CatalogItem>()
        if (isHorizontal) {
            val newList = catalog.map {
                CatalogHorizontalModel(it, false)
            }
            adapterList.addAll(newList)
        } else {
            catalog.forEach {
                val category = it.first
                val tagItems = it.second
                val newItems = it.third
                adapterList.add(category)
                // A tag row follows every header, even when tagItems is empty, and carries the
                // category id alongside the tags.
                adapterList.add(CatalogTagModel(category.id, tagItems))
                adapterList.addAll(newItems)
            }
        }
        // ListAdapter diffs on a background thread, so the rows change only once the result is
        // posted back to the main thread.
        submitList(adapterList)
    }

    /**
     * View types are ItemType ordinals, and onCreateViewHolder compares against the same ordinals,
     * so the two stay in step. A negative position gives -1, which onCreateViewHolder treats like
     * any unmatched type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0) return -1
        itemCount
        val item = getItem(position)
        return when (item.type) {
            ItemType.CATEGORY -> ItemType.CATEGORY.ordinal
            ItemType.ITEM -> ItemType.ITEM.ordinal
            ItemType.NEW -> ItemType.NEW.ordinal
            ItemType.HORIZONTAL -> ItemType.HORIZONTAL.ordinal
            ItemType.SUBCATEGORY -> ItemType.SUBCATEGORY.ordinal
        }
    }

    /**
     * Full bind: each branch casts the row at position to the model its holder expects, relying on
     * onCreateViewHolder having chosen the holder from that row's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.setTitle((getItem(position) as CatalogCategoryAdapterModel).title)
        } else if (holder is CartItemViewHolder) {
            holder.bind(getItem(position) as CatalogItemAdapterModel)
        } else if (holder is SubcategoryViewHolder) {
            holder.bind(getItem(position) as CatalogTagModel)
        } else if (holder is HorizontalViewHolder) {
            holder.bind(getItem(position) as CatalogHorizontalModel)
        }
    }

    /**
     * Only the first payload is examined, so later batched payloads are ignored. A value outside
     * the four constants binds nothing, and an empty list falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads.first()) {
                UPDATE_PAYLOAD -> {
                    if (holder is CartItemViewHolder) {
                        val item = getItem(position) as CatalogItemAdapterModel
                        holder.bind(item)
                    }
                }
                TAGS_PAYLOAD -> {
                    if (holder is SubcategoryViewHolder) {
                        holder.bind(getItem(position) as CatalogTagModel)
                    }
                }
                CATEGORIES_PAYLOAD -> {
                    if (holder is HorizontalViewHolder) {
                        holder.bind(getItem(position) as CatalogHorizontalModel)
                    }
                }
                // The scroll-back is registered before bind, so the move produced by the new
                // list's diff is the one that triggers it.
                CATEGORIES_PAYLOAD_ANIMATED -> {
                    if (holder is HorizontalViewHolder) {
                        holder.scrollToStartOnNextMove()
                        holder.bind(getItem(position) as CatalogHorizontalModel)
                    }
                }
            }
        } else {
            // With no payload, the base class forwards to the two-argument onBindViewHolder for a
            // full rebind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * ITEM, CATEGORY and SUBCATEGORY get their own holders. Every other type, including
     * HORIZONTAL, NEW and the -1 for negative positions, falls through to HorizontalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.ITEM.ordinal) {
            val binding: CatalogItemBinding = CatalogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // smallItem is fixed to false here, whereas CatalogItemAdapter derives it from the
            // parent width.
            return CartItemViewHolder(binding, action, smallItem = false)
        } else if (viewType == ItemType.CATEGORY.ordinal) {
            return CategoryViewHolder(createCategoryView(parent.context))
        } else if (viewType == ItemType.SUBCATEGORY.ordinal) {
            return SubcategoryViewHolder(createTagsRecyclerView(parent.context), onTagClickListener, tagsViewPool)
        }

        val binding: HomeCatalogItemBinding = HomeCatalogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HorizontalViewHolder(
            binding,
            action,
            viewPool,
            onTagClickListener,
            tagsViewPool
        )
    }

    companion object {
        // Change payloads passed from the diff callback to the partial bind.
        private const val UPDATE_PAYLOAD = 244
        private const val TAGS_PAYLOAD = 222
        private const val CATEGORIES_PAYLOAD = 122
        private const val CATEGORIES_PAYLOAD_ANIMATED = 133

        /**
         * Rows count as the same item when their keys match, and as unchanged when they are equal.
         * When keys match but contents differ, getChangePayload decides which partial bind runs.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogItem>() {
            override fun areContentsTheSame(
                oldItem: CatalogItem,
                newItem: CatalogItem,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CatalogItem,
                newItem: CatalogItem,
            ): Boolean {
                return oldItem.key == newItem.key
            }

            // Tag rows give TAGS_PAYLOAD only when the tag list differs. Otherwise, and for type
            // pairs not listed, the base implementation returns null and a full rebind follows;
            // horizontal rows always get a payload.
            override fun getChangePayload(oldItem: CatalogItem, newItem: CatalogItem): Any? {
                if (oldItem is CatalogTagModel && newItem is CatalogTagModel) {
                    if (oldItem.tags != newItem.tags) {
                        return TAGS_PAYLOAD
                    }
                } else if (oldItem is CatalogHorizontalModel && newItem is CatalogHorizontalModel) {
                    // The payload is animated only when the item count is unchanged, the items
                    // differ and the first item's id differs. By id, old [5, 7, 9] to new [7, 5,
                    // 9] gives ANIMATED, while [5, 7] to [5, 7, 9] or [5, 7, 9] to [5, 7, 8] gives
                    // plain CATEGORIES_PAYLOAD.
                    if (oldItem.catalog.third.size == newItem.catalog.third.size && oldItem.catalog.third != newItem.catalog.third) {
                        val ids = oldItem.catalog.third.firstOrNull()?.id != newItem.catalog.third.firstOrNull()?.id
                        if (ids) {
                            return CATEGORIES_PAYLOAD_ANIMATED
                        }
                    }
                    return CATEGORIES_PAYLOAD
                } else if (oldItem is CatalogItemAdapterModel && newItem is CatalogItemAdapterModel && oldItem != newItem) {
                    return UPDATE_PAYLOAD
                }
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * Header holder: the TextView itself is the item view, so nothing is inflated.
     */
    class CategoryViewHolder(
        private val textView: TextView,
    ) : RecyclerView.ViewHolder(textView) {
        fun setTitle(title: String) {
            textView.text = title
        }
    }

    /**
     * One category row: a title, a nested horizontal item list and a tag list, all refilled by
     * bind from a single CatalogHorizontalModel. The nested adapters are created once per holder
     * and survive rebinding, so their own diffs animate each change.
     */
    class HorizontalViewHolder(
        val binding: HomeCatalogItemBinding,
        action: (Action) -> Unit,
        viewPool: RecyclerView.RecycledViewPool,
        onTagClickListener: (catalogIndex: Int?, tagId: Int?) -> Unit,
        tagsViewPool: RecyclerView.RecycledViewPool,
    ) : RecyclerView.ViewHolder(binding.root) {

        val itemAdapter = CatalogItemAdapter(action)
        private val tagsAdapter: ChipAdapter = ChipAdapter(onTagClickListener)

        init {
            binding.recycler.apply {
                layoutManager = CatalogHorizontalLayoutManager(context, 0.4F)
                adapter = itemAdapter
                addItemDecoration(
                    SpacingDecoration(
                        resources.getDimensionPixelOffset(R.dimen.default_margin)
                    )
                )
                // Uses the parent adapter's shared item pool. The view cache keeps 3 off-screen
                // views before they go to the pool, and setHasFixedSize means item changes do not
                // trigger a re-measure of the list itself.
                setRecycledViewPool(viewPool)
                setItemViewCacheSize(3)
                setHasFixedSize(true)
            }
            binding.subcategories.apply {
                adapter = tagsAdapter
                addItemDecoration(
                    SpacingDecoration(
                        marginBetween = resources.getDimensionPixelOffset(R.dimen.default_margin_half),
                        marginTop = resources.getDimensionPixelOffset(R.dimen.default_margin_half),
                        marginExtra = resources.getDimensionPixelOffset(R.dimen.default_margin)
                    )
                )
                // Tag chips recycle through the same tagsViewPool as SubcategoryViewHolder.
                setRecycledViewPool(tagsViewPool)
            }
        }

        /**
         * Both lists are submitted on every bind, and each ListAdapter diffs against what it
         * already shows, so an unchanged list causes no visible change.
         */
        fun bind(catalog: CatalogHorizontalModel) {
            binding.categoryTitle.text = catalog.catalog.first.title
            itemAdapter.submitList(catalog.catalog.third)
            tagsAdapter.submitList(catalog.catalog.second)
        }

        // Scrolls the item list back to the start once, after the next item move.
        fun scrollToStartOnNextMove() {
            // The observer sits on this row's nested item adapter, so only moves among these items
            // trigger it. If the next list brings no move, it stays registered until a later move
            // does.
            binding.recycler.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    binding.recycler.scrollToPosition(0)
                    binding.recycler.adapter?.unregisterAdapterDataObserver(this)
                }
            })
        }
    }

    /**
     * Tag row for the vertical shape: it wraps the bare RecyclerView from createTagsRecyclerView
     * and configures it once here, so binding only swaps the tag list.
     */
    class SubcategoryViewHolder(
        recyclerView: RecyclerView,
        onTagClickListener: (catalogIndex: Int?, tagId: Int?) -> Unit,
        viewPool: RecyclerView.RecycledViewPool,
    ) : RecyclerView.ViewHolder(recyclerView) {
        private val tagsAdapter: ChipAdapter = ChipAdapter(onTagClickListener)

        init {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = tagsAdapter
                addItemDecoration(
                    SpacingDecoration(
                        marginBetween = resources.getDimensionPixelOffset(R.dimen.default_margin_half),
                        marginTop = resources.getDimensionPixelOffset(R.dimen.default_margin_half),
                        marginExtra = resources.getDimensionPixelOffset(R.dimen.default_margin)
                    )
                )
                setRecycledViewPool(viewPool)
            }
        }

        fun bind(model: CatalogTagModel) {
            tagsAdapter.submitList(model.tags)
        }
    }

    /**
     * Events passed to the action lambda that every item holder and nested item adapter receives;
     * each carries the item it concerns.
     */
    sealed class Action {
        data class Add(val item: CatalogItemAdapterModel) : Action()
        data class Remove(val item: CatalogItemAdapterModel) : Action()
        data class Open(val item: CatalogItemAdapterModel) : Action()
    }
}
