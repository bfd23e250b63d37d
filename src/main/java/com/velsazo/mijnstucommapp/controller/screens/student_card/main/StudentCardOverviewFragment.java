/*
 * Drives the student card screen: a tab bar whose selection swaps a child fragment into
 * fl_student_card, a horizontally snapping list of study programme cards with a dot indicator, and
 * a dropdown for picking a programme. Four view-model LiveData streams steer it. The programme
 * list fills the dropdown, programIndex moves the indicator and list and closes the dropdown,
 * tabIndex replaces the child fragment, and focusedProgramIndex opens the dropdown on a given
 * entry. The public static helpers take their target views as arguments and touch no fragment
 * state.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardType;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

import app.databinding.StudentCardBinding9;

import java.util.ArrayList;
import java.util.List;

import app.util.BarCodeUtils;
import app.util.ViewUtils;

import dialog.DropdownDialog;

import app.studentcard.StudentCardBindingAdapters;
import cardpages.StudentInfoFragment;
import cardpages.StudentLibraryCardFragment;

import app.bindingadapters.BaseFragment;

import app.tabs.TabAdapter;

public class StudentCardOverviewFragment extends BaseFragment<StudentCardBinding9, StudentCardViewModel> {

    private DropdownDialog<StudentCardStudyProgram> studyProgramDialog;

    @Override
    protected void onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.student_card_overview_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout);
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.getIconColor());

        studyProgramDialog = new DropdownDialog<>(getContext());
        // Starts empty; updateStudyPrograms fills it once the programme list is observed.
        studyProgramDialog.setup(
                new ArrayList<>(0),
                R.layout.student_card_dropdown_dialog_list_item,
                viewModel
        );

        // Tabs, list and dialog are set up before the observers, because the observer callbacks
        // use them.
        setupTabs();
        setupCardList();
        observeViewModel();
    }

    public static void updatePageIndicator(StudentCardPageIndicator indicator, List<StudentCardStudyProgram> programs) {
        // If either argument is null, the indicator stays as it was. Otherwise the highlight
        // resets to the first page; for example, three programmes request three dots with the
        // first one highlighted.
        if (indicator != null && programs != null) {
            indicator.setAmountOfPages(programs.size());
            indicator.setHighlightedIndicator(0);
        }
    }

    public static void updateCardAdapter(RecyclerView recyclerView, List<StudentCardStudyProgram> programs) {
        // Skipped until the list has an adapter; the cast assumes it is the
        // StudentCardPagerAdapter set in setupCardList.
        if (programs != null && recyclerView.getAdapter() != null) {
            ((StudentCardPagerAdapter) recyclerView.getAdapter()).setStudyPrograms(programs);
        }
    }

    private Fragment getFragmentForPage(StudentCardType type) {
        switch (type) {
            case STUDENT_CARD:
                return new StudentCardBindingAdapters();
            case STUDENT_INFO:
            // Info and internship pages share one fragment class.
            case STUDENT_INTERNSHIP:
                return new StudentInfoFragment();
            case STUDENT_LIBRARY_CARD:
                return new StudentLibraryCardFragment();
            default:
                // Any other type is logged and null is returned, which showFragmentForPage treats
                // as no replacement.
                String error = logTag + "getFragmentFromPageType:Unable to determine which fragment to link to tab. Should never happen!";
                viewModel.logger.logError(error, new IllegalStateException(error));
                break;
        }
        return null;
    }

    /**
     * Replaces the child fragment with the one belonging to the selected tab.
     *
     * @param index of the tab to be selected
     */
    private void showFragmentForPage(Integer index) {
        // Null or out-of-range indices are ignored; with two tabs, index 2 fails the size check
        // and nothing changes.
        if (index != null && viewModel.getTabs() != null && viewModel.getTabs().size() > index) {
            Fragment fragment = getFragmentForPage(viewModel.getTabs().get(index));
            Bundle args = new Bundle();
            // Each new child fragment receives whether the screen was opened from the bottom bar.
            args.putSerializable("navigatedViaBottomBar", viewModel.fragmentOpenedViaBottomBar.getValue());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // With a null fragment the empty transaction is still committed and the current child
            // stays.
            if (fragment != null) {
                fragment.setArguments(args);
                transaction.replace(R.id.fl_student_card, fragment);
            }
            transaction.commit();
        }
    }

    private void updateStudyPrograms(List<StudentCardStudyProgram> studyPrograms) {
        studyProgramDialog.setItems(studyPrograms);
    }

    public static void showBarcode(ImageView imageView, Barcode barcode) {
        // A null or empty barcode value leaves the image view untouched.
        if (barcode != null && barcode.getValue() != null && barcode.getValue()
                .length() > 0) {
            // Generate bitmap
            Bitmap barcodeBitmap = BarCodeUtils.createBarcodeBitmap(barcode);

            // A failed bitmap hides the image view with GONE, so it takes no space in the layout.
            if (imageView == null || barcodeBitmap == null) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            imageView.setImageBitmap(barcodeBitmap);
        }
    }

    private void updatePageSelection(Integer index) {
        if (index != null) {
            // The indicator is updated even if the scroll below fails.
            binding.pageIndicator.setHighlightedIndicator(index);
            // A scroll exception is logged rather than propagated, so the dialog below is still
            // dismissed.
            try {
                // Scroll the card list to the selected page
                binding.recyclerView.smoothScrollToPosition(index);
            } catch (IllegalArgumentException e) {
                String error = logTag + "_setupObservers() - something went wrong: " + e.getMessage();
                viewModel.logger.logError(error, new Exception(e));
            }
        }
        // The dropdown closes whenever programIndex emits, including a null value and
        // scroll-driven changes from the pager adapter.
        studyProgramDialog.dismiss();
    }

    private void observeViewModel() {
        viewModel.getStudyProgrammesLive().observe(getViewLifecycleOwner(), this::updateStudyPrograms);
        viewModel.programIndex.observe(getViewLifecycleOwner(), this::updatePageSelection);
        viewModel.tabIndex.observe(getViewLifecycleOwner(), this::showFragmentForPage);
        viewModel.focusedProgramIndex.observe(getViewLifecycleOwner(), this::showStudyProgramDialog);
    }

    private void setupCardList() {
        // The adapter starts with its own empty mutable list, which setStudyPrograms later fills
        // in place.
        StudentCardPagerAdapter pagerAdapter = new StudentCardPagerAdapter(new ArrayList<>(0), viewModel, getViewLifecycleOwner());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(pagerAdapter);
        // A fixed size lets RecyclerView skip relayout of the list itself when the adapter's
        // contents change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupTabs() {
        for (StudentCardType tab : viewModel.getTabs()) {
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setText(tab.getTitleRes());
            binding.tabLayout.addTab(newTab);
        }
        //Listen for tab selections when tabs can be shown
        if (viewModel.areTabsEnabled()) {
            setupTabListener();
        }
    }

    private void setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabAdapter(viewModel));
    }

    private void showStudyProgramDialog(Integer selectedIndex) {
        if (selectedIndex != null && studyProgramDialog != null) {
            studyProgramDialog.selectItem(selectedIndex);
            studyProgramDialog.show();
        }
    }
}
