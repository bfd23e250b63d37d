/*
 * Passes a user status flag and a matched buddy to the buddy-beginner view model's static
 * formatTitle and returns its result; the private constructor leaves the single shared INSTANCE as
 * the only object.
 */
package buddy.beginner.lambdas;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;

import java9.util.function.BiFunction;

public final class BuddySelectCombiner implements BiFunction<Boolean, Buddy, Object> {

    public final static BuddySelectCombiner INSTANCE = new BuddySelectCombiner();

    private BuddySelectCombiner() {
    }

    @Override
    public Object apply(Boolean userStatus, Buddy match) {
        return BuddyBeginnerViewModel.formatTitle(userStatus, match);
    }

}
