/*
 * Checks that the home screen's Next button opens the screen for whichever source row was tapped
 * last, using the base class to launch the app and click views. With no row tapped, Next opens the
 * frequency screen, and each later row tap changes that target. Most checks only inspect the
 * started intent. For the textbook row, the test builds the started activity so it can read the
 * author text that screen shows.
 */
package com.zenbeza.fg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenbeza.fg.activities.ChapterActivity;
import com.zenbeza.fg.activities.FrequecyActivity;
import com.zenbeza.fg.activities.HomeActivity;
import com.zenbeza.fg.activities.MounceActivity;
import com.zenbeza.fg.activities.PrincipalActivity;

import org.junit.Test;

/** Job 1: the home screen opens the chosen source's screen. */
public class HomeTest extends AppTest {

    @Test
    public void nextOpensTheChosenSource() throws Exception {
        Activity home = home();
        assertEquals(HomeActivity.class, home.getClass());

        click(home, R.id.next);
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it.
        assertEquals(FrequecyActivity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.linearPrincipal);
        click(home, R.id.next);
        assertEquals(PrincipalActivity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.linearChapter);
        click(home, R.id.next);
        assertEquals(ChapterActivity.class.getName(), started(home).getComponent().getClassName());

        click(home, R.id.linearZacharias);
        click(home, R.id.next);
        // Unlike the other rows, this start is built into a real activity, so the textbook
        // screen's own text can be checked.
        Activity book = next(home);
        assertEquals(MounceActivity.class, book.getClass());
        assertEquals("H. Daniel Zacharias", text(book, R.id.text));
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
