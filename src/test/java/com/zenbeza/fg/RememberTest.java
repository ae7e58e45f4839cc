/*
 * Checks what the app keeps in shared preferences between launches: the home remember box, the
 * source screen's remember box that leads straight to setup, and the review prompt driven by a
 * stored start date. Each test relaunches the app through home() to see how the stored values
 * change what opens. It reads or edits the preferences directly where needed. The remembers helper
 * compares everything a freshly reached setup screen shows with the one a relaunch reaches.
 */
package com.zenbeza.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zenbeza.fg.activities.Mounce2Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Jobs 1, 2 and 7: remembered choices and the review prompt. */
public class RememberTest extends AppTest {

    /**
     * One action on a source screen, passed as a lambda so each source can set its own range; it
     * may throw because pick does.
     */
    private interface Choice {
        void on(Activity screen) throws Exception;
    }

    @Test
    public void homeRememberBoxReopensTheSourceOrForgets() throws Exception {
        Activity home = home();
        click(home, R.id.linearDuff);
        click(home, R.id.checkbox);
        click(home, R.id.next);
        // Discards the start this Next caused, so later checks see only their own starts.
        shadowOf(home).getNextStartedActivity();

        Activity again = home();
        // With Duff remembered, a relaunch starts the Duff screen with no tap.
        assertEquals("Jeremy Duff", text(next(again), R.id.text));

        prefs().edit().putStringSet("list", Collections.singleton("1")).commit();
        // Next on the relaunched home clears both firstPage and the planted list, after which a
        // further relaunch starts nothing on its own.
        click(again, R.id.next);
        assertNull(prefs().getString("firstPage", null));
        assertNull(prefs().getStringSet("list", null));
        shadowOf(again).getNextStartedActivity();
        assertNull(shadowOf(home()).getNextStartedActivity());
    }

    /**
     * Chooses on the source screen with both boxes ticked, then starts the app again: the setup
     * screen it goes straight to shows, filters and starts the quiz as the fresh one did.
     */
    private void remembers(int row, Choice choice) throws Exception {
        // Clears the preferences so each call starts with nothing remembered.
        prefs().edit().clear().commit();
        Activity home = home();
        click(home, row);
        click(home, R.id.checkbox);
        click(home, R.id.next);
        Activity screen = next(home);
        choice.on(screen);
        click(screen, R.id.checkbox);
        click(screen, R.id.next);
        Activity fresh = next(screen);

        // A relaunch goes from home to the remembered source screen and then to the remembered
        // setup, hence the two next calls.
        Activity remembered = next(next(home()));
        assertEquals(Mounce2Activity.class, remembered.getClass());
        assertEquals(shown(fresh), shown(remembered));
    }

    private static List<String> shown(Activity setup) throws Exception {
        // Collects the title, the range text, each filter's count with All last, and the quiz's
        // remaining count. Because it presses Next, the setup screen is used up afterwards.
        List<String> texts = new ArrayList<>(Arrays.asList(text(setup, R.id.textActivity), text(setup, R.id.rangeSelected)));
        for (int filter : new int[]{R.id.tvNouns, R.id.tvVerbs, R.id.tvAdjectives, R.id.tvOther, R.id.tvAll}) {
            click(setup, filter);
            texts.add(text(setup, R.id.tvcardChosen));
        }
        click(setup, R.id.next);
        texts.add(text(next(setup), R.id.remaining));
        return texts;
    }

    @Test
    public void rememberedSelectionGoesStraightToAWorkingSetupForEverySource() throws Exception {
        // Runs once per source kind: a frequency range, a root range, principal parts, an NT
        // chapter, and a textbook with two chapters.
        remembers(R.id.linearFrequency, screen -> {
            pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "717"));
            pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "116"));
        });
        remembers(R.id.linearFrequency, screen -> {
            pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "ἀγαπ"));
            pick(screen, R.id.picker4, indexOf(screen, R.id.picker4, "αὐτ"));
        });
        remembers(R.id.linearPrincipal, screen -> {
            pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "2462"));
            pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "708"));
        });
        remembers(R.id.linearChapter, screen -> {
            pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "John"));
        });
        remembers(R.id.linearCroy, screen -> {
            tapChapter(screen, "2");
            tapChapter(screen, "4");
        });
    }

    @Test
    public void filtersBehindAnotherTextbookCountTheRememberedOne() throws Exception {
        remembers(R.id.linearCroy, screen -> tapChapter(screen, "3"));
        Activity home = home();
        shadowOf(home).getNextStartedActivity();
        // Duff is remembered now, while Croy's chapter stays stored
        click(home, R.id.linearDuff);
        click(home, R.id.checkbox);
        click(home, R.id.next);
        Activity duff = next(home);
        // Discards any start the Duff screen made on opening, so only the start from Next is
        // followed.
        shadowOf(duff).getNextStartedActivity();
        tapChapter(duff, "1");
        click(duff, R.id.next);
        Activity setup = next(duff);
        String count = text(setup, R.id.tvcardChosen);
        click(setup, R.id.tvAll);
        // The count the setup opens with must equal what the All filter recounts.
        assertEquals(count, text(setup, R.id.tvcardChosen));
    }

    /**
     * Backdates the stored start date by the given number of days, in the dd-MM-yyyy form with US
     * digits that the first launch is checked to store.
     */
    private static void startedDaysAgo(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, -days);
        prefs().edit().putString("startDate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date.getTime())).commit();
    }

    @Test
    public void reviewPromptShowsOnceFrom90Days() throws Exception {
        home();
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime()),
                prefs().getString("startDate", null));
        // a change to a language with another calendar counts from the same day
        Locale language = Locale.getDefault();
        // The default locale is restored in finally, so later tests run under the usual locale.
        Locale.setDefault(Locale.forLanguageTag("th-TH"));
        try {
            home();
        } finally {
            Locale.setDefault(language);
        }
        // One day short of 90 shows no dialog; at exactly 90 the prompt appears.
        startedDaysAgo(89);
        home();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        startedDaysAgo(90);
        Activity home = home();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Review opens the store page and closes the prompt; the next launch adds no dialog, so
        // exactly one has been shown.
        click(prompt.findViewById(R.id.reviewApp));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(prompt.isShowing());
        home();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Setting reviewApp back to false makes the prompt show again, and don't remind closes it
        // without starting anything.
        prefs().edit().putBoolean("reviewApp", false).commit();
        home = home();
        prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.dontRemind));
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
