/*
 * Feeds the lecturer overview list: a transparent spacer row, then a search-and-tabs card while
 * hasExtraRow holds, then letter headings and staff members from the flat list built by
 * setGroupedStaff. List rows use the index stored with each item as their view type, so
 * getItemViewType, onCreateViewHolder and the bind methods share one numbering. The last staff row
 * gets two one-shot layout listeners that share extraHeight: one measures the gap between the
 * row's bottom and listHeight, the other stretches the row by that gap or adds a bottom margin.
 */
package lecturer.overview.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardTextBinding;
import app.databinding.LecturerOverviewBinding;
import app.databinding.StaffMemberBinding;
import app.util.CrashReporter;

import app.bindingadapters.IndexedValue;
import app.bindingadapters.SimpleViewHolder;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LecturerOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = LecturerOverviewAdapter.class.getSimpleName();
    private final LecturerOverviewViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    /**
     * Headings (index 2, a one-letter String) and staff members (index 3, a StaffMember) in
     * display order; adapter positions run one or two rows ahead of this list.
     */
    private final List<IndexedValue<?>> items = new ArrayList<>();
    private int listHeight;
    /**
     * Written by measureBottomOffset and read by adjustItemHeight. For example, listHeight 1000
     * and a row bottom of 800 give 200, and a bottom of 1100 gives -100. Until setListHeight is
     * called, listHeight is 0, so the gap comes out negative.
     */
    private int extraHeight;

    public LecturerOverviewAdapter(final LecturerOverviewViewModel viewModel,
                                   final LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Runs once on the next global layout of the root view, then unregisters itself. With a
     * positive gap the row's minimum height becomes its measured height plus the gap (120 + 200 =
     * 320), so it reaches listHeight. At 0 or below, including the starting 0, the card bottom
     * margin is used instead.
     */
    private void adjustItemHeight(final StaffMemberViewHolder holder) {
        holder.getBindingRoot().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.getBindingRoot().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (extraHeight > 0) {
                    holder.getBindingRoot().setMinimumHeight(holder.getBindingRoot().getMeasuredHeight() + extraHeight);
                } else {
                    holder.applyCardBottomMargin();
                }
            }
        });
    }

    /**
     * Runs once on the next layout change of the root view. A negative gap means the row already
     * ends below listHeight, so the margin is applied here too.
     */
    private void measureBottomOffset(final StaffMemberViewHolder holder) {
        holder.getBindingRoot().getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                holder.getBindingRoot().getRootView().removeOnLayoutChangeListener(this);

                final int itemBottom = holder.getBindingRoot().getBottom();
                LecturerOverviewAdapter.this.extraHeight = LecturerOverviewAdapter.this.listHeight - itemBottom;
                if (LecturerOverviewAdapter.this.extraHeight < 0) {
                    holder.applyCardBottomMargin();
                }
            }
        });
    }

    /**
     * Skips the spacer row and, if shown, the search card: with the card present, position 2 is
     * items[0].
     */
    private Object getItem(final int position) {
        final int offset = hasExtraRow() ? 2 : 1;
        return items.get(position - offset).value;
    }

    /**
     * With the search card, 3 items give positions 0 to 4, and 4 - 3 == 1 marks the last one;
     * without the card the difference must be 0.
     */
    private boolean isLastItem(final RecyclerView.ViewHolder holder) {
        if (hasExtraRow()) {
            return holder.getBindingAdapterPosition() - items.size() == 1;
        } else {
            return holder.getBindingAdapterPosition() - items.size() == 0;
        }
    }

    private void bindHeader(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof LecturerHeaderViewHolder) || items.isEmpty()) {
            return;
        }

        LecturerHeaderViewHolder headerViewHolder = (LecturerHeaderViewHolder) holder;
        headerViewHolder.setTitle((String) getItem(position));
        // Position 2 is the first heading when the search card is shown, so only that heading
        // overlaps the card above. Other headings have the inner offset cleared because holders
        // are reused across positions.
        if (holder.getBindingAdapterPosition() == 2) {
            headerViewHolder.applyHeaderOverlap();
        } else {
            headerViewHolder.resetMargins();
            headerViewHolder.setIsRecyclable(true);
        }
    }

    /**
     * This is OR-ed: the card stays while there are items, more than one tab, or a non-empty
     * query. When none of these holds, items is empty and only the spacer row remains.
     */
    private boolean hasExtraRow() {
        return !items.isEmpty() || viewModel.getActiveTabIds().size() > 1 || viewModel.searchQuery.getValue() != null && !viewModel.searchQuery.getValue().isEmpty();
    }

    private void bindStaffMember(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof StaffMemberViewHolder) || items.isEmpty()) {
            return;
        }

        StaffMemberViewHolder memberHolder = (StaffMemberViewHolder) holder;
        memberHolder.bind((StaffMember) getItem(position));
        // The last staff row gets the height listeners and is marked not recyclable. Every other
        // staff row has its bottom margin cleared.
        if (isLastItem(holder)) {
            LecturerOverviewAdapter.this.adjustItemHeight(memberHolder);
            LecturerOverviewAdapter.this.measureBottomOffset(memberHolder);
            memberHolder.setIsRecyclable(false);
        } else {
            memberHolder.resetCardMargin();
        }
    }

    @Override
    public int getItemCount() {
        if (hasExtraRow()) {
            return items.size() + 2;
        } else {
            return items.size() + 1;
        }
    }

    // View types: 0 transparent header, 1 search and tabs card, 2 letter header, 3 staff member
    @Override
    public int getItemViewType(final int position) {
        switch (position) {
            case 0:
                return 0;
            case 1: {
                if (hasExtraRow()) {
                    return 1;
                } else {
                    return items.get(position - (hasExtraRow() ? 2 : 1)).index;
                }
            }
            default:
                return items.get(position - (hasExtraRow() ? 2 : 1)).index;
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type comes from the holder's current adapter position, while the bind methods still
        // get the position argument.
        int holderType = getItemViewType(holder.getBindingAdapterPosition());
        switch (holderType) {
            case 0:
            case 1:
                // Nothing to bind per position
                break;
            case 2:
                bindHeader(holder, position);
                break;
            case 3:
                bindStaffMember(holder, position);
                break;
            default:
                final String content = tag + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + position: " + position + " holderType" + getItemViewType(position);
                CrashReporter.logError(content, new IllegalStateException());
                break;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                final View view = inflater.inflate(
                        R.layout.recycler_item_transparent_header,
                        parent,
                        false);
                return new SimpleViewHolder(view);
            }
            case 1: {
                final LecturerOverviewBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.lecturer_overview_card_search_tabs,
                        parent,
                        false);
                binding.setVariable(BR.viewModel, viewModel);
                return new LecturerTabsViewHolder(binding, viewModel, lifecycleOwner);
            }
            case 2: {
                final CardTextBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.lecturer_overview_list_header,
                        parent,
                        false);
                binding.setVariable(BR.viewModel, viewModel);
                return new LecturerHeaderViewHolder(binding);
            }
            case 3: {
                final StaffMemberBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.lecturer_overview_list_item,
                        parent,
                        false);
                binding.setVariable(BR.viewModel, viewModel);
                return new StaffMemberViewHolder(binding);
            }
            // An unknown type is logged, and a generic detail row is still returned because a
            // holder is required.
            default: {
                final String content = tag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType;
                CrashReporter.logError(content, new IllegalStateException());

                final View detailView = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new SimpleViewHolder(detailView);
            }
        }
    }

    public void setGroupedStaff(final Map<Character, List<StaffMember>> staffMembers) {
        // Keys are copied into a Character array and sorted by char value, so headings appear in
        // ascending order.
        Character[] characters = Arrays.copyOf(staffMembers.keySet().toArray(), staffMembers.size(), Character[].class);
        Arrays.sort(characters);

        items.clear();
        // Each key adds its heading and then its members in list order; a key mapped to null still
        // adds its heading. For example, {B=[b1], A=[a1, a2]} yields A, a1, a2, B, b1.
        for (final char character : characters) {
            items.add(new IndexedValue<>(2, String.valueOf(character)));
            final List<StaffMember> staffMemberList = staffMembers.get(character);
            if (staffMemberList != null) {
                for (final StaffMember staffMember : staffMemberList) {
                    items.add(new IndexedValue<>(3, staffMember));
                }
            }
        }
        // A full refresh is used because both the item count and hasExtraRow may have changed.
        notifyDataSetChanged();
    }

    public void setListHeight(final int listHeight) {
        this.listHeight = listHeight;
    }
}
