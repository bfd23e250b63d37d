/*
 * Feeds a RecyclerView whose first two positions are a transparent header and the search card,
 * followed by one card per room from the list given to updateRooms. Card styles depend on
 * position: the card at position 2 gets the bottom-corner style, the last card is stretched by
 * layout listeners that compare its bottom edge with headerHeight, and middle cards get their
 * margins reset. headerHeight is 0 until setHeaderHeight is called, and the listeners read it only
 * when they fire. Holders with a special style are kept out of recycling.
 */
package roomavailability.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.databinding.RoomAvailabilityOverviewItemBinding
import app.databinding.RoomSearchCardBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId

class RoomAvailabilityAdapter(
    private val viewModel: RoomAvailabilityOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = RoomAvailabilityAdapter::class.java.simpleName
    /**
     * Replaced wholesale by updateRooms; index i holds the room shown at position i + 2.
     */
    private val roomNameAndIds = mutableListOf<RoomNameAndId>()

    private var headerHeight = 0
    /**
     * Written by the root layout listener and read by the last card's global layout listener; a
     * positive value is how far the card's bottom sits above headerHeight.
     */
    private var bottomDelta = 0

    // Grows the last card so it fills the remaining space, once the root layout is known
    private fun attachMinHeightListener(holder: CardViewHolder) {
        holder.itemView.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first, so it runs once per bind; if the root listener has not
                    // set bottomDelta yet, the last stored value is used, and at 0 the top margin
                    // is reset.
                    holder.itemView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (bottomDelta > 0) {
                        // Example: measuredHeight 400 and bottomDelta 120 give a minimum height of
                        // 520, so the bottom edge moves down to headerHeight.
                        holder.itemView.minimumHeight =
                            holder.itemView.measuredHeight + bottomDelta
                    } else {
                        holder.resetTopMargin()
                    }
                }
            }
        )
    }

    private fun attachBottomAlignListener(holder: CardViewHolder) {
        holder.itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int,
                i4: Int,
                i5: Int,
                i6: Int,
                i7: Int
            ) {
                holder.itemView.removeOnLayoutChangeListener(this)
                val bottom = holder.itemView.bottom
                val delta = headerHeight - bottom

                // Both branches grow the card by the size of delta: with headerHeight 800, a
                // bottom of 500 adds 300, and a bottom of 900 gives delta -100 and adds 100.
                val minHeight: Int = if (delta > 0) {
                    holder.itemView.measuredHeight + delta
                } else {
                    holder.itemView.measuredHeight - delta
                }

                holder.itemView.minimumHeight = minHeight
                holder.itemView.layoutParams.height = minHeight
                holder.applyTopCornerStyle()
            }
        })
    }

    private fun attachRootLayoutListener(holder: CardViewHolder) {
        holder.itemView.rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int,
                i4: Int,
                i5: Int,
                i6: Int,
                i7: Int
            ) {
                holder.itemView.rootView.removeOnLayoutChangeListener(this)
                val bottom = holder.itemView.bottom
                // Negative when the card's bottom lies below headerHeight; the card then keeps
                // only its 30 dp bottom content margin.
                bottomDelta = headerHeight - bottom
                if (bottomDelta < 0) {
                    holder.resetTopMargin()
                }
            }
        })
    }

    private fun isLastItem(holder: RecyclerView.ViewHolder): Boolean {
        // Rooms occupy positions 2 to size + 1, so the last one is at size + 1: with 3 rooms,
        // position 4 minus 3 gives 1.
        return holder.adapterPosition - roomNameAndIds.size == 1
    }

    private fun bindRoomItem(holder: RecyclerView.ViewHolder, position: Int) {

        // With an empty list getItemCount is 2, so card positions never reach this method; the
        // else branch logs an error instead of throwing.
        if (holder is CardViewHolder && roomNameAndIds.isNotEmpty()) {

            // The first two positions are the header and the search card
            holder.bindRoom(roomNameAndIds[position - 2])

            when {
                // Order matters: a single room is both at position 2 and last, so that case is
                // tested before either one alone.
                checkSecondItem(holder) && isLastItem(holder) -> {
                    attachBottomAlignListener(holder)
                    // Not recyclable while styled, so its changed margins, height and background
                    // are not carried over to another position.
                    holder.setIsRecyclable(false)
                }

                checkSecondItem(holder) -> {
                    holder.applyBottomCornerStyle()
                    holder.setIsRecyclable(false)
                }

                isLastItem(holder) -> {
                    attachMinHeightListener(holder)
                    attachRootLayoutListener(holder)
                    holder.setIsRecyclable(false)
                }

                else -> {
                    // A holder bound here may earlier have been styled for another position, so
                    // the content margins are cleared before it returns to the pool.
                    holder.resetMargins()
                    holder.setIsRecyclable(true)
                }
            }
        } else {
            val message = "$tag" + "onBindViewHolder: Unable to determine view type. Should never happen!!" +
                    " Inspection required +" +
                    " position: $position" +
                    " holderType" + getItemViewType(position)

            viewModel.logger.logError(
                message,
                IllegalStateException()
            )
        }

    }

    override fun getItemCount(): Int {
        // Two fixed rows plus one per room; an empty list still shows the header and the search
        // card.
        return 2 + if (roomNameAndIds.isEmpty()) 0 else roomNameAndIds.size
    }

    fun updateRooms(roomNameAndIdList: List<RoomNameAndId>) {
        this.roomNameAndIds.clear()
        this.roomNameAndIds.addAll(roomNameAndIdList)
        // A full refresh, since the whole list is replaced and card styles depend on which room is
        // first and which is last.
        notifyDataSetChanged()
    }

    fun setHeaderHeight(h: Int) {
        headerHeight = h
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses position, as the item does, to pick the type, so both agree while updates are
        // pending.
        when (getItemViewType(position)) {
            // The header has nothing to bind, and the search card gets its view model once in
            // onCreateViewHolder.
            0, 1 -> Unit
            else -> bindRoomItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val itemLayout = layoutInflater.inflate(
                    R.layout.recycler_item_transparent_header,
                    parent,
                    false
                )

                SimpleViewHolder(itemLayout)
            }

            1 -> {
                val binding = RoomSearchCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel

                RoomListViewHolder(binding,lifecycleOwner)
            }

            2 -> {
                val binding = RoomAvailabilityOverviewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.viewModel = viewModel

                CardViewHolder(binding)
            }

            else -> {
                // getItemViewType only returns 0, 1 or 2, so this fallback logs and still returns
                // a holder with a generic layout.
                val message = "$tag" + "onCreateViewHolder: Unable to determine view type." +
                        " Should never happen!! Inspection required;" +
                        " viewType: $viewType"

                viewModel.logger.logError(
                    message,
                    IllegalStateException()
                )

                val itemLayout = layoutInflater.inflate(
                    R.layout.item_generic_detail,
                    parent,
                    false
                )

                SimpleViewHolder(itemLayout)
            }
        }
    }

    // 0: transparent header, 1: search card, 2: room card
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else if (position == 1) {
            1
        } else {
            2
        }
    }

    companion object {
        /**
         * Public wrapper over isSecondItem; true only for the holder at position 2, which is the
         * first room card.
         */
        fun checkSecondItem(holder: RecyclerView.ViewHolder): Boolean {
            return isSecondItem(holder)
        }

        private fun isSecondItem(holder: RecyclerView.ViewHolder): Boolean {
            return holder.adapterPosition == 2
        }
    }
}
