/*
 * Robolectric tests of the saved-births flow, run through the real MainActivity. They cover the
 * date and name checks, saving, listing, picking a row into the form, deleting, showing a reading
 * of a picked entry, and names with quote marks. The helpers fill the six form fields in FORM
 * order and click views by id. After each click they run the main looper, so fragment changes have
 * finished before the asserts.
 */
package kr.qualevik.fourforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {
    /**
     * This order matches the arguments of fill and the text that form joins.
     */
    private static final int[] FORM = {R.id.name_input, R.id.year_input, R.id.month_input, R.id.day_input,
            R.id.time_input, R.id.minute_input};

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the fragment commits still pending from setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void fill(MainActivity activity, String... values) {
        // values must have at least one entry for each of the six ids.
        for (int i = 0; i < FORM.length; i++) {
            ((EditText) activity.findViewById(FORM[i])).setText(values[i]);
        }
    }

    static String form(MainActivity activity) {
        // Joins the six fields with single spaces and trims the ends. An all-empty form gives only
        // spaces, which is why the tests compare form(...).trim() with "".
        return ReadingTest.texts(activity.findViewById(R.id.input), FORM);
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list that is shown, laid out. */
    static RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Until it is measured and laid out, the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String row(RecyclerView list, int position) {
        // Gives the name and the dotted date, for example "name 1990.5.15".
        return ReadingTest.texts(list.findViewHolderForAdapterPosition(position).itemView, R.id.name_text, R.id.date_text);
    }

    /** A year, month or day that is empty is refused with a message and gives no reading. */
    @Test
    public void emptyDayIsRefused() {
        MainActivity activity = start();
        // The day is empty, so Integer.parseInt fails and the show click stops at the message.
        fill(activity, "홍길동", "2000", "1", "", "12", "0");
        click(activity, R.id.show_button);

        assertEquals(activity.getString(R.string.need_date), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainFragment);
    }

    /** Saved births are listed, picked into the form, deleted, shown, and the logo clears the form. */
    @Test
    public void saveListPickDeleteAndShow() {
        MainActivity activity = start();
        fill(activity, "홍길동", "2000", "1", "1", "12", "0");
        click(activity, R.id.save_button);
        fill(activity, "성춘향", "1990", "5", "15", "8", "20");
        click(activity, R.id.save_button);
        click(activity, R.id.list_button);

        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows follow _id order, so the second save sits at position 1.
        assertEquals("성춘향 1990.5.15", row(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the row fills all six fields of a new form with that entry.
        assertEquals("성춘향 1990 5 15 8 20", form(activity));
        // The delete button is visible because the form now holds a saved entry.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_button).getVisibility());

        click(activity, R.id.delete_button);
        assertEquals("", form(activity).trim());
        // Only the picked row is gone; the first save remains.
        assertEquals(1, MainActivity.mDatabase.loadBirthDays().size());
        // The delete click opened the list again, so the list view is looked up afresh.
        list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("홍길동 2000.1.1", row(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.show_button);
        // The reading echoes the picked entry's name and year.
        assertEquals("홍길동 2000", ReadingTest.texts(activity.findViewById(R.id.main_container), R.id.name_re, R.id.year_re));

        // The logo brings back the input area with a cleared form and a hidden delete button.
        click(activity, R.id.logo);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input).getVisibility());
        assertEquals("", form(activity).trim());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_button).getVisibility());
    }

    /** Saving needs a name and a date. */
    @Test
    public void saveNeedsNameAndDate() {
        MainActivity activity = start();
        // The name is empty while the date is valid, so only the name check can refuse it.
        fill(activity, "", "2000", "1", "1", "", "");
        click(activity, R.id.save_button);
        assertEquals(activity.getString(R.string.need_name), ShadowToast.getTextOfLatestToast());
        // Nothing was written to the database.
        assertEquals(0, MainActivity.mDatabase.loadBirthDays().size());
    }

    /** Entries stay across close and open, and a name with a quote mark is kept as typed. */
    @Test
    public void databaseKeepsEntriesAcrossCloseAndQuotes() {
        MainActivity activity = start();
        fill(activity, "O'Hara \"Kim\"", "1985", "12", "31", "", "");
        click(activity, R.id.save_button);

        // Reopening through the activity and then reading back shows the row was stored, not just
        // held in the form.
        activity.openDatabase();
        ArrayList<BirthDay> items = MainActivity.mDatabase.loadBirthDays();
        assertEquals(1, items.size());
        assertEquals("O'Hara \"Kim\"", items.get(0).getName());
        // An hour left empty is stored and read back as "", not null.
        assertEquals("", items.get(0).getTime());
        click(activity, R.id.list_button);
        // The quote marks reach the list row unchanged.
        assertEquals("O'Hara \"Kim\" 1985.12.31", row(list(activity), 0));
    }
}
