/*
 * Sends a feedback request and uploads image bytes, showing a progress flag on the view while each
 * call runs. Feedback reports its outcome through setFinished. Each upload that returns a nonzero
 * id is kept in images and shown on the view.
 */
package ru.obterel.android.presenter

import android.net.Uri
import android.util.Log
import io.reactivex.observers.DisposableSingleObserver
import app.catalog3.ImageModel
import app.usecase5.SendFeedbackUseCase
import request.FeedbackRequest as Feedback
import moxy.InjectViewState
import ru.dvfx.upsushi.R
import app.usecase.base.UploadBytes
import app.view.ModelView

@InjectViewState
class SearchFeedbackPresenter(
    private val sendFeedbackUseCase: SendFeedbackUseCase,
    private val uploadImageUseCase: UploadBytes
) :
    BasePresenter<ModelView>() {
    private val TAG = "${SearchFeedbackPresenter::class.java.simpleName} mTAG"
    /**
     * Holds each successfully uploaded image, with the Uri for display and the id returned by the
     * upload.
     */
    private val images = ArrayList<ImageModel>()

    fun sendFeedback(feedback: Feedback) {
        viewState.setVisible(true)
        sendFeedbackUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(t: Boolean) {
                Log.d(TAG, "onSuccess: $t")
                viewState.setVisible(false)
                viewState.setFinished(true)
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "onError: ${e.message}")
                viewState.setVisible(false)
                // A failure reaches the view as setFinished(false), not as an error message.
                viewState.setFinished(false)
            }

        }, feedback)
    }

    /**
     * Only the bytes are sent; the Uri is kept for the view.
     */
    fun uploadImage(uri: ByteArray, data: Uri) {
        viewState.setVisible(true)
        uploadImageUseCase.execute(object : DisposableSingleObserver<Int>() {
            override fun onSuccess(id: Int) {
                viewState.setVisible(false)
                // An id of 0 counts as a failed upload and is routed to this observer's own
                // onError, so the user sees the resource message rather than this text.
                if (id == 0) {
                    onError(Throwable("Ошибка при загрузке изображения"))
                } else {
                    val imageModel = ImageModel(data, id)
                    images.add(imageModel)
                    viewState.showModel(imageModel)
                }
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "onError: ${e.message}")
                viewState.setVisible(false)
                viewState.showMessageRes(R.string.error_upload_image_search_feedback)
            }

        }, uri)
    }
}
