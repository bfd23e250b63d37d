/*
 * Shows the timetable as a swipeable calendar pager inside an expandable header above an agenda
 * list, both inside a nested scroll view. The view model drives it through LiveData: pickerVisible
 * expands or collapses the calendar, adapterPosition and viewPagerPosition scroll the list and the
 * pager, eventsByPosition fills the agenda adapter, and showGoBackLiveData slides the return
 * button in or out. A spacer view, divider1, is resized whenever the expandable layout changes
 * height, and the scroll view is told the same height as its transparent header height.
 * setupCalendar and setupAgenda have to run before observeViewModel, since the observers use both
 * lateinit adapters.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.TimetableOverviewBinding4
import app.timetable.ui.TimetablePagerAdapter
import app.util.CrashReporter
import app.util.GeneralUtils
import app.util.ViewUtils
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import org.joda.time.DateTime

class TimetableOverviewFragment : BaseFragment<TimetableOverviewBinding4, TimetableOverviewViewModel>() {

    private lateinit var adapter: TimetableOverviewAdapter
    private lateinit var calendarViewPagerAdapter: TimetablePagerAdapter
    /**
     * Start delay in milliseconds for the next slide-in of the return button; a hide while the
     * calendar is expanded raises it to 250, and each show sets it back to 100.
     */
    private var returnButtonDelay = 100
    /**
     * Spacer height in pixels that divider1 is reset to on resume and that is added to a small
     * first growth of the calendar.
     */
    private var headerHeight = 0

    override fun getLayoutId(): Int = R.layout.timetable_overview_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)

        ViewUtils.setProgressBarColor(binding.pbTimetableOverviewFragment, viewModel.iconColor)

        // Read once here, since onResume and the layout listener both use it.
        headerHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay)

        setupCalendar()
        setupLayoutChangeListener()
        setupScrollListener()
        setupAgenda()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Reset the header spacer to its initial height
        binding.divider1.layoutParams.height = headerHeight
        // Each resume puts the spacer back at headerHeight, dropping any growth the layout
        // listener added earlier.
        binding.divider1.requestLayout()
        viewModel.refreshIfSettingsChanged()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen collapses the calendar, so it is closed when the screen returns.
        viewModel.collapseCalendar()
    }

    /**
     * Jumps back to today's date and to the top of the scroll view once the data is ready.
     */
    override fun onDataReady() {
        viewModel.resetToToday()
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun setupLayoutChangeListener() {
        // Keeps the spacer in step with the expandable layout: the change in its bottom edge is
        // added to divider1's height and passed to the scroll view as the transparent header
        // height.
        binding.expandableLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            var heightChange = bottom - oldBottom
            val initial = oldBottom == 0

            // On the very first layout the old bottom is 0, so the whole height counts as change
            // and headerOverlayPx is taken off it; example: bottom 600 px and an offset of 40 px
            // give a change of 560.
            if (initial) {
                // First layout: subtract the header overlay offset.
                heightChange -= headerOverlayPx
            }

            val dividerHeight = binding.divider1.height
            // Example of growth: an empty spacer and a change of 150 px, below the 200 px limit,
            // give a spacer of 150 + headerHeight; a change of 300 px gives just 300.
            if (heightChange > 0) {
                // root layout got higher
                if (dividerHeight == 0 && heightChange < 200) {
                    // The spacer has no height yet, so include the header overlay height
                    heightChange += headerHeight
                }
                binding.divider1.layoutParams.height = dividerHeight + heightChange
                binding.scrollView.setTransparentHeaderHeight(dividerHeight + heightChange)
            } else {
                // root layout got smaller
                binding.divider1.layoutParams.height = dividerHeight - (-1 * heightChange)
                binding.scrollView.setTransparentHeaderHeight(dividerHeight - (-1 * heightChange))
            }

            binding.divider1.requestLayout()
        }
    }

    private fun setupRecyclerScroll() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Once a scroll of the agenda comes to rest, the outer scroll view is scrolled
                // back to the top after 100 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { binding.scrollView.smoothScrollTo(recyclerView.scrollX, 0) },
                        100,
                    )
                }
            }
        })
    }

    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (true == viewModel.pickerVisible.value && scrollY > 10) {
                viewModel.pickerVisible.setValue(false)
            }
        })
    }

    /**
     * Runs for each pickerVisible value: true expands the calendar and turns the header icon,
     * false collapses it, turns the icon back and moves the pager to the selected date.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.expandableLayout.expand(true)
            binding.header.rotateMidSectionIcon(true)
        } else {
            binding.expandableLayout.collapse(true)
            binding.header.rotateMidSectionIcon(false)
            viewModel.selectedDate.value?.let { scrollCalendarTo(it) }
        }
        binding.divider1.requestLayout()
    }

    private fun scrollCalendarTo(dateTime: DateTime) {
        // The pager adapter maps the date to a page index, and the view model is told of that page
        // just as onPageSelected does for a swipe.
        val position = calendarViewPagerAdapter.scrollToDate(dateTime)
        binding.pager.setCurrentItem(position)
        viewModel.onPositionSelected(position)
    }

    private fun setupAgenda() {
        adapter = TimetableOverviewAdapter(viewModel, viewLifecycleOwner)
        // With nested scrolling off, the outer scroll view does the vertical scrolling of the
        // agenda.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
        setupRecyclerScroll()
    }

    private fun observeViewModel() {
        viewModel.pickerVisible.observe(
            viewLifecycleOwner,
            ::setLoading,
        )

        viewModel.adapterPosition.observe(
            viewLifecycleOwner,
            { adapterPosition: Int? ->
                binding.recyclerView.scrollToPosition(adapterPosition!!)
                // After each jump the root view is also marked important for accessibility.
                binding.recyclerView.rootView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            },
        )

        viewModel.viewPagerPosition.observe(
            viewLifecycleOwner,
            { position: Int? ->
                binding.pager.setCurrentItem(position!!, true)
            },
        )

        viewModel.eventsByPosition.observe(
            viewLifecycleOwner,
            { eventsByPosition ->
                adapter.setEvents(eventsByPosition)
            },
        )

        viewModel.showGoBackLiveData.observe(
            viewLifecycleOwner,
            ::updateReturnButton,
        )
    }

    /**
     * Builds the pager before the observers are registered; when a selected date is already set,
     * the adapter's dates are populated from it and the pager jumps to it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupCalendar() {
        calendarViewPagerAdapter = TimetablePagerAdapter(viewModel, viewLifecycleOwner)
        binding.pager.adapter = calendarViewPagerAdapter

        val dateTime = viewModel.selectedDate.value

        if (dateTime != null) {
            calendarViewPagerAdapter.populateDates(dateTime)
            scrollCalendarTo(dateTime)
        }

        binding.pager.setOnTouchListener { v, event ->
            val pos = v.scrollX % v.width
            if (pos > 5 && pos < v.width - 5) {
                // the pager sits between two pages, keep the scroll view from taking the touch
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPositionSelected(position)
            }
        })
    }

    /**
     * Shows or hides the floating return button by sliding it over 325 ms, and in both cases moves
     * the pager to the selected date afterwards.
     */
    private fun updateReturnButton(show: Boolean) {
        if (show) {
            binding.cvTimetableReturnButton.setVisibility(View.VISIBLE)
            binding.cvTimetableReturnButton.animate()
                .translationY(0f)
                .setStartDelay(returnButtonDelay.toLong())
                .setDuration(325)
                .start()
            returnButtonDelay = 100
        } else {
            // The slide distance is the button's height plus its bottom margin plus the bottom
            // navigation height.
            val translateY = (
                resources.getDimension(R.dimen.timetable_return_button_height)
                    + resources.getDimension(R.dimen.timetable_return_button_margin_bottom)
                    + resources.getDimension(R.dimen.bottom_navigation_height)
                )
            // Hiding while the calendar is open makes the next slide-in wait 250 ms instead of
            // 100.
            if (viewModel.pickerVisible.value == true) {
                returnButtonDelay = 250
            }
            binding.cvTimetableReturnButton.animate()
                .translationY(translateY)
                .setStartDelay(0)
                .setDuration(325)
                .start()
        }
        viewModel.selectedDate.value?.let { scrollCalendarTo(it) }
    }

    companion object {

        /**
         * Converted once, when the companion object is first used.
         */
        private val headerOverlayPx = GeneralUtils.dpToPx(20)

        /**
         * Sets a color filter on the background of a [View]. If 0 is supplied as the value of `colorId`, a transparent filter is applied.
         */
        @JvmStatic
        fun setBackgroundTint(view: View, colorId: Int) {
            val background = view.background
            // colorId goes to PorterDuffColorFilter as a color value, not a resource id; SRC_IN
            // keeps the background's shape and alpha and paints it in that color.
            if (colorId == 0) {
                background.setColorFilter(PorterDuffColorFilter(0, PorterDuff.Mode.SRC_IN))
            } else {
                background.setColorFilter(PorterDuffColorFilter(colorId, PorterDuff.Mode.SRC_IN))
            }
        }

        /**
         * Sets the image on a vertical indicator [ImageView], tinting it to a specific color.
         * If 0 is supplied as the value of `colorId` then the tint is cleared from the drawable.
         */
        @JvmStatic
        fun setIndicatorImage(imageView: ImageView, colorId: Int) {
            // A fresh drawable is loaded and tinted on each call with a non-zero color.
            if (colorId != 0) {
                val drawable = ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.ic_circle_timetable,
                )

                // If the drawable cannot be loaded, the error is reported and the image is left as
                // it was.
                if (drawable == null) {
                    CrashReporter.logError(
                        "TimetableOverviewFragment_setIndicatorImage(ImageView, Integer) - drawable is null.",
                        NullPointerException("TimetableOverviewFragment_setIndicatorImage(ImageView, Integer) - drawable is null."),
                    )
                    return
                }

                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        colorId,
                        PorterDuff.Mode.SRC_IN,
                    ),
                )
                imageView.setImageDrawable(drawable)
            } else {
                // With colorId 0 only the tint of the current drawable is removed; the image
                // itself stays.
                if (imageView.drawable != null) {
                    imageView.drawable.clearColorFilter()
                }
            }
        }
    }
}
