/*
 * Shows one image, given by URL in the arguments, inside a full-screen bottom sheet whose toolbar
 * back button dismisses it. The router is injected in onCreate, the window loses its title and
 * background in onCreateView, and onViewCreated fills a horizontal snapping list with the single
 * URL. Pending image loads are cancelled when the dialog is destroyed.
 */
package app.feature.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewImageBinding
import app.di2.MessagesInjector
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import com.github.piasy.biv.BigImageViewer
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.dvfx.upsushi.R
import ui.adapter.ImagePagerAdapter

class ImageViewDialog : ThemedBottomSheet() {

    /* ---------------------------------------------------------------
       DEPENDENCIES
       --------------------------------------------------------------- */
    @Inject lateinit var router: Router

    /* ---------------------------------------------------------------
       UI BINDING
       --------------------------------------------------------------- */
    private val binding by viewBinding(FragmentViewImageBinding::bind)

    /* ---------------------------------------------------------------
       LIFECYCLE
       --------------------------------------------------------------- */
    private var themeStyle = 0

    override fun getLayoutResId(): Int? = R.layout.fragment_view_image

    override fun getDialogHeight(): Int = themeStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so router is set before any base class code in
        // onCreate runs.
        getComponent(MessagesInjector::class.java).injectChat(this)
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate but before the dialog is built, so the full-screen theme
        // and no-title style take effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because it is created before the view is inflated, and
        // requestFeature must run before the dialog's content is set.
        dialog!!.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every outstanding request of the shared BigImageViewer loader, so no load
        // completes into a destroyed view.
        BigImageViewer.imageLoader().cancelAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setTitle(R.string.profile_life_chat)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left_white)
            toolbar.setNavigationOnClickListener(::onCloseClicked)
            image.visibility = View.GONE
            setupImage()
        }
    }

    /* ---------------------------------------------------------------
       HELPERS
       --------------------------------------------------------------- */
    private fun setupImage() {
        val url: MutableList<String> = mutableListOf()

        val imageUrl: String = requireArguments().getString(EXTRA_URL, null)

        // The pager adapter takes a list, so the one URL becomes a one-element list.
        url.add(imageUrl)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = ImagePagerAdapter(url)
            // Makes a page settle fully in view after a fling.
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    /* ---------------------------------------------------------------
       CLICK LISTENERS
       --------------------------------------------------------------- */
    private fun onCloseClicked(view: View) = dismiss()

    /* ---------------------------------------------------------------
       COMPANION
       --------------------------------------------------------------- */
    companion object {
        const val EXTRA_URL = "ru.dvfx.upsushi.IMAGE_ITEM_URL"

        // Callers set this bundle as the fragment's arguments, and setupImage reads the URL back
        // under the same key.
        fun createArguments(url: String): Bundle {
            val args = Bundle()
            args.putString(EXTRA_URL, url)
            return args
        }
    }
}
