package com.zenbeza.fg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenbeza.fg.databases.DatabaseOpenHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does: starts it through the launcher, taps views by id, moves
 * pickers and follows each started activity. The host's part: AsyncTasks run on the calling
 * thread, and every clip there is "plays" for half a second.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The clips played so far, in order. */
    protected final List<DataSource> played = new ArrayList<>();

    @Before
    public void host() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A card name with no clip resolves to resource 0, which holds nothing to play.
        DataSource missing = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/0");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (source.equals(missing)) return null;
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SalesOrderSharedData", Context.MODE_PRIVATE);
    }

    /** Changes the app's card database, with its values as parameters. */
    protected static void sql(String statement, Object... values) {
        new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(statement, values);
    }

    protected static Activity home() throws Exception {
        return Launcher.launch();
    }

    /** Home: the given source row, then Next. */
    protected static Activity source(int row) throws Exception {
        Activity home = home();
        click(home, row);
        click(home, R.id.next);
        return next(home);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the given one asked for last, through its whole start-up. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Sets a picker as a fling that comes to rest on the value would. */
    protected static void pick(Activity activity, int id, int value) throws Exception {
        NumberPicker picker = activity.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        Object changed = listener(picker, "mOnValueChangeListener");
        if (changed != null) ((NumberPicker.OnValueChangeListener) changed).onValueChange(picker, old, value);
        Object scrolled = listener(picker, "mOnScrollListener");
        if (scrolled != null) ((NumberPicker.OnScrollListener) scrolled)
                .onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
    }

    /** The index of a label among the picker's displayed values. */
    protected static int indexOf(Activity activity, int id, String label) {
        String[] shown = ((NumberPicker) activity.findViewById(id)).getDisplayedValues();
        for (int i = 0; i < shown.length; i++) if (shown[i].equals(label)) return i;
        throw new AssertionError(label + " is not shown");
    }

    /** Taps the textbook chapter with the given label in the grid. */
    protected static void tapChapter(Activity activity, String label) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().equals(label)) {
                click(cell);
                return;
            }
        }
        throw new AssertionError("chapter " + label + " is not shown");
    }

    private static Object listener(NumberPicker picker, String name) throws Exception {
        Field field = NumberPicker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(picker);
    }
}
