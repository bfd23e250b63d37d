/*
 * Supplies one card per study programme to the horizontal list on the student card screen. A
 * PagerSnapHelper snaps the list to whole cards. When scrolling settles, the snapped card's
 * position is written to viewModel.programIndex, which the overview fragment observes. Cards are
 * inflated with data binding, given the view model, and bound through
 * StudentCardPropertiesViewHolder.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

import app.databinding.StudentCardBinding;

import java.util.List;

import cardholders.StudentCardPropertiesViewHolder;

public class StudentCardPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SnapHelper snapHelper = new PagerSnapHelper();
    private final StudentCardViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * setStudyPrograms owns and mutates this list in place, so the list passed to the constructor
     * must be mutable.
     */
    private final List<StudentCardStudyProgram> studyPrograms;

    StudentCardPagerAdapter(List<StudentCardStudyProgram> studyPrograms, StudentCardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.studyPrograms = studyPrograms;
    }

    void setStudyPrograms(List<StudentCardStudyProgram> studyPrograms) {
        // A null list keeps the current cards.
        if (studyPrograms == null) {
            return;
        }

        // Copying rather than reassigning keeps the field final and leaves the caller's list
        // separate from the adapter's.
        this.studyPrograms.clear();
        this.studyPrograms.addAll(studyPrograms);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return studyPrograms.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only settled positions are reported, so a fling does not emit every page it
                // passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View currentChild = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (currentChild != null) {
                        int position = recyclerView.getChildAdapterPosition(currentChild);
                        // NO_POSITION occurs while the snapped view's adapter position is unknown,
                        // for example during a data change; such views are skipped.
                        if (position != RecyclerView.NO_POSITION) {
                            viewModel.programIndex.setValue(position);
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (studyPrograms.isEmpty()) {
            return;
        }

        ((StudentCardPropertiesViewHolder) holder).bind(studyPrograms.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StudentCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.student_card_properties_card,
                parent,
                false);
        // The view model is set before the holder is built, so the card layout can reach it from
        // the first bind.
        binding.setVariable(BR.viewModel, viewModel);

        return new StudentCardPropertiesViewHolder(binding, lifecycleOwner);
    }
}
