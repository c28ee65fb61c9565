/*
 * Shows a chat conversation as a Moxy view: the presenter pushes messages, chat state and loading
 * or error states into the ChatView methods, and the fragment switches between the list, a shimmer
 * placeholder, an empty layout and a connection-error panel. The list uses a reversed
 * LinearLayoutManager, so position 0 is the newest message at the bottom, and scrolling near one
 * end asks the presenter for older messages. Typing swaps the attach button for the send button.
 * Attachments come from the gallery (request 101) or the camera (request 100) and are read in
 * onActivityResult into raw bytes for presenter.sendFile. onStart refreshes the chat and onStop
 * drops the message subscription, while link-click subscriptions live in a CompositeDisposable
 * tied to the view.
 */
package ru.obterel.android.view.fragment

import ui.adapter.ChatAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MessagesInjector
import app.feature.dialogs.ImageViewDialog
import app.util.ui.setGone
import app.util.ui.setVisible
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import chat.Chat
import chat.ChatMessage
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import app.binding.FragmentMessagesBinding
import ru.obterel.android.presenter.MessagesPresenter
import app.support.AppUtils
import app.view.ChatView
import io.reactivex.disposables.CompositeDisposable
import app.ui.widget.ClickableLinkSpan

class MessagesFragment :


    BaseFragment(), ChatView {

    /**
     * Set by the injector in onCreate; this fragment uses it only to exit when the app bar is
     * clicked.
     */
    lateinit var router: Router
    private val binding by viewBinding(FragmentMessagesBinding::bind)
    /**
     * Holds the adapter link-event subscription; it is disposed in onDestroyView and recreated in
     * onViewCreated, because a disposed CompositeDisposable immediately disposes anything added to
     * it later.
     */
    private var disposables2: CompositeDisposable? = null
    /**
     * Created in onViewCreated, so any ChatView call that reaches the adapter before then would
     * hit an uninitialized lateinit.
     */
    private lateinit var messagesAdapter: ChatAdapter

    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    @ProvidePresenter
    fun providePresenter(): MessagesPresenter {
        // Returns the injected field itself, so injection in onCreate must have set it before
        // anything requests the presenter.
        return presenter
    }

    override fun getLayoutIdOrNull() = R.layout.fragment_messages

    override fun onViewReady() {
        super.onViewReady()

        // The root gets bottom padding equal to the navigation bar height and the app bar gets top
        // padding for the status bar, so content is not drawn under the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true) { padding(bottom = true) }
        }

        binding.appbar.applyInsetter {
            type(statusBars = true) { padding(top = true) }
        }
    }

    override fun setTyping(value: Boolean) {
        binding.typingIndicator.visibility = View.GONE
    }

    /**
     * The shimmer and the list are mutually exclusive: loading starts the shimmer and hides the
     * list, and finishing stops it and shows the list again.
     */
    override fun setLoadingVisible(value: Boolean) {
        if (value) {
            binding.layoutShimmer.layoutShimmer.startShimmer()
            binding.layoutShimmer.layoutShimmer.setVisible()
            binding.recycler.setGone()
        } else {
            binding.layoutShimmer.layoutShimmer.stopShimmer()
            binding.layoutShimmer.layoutShimmer.setGone()
            binding.recycler.setVisible()
        }
    }

    override fun showUnread(unreadMessages: List<ChatMessage>) {
        // Notification ids are the hash codes of the message ids, so a cancel only matches if the
        // push was posted with the same hash and the same tag.
        val notificationIds = unreadMessages.map { it.id.hashCode() }

        // Dismiss the push notifications of the messages that are now shown
        notificationIds.forEach {
            NotificationManagerCompat.from(requireContext())
                .cancel("ru.obterel.android.push.TAG", it)
        }

    }

    override fun showMessages(list: List<ChatMessage>, isScrollStart: Boolean) {
        binding.componentConnectionError.root.visibility = View.GONE
        binding.layoutEmptyMessage.emptyLayout.visibility = View.GONE
        // An empty list hides the recycler but leaves the empty layout hidden too; the empty
        // placeholder is shown only through hideEmpty.
        binding.recycler.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        if (list.isNotEmpty()) {
            val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            // With the reversed layout, a first visible position of 0 means the user is already
            // looking at the newest message.
            val visiblePosition = layoutManager.findFirstVisibleItemPosition()

            // The list follows new messages only when the caller asks for it or the user is
            // already at the newest message; otherwise the user's scroll position is left alone.
            val scrollToEnd = isScrollStart || visiblePosition == 0
            messagesAdapter.updateItems(ArrayList(list))
            if (scrollToEnd) {
                // The delayed callback holds the binding only weakly and does nothing if it is
                // gone when the 500 ms delay runs out.
                val ref = WeakReference<FragmentMessagesBinding>(binding)
                binding.recycler.postDelayed({
                    ref.get()?.recycler?.smoothScrollToPosition(0)
                }, 500)
            }
        }
    }


    /**
     * setText("") also fires the TextWatcher with empty text, which leads to the same button state
     * set here.
     */
    override fun clear() {
        binding.attachButton.visibility = View.VISIBLE
        binding.sendButton.visibility = View.GONE
        binding.messageInput.setText("")
    }

    /**
     * Shows the empty-chat placeholder and hides both the list and the error panel.
     */
    override fun hideEmpty() {
        binding.recycler.setGone()
        binding.componentConnectionError.root.setGone()
        binding.layoutEmptyMessage.emptyLayout.setVisible()
    }

    override fun openChat(chat: Chat) {
        // The checks run in priority order: a positive chat uses positive mode even if it is also
        // closed, a closed chat shows its vote, and any other chat resets the adapter.
        if (chat.isPositive) {
            messagesAdapter.setPositiveMode()
        } else if (chat.isClosed) {
            messagesAdapter.setVote(chat.vote)
        } else {
            messagesAdapter.reset()
        }

        // The operator's name and avatar are shown only while the chat is still open.
        if (!chat.isClosed) {
            binding.operatorLayout.visibility = View.VISIBLE
            binding.operatorName.text = chat.author.name
            AppUtils.loadImage(binding.avatar, chat.author.photo)
        } else {
            binding.operatorLayout.visibility = View.GONE
        }
    }


    /**
     * Written by the scroll listener during drags and flings and read by the layout-change
     * listener to restore the position after a resize.
     */
    private var lastVisiblePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        (getComponent(MessagesInjector::class.java)).injectMessages(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        disposables2?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on every start reloads the chat after the fragment returns from another
        // screen or from the camera or gallery.
        presenter.refreshChat()
    }

    override fun onStop() {
        presenter.unsubscribeFromMessages()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composite is reused unless it is missing or was disposed by a previous
        // onDestroyView.
        if (disposables2 == null || disposables2!!.isDisposed) {
            disposables2 = CompositeDisposable()
        }

        binding.appbar.setTitleText(getString(R.string.profile_messages))
        binding.appbar.setOnClickListener { router.exit() }

        val linearLayoutManager = LinearLayoutManager(activity)
        // Reverse layout puts adapter position 0 at the bottom, so the adapter's first item is
        // shown nearest the input field.
        linearLayoutManager.setReverseLayout(true)
        linearLayoutManager.setStackFromEnd(false)

        binding.recycler.layoutManager = linearLayoutManager
        messagesAdapter = ChatAdapter(emptyList(), object : ChatAdapter.ChatListener {
            override fun onUrlClick(url: String) {
                val dialog = ImageViewDialog()
                dialog.arguments = ImageViewDialog.createArguments(url)
                dialog.show(childFragmentManager, "")
            }

            override fun onVote(score: Int) {
                presenter.sendVote(score)
            }

            override fun onFinish(isFinished: Boolean) {
                presenter.finishChat(isFinished)
            }

        })

        binding.recycler.adapter = messagesAdapter

        // Each event is a pair of link type and value; phone links open the dialer, URL links are
        // trimmed and opened, and any other type is ignored.
        disposables2!!.add(messagesAdapter.events.subscribe {
            when (it.first) {
                ClickableLinkSpan.LinkType.PHONE -> {
                    dialPhone(it.second as String)
                }
                ClickableLinkSpan.LinkType.URL -> {
                    openUri(Uri.parse((it.second as String).trim()), null)
                }
                else -> {
                }
            }
        })

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, which is SCROLL_STATE_IDLE.
            private val mCurrentScrollState = AtomicInteger(0)

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only accepts the new state here when the stored state is idle; the cases below
                // then allow dragging to settling and either active state back to idle. A jump
                // from settling to dragging is not accepted, so the value stays settling until the
                // next idle.
                mCurrentScrollState.compareAndSet(0, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!mCurrentScrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                            mCurrentScrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        mCurrentScrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> mCurrentScrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = recyclerView.computeVerticalScrollOffset()
                val extent = recyclerView.computeVerticalScrollExtent()
                val range = recyclerView.computeVerticalScrollRange()
                // Gives how far the scroll offset is through the scrollable distance as a whole
                // percent; when range equals extent and the offset is 0, the division yields NaN,
                // which toInt turns into 0.
                val percentage = (offset * 100.0 / (range - extent).toFloat()).toInt()
                // The threshold shrinks as more messages are loaded
                if (percentage < (50.0 / (messagesAdapter.itemCount / 20)).toInt()) {
                    presenter.loadMoreMessages()
                }

                // The position is recorded only while a drag or fling is in progress, so
                // programmatic layout passes while idle do not overwrite it.
                if (mCurrentScrollState.get() != RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    lastVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                }
            }
        })

        // A change of the list's bottom edge, for example when the keyboard resizes the window,
        // scrolls back to the position recorded during the last user scroll.
        binding.recycler.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            val diff: Int = Math.abs(oldBottom - bottom)

            if (diff > 0) {
                binding.recycler.smoothScrollToPosition(lastVisiblePosition)
            }
        }


        binding.attachButton.setOnClickListener {
            // Toggles the attachment panel; typing text also hides it through the TextWatcher
            // below.
            binding.attachPanel.visibility = if (binding.attachPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.galleryButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            binding.attachPanel.visibility = View.GONE
            // Request code 101 is matched in onActivityResult to read the chosen image.
            startActivityForResult(intent, 101)
        }

        binding.cameraButton.setOnClickListener {
            binding.attachPanel.visibility = View.GONE
            dispatchTakePicture()
        }

        binding.sendButton.setOnClickListener {
            presenter.sendMessage(binding.messageInput.text.toString())
        }

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Non-empty input shows only the send button and closes the attachment panel;
                // empty input brings back the attach button.
                if (s.isNotEmpty()) {
                    binding.attachButton.visibility = View.GONE
                    binding.sendButton.visibility = View.VISIBLE
                    binding.attachPanel.visibility = View.GONE
                } else {
                    binding.attachButton.visibility = View.VISIBLE
                    binding.sendButton.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        binding.componentConnectionError.retryButton.setOnClickListener {
            presenter.refreshMessages()
        }
    }

    /**
     * Hides the list and shows the connection-error panel, whose retry button calls
     * refreshMessages.
     */
    override fun scrollToEnd() {
        binding.recycler.visibility = View.GONE
        binding.componentConnectionError.root.visibility = View.VISIBLE
    }

    private fun dialPhone(phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        } catch (e: Throwable) {
            showDefaultError()
        }
    }

    /**
     * Set just before the camera is launched and read in onActivityResult for request 100, where
     * the camera app has written the photo.
     */
    private lateinit var currentPhotoUri: Uri

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile inserts generated characters between the prefix and the suffix, so two
        // photos taken in the same second still get distinct files in the app's external pictures
        // directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    private fun dispatchTakePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                showDefaultError()
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The authority is the package name plus .fileprovider; getUriForFile throws
                // IllegalArgumentException if no provider with that authority covers the file.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().application.packageName}.fileprovider",
                    it
                )
                currentPhotoUri = photoURI
                // The camera app writes the full-size photo to this URI instead of returning it in
                // the result intent, and the flag grants it access to the URI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(takePictureIntent, 100)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val imageBitmap = data?.extras?.get("data") as Bitmap
            val bos = ByteArrayOutputStream()
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bytes = bos.toByteArray()
            presenter.sendFile(bytes, null)
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                // A result without a content URI, such as a cancelled pick, returns without
                // sending anything.
                val uri = data?.data ?: return
                val inputStream = requireContext().contentResolver.openInputStream(uri)

                val bos = ByteArrayOutputStream()
                var nRead: Int
                val datas = ByteArray(16384)

                try {
                    // Reads in 16 KB chunks until read returns -1, so the whole image ends up in
                    // memory before it is sent; the finally block closes the stream even if a read
                    // fails.
                    while (inputStream!!.read(datas, 0, datas.size).also {
                            nRead = it
                        } != -1) {
                        bos.write(datas, 0, nRead)
                    }
                } finally {
                    inputStream?.close()
                }
                val bytes = bos.toByteArray()
                presenter.sendFile(bytes, null)
            } catch (e: IOException) {
                // A failed read is logged and shown as the default error, and nothing is sent.
                e.printStackTrace()
                showDefaultError()
            }
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Reads the photo back from the same content URI that was passed to the camera as
            // EXTRA_OUTPUT.
            val inputStream = requireContext().contentResolver.openInputStream(currentPhotoUri)
            val bos = ByteArrayOutputStream()
            var nRead: Int
            val datas = ByteArray(16384)

            try {
                while (inputStream!!.read(datas, 0, datas.size).also { nRead = it } != -1) {
                    bos.write(datas, 0, nRead)
                }
            } finally {
                inputStream?.close()
            }
            val bytes = bos.toByteArray()
            presenter.sendFile(bytes, null)

        }
    }

    companion object

}
