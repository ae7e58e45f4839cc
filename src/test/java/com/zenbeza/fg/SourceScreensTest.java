/*
 * Checks each source screen on its own: how it counts cards for the chosen range or chapters, how
 * it answers an empty choice, and what it passes to the setup screen. Each of the frequency, root,
 * principal-parts, NT chapter and textbook screens is opened from home through source(). The tests
 * move it with pick or tapChapter and read back its count text. Two tests first change the card
 * database with sql, so the counts also cover a shared frequency and a chapter link with no
 * chapter number.
 */
package com.zenbeza.fg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.zenbeza.fg.activities.FrequecyActivity;
import com.zenbeza.fg.activities.Mounce2Activity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/** Jobs 3 to 6: each source screen counts the chosen range and hands it to setup. */
public class SourceScreensTest extends AppTest {

    @Test
    public void frequencyRangeCountsEitherWayAndGoesToSetup() throws Exception {
        Activity screen = source(R.id.linearFrequency);
        click(screen, R.id.next);
        // With no range picked, Next shows a toast and starts nothing.
        assertEquals("Please select frequency", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "19867"));
        pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "2354"));
        assertEquals("5 cards chosen", text(screen, R.id.tvcardChosen));
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "116"));
        pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "717"));
        // Either order works: 19867 down to 2354 counts 5, and 116 up to 717 counts 7.
        assertEquals("7 cards chosen", text(screen, R.id.tvcardChosen));

        click(screen, R.id.next);
        Activity setup = next(screen);
        assertEquals(Mounce2Activity.class, setup.getClass());
        // The setup screen learns the range kind through the value extra.
        assertEquals("range", setup.getIntent().getStringExtra("value"));
        assertEquals("Frequency range:116 to 717", text(setup, R.id.rangeSelected));
        assertEquals("7 cards chosen", text(setup, R.id.tvcardChosen));
    }

    @Test
    public void aFrequencySharedBySeveralCardsCountsThemAll() throws Exception {
        // ἔχω is given κύριος's 717
        sql("UPDATE ZTHE_DECK SET ZWORD_FREQUENCY = ? WHERE ZWORD_FREQUENCY = ?", "717", "708");
        Activity screen = source(R.id.linearFrequency);
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "717"));
        pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "116"));
        // Still seven: both cards now at 717 are counted, just as when one of them had 708.
        assertEquals("7 cards chosen", text(screen, R.id.tvcardChosen));
    }

    @Test
    public void rootRangeCountsDistinctCardsOfNormalisedRoots() throws Exception {
        Activity screen = source(R.id.linearFrequency);
        assertArrayEquals(new String[]{"λεγ", "λογ"}, FrequecyActivity.mapRoot.get(9));
        // "Ἀγαθ" is listed and matched as "αγαθ"; λόγος has both λεγ and λογ and counts once
        pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "αγαθ"));
        pick(screen, R.id.picker4, indexOf(screen, R.id.picker4, "ἀγαπ"));
        // Two cards fall between λεγ and λογ, and λόγος is counted once even though it appears
        // under both roots.
        assertEquals("4 cards chosen", text(screen, R.id.tvcardChosen));
        pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "λεγ"));
        pick(screen, R.id.picker4, indexOf(screen, R.id.picker4, "λογ"));
        assertEquals("2 cards chosen", text(screen, R.id.tvcardChosen));

        click(screen, R.id.next);
        Activity setup = next(screen);
        assertEquals("root", setup.getIntent().getStringExtra("value"));
        // Setup receives the keys of the picked root entries, 4 and 9, as a string list; comparing
        // them as sets makes their order irrelevant.
        assertEquals(new HashSet<>(Arrays.asList("4", "9")),
                new HashSet<>(setup.getIntent().getStringArrayListExtra("selectedValue")));
        assertEquals("Frequency range:λεγ to λογ", text(setup, R.id.rangeSelected));
        assertEquals("2 cards chosen", text(setup, R.id.tvcardChosen));
    }

    @Test
    public void principalPartsRangeCountsAndGoesToSetup() throws Exception {
        Activity screen = source(R.id.linearPrincipal);
        click(screen, R.id.next);
        assertEquals("Please select frequency", ShadowToast.getTextOfLatestToast());

        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "2462"));
        // Moving only the first picker already updates the count.
        assertEquals("1 cards chosen", text(screen, R.id.tvcardChosen));
        pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "708"));
        assertEquals("3 cards chosen", text(screen, R.id.tvcardChosen));
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "568"));
        pick(screen, R.id.picker2, indexOf(screen, R.id.picker2, "2354"));
        // Reversing the ends to 568 and 2354 counts the same 3 cards.
        assertEquals("3 cards chosen", text(screen, R.id.tvcardChosen));

        click(screen, R.id.next);
        Activity setup = next(screen);
        assertEquals("PRINCIPAL PARTS DRILL", text(setup, R.id.textActivity));
        assertEquals("Frequency range:568 to 2354", text(setup, R.id.rangeSelected));
        assertEquals("3 cards chosen", text(setup, R.id.tvcardChosen));
    }

    @Test
    public void chapterRangeCountsDistinctCardsAcrossBooks() throws Exception {
        Activity screen = source(R.id.linearChapter);
        // Before any pick, the screen counts 12 cards for its opening range.
        assertEquals("12 cards chosen", text(screen, R.id.noCardChosen));
        pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "John"));
        pick(screen, R.id.picker4, 1);
        assertEquals("14 cards chosen", text(screen, R.id.noCardChosen));
        // John 1 alone: its chapter picker still shows 1, so Luke 24 stays out
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "John"));
        assertEquals("11 cards chosen", text(screen, R.id.noCardChosen));
        // from Rom 5 back to John 1, in either order
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "Rom"));
        // Chapter pickers are set by value directly, with no label lookup.
        pick(screen, R.id.picker2, 5);
        assertEquals("14 cards chosen", text(screen, R.id.noCardChosen));

        click(screen, R.id.next);
        Activity setup = next(screen);
        assertEquals("BY NT CHAPTER", text(setup, R.id.textActivity));
        // The range text keeps the order the ends were picked in, Rom 5 first, while the count is
        // the same either way.
        assertEquals("Chapter range : Rom 5 to John 1", text(setup, R.id.rangeSelected));
        assertEquals("14 cards chosen", text(setup, R.id.tvcardChosen));
    }

    @Test
    public void chapterEndsStayInTheirBookAndEmptyLinksAreSkipped() throws Exception {
        // Adds a word link for card 9 with a null chapter number; since the opening count stays
        // 12, such a link is skipped.
        sql("INSERT INTO ZWORD_REFERENCES (ZCHAPTER_NUMBER, ZWORD_ID) VALUES (?, ?)", null, "9");
        Activity screen = source(R.id.linearChapter);
        assertEquals("12 cards chosen", text(screen, R.id.noCardChosen));
        // chapter 28 of Matt, then Luke, which has 24, at both ends
        pick(screen, R.id.picker2, 28);
        pick(screen, R.id.picker1, indexOf(screen, R.id.picker1, "Luke"));
        pick(screen, R.id.picker4, 28);
        pick(screen, R.id.picker3, indexOf(screen, R.id.picker3, "Luke"));
        assertEquals("9 cards chosen", text(screen, R.id.noCardChosen));
        click(screen, R.id.next);
        // Both ends are held to Luke's last chapter, so the range becomes Luke 24 alone, which
        // holds 9 cards.
        assertEquals("Chapter range : Luke 24 to Luke 24", text(next(screen), R.id.rangeSelected));
    }

    @Test
    public void textbookChaptersToggleAndCount() throws Exception {
        Activity screen = source(R.id.linearMounce);
        assertEquals("William D. Mounce", text(screen, R.id.text));
        click(screen, R.id.next);
        assertEquals("Please select atleast one chapter", ShadowToast.getTextOfLatestToast());

        tapChapter(screen, "2");
        // Each tap toggles a chapter: 2 gives 4, adding 5 gives 7, and tapping 2 again removes its
        // 4, leaving 3.
        assertEquals("4 cards chosen", text(screen, R.id.tvcardChosen));
        tapChapter(screen, "5");
        assertEquals("7 cards chosen", text(screen, R.id.tvcardChosen));
        tapChapter(screen, "2");
        assertEquals("3 cards chosen", text(screen, R.id.tvcardChosen));
        tapChapter(screen, "1");

        click(screen, R.id.next);
        Activity setup = next(screen);
        assertEquals("William D. Mounce", text(setup, R.id.textActivity));
        // Chapters are listed in ascending order, and the total of 6 means chapter 1 adds 3 to
        // chapter 5's 3.
        assertEquals("Include vocabulary from chapter: 1, 5", text(setup, R.id.rangeSelected));
        assertEquals("6 cards chosen", text(setup, R.id.tvcardChosen));
        Intent intent = setup.getIntent();
        // The textbook is named to setup through the bookCheck extra.
        assertEquals("mounce", intent.getStringExtra("bookCheck"));
    }
}
