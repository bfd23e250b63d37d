/*
 * Checks that ClickListenerCallbackWithView passes its own source id and the clicked view to a
 * handler shared by two views.
 */
package listeners;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickListenerCallbackWithViewTest {

    @Test
    public void eachViewsClickReachesTheBindingWithItsOwnSourceId() {
        List<Object> calls = new ArrayList<>();
        ClickListenerCallbackWithView.ClickHandlerWithView binding = (sourceId, view) -> {
            calls.add(sourceId);
            calls.add(view);
        };
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setOnClickListener(new ClickListenerCallbackWithView(binding, 1));
        second.setOnClickListener(new ClickListenerCallbackWithView(binding, 2));

        second.performClick();
        first.performClick();

        // Clicking second before first, and recording the id before the view, gives this order. A
        // swapped id or view, or a listener bound to the wrong view, changes the list.
        assertEquals(List.of(2, second, 1, first), calls);
    }
}
