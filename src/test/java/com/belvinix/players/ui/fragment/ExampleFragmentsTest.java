/*
 * Robolectric test that attaches each example fragment to its own bare FragmentActivity, clicks
 * the example_to_activity view, and reads the activity the host started from its shadow.
 */
package com.belvinix.players.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvinix.players.R;
import com.belvinix.players.ui.activity.LzyExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both example pages open LzyExampleActivity from their button. */
@RunWith(RobolectricTestRunner.class)
public class ExampleFragmentsTest {

    @Test
    public void eachExamplePageOpensLzyExampleActivity() {
        for (Fragment page : new Fragment[]{new ExampleFragment(), new ExampleJavaFragment()}) {
            // Each page gets a new host, so getNextStartedActivity sees only the intent from that
            // page's click and not one left over from the previous page.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so requireView on the next line
            // returns the inflated view instead of throwing.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            page.requireView().findViewById(R.id.example_to_activity).performClick();
            assertEquals(LzyExampleActivity.class.getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
