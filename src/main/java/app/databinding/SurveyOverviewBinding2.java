/*
 * Binds the survey overview screen to a SurveyOverviewViewModel. Each LiveData the layout depends
 * on is observed under a numbered slot, and a change in that slot marks a dirty bit.
 * executeBindings then snapshots the bits and rereads only the view-model values whose masks
 * overlap them. It re-registers observers on the LiveData objects it gets back, and pushes the
 * results into the header, pull-to-refresh layout, scroll view, progress bar, recycler view and an
 * included placeholder card. Swipe and header-icon callbacks return through onRefresh and onClick,
 * which consult the current view model at event time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

public class SurveyOverviewBinding2 extends SurveyOverviewBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

	/**
	 * Declares one included layout: card_placeholder_full_screen sits inside view index 1 (the
	 * container), and its binding fills slot 7 of the mapped array. No views are mapped by id
	 * alone, so sViewsWithIds stays null.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{7}, new int[]{R.layout.card_placeholder_full_screen});
		sViewsWithIds = null;
	}
	/**
	 * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x400. Bits 0x1
	 * to 0x100 follow LiveData slots 0 to 8, 0x200 marks a new view model, and 0x400 marks a full
	 * invalidate.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final RelativeLayout container;
	/**
	 * Binding of the included placeholder card. Its own pending state is checked in
	 * hasPendingBindings and flushed at the end of executeBindings.
	 */
	@NonNull
	private final CardPlaceholderBinding cardPlaceholder;
	@NonNull
	private final View emptyView;
	/**
	 * Both listener objects are built once in the constructor and attached to views only on a full
	 * invalidate (bit 0x400).
	 */
	@Nullable
	private final SwipeRefreshLayout.OnRefreshListener refreshListener;
	@NonNull
	private final Runnable headerCallback;

	public SurveyOverviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree into an eight-slot array: 0 refresh layout (root), 1
		// container, 2 header, 3 progress bar, 4 scroll view, 5 empty view, 6 recycler view, 7
		// included placeholder binding.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private SurveyOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 9 is the number of local LiveData slots (0 to 8) used by updateLiveDataRegistration and
		// onFieldChange.
		super(bindingComponent, root, 9
				, (CustomHeader) bindings[2]
				, (NestedScrollViewWithTransparentHeader) bindings[4]
				, (ProgressBar) bindings[3]
				, (RecyclerView) bindings[6]
				, (SwipeRefreshLayout) bindings[0]
		);
		// The tags were only needed by mapBindings to locate these views, so they are cleared once
		// the references are held.
		this.header.setTag(null);
		this.container = (RelativeLayout) bindings[1];
		this.container.setTag(null);
		this.cardPlaceholder = (CardPlaceholderBinding) bindings[7];
		// Makes this binding the parent of the included one, so rebind requests from the card
		// reach this root.
		setContainedBinding(this.cardPlaceholder);
		this.emptyView = (View) bindings[5];
		this.emptyView.setTag(null);
		this.scrollView.setTag(null);
		this.progressBar.setTag(null);
		this.recyclerView.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// listeners
		refreshListener = new RefreshListener(this, 1);
		headerCallback = new ClickListenerCallback(this, 2);
		// Forces a first full pass so that listeners, the placeholder icon and every view-model
		// value are bound.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// The flags are read under the same lock their writers use. The included binding is asked
		// separately because its dirty state lives in its own instance.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (cardPlaceholder.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags with 0x400 rather than OR-ing into them. Every mask in
			// executeBindings includes that bit, so each block reruns, including those guarded by
			// 0x400 alone.
			mDirtyFlags = 1024;
		}
		cardPlaceholder.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Maps a LiveData slot to the handler that sets its dirty bit. Slot numbers match the
		// first argument of each updateLiveDataRegistration call. An unknown slot returns false,
		// so no rebind is requested.
		switch (localFieldId) {
		case 0 :
			return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
		case 1 :
			return onChangeIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
		case 2 :
			return onChangeHasError((MutableLiveData<Boolean>) object, fieldId);
		case 3 :
			return onChangeIsSubmitted((LiveData<Boolean>) object, fieldId);
		case 4 :
			return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
		case 5 :
			return onChangeFilter((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
		case 6 :
			return onChangeDataTitle((LiveData<Integer>) object, fieldId);
		case 7 :
			return onChangeSurveys((androidx.lifecycle.MediatorLiveData<List<Survey>>) object, fieldId);
		case 8 :
			return onChangeShowButton((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * A LiveData change arrives with fieldId 0. Only then is bit 0x1 set and true returned, which
	 * makes the base class schedule a rebind. Slot 0 holds viewModel.loading.
	 */
	private boolean onChangeIsLoading(MutableLiveData<Boolean> IsLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 1 holds the value read in the 0x602 block, which drives refreshLayout.setRefreshing.
	 */
	private boolean onChangeIsRefreshing(MutableLiveData<Boolean> IsRefreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 2 feeds the 0x604 block, which picks the header's left icon and its description.
	 */
	private boolean onChangeHasError(MutableLiveData<Boolean> HasError, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 3 holds the LiveData returned by viewModel.getEmptyState(list). Bit 0x8 is in mask
	 * 0x688 but not in 0x680, so a change here updates the progress bar without handing the list
	 * to the recycler view again.
	 */
	private boolean onChangeIsSubmitted(LiveData<Boolean> IsSubmitted, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 4 holds the placeholder-visibility LiveData from the 0x630 block.
	 */
	private boolean onChangeIsEmpty(LiveData<Boolean> IsEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 5 holds viewModel.getEmptyState(). Its bit 0x20 lies in mask 0x630, so a new state is
	 * reread and getLoadingState is asked again.
	 */
	private boolean onChangeFilter(LiveData<NavigationViewModel.ConnectionState> Filter, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 6 holds viewModel.getEmptyMessage(), whose value goes to the placeholder's setCount.
	 */
	private boolean onChangeDataTitle(LiveData<Integer> DataTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 7 holds viewModel.getSurveys(). Bit 0x80 is in masks 0x688 and 0x680, so a new list
	 * both refreshes the progress value and reaches the recycler view.
	 */
	private boolean onChangeSurveys(androidx.lifecycle.MediatorLiveData<List<Survey>> Surveys, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 8 holds the LiveData returned by getLoadingState in the 0x701 block, whose value sets
	 * the scroll view's visibility.
	 */
	private boolean onChangeShowButton(LiveData<Boolean> ShowButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		cardPlaceholder.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 58 is the id that setViewModel also reports through notifyPropertyChanged. Any other id
		// leaves the binding untouched and returns false.
		if (58 == variableId) {
			setViewModel((SurveyOverviewViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onRefresh(int sourceId) {
		// viewModel
		SurveyOverviewViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.dismissLoading();
		}
	}
	@Override
	public final void onClick(int sourceId) {
		// viewModel
		SurveyOverviewViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// viewModel.hasError
			LiveData<Boolean> viewModelHasError = null;
			viewModelHasError = viewModel.fragmentOpenedViaBottomBar;

			boolean viewModelHasErrorJavaLangObjectNull = false;
			// viewModel.hasError != null
			viewModelHasErrorJavaLangObjectNull = (viewModelHasError) != (null);
			if (viewModelHasErrorJavaLangObjectNull) {
				boolean viewModelHasErrorGetValueNot = false;
				// Unboxes the current error value. A LiveData that has no value yet yields null
				// here, which counts as no error. A retry refreshes only when there is no error.
				viewModelHasErrorGetValueNot = !(ViewDataBinding.safeUnbox(viewModelHasError.getValue()));
				if (viewModelHasErrorGetValueNot) {
					viewModel.onRefresh();
				}
			}
		}
	}
	public void setViewModel(@Nullable SurveyOverviewViewModel ViewModel) {
		// The field is written before the flag is set and requestRebind is called, so the
		// scheduled pass sees the new model. Bit 0x200 is in every mask except the 0x400-only
		// ones, so each view-model block rereads.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the flags under the lock. A change arriving during this pass sets
		// fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<Boolean> viewModelLoading = null;
		LiveData<Boolean> viewModelLoadingState = null;
		LiveData<Boolean> viewModelRefreshing = null;
		LiveData<Boolean> viewModelHasError = null;
		LiveData<Boolean> viewModelEmptyStateLoadingState = null;
		LiveData<Boolean> viewModelSurveysLiveData = null;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelLoadingCount = false;
		LiveData<List<Survey>> viewModelSurveys = null;
		LiveData<Integer> viewModelEmptyMessage = null;
		List<Survey> viewModelSurveysGetValue = null;
		SurveyOverviewViewModel viewModel = this.viewModel;
		Integer viewModelEmptyMessageGetValue = null;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelRefreshingCount = false;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelHasErrorCount = false;
		int viewModelHeaderIconLeftIcon = 0;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelEndPaddingArtPaddingArtCount = 0;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelLoadingMethodInvocationCountAppBindingAdaptersNavigationViewModelStateLoadingOrHasLoaded = false;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelSubmittedMethodInvocationCount = false;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStateLoadingState = false;
		LiveData<NavigationViewModel.ConnectionState> viewModelEmptyState = null;
		Drawable compatDrawableResolverGetDrawableContainerViewCount = null;
		boolean androidDatabindingViewDataBindingSafeUnboxViewModelMethodInvocationCountAppBindingAdaptersNavigationViewModelConnectionStateDontShowCount = false;
		int viewModelIconColor = 0;
		int viewModelHeaderIconLeftIconDescription = 0;

		// 0x7ff covers slots 0 to 8, the view-model bit and the full-invalidate bit. View-model
		// values are read only when one of these is set.
		if ((dirtyFlags & 0x7ffL) != 0) {


			// Loading block: reads viewModel.loading, treats a missing value as false, and passes
			// its negation to getLoadingState. Example: loading holds true, so
			// getLoadingState(false) is called and its unboxed value later sets the scroll view's
			// visibility. A null view model leaves both LiveData null and the flag false.
			if ((dirtyFlags & 0x701L) != 0) {
					if(viewModel != null) {
						// read viewModel.loading
						viewModelLoading = viewModel.loading;
					}
					// Re-registering slot 0 on each pass moves the observer to whatever LiveData
					// the current model exposes, or drops it when that is null.
					updateLiveDataRegistration(0, viewModelLoading);


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
					androidDatabindingViewDataBindingSafeUnboxViewModelLoadingCount = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
				if(viewModel != null) {
					// read viewModel.getLoadingState(!ViewDataBinding.safeUnbox(viewModel.loading.getValue()))
					viewModelLoadingState = viewModel.getLoadingState(!androidDatabindingViewDataBindingSafeUnboxViewModelLoadingCount);
				}
				else {
					viewModelLoadingState = null;
				}
				// getLoadingState is called on each pass of this block, and slot 8 is pointed at
				// whatever it returns this time.
				updateLiveDataRegistration(8, viewModelLoadingState);


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadingState(!ViewDataBinding.safeUnbox(viewModel.loading.getValue())).getValue())
					androidDatabindingViewDataBindingSafeUnboxViewModelLoadingMethodInvocationCountAppBindingAdaptersNavigationViewModelStateLoadingOrHasLoaded = ViewDataBinding.safeUnbox((viewModelLoadingState != null) ? viewModelLoadingState.getValue() : null);
			}

				// These values have no LiveData, so no slot bit reaches mask 0x600. They are
				// reread only on a new view model or a full invalidate.
				if((dirtyFlags & 0x600L) != 0) {
						if(viewModel != null) {
							// read viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay)
							androidxDatabindingViewDataBindingSafeUnboxViewModelEndPaddingArtPaddingArtCount = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
							// read viewModel.getIconColor()
							viewModelIconColor = viewModel.getIconColor();
						}
				}
				// The refreshing flag is taken from viewModel.loading, the same LiveData held in
				// slot 0, and is also observed under slot 1. One change to it therefore sets both
				// 0x1 and 0x2.
				if((dirtyFlags & 0x602L) != 0) {
						if(viewModel != null) {
							// read viewModel.refreshing
							viewModelRefreshing = viewModel.loading;
						}
						updateLiveDataRegistration(1, viewModelRefreshing);


						// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
						androidDatabindingViewDataBindingSafeUnboxViewModelRefreshingCount = ViewDataBinding.safeUnbox((viewModelRefreshing != null) ? viewModelRefreshing.getValue() : null);
				}

				// Header block: reads viewModel.fragmentOpenedViaBottomBar. True gives
				// ic_event_calendar with description id 0; false or no value gives ic_chevron_left
				// with the back-icon description.
				if((dirtyFlags & 0x604L) != 0) {
						if(viewModel != null) {
							// read viewModel.hasError
							viewModelHasError = viewModel.fragmentOpenedViaBottomBar;
						}
						updateLiveDataRegistration(2, viewModelHasError);


						// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue())
						androidDatabindingViewDataBindingSafeUnboxViewModelHasErrorCount = ViewDataBinding.safeUnbox((viewModelHasError != null) ? viewModelHasError.getValue() : null);
					if((dirtyFlags & 0x604L) != 0) {
						if(androidDatabindingViewDataBindingSafeUnboxViewModelHasErrorCount) {
								dirtyFlags |= 0x1000L;
								dirtyFlags |= 0x4000L;
						}
						else {
								dirtyFlags |= 0x800L;
								dirtyFlags |= 0x2000L;
						}
					}
					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue()) ? @drawable/ic_event_calendar : @drawable/ic_chevron_left
					viewModelHeaderIconLeftIcon = androidDatabindingViewDataBindingSafeUnboxViewModelHasErrorCount ? R.drawable.ic_event_calendar : R.drawable.ic_chevron_left;
					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasError.getValue()) ? 0 : @string/access_content_description_icon_back
					viewModelHeaderIconLeftIconDescription = androidDatabindingViewDataBindingSafeUnboxViewModelHasErrorCount ? 0 : R.string.access_content_description_icon_back;
				}

				// The empty state counts as shown unless its value is exactly DONT_SHOW, so a
				// LiveData with no value yet (null) also counts as shown. That boolean goes to
				// getLoadingState, whose unboxed result sets the placeholder card's visibility.
				if((dirtyFlags & 0x630L) != 0) {
						if(viewModel != null) {
							// read viewModel.getEmptyState()
							viewModelEmptyState = viewModel.getEmptyState();
						}
						updateLiveDataRegistration(5, viewModelEmptyState);


							// read viewModel.getEmptyState().getValue() != NavigationViewModel.ConnectionState.DONT_SHOW
							androidDatabindingViewDataBindingSafeUnboxViewModelMethodInvocationCountAppBindingAdaptersNavigationViewModelConnectionStateDontShowCount = ((viewModelEmptyState != null) ? viewModelEmptyState.getValue() : null) != NavigationViewModel.ConnectionState.DONT_SHOW;
						if(viewModel != null) {
							// read viewModel.getLoadingState(viewModel.getEmptyState().getValue() != NavigationViewModel.ConnectionState.DONT_SHOW)
							viewModelEmptyStateLoadingState = viewModel.getLoadingState(androidDatabindingViewDataBindingSafeUnboxViewModelMethodInvocationCountAppBindingAdaptersNavigationViewModelConnectionStateDontShowCount);
						}
						else {
							viewModelEmptyStateLoadingState = null;
						}
						updateLiveDataRegistration(4, viewModelEmptyStateLoadingState);


							// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadingState(viewModel.getEmptyState().getValue() != NavigationViewModel.ConnectionState.DONT_SHOW).getValue())
							androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStateLoadingState = ViewDataBinding.safeUnbox((viewModelEmptyStateLoadingState != null) ? viewModelEmptyStateLoadingState.getValue() : null);
				}

				// The message stays a nullable Integer and is handed to the placeholder's setCount
				// as is, without unboxing.
				if((dirtyFlags & 0x640L) != 0) {
						if(viewModel != null) {
							// read viewModel.getEmptyMessage()
							viewModelEmptyMessage = viewModel.getEmptyMessage();
						}
						updateLiveDataRegistration(6, viewModelEmptyMessage);


							// read viewModel.getEmptyMessage().getValue()
							viewModelEmptyMessageGetValue = (viewModelEmptyMessage != null) ? viewModelEmptyMessage.getValue() : null;
				}

				// Surveys block: the current list, possibly null, is kept for the recycler view
				// and also passed to viewModel.getEmptyState(list). That call returns a Boolean
				// LiveData, observed under slot 3; its value, unboxed with null as false, drives
				// the progress bar.
				if((dirtyFlags & 0x688L) != 0) {
						if(viewModel != null) {
							// read viewModel.getSurveys()
							viewModelSurveys = viewModel.getSurveys();
						}
						updateLiveDataRegistration(7, viewModelSurveys);


						// read viewModel.getSurveys().getValue()
						viewModelSurveysGetValue = (viewModelSurveys != null) ? viewModelSurveys.getValue() : null;


					if(viewModel != null) {
						// read viewModel.getSubmittedState(viewModel.getSurveys().getValue())
						viewModelSurveysLiveData = viewModel.getEmptyState(viewModelSurveysGetValue);
					}
					else {
						viewModelSurveysLiveData = null;
					}
					updateLiveDataRegistration(3, viewModelSurveysLiveData);


						// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSubmittedState(viewModel.getSurveys().getValue()).getValue())
						androidDatabindingViewDataBindingSafeUnboxViewModelSubmittedMethodInvocationCount = ViewDataBinding.safeUnbox((viewModelSurveysLiveData != null) ? viewModelSurveysLiveData.getValue() : null);
				}
		}

		// The placeholder icon drawable is resolved only on a full invalidate, using the root
		// view's context.
		if ((dirtyFlags & 0x400L) != 0) {


				// read compat.DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.ic_exam_registration)
				compatDrawableResolverGetDrawableContainerViewCount = AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_exam_registration);
		}
		// Each view update below uses the same mask as the read block that computed its value. An
		// update therefore runs only in a pass where its value was freshly read.
		if ((dirtyFlags & 0x604L) != 0) {

				this.header.setIconLeft(viewModelHeaderIconLeftIcon);
				CustomHeader.bindLeftIconDescription(this.header, viewModelHeaderIconLeftIconDescription);
		}
		// emptyView's height comes from the status-bar-adjusted dimension and the placeholder tint
		// from getIconColor. With no view model, both are 0.
		if ((dirtyFlags & 0x600L) != 0) {

				this.cardPlaceholder.setColorRes(viewModelIconColor);
				BindingAdapters.setHeight(this.emptyView, androidxDatabindingViewDataBindingSafeUnboxViewModelEndPaddingArtPaddingArtCount);
		}
		// One-time wiring on a full invalidate: the header click runnable, the disabled
		// placeholder, its icon and the swipe listener. A new view model alone does not redo
		// these.
		if ((dirtyFlags & 0x400L) != 0) {

				CustomHeader.bindLeftIconClickRunnable(this.header, headerCallback);
				this.cardPlaceholder.setEnabledFlag(false);
				this.cardPlaceholder.setIcon(compatDrawableResolverGetDrawableContainerViewCount);
				this.refreshLayout.setOnRefreshListener(refreshListener);
		}
		if ((dirtyFlags & 0x602L) != 0) {

				this.refreshLayout.setRefreshing(androidDatabindingViewDataBindingSafeUnboxViewModelRefreshingCount);
		}
		if ((dirtyFlags & 0x630L) != 0) {

				BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), androidDatabindingViewDataBindingSafeUnboxViewModelEmptyStateLoadingState);
		}
		if ((dirtyFlags & 0x701L) != 0) {

				BindingAdapters.setVisible(this.scrollView, androidDatabindingViewDataBindingSafeUnboxViewModelLoadingMethodInvocationCountAppBindingAdaptersNavigationViewModelStateLoadingOrHasLoaded);
		}
		if ((dirtyFlags & 0x640L) != 0) {

				this.cardPlaceholder.setCount(viewModelEmptyMessageGetValue);
		}
		if ((dirtyFlags & 0x688L) != 0) {

				BindingAdapters.setProgressAnimated(this.progressBar, androidDatabindingViewDataBindingSafeUnboxViewModelSubmittedMethodInvocationCount);
		}
		// Mask 0x680 omits bit 0x8. The list reaches the recycler view only when the surveys
		// LiveData, the view model or a full invalidate changes.
		if ((dirtyFlags & 0x680L) != 0) {

				SurveyOverviewFragment.setSurveys(this.recyclerView, viewModelSurveysGetValue);
		}
		// Flushes the included card binding after its setters ran above, so its views update in
		// this same pass.
		ViewDataBinding.executeBindingsOn(cardPlaceholder);
	}
}
