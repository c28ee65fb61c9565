/*
 * Lists departments as expandable cards in a RecyclerView. Selection lives in each Department's
 * mutable isSelected flag. A tap, wired in onBindViewHolder, makes the tapped item the only
 * selected one, or clears it if it was already selected, and then rebinds every row.
 * DepartmentViewHolder.bind switches each row between two layouts: a compact one with the image at
 * the start and text beside it, and an expanded one with a full-width image above the text. The
 * expanded layout adds a call button that reports the department's phone through
 * OnCallClickListener.
 */
package ui.adapter

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemSearchDepartmentBinding
import app.catalog3.Department
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setInvisible
import app.util.ui.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.dvfx.upsushi.R

class DepartmentAdapter(data: List<Department>) :
    RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder>() {

    private var items: List<Department> = data
    private var selectedPosition: Int = 0

    /**
     * Handed to each holder at bind time and captured by that row's button lambda. Setting a new
     * listener reaches only rows bound afterwards.
     */
    private var listener: OnCallClickListener? = null

    fun setOnCallClickListener(listener: OnCallClickListener?) {
        this.listener = listener
    }

    /**
     * Replaces the list and rebinds every row without diffing. Selection state travels with the
     * Department objects themselves.
     */
    fun setItems(data: List<Department>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Converts the department id to the Long form RecyclerView uses for item ids.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getItemViewType(position: Int): Int {
        selectedPosition = position
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentAdapter.DepartmentViewHolder {
        val binding = ListItemSearchDepartmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DepartmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)

        // The lambda uses the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            // The toggled value is read before the loop below, which would otherwise leave it
            // false. Clicking the selected row therefore deselects all rows, and clicking any
            // other row selects only that one.
            var isSelected = !items[position].isSelected
            items.forEach {
                it.isSelected = false
            }

            items[position].isSelected = isSelected

            // Rebinds every row, because the previously selected row, wherever it is, must
            // collapse.
            notifyItemRangeChanged(0, items.size)
        }
    }

    class DepartmentViewHolder(
        private val binding: ListItemSearchDepartmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var model: Department? = null

        private fun onCallClick(
            listener: OnCallClickListener?,
            model: Department,
            view: View
        ) {
            // The phone may be null. The call is skipped when no listener is set.
            listener?.onCallClick(model.contact?.phone)
        }

        // Builds the badge text; the result is not shown.
        private fun formatBadges(model: Department) {
            var badges = ""

            binding.run {
                if (model.isMini) {
                    badges += "${root.context.getString(R.string.search_department_chip_mini)}"
                }
                if (model.isFullDay) {
                    if (badges.isNotEmpty()) {
                        badges += " "
                    }
                    badges += "${root.context.getString(R.string.search_department_chip_fullday)}"
                }
            }
        }

        /**
         * Joins the entries with newlines, so ["Mon-Fri 10-22", "Sat 11-23"] becomes "Mon-Fri
         * 10-22\nSat 11-23". The result is placed into the departments_worktime string resource.
         */
        private fun formatWorkTimes(context: Context, sources: List<String>): String {
            var formattedWorkTimes = ""

            sources.forEachIndexed { index, value ->
                formattedWorkTimes += value

                if (index != sources.lastIndex) {
                    formattedWorkTimes += "\n"
                }
            }
            return context.getString(R.string.departments_worktime, formattedWorkTimes)
        }

        /**
         * The row's layout depends only on model.isSelected. The rest of the binding is the same
         * in both states.
         */
        fun bind(model: Department, listener: OnCallClickListener?) {
            this.model = model

            // Lets the card animate its children's size and position changes when a row switches
            // between compact and expanded.
            binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // Compact layout. Every constraint the expanded branch touches is set or UNSET here,
            // because a recycled holder may still carry the expanded constraints.
            if (!model.isSelected) {
                binding.separator.setVisible()
                binding.separator.updateLayoutParams<LayoutParams> {
                    // Converts 1 dp to pixels for the separator height.
                    height = (1 * Resources.getSystem().displayMetrics.density).toInt()
                }
                binding.listItemDepartmentImage.setBackgroundResource(R.color.mono_100)
                binding.button.setGone()

                binding.imageCard.updateLayoutParams<LayoutParams> {

                    // Fixed 90 × 80 dp image at the start, centred vertically in the parent.
                    width = (90 * Resources.getSystem().displayMetrics.density).toInt()
                    height = (80 * Resources.getSystem().displayMetrics.density).toInt()

                    endToEnd = LayoutParams.UNSET
                    startToStart = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID

                    // Clears the ratio so the fixed size above applies.
                    dimensionRatio = null
                    topMargin = 0
                }

                binding.listItemDepartmentRootLayout.updateLayoutParams<LayoutParams> {

                    bottomToBottom = LayoutParams.PARENT_ID
                    // Places the text block to the right of the image, with an 8 dp gap.
                    startToEnd = binding.imageCard.id
                    topToBottom = LayoutParams.UNSET

                    endToEnd = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.UNSET

                    marginStart = dpToPx(8)
                    topMargin = 0
                    bottomMargin = 0
                }

            } else {
                // Expanded layout. The separator keeps its slot invisible but its height drops to
                // 0.
                binding.separator.setInvisible()
                binding.separator.updateLayoutParams<LayoutParams> {
                    height = 0
                }

                // The call button shows only when the contact has a non-blank phone.
                binding.button.isVisible =
                    model.contact!!.phone.let { !it.isNullOrBlank() }

                binding.listItemDepartmentImage.setBackgroundResource(R.color.mono_200_50)

                binding.imageCard.updateLayoutParams<LayoutParams> {

                    // Zero width and height mean match-constraints. With "H,19:10", height follows
                    // width, so a 380 px wide image gets 200 px of height.
                    width = 0
                    height = 0

                    endToEnd = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.UNSET

                    dimensionRatio = "H,19:10"
                    topMargin = dpToPx(16)
                }

                binding.listItemDepartmentRootLayout.updateLayoutParams<LayoutParams> {

                    bottomToBottom = LayoutParams.PARENT_ID
                    // Places the text block below the image, spanning the parent's width, with 16
                    // dp start and 24 dp top and bottom margins.
                    topToBottom = binding.imageCard.id
                    startToEnd = LayoutParams.UNSET

                    topToTop = LayoutParams.UNSET
                    endToEnd = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID

                    marginStart = dpToPx(16)
                    topMargin = dpToPx(24)
                    bottomMargin = dpToPx(24)
                }
            }

            model.let {
                binding.run {
                    formatBadges(model)

                    // A blank address hides the field so it takes no space.
                    if (model.address.isNotBlank()) {
                        listItemDepartmentAddress.text = model.address
                        listItemDepartmentAddress.setVisible()
                    } else listItemDepartmentAddress.setGone()

                    // Work times appear only when at least one entry exists, so formatWorkTimes
                    // never gets an empty list here.
                    if (model.workTimes.isNotEmpty()) {
                        listItemDepartmentTimes.text =
                            formatWorkTimes(binding.root.context, model.workTimes)
                        listItemDepartmentTimes.setVisible()
                    } else listItemDepartmentTimes.setGone()
                }
            }


            // The listener is rebound on every bind so the tap carries this row's current model.
            binding.button.setOnClickListener { onCallClick(listener, model, it) }
            val modelPhone_ = model.contact!!.phone

            // Enabled state follows the same non-blank phone check that controls visibility in the
            // expanded branch.
            if (!modelPhone_.isNullOrBlank()) {
                binding.button.isEnabled = true
                binding.button.isClickable = true
            } else {
                binding.button.isEnabled = false
                binding.button.isClickable = false
            }

            // An empty URL loads the placeholder drawable. Otherwise the remote image loads with
            // the placeholder while waiting and on error. RESOURCE caches the decoded, resized
            // result on disk, and override requests 1900 × 1000 px.
            if (model.imageUrl.isEmpty())
                Glide.with(binding.listItemImage.context)
                    .load(R.drawable.placeholder_rectangle)
                    .override(1900, 1000)
                    .into(binding.listItemImage)
            else Glide.with(binding.listItemImage.context)
                .load(model.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.placeholder_rectangle)
                .override(1900, 1000)
                .into(binding.listItemImage)
        }
    }

    /**
     * Receives the selected department's phone, which may be null.
     */
    interface OnCallClickListener {
        fun onCallClick(phone: String?)
    }
}
