/*
 * Shows a chat transcript in a RecyclerView, with a rating header fixed at adapter position 0
 * ahead of the messages. The item list starts with a null placeholder for that header, both at
 * construction and after updateItems, so message i of the caller's list sits at position i + 1.
 * Message text is scanned for phone numbers and URLs, and clicks on them are pushed to events,
 * while image taps, star votes and the header buttons go to the ChatListener. The header's look
 * comes from voteScore, showPositive and showNegative, which setVote, reset and setPositiveMode
 * change before asking for position 0 to be rebound.
 */
package ui.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding
import app.binding.RatingHeaderBinding
import app.support.AppUtils
import app.ui.widget.ClickableLinkSpan
import chat.ChatMessage
import ru.dvfx.upsushi.R
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern

class ChatAdapter(list: List<ChatMessage>, private val listener: ChatListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ClickableLinkSpan.OnLinkClickListener {
    /**
     * Emits a (link type, value) pair for each tapped phone or URL span; as a PublishSubject it
     * only delivers clicks that happen after a subscriber attaches.
     */
    val events: PublishSubject<Pair<ClickableLinkSpan.LinkType?, String?>> = PublishSubject.create()
    // Position 0 is reserved for the rating header
    private var items = listOf<ChatMessage?>(null) + list

    /**
     * When true, the header shows the confirm layout; this wins over showNegative in
     * onBindViewHolder.
     */
    private var showPositive: Boolean = false
    private var showNegative: Boolean = false
    /**
     * Zero means no vote yet, so stars stay clickable; any other value freezes the stars and shows
     * the result text.
     */
    private var voteScore: Int = 0

    private fun getItem(position: Int) = items[position]


    /**
     * Builds a spannable where each accepted phone match and each URL match carries three spans
     * over the same range: a click span reporting back to this adapter, the link colour and an
     * underline.
     */
    private fun linkify(context: Context, text: String): Spannable {
        val spannable: Spannable = SpannableString(text)
        val linkColor = ContextCompat.getColor(context, R.color.green_default)
        val patternMatcher = Companion.phonePattern.matcher(text)
        while (patternMatcher.find()) {
            val matchString = patternMatcher.group()
            val phoneNoLetters = matchString.replace("[^0-9]".toRegex(), "")
            // A match counts only if it holds exactly 11 digits; the first is dropped and "+7"
            // prefixed, so "8 (912) 345-67-89" becomes digits 89123456789 and the link value
            // +79123456789.
            if (phoneNoLetters.length == 11) {
                val phone = phoneNoLetters.substring(1, 11)
                spannable.setSpan(
                        ClickableLinkSpan("+7$phone", ClickableLinkSpan.LinkType.PHONE, this),
                        patternMatcher.start(),
                        patternMatcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        ForegroundColorSpan(linkColor),
                        patternMatcher.start(),
                        patternMatcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        UnderlineSpan(),
                        patternMatcher.start(),
                        patternMatcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // URLs are matched on the original text and span the matched string unchanged.
        val urlMatcher = Companion.urlPattern.matcher(text)
        while (urlMatcher.find()) {
            val url = urlMatcher.group()
            spannable.setSpan(
                    ClickableLinkSpan(url, ClickableLinkSpan.LinkType.URL, this),
                    urlMatcher.start(),
                    urlMatcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    ForegroundColorSpan(linkColor),
                    urlMatcher.start(),
                    urlMatcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    UnderlineSpan(),
                    urlMatcher.start(),
                    urlMatcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }


    /**
     * Opens the first image's URL; the click listener is set only when images is not empty.
     */
    private fun onMessageImageClick(adapter: ChatAdapter, message: ChatMessage, view: View) = adapter.listener.onUrlClick(message.images!![0].url)


    /**
     * Shows the vote layout with the given score, so a non-zero vote disables the stars and shows
     * the result text on rebind.
     */
    fun setVote(vote: Int) {
        showPositive = false
        showNegative = true
        voteScore = vote
        notifyItemChanged(0)
    }

    /**
     * Hides both the confirm and the vote layouts in the header.
     */
    fun reset() {
        showPositive = false
        showNegative = false
        notifyItemChanged(0)
    }

    fun setPositiveMode() {
        showPositive = true
        showNegative = false
        notifyItemChanged(0)
    }

    private fun onDislikeClick(adapter: ChatAdapter, view: View) = adapter.listener.onFinish(false)
    private fun onLikeClick(adapter: ChatAdapter, view: View) = adapter.listener.onFinish(true)

    /**
     * Updates the header views directly for the tapped star; voteScore changes only through
     * setVote, and later rebinds of the header draw from voteScore.
     */
    private fun onVoteClick(adapter: ChatAdapter, index: Int, vh: RecyclerView.ViewHolder, it: View) {
        adapter.listener.onVote(index)
        (vh as VoteViewHolder).images.forEachIndexed { position, image -> adapter.updateStar(image, position + 1, index) }
        vh.binding.questionTitle.visibility = View.INVISIBLE
        vh.binding.voteComplete.visibility = View.VISIBLE
        // Scores 4 and 5 count as good; 1 to 3 as bad.
        vh.binding.voteComplete.setText(if (index > 3) R.string.chat_vote_good else R.string.chat_vote_bad)
    }

    /**
     * Greys out a star by setting saturation to zero, unless no score is set or this star's
     * 1-based index equals the score; with score 4, only star 4 keeps its colour.
     */
    private fun updateStar(image: ImageView, index: Int, score: Int) {
        if (!(score <= 0 || score == index)) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            image.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            image.colorFilter = null
        }
    }

    /**
     * Prepends the null header placeholder so the new list lines up with items, diffs it against
     * the current items, dispatches the changes, then stores it.
     */
    fun updateItems(newList: List<ChatMessage>) {
        val updatedList: MutableList<ChatMessage?> = newList.toMutableList()
        updatedList.add(0, null)
        val result = DiffUtil.calculateDiff(MessageDiffCallback(items, updatedList))
        result.dispatchUpdatesTo(this)
        items = updatedList
    }

    override fun onLinkClick(type: ClickableLinkSpan.LinkType, phone: String) {
        events.onNext(Pair(type, phone))
    }

    override fun getItemCount() = items.size

    private fun isHeader(position: Int) = position == 0

    /**
     * Only position 0 uses the header layout; every other position is a message.
     */
    override fun getItemViewType(position: Int) = if (isHeader(position)) VT_HEADER else VT_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder) {
            val item = getItem(position)!!
            val context = holder.binding.root.context

            // The date label is hidden when the next message has the same date, so only the last
            // message of each date shows it; positions past 0 are never null, so the !! holds
            // there.
            if (itemCount > position + 1 && getItem(position + 1)!!.date == item.date) {
                holder.binding.messageDate.visibility = View.GONE
            } else {
                holder.binding.messageDate.visibility = View.VISIBLE
            }

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            params.gravity = when (item.isOutgoing) {
                true -> Gravity.END
                else -> Gravity.START
            }
            // 16dp in pixels; the side the bubble leans away from gets three times this, so an
            // outgoing bubble has 48dp left and 16dp right margins, and an incoming one the
            // reverse.
            val defaultMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            params.setMargins(when (item.isOutgoing) {true -> defaultMargin * 3 else -> defaultMargin},
                    defaultMargin,
                    when (item.isOutgoing) {true -> defaultMargin else -> defaultMargin * 3},
                    0)
            holder.binding.messageLayout.layoutParams = params
            holder.binding.messageLayout.background = ContextCompat.getDrawable(context, when (item.isOutgoing) {
                true -> R.drawable.chat_out_message_background
                else -> R.drawable.chat_in_message_background
            })
            holder.binding.messageDate.text = item.date

            // Text-only messages are linkified; LinkMovementMethod is needed for the click spans
            // to receive taps.
            if (item.images.isNullOrEmpty()) {
                holder.binding.messageImage.visibility = View.GONE
                holder.binding.messageText.visibility = View.VISIBLE
                holder.binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                holder.binding.messageText.text = linkify(context, item.text)

                holder.binding.messageTime.background = null
                holder.binding.messageTime.alpha = 1.0f
            } else {
                holder.binding.messageImage.visibility = View.VISIBLE
                holder.binding.messageText.visibility = View.GONE
                AppUtils.loadImage(holder.binding.messageImage, item.images.get(0).url)
                // Over an image, the time label gets a dark background at half opacity instead of
                // the text-message style.
                holder.binding.messageTime.background = ContextCompat.getDrawable(context, R.drawable.rectangle_black)
                holder.binding.messageTime.alpha = 0.5f
                holder.binding.messageImage.setOnClickListener { onMessageImageClick(this, item, it) }
            }
            holder.binding.messageTime.text = item.time
        } else if (holder is VoteViewHolder) {
            holder.binding.cancelButton.setOnClickListener { onDislikeClick(this, it) }
            holder.binding.confirm.setOnClickListener { onLikeClick(this, it) }
            // Stars are numbered 1 to 5 from their list index; listeners are cleared once a vote
            // is stored so a recycled header cannot vote again.
            holder.images.forEachIndexed { index, image ->
                updateStar(image, index + 1, voteScore)
                if (voteScore == 0) {
                    image.setOnClickListener { onVoteClick(this, index + 1, holder, it) }
                } else {
                    image.setOnClickListener(null)
                }
            }

            if (voteScore == 0) {
                holder.binding.questionTitle.visibility = View.VISIBLE
                holder.binding.voteComplete.visibility = View.GONE
            } else {
                holder.binding.questionTitle.visibility = View.INVISIBLE
                holder.binding.voteComplete.visibility = View.VISIBLE
                holder.binding.voteComplete.setText(if (voteScore > 3) R.string.chat_vote_good else R.string.chat_vote_bad)
            }
            // Exactly one of three states applies: confirm layout, vote layout, or neither.
            if (showPositive) {
                holder.binding.confirmLayout.visibility = View.VISIBLE
                holder.binding.voteLayout.visibility = View.GONE
            } else if (showNegative) {
                holder.binding.confirmLayout.visibility = View.GONE
                holder.binding.voteLayout.visibility = View.VISIBLE
            } else {
                holder.binding.confirmLayout.visibility = View.GONE
                holder.binding.voteLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VT_ITEM) {
            val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextViewHolder(binding)
        } else {
            val binding = RatingHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return VoteViewHolder(binding)
        }
    }

    inner class TextViewHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VoteViewHolder(val binding: RatingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Order matters: a star's list index plus one is the score it reports.
         */
        val images = listOf(binding.rateStar1, binding.rateStar2, binding.rateStar3, binding.rateStar4, binding.rateStar5)

    }

    inner class MessageDiffCallback(private val oldList: List<ChatMessage?>, private val newList: List<ChatMessage?>) : DiffUtil.Callback() {

        /**
         * Both nulls mean the header placeholder matches itself; otherwise messages match by id,
         * and a header never matches a message.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem == null && newItem == null) {
                true
            } else oldItem != null && oldItem.id == newItem?.id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        /**
         * Contents compare equal unless the message's date visibility changes, so a message that
         * keeps its id and date visibility is not rebound by this diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return hidesDate(oldList, oldItemPosition) == hidesDate(newList, newItemPosition)
        }

        /**
         * True when the following entry has the same date, which is the same rule onBindViewHolder
         * uses to hide the date label.
         */
        private fun hidesDate(list: List<ChatMessage?>, position: Int) =
                list.size > position + 1 && list[position + 1]?.date == list[position]?.date

    }

    /**
     * onFinish receives true from the confirm button and false from the cancel button.
     */
    interface ChatListener {
        fun onUrlClick(url: String)
        fun onVote(score: Int)
        fun onFinish(isFinished: Boolean)
    }

    companion object {
        private const val VT_HEADER = 0
        private const val VT_ITEM = 1
        /**
         * Candidate phone numbers start with 8 or +7; linkify then filters them by digit count.
         */
        private val phonePattern = Pattern.compile("(8|\\+7)+([\\-\\(\\)\\ \\d]*)?\\d+[\\-\\ \\d]{6,}\\d+")
        private val urlPattern = Pattern.compile(
                "((ht|f)tp(s?):\\/\\/|www\\.)"
                        + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                        + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)"
                , Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
    }
}
