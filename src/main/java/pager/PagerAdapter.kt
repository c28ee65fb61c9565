package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ru.obterel.android.view.fragment.banners.BannerFragment

/**
 * One story page (BannerFragment) per promo page id.
 */
class PagerAdapter(
    fragment: Fragment,
    private val pageIds: IntArray,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pageIds.size

    override fun createFragment(position: Int): Fragment = BannerFragment.newInstance(pageIds[position])

    override fun getItemId(position: Int): Long = pageIds[position].toLong()

    override fun containsItem(itemId: Long): Boolean = pageIds.any { it.toLong() == itemId }
}

/**
 * The fragment the pager shows now. FragmentStateAdapter adds its pages with the tag "f" followed
 * by the item id.
 */
fun findFragment(pager: ViewPager2, fragmentManager: FragmentManager): Fragment? {
    val adapter = pager.adapter ?: return null
    val position = pager.currentItem
    if (position < 0 || position >= adapter.itemCount) return null
    return fragmentManager.findFragmentByTag("f" + adapter.getItemId(position))
}
