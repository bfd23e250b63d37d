/*
 * Binds an AttendanceViewModel's LiveData values onto the attendance screen's views and onto two
 * included layouts, a progress bar and a full-screen placeholder. Each of twenty LiveData sources
 * is registered in its own slot. When one changes, onFieldChange sets that slot's bit in
 * mDirtyFlags and the base class schedules executeBindings. That pass snapshots and clears the
 * flags, recomputes only the value groups whose masks match, writes them into views, and finally
 * flushes the included bindings. Setting the view model or calling invalidateAll sets a bit that
 * every value group's mask includes, so the whole screen is recomputed; a full rebind also wires
 * the header left icon and the swipe gesture back to the view model through onClick and onRefresh.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceFragment;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

/**
 * Extends AttendanceBinding, which holds the view fields and the viewModel field used here. It
 * implements both callback interfaces so this one object is the target of the header click and of
 * the swipe refresh; the source ids 2 and 1 are passed in but neither handler reads them.
 */
public class AttendanceFragmentBinding extends AttendanceBinding implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    /**
     * Records which view-array slots are parents of include layouts and where each included
     * binding is stored; it is read only by mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no binding expression, so
     * mapBindings can place them without a binding tag; these views occupy slots 31 to 41.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout pieChartView;
    private final LinearLayout providedHoursView;
    /**
     * Created once in the constructor and attached to the header only on a full-rebind pass;
     * invoking it reaches onClick with source id 2.
     */
    private final Runnable backClickCallback;
    /**
     * Attached to the swipe layout only on a full-rebind pass; a pull gesture reaches onRefresh
     * with source id 1.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final TextView absentValueText;
    private final LinearLayout attendedHoursView;
    private final TextView attendedHoursValue;
    /**
     * Binding of the included attendance_progress_bar layout (slot 29); it receives four color
     * resources and five percentages, and its own pending work is flushed at the end of
     * executeBindings.
     */
    private final NumericFieldsBinding progressBarBinding;
    private final LinearLayout recentAbsenceContainer;
    private final TextView absentLabel;
    private final TextView pieChartLabel;
    /**
     * Binding of the included card_placeholder_full_screen layout (slot 30); its root visibility,
     * title, icon, top margin and colorRes are all driven from this binding.
     */
    private final CardPlaceholderBinding placeholderBinding;
    private final TextView providedHoursValue;
    private final TextView unauthorizedValue;
    private final TextView unknownValue;
    private final LinearLayout noDataContainer;
    private final TextView emptyStateText;
    private final LinearLayout lowerCard;
    private final LinearLayout pieChartCaption;
    // One bit per observed field (0..19), 0x100000 for the view model, 0x200000 for a full rebind
    private long mDirtyFlags = -1L;

    static {
        // 42 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 4 is the parent LinearLayout that holds the include; the included binding lands in
        // slot 30, which the constructor casts to CardPlaceholderBinding.
        sIncludes.setIncludes(4, new String[]{"card_placeholder_full_screen"}, new int[]{30}, new int[]{R.layout.card_placeholder_full_screen});
        // Likewise, slot 16 holds the progress-bar include, whose binding lands in slot 29 and is
        // cast to NumericFieldsBinding.
        sIncludes.setIncludes(16, new String[]{"attendance_progress_bar"}, new int[]{29}, new int[]{R.layout.attendance_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_attendance_card_title_container, 31);
        sViewsWithIds.put(R.id.my_attendance_card_title, 32);
        sViewsWithIds.put(R.id.ll_present_container, 33);
        sViewsWithIds.put(R.id.iv_circle_present, 34);
        sViewsWithIds.put(R.id.ll_authorised_container, 35);
        sViewsWithIds.put(R.id.iv_circle_authorized, 36);
        sViewsWithIds.put(R.id.iv_circle_unauthorized, 37);
        sViewsWithIds.put(R.id.iv_circle_unknown, 38);
        sViewsWithIds.put(R.id.recent_absence_card_title_container, 39);
        sViewsWithIds.put(R.id.recent_absence_card_title, 40);
        sViewsWithIds.put(R.id.recent_absence_card_no_attendance_placeholder, 41);
    }

    public AttendanceFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated hierarchy once and returns 42 views and included bindings
        // indexed by slot, which the private constructor unpacks. The static tables are filled in
        // the static block before any instance can be created.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    private AttendanceFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] items) {
        // The 20 passed to the superclass is the number of LiveData slots (0 to 19) that
        // onFieldChange handles. The remaining arguments hand the superclass its view fields in
        // the order its constructor declares them.
        super(bindingComponent, view, 20, (TextView) items[24], (CustomHeader) items[1], (ImageView) items[36], (ImageView) items[34], (ImageView) items[37], (ImageView) items[38], (LinearLayout) items[35], (LinearLayout) items[33], (LinearLayout) items[16], (LinearLayout) items[20], (LinearLayout) items[22], (CardView) items[7], (TextView) items[32], (LinearLayout) items[31], (ImageView) items[8], (NestedScrollViewWithTransparentHeader) items[3], (ProgressBar) items[2], (CardView) items[25], (ImageView) items[26], (TextView) items[41], (TextView) items[40], (LinearLayout) items[39], (RecyclerView) items[27], (SwipeRefreshLayout) items[0], (View) items[6]);
        // Clearing each tag removes the binding marker mapBindings used to find that view.
        this.divider.setTag(null);
        this.header.setTag(null);
        this.progressBar.setTag(null);
        this.hoursLayout.setTag(null);
        this.infoIcon.setTag(null);
        this.absentValueText = (TextView) items[10];
        this.absentValueText.setTag(null);
        this.attendedHoursView = (LinearLayout) items[11];
        this.attendedHoursView.setTag(null);
        this.attendedHoursValue = (TextView) items[12];
        this.attendedHoursValue.setTag(null);
        this.providedHoursView = (LinearLayout) items[13];
        this.providedHoursView.setTag(null);
        this.providedHoursValue = (TextView) items[14];
        this.providedHoursValue.setTag(null);
        this.recentAbsenceContainer = (LinearLayout) items[15];
        this.recentAbsenceContainer.setTag(null);
        // setContainedBinding links each included binding to this one, so the included layout is
        // treated as part of this binding.
        this.progressBarBinding = (NumericFieldsBinding) items[29];
        setContainedBinding(this.progressBarBinding);
        this.noDataContainer = (LinearLayout) items[17];
        this.noDataContainer.setTag(null);
        this.absentLabel = (TextView) items[18];
        this.absentLabel.setTag(null);
        this.pieChartLabel = (TextView) items[19];
        this.pieChartLabel.setTag(null);
        this.unauthorizedValue = (TextView) items[21];
        this.unauthorizedValue.setTag(null);
        this.unknownValue = (TextView) items[23];
        this.unknownValue.setTag(null);
        this.emptyStateText = (TextView) items[28];
        this.emptyStateText.setTag(null);
        this.lowerCard = (LinearLayout) items[4];
        this.lowerCard.setTag(null);
        this.placeholderBinding = (CardPlaceholderBinding) items[30];
        setContainedBinding(this.placeholderBinding);
        this.pieChartCaption = (LinearLayout) items[5];
        this.pieChartCaption.setTag(null);
        this.pieChartView = (LinearLayout) items[9];
        this.pieChartView.setTag(null);
        this.disclaimerCard.setTag(null);
        this.summaryLayout.setTag(null);
        this.percentageLayout.setTag(null);
        this.attendanceText.setTag(null);
        this.coursesCard.setTag(null);
        this.statusIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(view);
        this.backClickCallback = new ClickListenerCallback(this, 2);
        this.refreshListener = new RefreshListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass computes and applies every
        // value; it also invalidates both included bindings.
        invalidateAll();
    }

    /**
     * Slot 5 holds the getErrorType LiveData used for the pie-chart caption, and bit 32 is 1<<5.
     * LiveData always reports fieldId 0, so any other id leaves the flags untouched and returns
     * false, meaning no rebind is requested.
     */
    private boolean onChangeAbsenceState(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId == 0) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same monitor.
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is getMinimumPercentage, with bit 4096 = 1<<12; only the 0x301000 group reads it,
     * and it feeds the progress bar's third value.
     */
    private boolean onChangeAbsentHours(androidx.lifecycle.MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is getCourses, with bit 524288 = 1<<19. It triggers both the empty-state group
     * (0x388000) and the list submission (0x380000).
     */
    private boolean onChangeAttendanceList(androidx.lifecycle.MediatorLiveData<List<AttendanceInfo>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is getAttendedPercentage, with bit 512 = 1<<9.
     */
    private boolean onChangeAttendancePercent(androidx.lifecycle.MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 is a second getErrorType registration, used for the full-screen placeholder; its bit
     * is 262144 = 1<<18.
     */
    private boolean onChangeAttendanceStatus(LiveData<NavigationViewModel.ConnectionState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is getAttendedHoursText, with bit 16384 = 1<<14.
     */
    private boolean onChangeAttendedText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is getUnauthorizedPercentage, with bit 1024 = 1<<10.
     */
    private boolean onChangeDoubleValue(androidx.lifecycle.MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is getRecentAbsencesVisible, with bit 128 = 1<<7; it drives the courses card
     * visibility and the card margins.
     */
    private boolean onChangeEmptyState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is the LiveData that getEmptyState returns for the current course list, with bit
     * 32768 = 1<<15.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is shouldShowMinimumPercentage as used for the no-data container, with bit 4 = 1<<2.
     */
    private boolean onChangeHasData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is a second shouldShowMinimumPercentage registration, with bit 64 = 1<<6; its value
     * goes to the progress bar's flag.
     */
    private boolean onChangeIsVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is the loading LiveData as used for the header left icon, with bit 8192 = 1<<13.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is getAttendedPercentageLabel, with bit 16 = 1<<4.
     */
    private boolean onChangePieChartText(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is getProvidedHoursText, with bit 1.
     */
    private boolean onChangeProvidedText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is getAttendanceSummary, with bit 65536 = 1<<16; it only sets the description of the
     * recent-absence container.
     */
    private boolean onChangeRecentAbsenceText(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the loading LiveData as used for the swipe spinner, with bit 2 = 1<<1.
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is shouldShowDisclaimer, with bit 2048 = 1<<11. This bit is also part of the
     * 0x300880 mask, so a change here recomputes the card margins and the corner radius as well.
     */
    private boolean onChangeShowCard(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is getDisclaimer, with bit 131072 = 1<<17.
     */
    private boolean onChangeSummaryText(androidx.lifecycle.MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is getAuthorizedPercentage, with bit 8 = 1<<3.
     */
    private boolean onChangeTotalHours(androidx.lifecycle.MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is getUnknownPercentage, with bit 256 = 1<<8.
     */
    private boolean onChangeUnknownValue(androidx.lifecycle.MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true if this binding has any dirty bit or if either included binding has pending
     * work. The included bindings are asked only after this binding's lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning the bit, rather than OR-ing it in, is enough because 0x200000 matches every value
     * group's mask. Both included bindings are invalidated too, and then requestRebind schedules
     * the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152;
        }
        this.progressBarBinding.invalidateAll();
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * The base class calls this when a registered LiveData changes. localFieldId is the slot that
     * was passed to updateLiveDataRegistration in executeBindings. Returning true asks the base
     * class for a rebind; any slot outside 0 to 19 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeProvidedText((androidx.lifecycle.MutableLiveData<String>) obj, fieldId);
            case 1:
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId);
            case 2:
                return onChangeHasData((LiveData<Boolean>) obj, fieldId);
            case 3:
                return onChangeTotalHours((androidx.lifecycle.MutableLiveData<Double>) obj, fieldId);
            case 4:
                return onChangePieChartText((LiveData<String>) obj, fieldId);
            case 5:
                return onChangeAbsenceState((LiveData<NavigationViewModel.ConnectionState>) obj, fieldId);
            case 6:
                return onChangeIsVisible((LiveData<Boolean>) obj, fieldId);
            case 7:
                return onChangeEmptyState((LiveData<Boolean>) obj, fieldId);
            case 8:
                return onChangeUnknownValue((androidx.lifecycle.MutableLiveData<Double>) obj, fieldId);
            case 9:
                return onChangeAttendancePercent((androidx.lifecycle.MutableLiveData<Double>) obj, fieldId);
            case 10:
                return onChangeDoubleValue((androidx.lifecycle.MutableLiveData<Double>) obj, fieldId);
            case 11:
                return onChangeShowCard((LiveData<Boolean>) obj, fieldId);
            case 12:
                return onChangeAbsentHours((androidx.lifecycle.MutableLiveData<Double>) obj, fieldId);
            case 13:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId);
            case 14:
                return onChangeAttendedText((androidx.lifecycle.MutableLiveData<String>) obj, fieldId);
            case 15:
                return onChangeEnabled((LiveData<Boolean>) obj, fieldId);
            case 16:
                return onChangeRecentAbsenceText((LiveData<String>) obj, fieldId);
            case 17:
                return onChangeSummaryText((androidx.lifecycle.MediatorLiveData<String>) obj, fieldId);
            case 18:
                return onChangeAttendanceStatus((LiveData<NavigationViewModel.ConnectionState>) obj, fieldId);
            case 19:
                return onChangeAttendanceList((androidx.lifecycle.MediatorLiveData<List<AttendanceInfo>>) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData registrations observe through the lifecycle owner, so the owner is forwarded to
     * both included bindings as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 58 is the same id setViewModel notifies. Any other id returns false so the
     * caller knows this binding has no such variable, and a value that is not an
     * AttendanceViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z;
        if (58 != variableId) {
            return false;
        } else {
            setViewModel((AttendanceViewModel) obj);
            z = true;
        }
        return z;
    }

    /**
     * Reached from the header left icon through backClickCallback. It forwards to the view model's
     * onRefresh and does nothing while no view model is set.
     */
    @Override
    public final void onClick(int sourceId) {
        AttendanceViewModel attendanceViewModel = this.viewModel;
        if ((attendanceViewModel != null ? true : null) != null) {
            attendanceViewModel.onRefresh();
        }
    }

    /**
     * Reached from the swipe gesture through refreshListener. It calls dismissLoading only when
     * the view model and its loading LiveData exist and the current loading value is false.
     */
    @Override
    public final void onRefresh(int sourceId) {
        NavigationViewModel navigationViewModel = this.viewModel;
        boolean tmp = false;
        if ((navigationViewModel != null ? true : false) == true) {
            LiveData<Boolean> liveData = navigationViewModel.loading;
            if (liveData != null) {
                tmp = true;
            }
            if (tmp == true) {
                if (!((Boolean) liveData.getValue())) {
                    navigationViewModel.dismissLoading();
                }
            }
        }
    }

    /**
     * Runs one binding pass in order: snapshot the flags, compute each value group whose mask
     * matches, OR derived bits back into the local copy, then apply each group under the same
     * mask. Because a compute block and its apply block share a mask, a view is written only when
     * its inputs were recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A change reported after this point
            // sets a fresh bit and schedules another pass instead of being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttendanceViewModel attendanceViewModel = this.viewModel;
        // Stays null and serves only as the fallback when no empty-state LiveData exists.
        Boolean absenceListEmptyFallback = null;
        // Declared outside the groups because the disclaimer follow-up after the main groups
        // reuses what the summary group fetched.
        LiveData<Boolean> summaryVisibleData = null;
        int zeroMarginPx;
        int horizontalPadding;
        int iconLeftDescription;
        Boolean summaryVisibleValue;
        String placeholderText;
        List<AttendanceInfo> attendanceList;
        boolean absenceListShown;
        int headerOverlayPx;
        String pieChartText;
        Double authorizedPercent;
        androidx.lifecycle.MutableLiveData<Double> unknownLive;
        androidx.lifecycle.MutableLiveData<Double> authorizedLive;
        boolean refreshing;
        boolean absenceCardVisible;
        int pieChartCaptionVisibility;
        Boolean hasData;
        Double unknownPercent;
        int placeholderVisibility;
        int absenceCardVisibility;
        Double presentPercent;
        androidx.lifecycle.MutableLiveData<Double> unauthorizedLive;
        String providedHoursDescription;
        String unauthorizedDescription;
        int summaryVisibility;
        float listMarginBottom;
        Double overallPercent;
        Double unauthorizedPercent;
        int iconLeft;
        String recentAbsenceDescription;
        String summaryText;
        int noDataVisibility;
        androidx.lifecycle.MutableLiveData<Double> presentLive;
        String providedHours;
        boolean absenceListEmpty;
        int largeHeaderVisibility;
        String attendedHours;
        boolean summaryVisible;
        String attendedHoursDescription;
        // 0x3fffff covers slots 0 to 19 plus the view-model and full-rebind bits. When none of
        // these is set, the else branch assigns defaults and only the final flush of the included
        // bindings has any effect.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x300001L) != 0L) {
                LiveData<String> providedHoursData;
                if (attendanceViewModel != null) {
                    providedHoursData = attendanceViewModel.getProvidedHoursText();
                } else {
                    providedHoursData = null;
                }
                // Registration runs even with a null LiveData, so replacing the view model moves
                // the slot to the new source; the value itself is taken with getValue at this
                // moment.
                updateLiveDataRegistration(0, providedHoursData);
                if (providedHoursData != null) {
                    providedHours = providedHoursData.getValue();
                } else {
                    providedHours = null;
                }
                // The value comes first and the label is appended, so a text of "12" becomes "12"
                // followed by the attendance_card_provided_hours string. The result is used only
                // as the container's description; the value text is set separately.
                providedHoursDescription = providedHours + getRoot().getContext().getString(R.string.attendance_card_provided_hours);
            } else {
                providedHours = null;
                providedHoursDescription = null;
            }
            // The header values depend only on the view model object, not on any LiveData, so they
            // are recomputed only when the view model changes or on a full rebind.
            long headerFlags = dirtyFlags & 0x300000L;
            if (headerFlags != 0L) {
                boolean largeHeaderShown;
                if (attendanceViewModel != null) {
                    // Both values come from getDimensionWithStatusBar. The overlay value becomes
                    // the scroll view's top padding and the zero_dp value becomes the
                    // placeholder's top margin.
                    headerOverlayPx = attendanceViewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                    zeroMarginPx = attendanceViewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                    largeHeaderShown = attendanceViewModel.shouldShowDataExplanation();
                    // The padding is read through the resources helper, but only when a view model
                    // is set; without one it stays 0.
                    horizontalPadding = app.util.ResourcesUtils.getDimensionPixels(R.dimen.activity_horizontal_margin);
                } else {
                    headerOverlayPx = 0;
                    zeroMarginPx = 0;
                    largeHeaderShown = false;
                    horizontalPadding = 0;
                }
                if (headerFlags != 0L) {
                    dirtyFlags |= largeHeaderShown ? 2147483648L : 1073741824L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the divider shows only when
                // shouldShowDataExplanation returns true.
                if (largeHeaderShown) {
                    largeHeaderVisibility = 0;
                } else {
                    largeHeaderVisibility = 8;
                }
            } else {
                // These defaults never reach a view, because the views they feed are written only
                // under the same 0x300000 mask.
                headerOverlayPx = 0;
                zeroMarginPx = 0;
                largeHeaderVisibility = 0;
                horizontalPadding = 0;
            }
            if ((dirtyFlags & 0x300002L) != 0L) {
                LiveData<Boolean> refreshingData;
                if (attendanceViewModel != null) {
                    // Slot 1 registers the loading field directly. Slot 13 registers the same
                    // field for the header icon, so the spinner and the icon each update from
                    // their own bit.
                    refreshingData = attendanceViewModel.loading;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(1, refreshingData);
                // safeUnbox maps a null value to false, so an unset loading value leaves the
                // spinner off.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            long hasDataFlags = dirtyFlags & 0x300004L;
            if (hasDataFlags != 0L) {
                LiveData<Boolean> hasDataData;
                if (attendanceViewModel != null) {
                    hasDataData = attendanceViewModel.shouldShowMinimumPercentage();
                } else {
                    hasDataData = null;
                }
                updateLiveDataRegistration(2, hasDataData);
                boolean dataAvailable = ViewDataBinding.safeUnbox(hasDataData != null ? hasDataData.getValue() : null);
                if (hasDataFlags != 0L) {
                    dirtyFlags |= dataAvailable ? 33554432L : 16777216L;
                }
                // The no-data container is GONE when the value is false or null and VISIBLE only
                // when it is true.
                if (!dataAvailable) {
                    noDataVisibility = 8;
                } else {
                    noDataVisibility = 0;
                }
            } else {
                noDataVisibility = 0;
            }
            if ((dirtyFlags & 0x300008L) != 0L) {
                if (attendanceViewModel != null) {
                    // Both the LiveData and its value are kept, because formatPercentage receives
                    // the LiveData while the progress bar receives the number.
                    authorizedLive = attendanceViewModel.getAuthorizedPercentage();
                } else {
                    authorizedLive = null;
                }
                updateLiveDataRegistration(3, authorizedLive);
                if (authorizedLive != null) {
                    authorizedPercent = authorizedLive.getValue();
                } else {
                    authorizedPercent = null;
                }
            } else {
                authorizedPercent = null;
                authorizedLive = null;
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                LiveData<String> pieChartTextData;
                if (attendanceViewModel != null) {
                    // The label string resource is passed to the view model, and the value of the
                    // returned LiveData becomes the pie chart's description.
                    pieChartTextData = attendanceViewModel.getAttendedPercentageLabel(getRoot().getContext()
                            .getString(R.string.attendance_card_pie_chart_text));
                } else {
                    pieChartTextData = null;
                }
                updateLiveDataRegistration(4, pieChartTextData);
                if (pieChartTextData != null) {
                    pieChartText = pieChartTextData.getValue();
                } else {
                    pieChartText = null;
                }
            } else {
                pieChartText = null;
            }
            long absenceStateFlags = dirtyFlags & 0x300020L;
            if (absenceStateFlags != 0L) {
                LiveData<NavigationViewModel.ConnectionState> absenceStateData;
                if (attendanceViewModel != null) {
                    absenceStateData = attendanceViewModel.getErrorType();
                } else {
                    absenceStateData = null;
                }
                updateLiveDataRegistration(5, absenceStateData);
                boolean absenceStateShown;
                // A null state also counts as shown, so with no view model or no value yet the
                // caption is hidden. Only DONT_SHOW makes the caption visible.
                if ((absenceStateData != null ? absenceStateData.getValue() : null) != NavigationViewModel.ConnectionState.DONT_SHOW) {
                    absenceStateShown = true;
                } else {
                    absenceStateShown = false;
                }
                if (absenceStateFlags != 0L) {
                    dirtyFlags |= absenceStateShown ? 536870912L : 268435456L;
                }
                if (absenceStateShown) {
                    pieChartCaptionVisibility = 8;
                } else {
                    pieChartCaptionVisibility = 0;
                }
            } else {
                pieChartCaptionVisibility = 0;
            }
            // The Boolean kept here is not unboxed; null included, it goes straight to the
            // progress bar's flag.
            if ((dirtyFlags & 0x300040L) != 0L) {
                LiveData<Boolean> hasDataData;
                if (attendanceViewModel != null) {
                    hasDataData = attendanceViewModel.shouldShowMinimumPercentage();
                } else {
                    hasDataData = null;
                }
                updateLiveDataRegistration(6, hasDataData);
                if (hasDataData != null) {
                    hasData = hasDataData.getValue();
                } else {
                    hasData = null;
                }
            } else {
                hasData = null;
            }
            // Besides slot 7, this mask includes slot 11 (0x800), so a disclaimer change also
            // re-reads getRecentAbsencesVisible, whose result the margin step combines with the
            // disclaimer value.
            long absenceCardFlags = dirtyFlags & 0x300880L;
            if (absenceCardFlags != 0L) {
                LiveData<Boolean> absenceCardData;
                if (attendanceViewModel != null) {
                    absenceCardData = attendanceViewModel.getRecentAbsencesVisible();
                } else {
                    absenceCardData = null;
                }
                updateLiveDataRegistration(7, absenceCardData);
                absenceCardVisible = ViewDataBinding.safeUnbox(absenceCardData != null ? absenceCardData.getValue() : null);
                if (absenceCardFlags != 0L) {
                    // Bit 0x800000 marks a visible card and bit 0x400000 a hidden one. The hidden
                    // bit is what triggers the disclaimer follow-up after the main groups.
                    if (absenceCardVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x300080L) != 0L) {
                    dirtyFlags |= absenceCardVisible ? 2199023255552L : 1099511627776L;
                }
                // The courses card becomes GONE only when the value was recomputed and is false;
                // otherwise it is left VISIBLE.
                if ((dirtyFlags & 0x300080L) != 0L && !absenceCardVisible) {
                    absenceCardVisibility = 8;
                } else {
                    absenceCardVisibility = 0;
                }
            } else {
                absenceCardVisible = false;
                absenceCardVisibility = 0;
            }
            if ((dirtyFlags & 0x300100L) != 0L) {
                if (attendanceViewModel != null) {
                    unknownLive = attendanceViewModel.getUnknownPercentage();
                } else {
                    unknownLive = null;
                }
                updateLiveDataRegistration(8, unknownLive);
                if (unknownLive != null) {
                    unknownPercent = unknownLive.getValue();
                } else {
                    unknownPercent = null;
                }
            } else {
                unknownLive = null;
                unknownPercent = null;
            }
            if ((dirtyFlags & 0x300200L) != 0L) {
                if (attendanceViewModel != null) {
                    presentLive = attendanceViewModel.getAttendedPercentage();
                } else {
                    presentLive = null;
                }
                updateLiveDataRegistration(9, presentLive);
                if (presentLive != null) {
                    presentPercent = presentLive.getValue();
                } else {
                    presentPercent = null;
                }
            } else {
                presentLive = null;
                presentPercent = null;
            }
            if ((dirtyFlags & 0x300400L) != 0L) {
                if (attendanceViewModel != null) {
                    unauthorizedLive = attendanceViewModel.getUnauthorizedPercentage();
                } else {
                    unauthorizedLive = null;
                }
                updateLiveDataRegistration(10, unauthorizedLive);
                if (unauthorizedLive != null) {
                    unauthorizedPercent = unauthorizedLive.getValue();
                } else {
                    unauthorizedPercent = null;
                }
                // The label comes first and the Double is appended through string concatenation,
                // so 12.5 gives the attendance_unauthorized string followed by "12.5". The result
                // becomes the description of both hoursLayout and infoIcon.
                unauthorizedDescription = getRoot().getContext().getString(R.string.attendance_unauthorized) + unauthorizedPercent;
            } else {
                unauthorizedLive = null;
                unauthorizedDescription = null;
                unauthorizedPercent = null;
            }
            long summaryFlags = dirtyFlags & 0x300800L;
            if (summaryFlags != 0L) {
                if (attendanceViewModel != null) {
                    // Both the LiveData and its raw value are kept so the follow-up group can fall
                    // back to them when no view model is set.
                    summaryVisibleData = attendanceViewModel.shouldShowDisclaimer();
                } else {
                    summaryVisibleData = null;
                }
                updateLiveDataRegistration(11, summaryVisibleData);
                if (summaryVisibleData != null) {
                    summaryVisibleValue = summaryVisibleData.getValue();
                } else {
                    summaryVisibleValue = null;
                }
                summaryVisible = ViewDataBinding.safeUnbox(summaryVisibleValue);
                if (summaryFlags != 0L) {
                    if (summaryVisible) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x400000000L;
                    }
                }
                // When the disclaimer is shown, emptyStateText is VISIBLE and the list's bottom
                // margin is zero_dp. When it is hidden, the view is GONE and the list gets the
                // text_margin_to_bottom_of_screen margin.
                summaryVisibility = summaryVisible ? 0 : 8;
                listMarginBottom = this.recyclerView.getResources()
                        .getDimension(summaryVisible ? R.dimen.zero_dp
                        : R.dimen.text_margin_to_bottom_of_screen);
            } else {
                summaryVisibleData = null;
                summaryVisibleValue = null;
                listMarginBottom = 0.0F;
                summaryVisibility = 0;
                summaryVisible = false;
            }
            if ((dirtyFlags & 0x301000L) != 0L) {
                LiveData<Double> overallData;
                if (attendanceViewModel != null) {
                    // The minimum percentage is only passed on as the progress bar's third value.
                    overallData = attendanceViewModel.getMinimumPercentage();
                } else {
                    overallData = null;
                }
                updateLiveDataRegistration(12, overallData);
                if (overallData != null) {
                    overallPercent = overallData.getValue();
                } else {
                    overallPercent = null;
                }
            } else {
                overallPercent = null;
            }
            long loadingFlags = dirtyFlags & 0x302000L;
            if (loadingFlags != 0L) {
                LiveData<Boolean> loadingData;
                if (attendanceViewModel != null) {
                    // This is the same loading field as slot 1, registered again in slot 13.
                    loadingData = attendanceViewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(13, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x8000000000L | 562949953421312L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 281474976710656L;
                    }
                }
                // While loading, the left icon is ic_attendance with description 0. Otherwise it
                // is the back chevron with the back-icon description; for example, loading false
                // gives R.drawable.ic_chevron_left.
                if (loading) {
                    iconLeftDescription = 0;
                } else {
                    iconLeftDescription = R.string.access_content_description_icon_back;
                }
                if (loading) {
                    iconLeft = R.drawable.ic_attendance;
                } else {
                    iconLeft = R.drawable.ic_chevron_left;
                }
            } else {
                iconLeft = 0;
                iconLeftDescription = 0;
            }
            if ((dirtyFlags & 0x304000L) != 0L) {
                LiveData<String> attendedHoursData;
                if (attendanceViewModel != null) {
                    attendedHoursData = attendanceViewModel.getAttendedHoursText();
                } else {
                    attendedHoursData = null;
                }
                updateLiveDataRegistration(14, attendedHoursData);
                if (attendedHoursData != null) {
                    attendedHours = attendedHoursData.getValue();
                } else {
                    attendedHours = null;
                }
                // Built the same way as the provided-hours description: the value first, then the
                // attendance_card_attended_hours label.
                attendedHoursDescription = attendedHours + getRoot().getContext().getString(R.string.attendance_card_attended_hours);
            } else {
                attendedHours = null;
                attendedHoursDescription = null;
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                LiveData<String> recentAbsenceData;
                if (attendanceViewModel != null) {
                    recentAbsenceData = attendanceViewModel.getAttendanceSummary();
                } else {
                    recentAbsenceData = null;
                }
                updateLiveDataRegistration(16, recentAbsenceData);
                if (recentAbsenceData != null) {
                    recentAbsenceDescription = recentAbsenceData.getValue();
                } else {
                    recentAbsenceDescription = null;
                }
            } else {
                recentAbsenceDescription = null;
            }
            if ((dirtyFlags & 0x320000L) != 0L) {
                LiveData<String> summaryTextData;
                if (attendanceViewModel != null) {
                    // The disclaimer text goes to emptyStateText, whose visibility comes from slot
                    // 11.
                    summaryTextData = attendanceViewModel.getDisclaimer();
                } else {
                    summaryTextData = null;
                }
                updateLiveDataRegistration(17, summaryTextData);
                if (summaryTextData != null) {
                    summaryText = summaryTextData.getValue();
                } else {
                    summaryText = null;
                }
            } else {
                summaryText = null;
            }
            long recentAbsenceStateFlags = dirtyFlags & 0x340000L;
            if (recentAbsenceStateFlags != 0L) {
                LiveData<NavigationViewModel.ConnectionState> stateData;
                if (attendanceViewModel != null) {
                    stateData = attendanceViewModel.getErrorType();
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(18, stateData);
                NavigationViewModel.ConnectionState state;
                if (stateData != null) {
                    state = stateData.getValue();
                } else {
                    state = null;
                }
                boolean stateShown;
                // Null counts as shown here as well. DONT_SHOW hides the placeholder. NO_DATA
                // shows it titled attendance_empty_state, and null or any other state shows it
                // titled attendance_no_internet.
                if (state != NavigationViewModel.ConnectionState.DONT_SHOW) {
                    stateShown = true;
                } else {
                    stateShown = false;
                }
                boolean noData;
                if (state == NavigationViewModel.ConnectionState.NO_DATA) {
                    noData = true;
                } else {
                    noData = false;
                }
                if (recentAbsenceStateFlags != 0L) {
                    dirtyFlags |= stateShown ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x340000L) != 0L) {
                    dirtyFlags |= noData ? 8589934592L : 4294967296L;
                }
                if (stateShown) {
                    placeholderVisibility = 0;
                } else {
                    placeholderVisibility = 8;
                }
                Resources resources;
                int textRes;
                // The title is looked up even when the placeholder ends up hidden, so DONT_SHOW
                // still sets the no-internet text.
                if (noData) {
                    resources = getRoot().getResources();
                    textRes = R.string.attendance_empty_state;
                } else {
                    resources = getRoot().getResources();
                    textRes = R.string.attendance_no_internet;
                }
                placeholderText = resources.getString(textRes);
            } else {
                placeholderText = null;
                placeholderVisibility = 0;
            }
            // Runs for slot 15, slot 19 or the view-model and full-rebind bits. The list is read
            // first because getEmptyState takes it as an argument.
            if ((0x388000L & dirtyFlags) != 0L) {
                LiveData<List<AttendanceInfo>> attendanceListData;
                if (attendanceViewModel != null) {
                    attendanceListData = attendanceViewModel.getCourses();
                } else {
                    attendanceListData = null;
                }
                updateLiveDataRegistration(19, attendanceListData);
                if (attendanceListData != null) {
                    attendanceList = attendanceListData.getValue();
                } else {
                    attendanceList = null;
                }
                LiveData<Boolean> absenceListEmptyData;
                if (attendanceViewModel != null) {
                    // getEmptyState is called again on every run of this group with the current
                    // list. updateLiveDataRegistration moves slot 15 to the returned LiveData
                    // whenever it is a different instance.
                    absenceListEmptyData = attendanceViewModel.getEmptyState(attendanceList);
                } else {
                    absenceListEmptyData = null;
                }
                updateLiveDataRegistration(15, absenceListEmptyData);
                // Without a view model the fallback is null, which safeUnbox turns into false. The
                // list container is then shown and attendanceText is not.
                absenceListEmpty = ViewDataBinding.safeUnbox(absenceListEmptyData != null ? absenceListEmptyData.getValue() : absenceListEmptyFallback);
                // absenceListShown is always the inverse of absenceListEmpty.
                absenceListShown = ViewDataBinding.safeUnbox(!absenceListEmpty);
            } else {
                attendanceList = null;
                absenceListEmpty = false;
                absenceListShown = false;
            }
        } else {
            // None of these defaults reaches a view, because every apply block below is gated by a
            // mask that is also zero in this case.
            unauthorizedPercent = null;
            presentLive = null;
            attendedHoursDescription = null;
            attendedHours = null;
            unauthorizedDescription = null;
            presentPercent = null;
            unauthorizedLive = null;
            recentAbsenceDescription = null;
            providedHours = null;
            providedHoursDescription = null;
            summaryVisibleValue = null;
            unknownPercent = null;
            unknownLive = null;
            overallPercent = null;
            authorizedPercent = null;
            authorizedLive = null;
            hasData = null;
            summaryText = null;
            placeholderText = null;
            pieChartText = null;
            attendanceList = null;
            headerOverlayPx = 0;
            largeHeaderVisibility = 0;
            iconLeft = 0;
            absenceCardVisible = false;
            zeroMarginPx = 0;
            absenceListEmpty = false;
            absenceListShown = false;
            horizontalPadding = 0;
            pieChartCaptionVisibility = 0;
            placeholderVisibility = 0;
            listMarginBottom = 0.0F;
            summaryVisibility = 0;
            noDataVisibility = 0;
            summaryVisible = false;
            iconLeftDescription = 0;
            absenceCardVisibility = 0;
            refreshing = false;
        }
        // Runs when the absence card is hidden. It fetches the disclaimer value again so the
        // margin step has it even when only slot 7 changed and the summary group was skipped; with
        // no view model it falls back to what the summary group read.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData<Boolean> summaryData = attendanceViewModel != null ? attendanceViewModel.shouldShowDisclaimer() : summaryVisibleData;
            updateLiveDataRegistration(11, summaryData);
            summaryVisible = ViewDataBinding.safeUnbox(summaryData != null ? summaryData.getValue() : summaryVisibleValue);
            if ((dirtyFlags & 0x300800L) != 0L) {
                if (summaryVisible) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 34359738368L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 17179869184L;
                }
            }
        }
        // From here on, summaryVisible means the card is visible or the disclaimer is shown. With
        // the card hidden and the disclaimer false, the step yields the negative corner radius and
        // card_content_margin_bottom margins; if either is true, all three values are zero_dp.
        long marginFlags = dirtyFlags & 0x300880L;
        float unauthorizedLabelMargin;
        float unauthorizedContainerMargin;
        float cardCornerRadius;
        if (marginFlags != 0L) {
            if (absenceCardVisible) {
                summaryVisible = true;
            }
            if (marginFlags != 0L) {
                if (summaryVisible) {
                    dirtyFlags = dirtyFlags | 0x2000000000L | 0x80000000000L | 140737488355328L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x40000000000L | 70368744177664L;
                }
            }
            cardCornerRadius = summaryVisible ? this.disclaimerCard.getResources().getDimension(R.dimen.zero_dp)
                    : this.disclaimerCard.getResources().getDimension(R.dimen.card_corner_radius_negative_value);
            Resources labelResources = this.infoIcon.getResources();
            unauthorizedLabelMargin = summaryVisible ? labelResources.getDimension(R.dimen.zero_dp)
                    : labelResources.getDimension(R.dimen.card_content_margin_bottom);
            unauthorizedContainerMargin = summaryVisible ? this.hoursLayout.getResources().getDimension(R.dimen.zero_dp)
                    : this.hoursLayout.getResources().getDimension(R.dimen.card_content_margin_bottom);
        } else {
            unauthorizedLabelMargin = 0.0F;
            unauthorizedContainerMargin = 0.0F;
            cardCornerRadius = 0.0F;
        }
        // Applied only when the view model is set or on a full rebind, matching the header group
        // that computed these values.
        if ((dirtyFlags & 0x300000L) != 0L) {
            this.divider.setVisibility(largeHeaderVisibility);
            BindingAdapters.setMarginTop(this.placeholderBinding.getRoot(), zeroMarginPx);
            this.placeholderBinding.setColorRes(horizontalPadding);
            BindingAdapters.setHorizontalPadding(this.summaryLayout, horizontalPadding);
            BindingAdapters.setHorizontalPadding(this.statusIcon, horizontalPadding);
            ViewBindingAdapter.setPaddingTop(this.scrollView, headerOverlayPx);
        }
        // One-time wiring on a full rebind: the two callbacks, the progress bar's four color
        // resource ids and the placeholder icon. Setting a new view model alone does not repeat
        // it.
        if ((0x200000L & dirtyFlags) != 0L) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickCallback);
            this.progressBarBinding.setIntValue3(R.color.default_green);
            this.progressBarBinding.setIntValue1(R.color.attendance_unknown);
            this.progressBarBinding.setIntValue2(R.color.default_orange);
            this.progressBarBinding.setIntValue4(R.color.default_red);
            this.placeholderBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_attendance));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((0x302000L & dirtyFlags) != 0L) {
            this.header.setIconLeft(iconLeft);
            CustomHeader.bindLeftIconDescription(this.header, iconLeftDescription);
        }
        if ((dirtyFlags & 0x300880L) != 0L) {
            // hoursLayout and infoIcon get the bottom margins, and disclaimerCard gets the corner
            // radius computed in the margin step.
            BindingAdapters.setMarginBottom(this.hoursLayout, unauthorizedContainerMargin);
            BindingAdapters.setMarginBottom(this.infoIcon, unauthorizedLabelMargin);
            BindingAdapters.setCardCornerRadius(this.disclaimerCard, cardCornerRadius);
        }
        if ((0x300400L & dirtyFlags) != 0L) {
            BindingAdapters.setDescription(this.hoursLayout, unauthorizedDescription);
            BindingAdapters.setDescription(this.infoIcon, unauthorizedDescription);
            // The unauthorized value is the progress bar's fifth number, and unauthorizedValue is
            // formatted from the same LiveData.
            this.progressBarBinding.setDoubleValue5(unauthorizedPercent);
            AttendanceFragment.formatPercentage(this.unauthorizedValue, unauthorizedLive);
        }
        if ((0x300200L & dirtyFlags) != 0L) {
            // absentValueText and absentLabel are both formatted from the getAttendedPercentage
            // LiveData, whose value is also the progress bar's fourth number.
            AttendanceFragment.formatPercentage(this.absentValueText, presentLive);
            this.progressBarBinding.setDoubleValue4(presentPercent);
            AttendanceFragment.formatPercentage(this.absentLabel, presentLive);
        }
        if ((0x304000L & dirtyFlags) != 0L) {
            BindingAdapters.setDescription(this.attendedHoursView, attendedHoursDescription);
            TextViewBindingAdapter.setText(this.attendedHoursValue, attendedHours);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            BindingAdapters.setDescription(this.providedHoursView, providedHoursDescription);
            TextViewBindingAdapter.setText(this.providedHoursValue, providedHours);
        }
        if ((0x310000L & dirtyFlags) != 0L) {
            BindingAdapters.setDescription(this.recentAbsenceContainer, recentAbsenceDescription);
        }
        if ((0x300100L & dirtyFlags) != 0L) {
            // The unknown percentage is the progress bar's first number.
            this.progressBarBinding.setDoubleValue1(unknownPercent);
            AttendanceFragment.formatPercentage(this.unknownValue, unknownLive);
        }
        if ((0x301000L & dirtyFlags) != 0L) {
            this.progressBarBinding.setDoubleValue3(overallPercent);
        }
        if ((0x300008L & dirtyFlags) != 0L) {
            // The authorized percentage is the progress bar's second number, and pieChartLabel is
            // formatted from the same LiveData.
            this.progressBarBinding.setDoubleValue2(authorizedPercent);
            AttendanceFragment.formatPercentage(this.pieChartLabel, authorizedLive);
        }
        if ((0x300040L & dirtyFlags) != 0L) {
            // hasData can be null here, for example when no view model is set.
            this.progressBarBinding.setFlag(hasData);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            this.noDataContainer.setVisibility(noDataVisibility);
        }
        if ((0x320000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emptyStateText, summaryText);
        }
        if ((dirtyFlags & 0x300800L) != 0L) {
            this.emptyStateText.setVisibility(summaryVisibility);
            BindingAdapters.setMarginBottom(this.recyclerView, listMarginBottom);
        }
        if ((dirtyFlags & 0x340000L) != 0L) {
            // The placeholder's visibility and title are set together under the slot-18 mask.
            this.placeholderBinding.getRoot().setVisibility(placeholderVisibility);
            this.placeholderBinding.setTitle(placeholderText);
        }
        if ((0x300020L & dirtyFlags) != 0L) {
            this.pieChartCaption.setVisibility(pieChartCaptionVisibility);
        }
        if ((0x300010L & dirtyFlags) != 0L) {
            BindingAdapters.setDescription(this.pieChartView, pieChartText);
        }
        if ((0x388000L & dirtyFlags) != 0L) {
            // percentageLayout receives the not-empty flag and attendanceText the empty flag, so
            // the two views switch in opposite directions.
            BindingAdapters.setVisible(this.percentageLayout, absenceListShown);
            BindingAdapters.setVisibleOrInvisible(this.attendanceText, absenceListEmpty);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            this.coursesCard.setVisibility(absenceCardVisibility);
        }
        // This mask is narrower than the compute mask, so an empty-state change alone (slot 15)
        // does not resubmit the list. Only a courses change, a new view model or a full rebind
        // does.
        if ((0x380000L & dirtyFlags) != 0L) {
            AttendanceFragment.submitAbsences(this.recyclerView, attendanceList);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // The included bindings are flushed last so the values set on them above show in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
        ViewDataBinding.executeBindingsOn(this.placeholderBinding);
    }

    /**
     * Marks the view-model bit 0x100000, which every value group's mask includes, so the next pass
     * fetches and re-registers every LiveData. notifyPropertyChanged(58) reports the variable
     * change, then requestRebind schedules the pass; the full-rebind wiring is not repeated.
     */
    public void setViewModel(AttendanceViewModel attendanceViewModel) {
        this.viewModel = attendanceViewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1048576;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
