/*
 * Connects the fragment's presenter field to Moxy: a single PresenterField named "presenter" asks
 * the fragment's createPresenter for the instance, and bind writes the presenter it receives back
 * into that field.
 */
package ru.obterel.android.view.fragment.banners

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.banners.BannersPagerPresenter

class `BannerPagerFragment$$PresentersBinder` : PresenterBinder<BannerPagerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BannerPagerFragment>> {
        val fields: ArrayList<PresenterField<in BannerPagerFragment>> =
            ArrayList<PresenterField<in BannerPagerFragment>>(1)
        fields.add(PresenterBinding())
        return fields
    }

    inner class PresenterBinding() :
        PresenterField<BannerPagerFragment>("presenter", null, BannersPagerPresenter::class.java) {
        override fun bind(target: BannerPagerFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter is not a BannersPagerPresenter.
            target.presenter = (presenter as BannersPagerPresenter)
        }

        override fun providePresenter(delegated: BannerPagerFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
