/*
 * Bottom sheet that collects a feedback text and optional images and sends them through the
 * presenter as a FeedbackRequest. A picked image is read fully into memory in onActivityResult and
 * passed to presenter.uploadImage. The presenter returns the result through showModel, which adds
 * it to the PhotoAdapter, and sendFeedback later reads the remaining ids back from that adapter.
 * The presenter also drives setVisible for the button's loading state and setFinished for the
 * outcome, and both outcomes close the dialog.
 */
package ru.obterel.android.view.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog3.ImageModel
import request.FeedbackRequest
import app.navigation.Screens
import app.util.ui.SnackbarHelper
import app.view.ModelView
import app.view.base.BaseBottomSheet
import app.di2.MainInjector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSearchFeedbackBinding
import ru.obterel.android.presenter.SearchFeedbackPresenter
import ui.adapter.PhotoAdapter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class SearchFeedbackDialog : BaseBottomSheet(), ModelView {

    /**
     * Used only by the clickable privacy-policy span built in buildAgreementText.
     */
    @Inject lateinit var router: Router

    private lateinit var binding: DialogSearchFeedbackBinding

    /**
     * Filled by injection in onCreate and handed to Moxy through createPresenter, so Moxy uses
     * this injected instance.
     */
    @Inject @InjectPresenter lateinit var presenter: SearchFeedbackPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PhotoAdapter

    override fun getLayoutResId() = R.layout.dialog_search_feedback

    @ProvidePresenter
    fun createPresenter() = presenter

    /**
     * The success snackbar is shown only while the fragment still has a view, but the dialog is
     * dismissed on success and on failure alike.
     */
    override fun setFinished(isFinished: Boolean) {
        if (isFinished) {
            if (view != null) {
                SnackbarHelper.showSuccess(
                    this,
                    getString(R.string.confirm_send_feedback_search_feedback),
                    -1
                )
            }
            dismiss()
        } else {
            showMessageRes(R.string.error_send_feedback_search_feedback)
            dismiss()
        }

    }

    override fun setVisible(isShow: Boolean) {
        // Shows the button's loading state while the presenter works.
        binding.submitButton.isLoading = isShow
    }

    private fun setupLabels() {
        binding.coloredText.text = HtmlCompat.fromHtml(
            "<font color=#101413>Предложение</font> <font color=#ff0000>*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.confirmationText.text = buildAgreementText()
        // Without this movement method the ClickableSpan would not receive taps.
        binding.confirmationText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildAgreementText(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(getString(R.string.registration_personal_1))
            append(" ")
            // The span starts after the appended space, so only the second string is clickable,
            // from start up to the final length.
            val start = length
            append(getString(R.string.registration_personal_2))
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    router.navigateTo(Screens.openPrivacyPolicy())
                }
            }, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun sendFeedback() {
        val feedbackText = binding.feedbackText.text.toString()
        // Only photos still in the adapter are sent, so ones the user removed are left out.
        val imageIds = adapter.getPhotoIds()
        val feedbackRequest = FeedbackRequest(
            0,
            null,
            feedbackText,
            imageIds
        )
        presenter.sendFeedback(feedbackRequest)
    }

    private fun onAddPhotoClicked() {
        openImagePicker()
    }

    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Request code 0 is not checked in onActivityResult, which acts on any result that carries
        // a Uri.
        startActivityForResult(intent, 0)
    }

    /**
     * A cancelled pick gives no data, so the let block is skipped and nothing is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            data?.data?.let { uri ->
                val inputStream: InputStream? = requireContext().contentResolver.openInputStream(uri)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The whole image is copied into memory in 16384-byte chunks until read returns
                // -1.
                val buffer = ByteArray(16384)

                var bytesRead: Int
                try {
                    while (inputStream!!.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                        byteArrayOutputStream.write(buffer, 0, bytesRead)
                    }
                } finally {
                    // Runs in finally so the stream is closed even when a read throws.
                    inputStream?.close()
                }

                val bytes = byteArrayOutputStream.toByteArray()
                presenter.uploadImage(bytes, uri)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showDefaultError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so that presenter is set when Moxy calls
        // createPresenter.
        getComponent(MainInjector::class.java).injectSearchFeedback(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSearchFeedbackBinding.bind(view)
        setupLabels()
        binding.submitButton.setOnClickListener { sendFeedback() }
        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The submit button is enabled only while the text is non-empty. It is updated on
                // each edit.
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.feedbackUploadImageView.setOnClickListener { onAddPhotoClicked() }

        recyclerView = binding.feedbackUploadImageRecycler
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Инициализация адаптера
        adapter = PhotoAdapter.create()

        // Установка слушателя кликов
        adapter.setOnPhotoClickListener(object : PhotoAdapter.OnPhotoClickListener {
            override fun onPhotoClick(photoId: Int) {
                // Tapping a photo removes it from the list, and with it from the next request.
                adapter.removePhoto(photoId)
            }
        })
        // Starts empty; images arrive one at a time through showModel.
        adapter.setPhotos(arrayListOf())
        recyclerView.addItemDecoration(PhotoAdapter.SpaceItemDecoration(8, requireContext()))
        // Установка адаптера на RecyclerView
        recyclerView.adapter = adapter
    }

    /**
     * Called by the presenter after an upload, so the new image appears in the horizontal list.
     */
    override fun showModel(model: ImageModel) {
        adapter.addPhoto(model)
    }

    companion object
}
