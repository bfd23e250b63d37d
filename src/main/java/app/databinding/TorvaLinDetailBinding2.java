/*
 * Binds an Issue and a TorvaLinDetailViewModel to a detail layout: title, description, a formatted
 * created-at line, status label, status description and color, the first attachment's image and
 * the container height. No LiveData or observable is registered. Views therefore change only after
 * setIssue, setViewModel or invalidateAll set a dirty bit and executeBindings runs; edits inside
 * the Issue object are not picked up on their own. The header's left icon and the attachment image
 * send callbacks that call onRefresh and openFirstAttachment on the view model current at click
 * time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.TorvaLinDetailViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import java.util.ArrayList;

public class TorvaLinDetailBinding2 extends TorvaLinDetailBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 14-slot bindings array gets slots 10 to 13 by resource id. Those views are passed to the
     * superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_student_support_question_card, 10);
        sViewsWithIds.put(R.id.iv_result_indicator, 11);
        sViewsWithIds.put(R.id.tv_ticket_detail_title, 12);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 13);
    }
    /**
     * Views kept by this class rather than the superclass: 1 header, 3 status-tinted layout, 5
     * date line, 6 status label, 7 description, 8 attachment image, 9 status description.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final com.velsazo.mijnstucommapp.views.CustomHeader mboundView1;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.TextView mboundView9;
    private final Runnable mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public TorvaLinDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TorvaLinDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.velsazo.mijnstucommapp.views.DashDividerLine) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Id 1 goes to the header's left icon and id 2 to the attachment image. Both are attached
        // only in the bit-0x4 block.
        mCallback1 = new listeners.ClickListenerCallback(this, 1);
        mCallback2 = new listeners.ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 4. Every view mask below (0x7, 0x5, 0x6, 0x4) includes it, so the
                // next pass refreshes all views and attaches the fixed header settings and click
                // hooks.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 23 goes to setIssue and 58 to setViewModel. Any other id returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setIssue((com.velsazo.mijnstucommapp.models.student_support.Issue) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.detail.TorvaLinDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssue(com.velsazo.mijnstucommapp.models.student_support.Issue Issue) {
        this.issue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.student_support.detail.TorvaLinDetailViewModel ViewModel) {
        // Bit 0x2 falls in masks 0x7 and 0x6: status values, the date line and the container
        // height. Title, description and image wait for the issue bit or a full rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        TorvaLinDetailViewModel ViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.openFirstAttachment();
        }
    }
    @Override
    public final void onClick(int callbackId) {
        // Only id 1 from the header's left icon arrives here.
        NavigationViewModel ViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Issue ViewModelIssue = issue;
        TorvaLinDetailViewModel ViewModelViewModel = viewModel;
        String ViewModelIssueGetTitle;
        ArrayList<String> ViewModelIssueGetAttachments;
        boolean hasAttachments;
        int ViewModelGetStatusDescriptionResViewModelIssueGetStatus;
        int ViewModelGetStatusIndicatorColorViewModelIssueGetStatus;
        String androidStringTorvaLinOverviewHeaderDate;
        int questionCardHeight;
        int ViewModelGetStatusLabelResViewModelIssueGetStatus;
        String ViewModelIssueGetDescription;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the issue bit 0x1 plus the full-rebind bit 0x4.
            long issueFlags = dirtyFlags & 0x5L;
            if (issueFlags != 0) {
                if (ViewModelIssue != null) {
                    ViewModelIssueGetTitle = ViewModelIssue.getTitle();
                    ViewModelIssueGetAttachments = ViewModelIssue.getAttachments();
                    ViewModelIssueGetDescription = ViewModelIssue.getDescription();
                } else {
                    ViewModelIssueGetTitle = null;
                    ViewModelIssueGetAttachments = null;
                    ViewModelIssueGetDescription = null;
                }
                // A non-empty list gives true and an empty list false. A null list also gives
                // true, but the null check where firstAttachment is taken still yields null.
                hasAttachments = !(ViewModelIssueGetAttachments != null ? ViewModelIssueGetAttachments.isEmpty() : false);
                if (issueFlags != 0) {
                    if (hasAttachments) {
                            // Bit 0x10 lives only in this local copy and is read below to pick the
                            // first attachment.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            } else {
                ViewModelIssueGetTitle = null;
                ViewModelIssueGetAttachments = null;
                ViewModelIssueGetDescription = null;
                hasAttachments = false;
            }
            String ViewModelIssueGetStatus;
            String ViewModelIssueGetCreatedAt;
            // Created-at and status are read on any pass, because the values built from them
            // depend on both the issue and the view model.
            if (ViewModelIssue != null) {
                ViewModelIssueGetCreatedAt = ViewModelIssue.getCreatedAt();
                ViewModelIssueGetStatus = ViewModelIssue.getStatus();
            } else {
                ViewModelIssueGetStatus = null;
                ViewModelIssueGetCreatedAt = null;
            }
            String ViewModelToNormalizedKeyViewModelIssueGetCreatedAt;
            // The view model maps the status to a color and two string resource ids, and the
            // created-at value to the date key. Without a view model these are 0 and null.
            if (ViewModelViewModel != null) {
                ViewModelToNormalizedKeyViewModelIssueGetCreatedAt = ViewModelViewModel.toNormalizedKey(ViewModelIssueGetCreatedAt);
                ViewModelGetStatusDescriptionResViewModelIssueGetStatus = ViewModelViewModel.getStatusDescriptionRes(ViewModelIssueGetStatus);
                ViewModelGetStatusLabelResViewModelIssueGetStatus = ViewModelViewModel.getStatusLabelRes(ViewModelIssueGetStatus);
                ViewModelGetStatusIndicatorColorViewModelIssueGetStatus = ViewModelViewModel.getStatusIndicatorColor(ViewModelIssueGetStatus);
            } else {
                ViewModelGetStatusIndicatorColorViewModelIssueGetStatus = 0;
                ViewModelToNormalizedKeyViewModelIssueGetCreatedAt = null;
                ViewModelGetStatusDescriptionResViewModelIssueGetStatus = 0;
                ViewModelGetStatusLabelResViewModelIssueGetStatus = 0;
            }
            // Formats the header date string through the root view's context on every pass with
            // any bit set.
            androidStringTorvaLinOverviewHeaderDate = getRoot().getContext().getString(R.string.student_support_overview_header_date, ViewModelToNormalizedKeyViewModelIssueGetCreatedAt);
            // Only the view model bit or a full rebind re-reads the height. Without a view model
            // it is 0.
            if ((dirtyFlags & 0x6L) != 0 && ViewModelViewModel != null) {
                questionCardHeight = ViewModelViewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
            } else {
                questionCardHeight = 0;
            }
        } else {
            ViewModelGetStatusIndicatorColorViewModelIssueGetStatus = 0;
            androidStringTorvaLinOverviewHeaderDate = null;
            questionCardHeight = 0;
            ViewModelGetStatusLabelResViewModelIssueGetStatus = 0;
            ViewModelIssueGetDescription = null;
            ViewModelIssueGetTitle = null;
            ViewModelIssueGetAttachments = null;
            ViewModelGetStatusDescriptionResViewModelIssueGetStatus = 0;
            hasAttachments = false;
        }
        // Example: attachments ["a", "b"] on an issue pass give "a". An empty list leaves 0x10
        // clear and gives null.
        String firstAttachment = (0x10L & dirtyFlags) != 0 && ViewModelIssueGetAttachments != null ? ViewModelIssueGetAttachments.get(0) : null;
        long issueDirtyFlags = 0x5L & dirtyFlags;
        // Forces null when the issue bits are clear or there are no attachments, so only issue
        // passes pass an image to load.
        if (issueDirtyFlags == 0 || !hasAttachments) {
            firstAttachment = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The back icon, its description and both click hooks never change, so they are set
            // only on a full rebind.
            CustomHeader.bindLeftIconClickRunnable(this.mboundView1, mCallback1);
            this.mboundView1.setIconLeft(R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(this.mboundView1, R.string.access_content_description_icon_back);
            this.mboundView8.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices do not get the
            // status color.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(ViewModelGetStatusIndicatorColorViewModelIssueGetStatus));
            }
            TextViewBindingAdapter.setText(this.mboundView5, androidStringTorvaLinOverviewHeaderDate);
            // Label and description are string resource ids, so setText(int) looks the text up.
            this.mboundView6.setText(ViewModelGetStatusLabelResViewModelIssueGetStatus);
            this.mboundView9.setText(ViewModelGetStatusDescriptionResViewModelIssueGetStatus);
        }
        if (issueDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, ViewModelIssueGetDescription);
            // Loads firstAttachment, which is null when the list is null or empty.
            BindingAdapters.loadImageWithCorners(this.mboundView8, firstAttachment, null, Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.title, ViewModelIssueGetTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applies the height from the view model's dimension, or 0 without a view model.
            BindingAdapters.setHeight(this.container, questionCardHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
