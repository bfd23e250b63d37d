/*
 * Binds one staff member row and sets the bottom margin of its card content. The adapter attaches
 * layout listeners through getBindingRoot and calls applyCardBottomMargin or resetCardMargin
 * depending on whether the row is last.
 */
package lecturer.overview.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StaffMemberBinding;
import app.util.GeneralUtils;

import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

public class StaffMemberViewHolder extends RecyclerView.ViewHolder {

    private final StaffMemberBinding binding;
    /**
     * Converted from dp once at class load and shared by all holders.
     */
    private static final int cardBottomMargin = GeneralUtils.dpToPx(30);
    public StaffMemberViewHolder(final StaffMemberBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void applyCardBottomMargin() {
        // Assumes FrameLayout params on the card's first child. The top margin is set to 0 and the
        // start and end margins are kept.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        params.setMargins(params.getMarginStart(), 0, params.getMarginEnd(), cardBottomMargin);
        binding.card.getChildAt(0).setLayoutParams(params);
    }

    public View getBindingRoot() {
        return binding.getRoot();
    }

    public void resetCardMargin() {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        params.setMargins(params.getMarginStart(), 0, params.getMarginEnd(), 0);
        binding.card.getChildAt(0).setLayoutParams(params);
    }

    public void bind(final StaffMember staffMember) {
        binding.setStaffMember(staffMember);
    }
}
