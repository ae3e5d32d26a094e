/*
 * Robolectric check of MainActivity's start screen and of how long the database lives. After
 * setup, the input area holds Fragment1, the title and subtitle have typefaces, and the welcome
 * text and ad view exist. After the decor view is forced to lay out at 480 by 800, the welcome
 * text has a non-zero height. MainActivity.mDatabase is set while the activity runs and is null
 * once the activity is destroyed.
 */
package kr.qualevik.fourforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The start screen, and the database's life with the activity. */
    @Test
    public void startsWithFormAndWelcome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the fragment commits still pending from setup, so the form and the welcome text are
        // in the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.title);
        TextView subtitle = activity.findViewById(R.id.subtitle);
        assertNotNull(title.getTypeface());
        assertNotNull(subtitle.getTypeface());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.input) instanceof Fragment1);
        assertNotNull(activity.findViewById(R.id.name_input));
        TextView welcome = activity.findViewById(R.id.welcome);
        assertEquals(activity.getString(R.string.welcome), welcome.getText().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        View root = activity.getWindow().getDecorView();
        // Views report a height of 0 until they are measured and laid out, so the welcome height
        // is checked only after this.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue(welcome.getHeight() > 0);
        assertNotNull(MainActivity.mDatabase);

        // The activity is taken through pause and stop before destroy, as Android does. After
        // that, the static database handle must be gone.
        controller.pause().stop().destroy();
        assertNull(MainActivity.mDatabase);
        // Prints the shown title and welcome text to the test output.
        System.out.println("Started MainActivity: " + title.getText() + " / " + welcome.getText());
    }
}
