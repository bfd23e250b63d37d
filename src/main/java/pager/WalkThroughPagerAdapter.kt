/*
 * Feeds a ViewPager with walk-through slides, inflating one data-bound slide per page on demand
 * and removing it when the pager drops it. It also serves as the pager's page-change listener and
 * passes the selected index to the view model.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.WalkThroughSlideBinding
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel
import walkthrough.WalkThroughPage

/** Shows one slide per page and reports the selected page to the view model. */
class WalkThroughPagerAdapter(private val viewModel: WalkThroughViewModel) : PagerAdapter(), ViewPager.OnPageChangeListener {

    private var items: List<WalkThroughPage> = emptyList()

    fun setItems(list: List<WalkThroughPage>?) {
        // A null list empties the pager instead of failing.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the slide's root view as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = WalkThroughSlideBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setViewModel(viewModel)
        binding.setSlide(items[position])
        // Applies the bindings at once, so the slide is complete before the pager lays it out.
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun onPageSelected(position: Int) {
        viewModel.selectSlide(position)
    }

    /**
     * Scroll callbacks are required by the interface but are not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
