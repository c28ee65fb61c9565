/*
 * A bottom sheet listing the tags of one item, whose id travels in the fragment arguments.
 * providePresenter reads that id into the presenter, which then delivers tags through showTags to
 * a list adapter. onCreate injects the presenter from MainInjector before the base onCreate.
 * onViewCreated caps the sheet height and attaches the recycler.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.TagAdapter
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import app.di2.MainInjector
import app.domain.model.Tag
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogTagsBinding
import ru.obterel.android.presenter.TagsDialogPresenter
import app.util.ui.dpToPx
import app.view.TagListView

class TagsDialog : BaseBottomSheet(), TagListView {

    @InjectPresenter
    lateinit var presenter: TagsDialogPresenter

    override fun getLayoutResId(): Int? = R.layout.dialog_tags

    private val binding by viewBinding(DialogTagsBinding::bind)

    /**
     * Created on first use, from showTags or onViewCreated.
     */
    private val adapter: TagAdapter by lazy { TagAdapter() }

    override fun showTags(tags: List<Tag>) {
        adapter.submitList(tags)
    }

    @ProvidePresenter
    fun providePresenter(): TagsDialogPresenter {

        arguments?.apply {
            // When the id is absent, Int.MIN_VALUE is passed on instead.
            val itemId = getInt(Extra.ID_ITEM, Int.MIN_VALUE)
            presenter.setItemId(itemId)
        }

        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if no MainInjector component is available, because no fallback is tried.
        getComponent(MainInjector::class.java).injectTags(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyMaxHeight()

        binding.tagsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@TagsDialog.adapter
        }
    }

    private object Extra {
        const val ID_ITEM = "TagsDialog.EXTRA_ID_ITEM"
    }

    private fun applyMaxHeight() {
        val binding = binding
        val metrics = resources.displayMetrics
        // The sheet's maximum height is the screen height in pixels minus 102 dp, with dpToPx
        // doing the conversion.
        val mdl = 110 - 8
        val h = metrics.heightPixels - mdl.dpToPx()
        binding.root.maxHeight = h
    }

    companion object TagsDialogFactory {

        fun newInstance(itemId: Int): TagsDialog {

            val args = Bundle()
                .apply {
                    putInt(Extra.ID_ITEM, itemId)
                }

            return TagsDialog()
                .apply {
                    arguments = args
                }
        }
    }
}
