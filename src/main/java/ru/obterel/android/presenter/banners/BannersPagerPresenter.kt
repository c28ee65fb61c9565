/*
 * Receives the selected page id and the list of all page ids. On first attach it highlights the
 * pages and scrolls, without animation, to the selected id's index.
 */
package ru.obterel.android.presenter.banners

import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import app.view.ScrollView2
import kotlin.properties.Delegates

@InjectViewState
class BannersPagerPresenter constructor() : BasePresenter<ScrollView2>() {

    private var pageId: Int by Delegates.notNull()

    private lateinit var pageIdArray: IntArray

    private fun selectPage() {
        // indexOf gives -1 when pageId is not in the array, and that -1 is passed on to
        // scrollToPage.
        val index = pageIdArray.indexOf(pageId)
        viewState.scrollToPage(index, false)
    }

    fun setPageArgs(pageId: Int, pageIdArray: IntArray) {
        this.pageIdArray = pageIdArray
        this.pageId = pageId
    }

    override fun onFirstViewAttach() {
        viewState.highlightPages(pageIdArray)
        selectPage()
    }

}
