/*
 * Feeds a RecyclerView with a transparent spacer at position 0, followed by groups of contacts,
 * each group being a header card and then one row per contact. submit flattens a map into
 * ContactWrapper entries, so every adapter position past 0 maps to the entry at position minus
 * one. Row holders get a top, bottom-corner or plain layout depending on where they sit. A lone
 * row instead stretches toward the height given to setListHeight. minHeight is shared between
 * setListHeight and the layout listener, so the height should be set before that listener fires.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.databinding.ContactCardBinding
import app.databinding.ContactsOverviewBinding3
import app.util.CrashReporter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel
import com.velsazo.mijnstucommapp.models.contacts.Contact

class ContactsOverviewAdapter(private val viewModel: ContactsOverviewViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag = ContactsOverviewAdapter::class.java.simpleName
    /**
     * Flattened header and row entries; an entry's index is its adapter position minus one because
     * of the spacer.
     */
    private val items = mutableListOf<ContactWrapper>()
    private var minHeight = 0

    private fun addLayoutListener(item: ListItemViewHolder) {
        // The listener runs on every layout pass of the row, so the height is re-checked each
        // time; it is attached only when a single row is both first and last.
        item.root.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
            adjustItemHeight(item, this@ContactsOverviewAdapter, view, i, i2, i3, i4, i5, i6, i7, i8)
        }
    }

    private fun adjustItemHeight(
        item: ListItemViewHolder,
        adapter: ContactsOverviewAdapter,
        view: View,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int,
        i8: Int,
    ) {
        // Grows the row so its bottom reaches minHeight: with minHeight 800, bottom 600 and
        // measured height 150, diff is 200 and minimumHeight becomes 350. A row already at or past
        // minHeight keeps its size.
        val bottomEdge = item.root.bottom
        val diff = adapter.minHeight - bottomEdge
        if (diff > 0) {
            item.root.minimumHeight = item.root.measuredHeight + diff
        }
        item.applyMiddleLayout()
    }


    private fun isFirstItem(holder: RecyclerView.ViewHolder): Boolean {
        // Position 1 is the first entry, since position 0 is the spacer.
        return holder.adapterPosition == 1
    }

    private fun isLastItem(holder: RecyclerView.ViewHolder): Boolean {
        // True when the position equals items.size, which is the final adapter position once the
        // spacer is counted.
        return (holder.adapterPosition - items.size) == 0
    }

    private fun isHeaderItem(i: Int): Boolean {
        // Callers pass an adapter position here, so items[i] is the entry after the one shown at
        // position i.
        return items[i].viewType == 2
    }

    fun getMinHeight(): Int {
        return minHeight
    }

    override fun getItemCount(): Int {
        // + 1 is for top space B.S. header
        return items.size + 1
    }

    override fun getItemViewType(i: Int): Int {
        return if (i == 0) 0 else items[i - 1].viewType
    }

    fun submit(contactList: Map<String, List<Contact>?>) {
        items.clear()
        val list = mutableListOf<ContactWrapper>()
        for ((_, value) in contactList) {
            // Each map entry becomes a header carrying its list's first contact, followed by one
            // row per contact. A null or empty list adds nothing.
            if (value.isNullOrEmpty()) continue
            // The header reuses the group's first contact, so that contact appears twice. For
            // example, {"A": [c1, c2]} gives header(c1), row(c1), row(c2), and getItemCount
            // returns 4.
            list.add(ContactWrapper(value[0], 2))
            for (contact in value) {
                list.add(ContactWrapper(contact, 1))
            }
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setListHeight(height: Int) {
        minHeight = height
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
        // A holder of another type, or an empty list, is logged and left unbound.
        if (holder !is ListItemViewHolder || items.isEmpty()) {
            val message = "$logTag" +
                    "onBindViewHolder: Unable to determine view type. Should never happen!!" +
                    " Inspection required + position: $i holderType" + getItemViewType(i)
            CrashReporter.logError(message, IllegalStateException())
            return
        }
        // items[i - 1] is the entry at this position; the flag passed on says whether this row is
        // the last one.
        holder.bind(items[i - 1].contact, isLastItem(holder))
        // A lone row is both first and last: it gets the height listener instead of a fixed
        // layout, and its holder is marked not recyclable.
        if (isFirstItem(holder) && isLastItem(holder)) {
            addLayoutListener(holder)
            holder.setIsRecyclable(false)
            return
        }
        if (holder.bindingAdapterPosition == 1) {
            holder.applyTopLayout()
            holder.setIsRecyclable(false)
            return
        }
        // isLastItem must be checked first: for the last row, items[i] is past the end, and the
        // short-circuit keeps isHeaderItem from reading it. A row whose next entry is a header
        // closes its group and gets bottom corners.
        if (isLastItem(holder) || isHeaderItem(i)) {
            holder.applyBottomCorners()
            holder.setIsRecyclable(false)
        } else {
            // Plain rows clear any inner margins a reused holder may carry from an edge layout,
            // and only these rows stay recyclable.
            holder.resetLayout()
            holder.setIsRecyclable(true)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            // The spacer needs no data.
            0 -> return
            // Only the header at position 1, the first group, is bound as selected.
            2 -> (holder as ContactViewHolder).bind(items[i - 1].contact, i == 1)
            else -> bindItem(holder, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        when (i) {
            0 -> {
                // Spaces out the first item
                val view =
                    inflater.inflate(R.layout.recycler_item_transparent_header, parent, false)
                return SimpleViewHolder(view)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ContactsOverviewBinding3>(
                    LayoutInflater.from(parent.context),
                    R.layout.contacts_overview_list_item,
                    parent,
                    false
                )
                // Rows and headers both receive the view model through their bindings.
                binding.setViewModel(viewModel)
                return ListItemViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ContactCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.contacts_overview_header_item,
                    parent,
                    false
                )
                binding.setViewModel(viewModel);
                return ContactViewHolder(binding)
            }
            else -> {
                val message =
                    logTag + "onCreateViewHolder: Unable to determine view type. Should never happen!" +
                            " Inspection required; viewType: $i"
                // An unknown type is logged and given a generic detail view instead of throwing.
                CrashReporter.logError(message, IllegalStateException())
                val view = inflater.inflate(R.layout.item_generic_detail, parent, false)
                return SimpleViewHolder(view)
            }
        }
    }

}
