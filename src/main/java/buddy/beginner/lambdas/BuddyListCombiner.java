package buddy.beginner.lambdas;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;

import java.util.List;

import java9.util.function.BiFunction;

/**
 * Combines the flag and buddy list into a view state through computeState, using the held view
 * model.
 */
public final class BuddyListCombiner implements BiFunction<Boolean, List, Object> {

    public final BuddyBeginnerViewModel viewModel;

    public BuddyListCombiner(BuddyBeginnerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Boolean aBoolean, List buddies) {
        return BuddyBeginnerViewModel.computeState(viewModel, aBoolean, buddies);
    }
}
