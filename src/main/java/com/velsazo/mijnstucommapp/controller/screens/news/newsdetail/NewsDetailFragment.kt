/*
 * Shows one news item and lets the user share it. onViewCreated first binds the News passed under
 * "news" in the arguments, then sizes the header, then watches the view model's selected news, and
 * on API 23 and above lays a gradient over the header image. setupHeader reads binding.news, so
 * bindPassedNews has to run before it. Each non-null selected-news value opens a share intent and
 * logs an analytics event. The companion's "publication_date" binding adapter builds the date
 * text.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsdetail

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.bindingadapters.BaseFragment
import app.databinding.NewsDetailBinding
import app.util.AnalyticsTracker
import app.util.CommonIntentsUtils
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.GeneralUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel
import com.velsazo.mijnstucommapp.models.news.News

/**
 * Detailed view of a news item.
 */
class NewsDetailFragment : BaseFragment<NewsDetailBinding, NewsViewModel>() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.news_detail_fragment

    companion object NewsDetailCompanion {

        /**
         * Parses both dates as UTC. The update part is added only when dateUpdated minus one
         * minute is still after datePublished. For example, published 10:00 and updated 10:00:40
         * gives just the publication string, while updated 10:05 gives the publication string, the
         * mutation label and a time-ago string. If mutationDate is null, the safe calls yield
         * null, which is not true, so only the publication string is returned.
         */
        private fun formatPublicationDate(news: News, context: Context): String {
            val publicationDate = DateTimeUtil.parseStringToDateTimeUtc(news.datePublished)
            val mutationDate = DateTimeUtil.parseStringToDateTimeUtc(news.dateUpdated)

            val publicationDateString = DateTimeStringUtils.getDateAtTimeString(publicationDate, context)
            return if (mutationDate?.minusMinutes(1)?.isAfter(publicationDate) == true) {
                val mutationDateString = DateTimeStringUtils.getStringFromDateTimeWithTimeAgo(mutationDate, context)
                val mutationDatePart = context.getString(R.string.news_mutation_date)
                "$publicationDateString $mutationDatePart $mutationDateString"
            } else {
                publicationDateString
            }
        }

        @JvmStatic
        @BindingAdapter("publication_date")
        fun bindDateText(textView: TextView, news: News) {
            val context = textView.context
            textView.text = formatPublicationDate(news, context)
        }
    }

    /**
     * Shares the title with the description as text, sending an empty string when the description
     * is null. It then logs "share_news" with the item's id.
     */
    private fun shareNews(news: News) {
        val title = news.title
        val description = news.description
        CommonIntentsUtils.shareText(title, description.orEmpty())

        val bundle = Bundle()
        bundle.putInt("news_id", news.id)
        AnalyticsTracker.logEvent("share_news", bundle)
    }

    /**
     * With no arguments, it logs an IllegalStateException through the view model's logger and
     * returns. binding.news then stays unset, and setupHeader skips the image-height branch.
     */
    private fun bindPassedNews() {
        val arguments = arguments
        if (arguments == null) {
            val message = "${logTag}_setPassedNewsItemOnBinding: getArguments == null!"
            viewModel.logger.logError(
                message,
                IllegalStateException(message)
            )
            return
        }
        val news = arguments.getSerializable("news") as News
        binding.news = news
        // Pushes the new value into the views now instead of on the next frame, so the header is
        // filled before setupHeader and its layout listener run.
        binding.executePendingBindings()
    }

    private fun setupHeader() {
        val news = binding.news

        // with an image, the transparent header gets the image header height
        if (!news?.imageUrl.isNullOrEmpty()) {
            val minTransparentHeaderSize =
                resources
                    .getDimension(R.dimen.news_detail_header_image_height_with_image)
                    .toInt()
            // The dimension is already in pixels from getDimension and is used as is.
            val transparentHeaderHeight = minTransparentHeaderSize
            binding.transparentHeader.setTransparentHeaderHeight(transparentHeaderHeight)
        }

        // sizes the content layout once the header image has been measured
        val viewTreeObserver = binding.root.viewTreeObserver
        // addOnGlobalLayoutListener throws on an observer that is no longer alive, so registration
        // is skipped in that case.
        if (viewTreeObserver.isAlive) {
            // The listener stays registered while the view is attached and runs on every global
            // layout pass, so the content height is recomputed each time; it is laid out again
            // only when that height changes.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val headerImageHeight = binding.headerImage.measuredHeight
                // get the height of the header image and determine the height of the contentLayout
                val contentHeight = headerImageHeight - GeneralUtils.dpToPx(20)
                // A height of 0 means the image has not been measured yet. Comparing with the
                // current height stops requestLayout from starting an endless chain of layout
                // passes.
                if (headerImageHeight > 0 && binding.contentLayout.layoutParams.height != contentHeight) {
                    binding.contentLayout.layoutParams.height = contentHeight
                    binding.contentLayout.requestLayout()
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                // Removing the listener on detach keeps it from running against this binding once
                // the view has left the window.
                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
        }
    }

    private fun observeNews() {
        viewModel.selectedNews.observe(viewLifecycleOwner) {
            if (it != null) {
                shareNews(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPassedNews()
        setupHeader()
        observeNews()

        // View.foreground exists only from API 23, so older devices get no gradient. A null
        // context also leaves the foreground null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.headerImage.foreground =
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.header_gradient
                    )
                }
        }
    }
}
