/*
 * Exercises the quiz setup screen, the quiz, its timed slide show and the end-of-quiz dialog by
 * driving the real screens through the base class's helpers. Each test builds a setup screen from
 * a source (textbook chapters or a picker range), starts the quiz from it, then reads back texts,
 * intent extras, played clips and dialogs. Clip playback is observed through the inherited played
 * list. Slide-show timing is driven by advancing the main looper's clock. Most tests click the
 * random toggle, which turns random order off, so cards come in a fixed order the assertions can
 * name.
 */
package com.zenbeza.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.zenbeza.fg.activities.TranslateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** Jobs 8 to 11: setup, quiz, slide show and the end of the quiz. */
public class QuizTest extends AppTest {

    /**
     * Opens the textbook source from home, taps each given chapter label in the grid, then follows
     * Next to the setup screen; a label given twice would be tapped twice and so deselected again.
     */
    private static Activity textbookSetup(String... chapters) throws Exception {
        Activity screen = source(R.id.linearMounce);
        for (String chapter : chapters) tapChapter(screen, chapter);
        click(screen, R.id.next);
        return next(screen);
    }

    /**
     * Opens the source at the given home row and moves the from and to pickers to the entries
     * labelled first and last. Because pick takes an index, each label is looked up among the
     * displayed values first; for example, 717 to 116 on the frequency row gives the seven cards
     * counted below.
     */
    private static Activity rangeSetup(int row, int from, int to, String first, String last) throws Exception {
        Activity screen = source(row);
        pick(screen, from, indexOf(screen, from, first));
        pick(screen, to, indexOf(screen, to, last));
        click(screen, R.id.next);
        return next(screen);
    }

    /**
     * Presses Next on a setup screen and returns the quiz activity it started.
     */
    private static Activity quiz(Activity setup) throws Exception {
        click(setup, R.id.next);
        return next(setup);
    }

    /**
     * Clicks each part-of-speech filter in turn and checks the chosen-card text, with All clicked
     * last so every count is read after switching away from another filter; for textbook chapters
     * 1 and 5 the parts add up as 2 + 2 + 1 + 1 = 6.
     */
    private static void assertCounts(Activity setup, int all, int nouns, int verbs, int adjectives, int others) {
        int[] filters = {R.id.tvNouns, R.id.tvVerbs, R.id.tvAdjectives, R.id.tvOther, R.id.tvAll};
        int[] counts = {nouns, verbs, adjectives, others, all};
        for (int i = 0; i < filters.length; i++) {
            click(setup, filters[i]);
            assertEquals(counts[i] + " cards chosen", text(setup, R.id.tvcardChosen));
        }
    }

    /**
     * The cast means these choice buttons must have a plain ColorDrawable background, or the test
     * fails with a ClassCastException.
     */
    private static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** Flip to the back, then flip again to score the card right. */
    private static void right(Activity quiz) {
        click(quiz, R.id.flip);
        click(quiz, R.id.flip);
    }

    /**
     * Looks the view up in the most recently shown dialog, so it must be called after the click
     * that opened that dialog.
     */
    private static TextView dialogText(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void partOfSpeechFiltersRecountForEverySource() throws Exception {
        // Covers every source kind: two textbook chapters, a frequency range given high to low, a
        // root range given out of alphabetical order, a principal-parts range, and the chapter
        // source.
        assertCounts(textbookSetup("1", "5"), 6, 2, 2, 1, 1);
        assertCounts(rangeSetup(R.id.linearFrequency, R.id.picker1, R.id.picker2, "717", "116"), 7, 4, 2, 1, 0);
        assertCounts(rangeSetup(R.id.linearFrequency, R.id.picker3, R.id.picker4, "ἀγαπ", "αγαθ"), 4, 2, 0, 2, 0);
        assertCounts(rangeSetup(R.id.linearPrincipal, R.id.picker1, R.id.picker2, "2354", "568"), 3, 0, 3, 0, 0);
        // Only the end book picker is moved here; the other pickers keep the values the chapter
        // screen opens with.
        Activity chapters = source(R.id.linearChapter);
        pick(chapters, R.id.picker3, indexOf(chapters, R.id.picker3, "John"));
        click(chapters, R.id.next);
        assertCounts(next(chapters), 14, 5, 4, 2, 3);
    }

    @Test
    public void firstChapterCardShowsItsExampleWithExamplesOn() throws Exception {
        // With the chapter screen's opening range and random order off, the first card is ὁ, ἡ,
        // τό, and the example area is visible for it.
        Activity chapters = source(R.id.linearChapter);
        click(chapters, R.id.next);
        Activity setup = next(chapters);
        click(setup, R.id.toggleRandom);
        Activity quiz = quiz(setup);
        assertEquals("ὁ, ἡ, τό", text(quiz, R.id.word_greek));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.relativeWord).getVisibility());
    }

    @Test
    public void setupChoicesReachTheQuiz() throws Exception {
        Activity setup = textbookSetup("1");
        int black = setup.getResources().getColor(R.color.colorBlack);
        int grey = setup.getResources().getColor(R.color.colorSetup);
        click(setup, R.id.requireTwo);
        click(setup, R.id.slideLoopFive);
        // Each single-choice row paints the tapped button black and the others grey.
        assertEquals(Arrays.asList(grey, black, grey), Arrays.asList(background(setup, R.id.requireOne),
                background(setup, R.id.requireTwo), background(setup, R.id.requireThree)));
        assertEquals(Arrays.asList(grey, grey, black), Arrays.asList(background(setup, R.id.slideLoopTwo),
                background(setup, R.id.slideLoopThree), background(setup, R.id.slideLoopFive)));
        click(setup, R.id.toggleReverseCard);
        click(setup, R.id.toggleRandom);
        ((EditText) setup.findViewById(R.id.textExclude)).setText("  καί ");

        // The exclude text is trimmed on its way to the quiz, so '  καί ' arrives as 'καί' under
        // the correctAnswer extra.
        Activity quiz = quiz(setup);
        Intent intent = quiz.getIntent();
        assertEquals("2", intent.getStringExtra("requireRepeatAnswer"));
        assertEquals("5", intent.getStringExtra("slideLoop"));
        assertEquals("καί", intent.getStringExtra("correctAnswer"));
        assertTrue(intent.getBooleanExtra("toggleReverseCard", false));
        // Clicking the random toggle turns it off, while the image flag arrives true without being
        // touched.
        assertTrue(!intent.getBooleanExtra("toggleRandom", true) && intent.getBooleanExtra("toggleImage", false));
        // a reversed card shows its English side first
        assertEquals("he, she, it; self, same", text(quiz, R.id.word_greek));
        // Chapter 1 holds three cards, and two right answers are required for each, so the count
        // starts at 3 × 2 = 6.
        assertEquals("6 card remaining", text(quiz, R.id.remaining));
    }

    @Test
    public void textbookQuizScoresSkipsRepeatsAndEnds() throws Exception {
        Activity setup = textbookSetup("1", "5");
        click(setup, R.id.toggleRandom);
        Activity quiz = quiz(setup);
        assertEquals("αὐτός", text(quiz, R.id.word_greek));
        assertEquals("6 card remaining", text(quiz, R.id.remaining));

        // Marking a card incorrect before it is flipped leaves the wrong count at 0.
        click(quiz, R.id.incorrect);
        assertEquals("0", text(quiz, R.id.wrong_answer));
        // The first flip shows the back and relabels the button 'correct'; a second flip scores
        // the card right and moves on.
        click(quiz, R.id.flip);
        assertEquals("correct", text(quiz, R.id.flip));
        assertEquals("he, she, it; self, same", text(quiz, R.id.word_greek));
        click(quiz, R.id.flip);
        assertEquals("1", text(quiz, R.id.right_answer));
        assertEquals("5 card remaining", text(quiz, R.id.remaining));
        assertEquals("εἰμί", text(quiz, R.id.word_greek));

        click(quiz, R.id.flip);
        // A miss after flipping adds a wrong answer but leaves the remaining count at 5, because
        // the missed card is queued again.
        click(quiz, R.id.incorrect);
        assertEquals("1", text(quiz, R.id.wrong_answer));
        assertEquals("5 card remaining", text(quiz, R.id.remaining));
        assertEquals("κύριος", text(quiz, R.id.word_greek));
        // The info dialog shows the current card's part of speech and derived word, and its OK
        // button closes it.
        click(quiz, R.id.tapInfo);
        assertEquals("Part of speech: noun", dialogText(R.id.speech).getText().toString());
        assertEquals("Derived word: Kyrie", dialogText(R.id.derived).getText().toString());
        Dialog info = ShadowDialog.getLatestDialog();
        click(info.findViewById(R.id.ok));
        assertTrue(!info.isShowing());

        // Skip lowers the remaining count from 5 to 4 without changing either score.
        click(quiz, R.id.skip);
        assertEquals("4 card remaining", text(quiz, R.id.remaining));
        right(quiz);
        right(quiz);
        right(quiz);
        // the missed card comes back last, whole
        assertEquals("εἰμί", text(quiz, R.id.word_greek));
        assertEquals("1 card remaining", text(quiz, R.id.remaining));
        click(quiz, R.id.tapInfo);
        assertEquals("Part of speech: verb", dialogText(R.id.speech).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        right(quiz);
        assertEquals("Quiz Complete", text(quiz, R.id.remaining));
        // The end dialog's score line reports 5 out of 7 for this sequence of answers.
        assertTrue(dialogText(R.id.textDialog).getText().toString().endsWith("(5 out of 7)"));

        // The dialog's setup button finishes the quiz activity.
        click(quiz, R.id.setup);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void remainingCountsDownAcrossPasses() throws Exception {
        Activity setup = textbookSetup("1");
        click(setup, R.id.requireTwo);
        click(setup, R.id.toggleRandom);
        // With this toggle clicked, a miss lowers the remaining count (3 to 2 below), whereas in
        // the default run above a miss left it at 5.
        click(setup, R.id.toggleIncorrectAnswer);
        Activity quiz = quiz(setup);
        assertEquals("6 card remaining", text(quiz, R.id.remaining));
        right(quiz);
        right(quiz);
        right(quiz);
        // the second pass starts again at the first card
        assertEquals("3 card remaining", text(quiz, R.id.remaining));
        assertEquals("αὐτός", text(quiz, R.id.word_greek));
        click(quiz, R.id.flip);
        click(quiz, R.id.incorrect);
        assertEquals("2 card remaining", text(quiz, R.id.remaining));
        assertEquals("κύριος", text(quiz, R.id.word_greek));
        // Skip moves on to πᾶς, and one right answer there completes the quiz.
        click(quiz, R.id.skip);
        assertEquals("πᾶς", text(quiz, R.id.word_greek));
        right(quiz);
        assertEquals("Quiz Complete", text(quiz, R.id.remaining));
    }

    @Test
    public void everyPassOfThreeStartsAgainAtTheFirstCard() throws Exception {
        Activity setup = textbookSetup("1");
        click(setup, R.id.requireThree);
        click(setup, R.id.toggleRandom);
        Activity quiz = quiz(setup);
        // Three cards need three right answers each, so the count starts at 9 and reads 6 after
        // the first pass and 3 after the second, with αὐτός first again each time.
        for (int left = 6; left > 0; left -= 3) {
            right(quiz);
            right(quiz);
            right(quiz);
            assertEquals("αὐτός", text(quiz, R.id.word_greek));
            assertEquals(left + " card remaining", text(quiz, R.id.remaining));
        }
    }

    @Test
    public void skipsAndMissesPlayTheFrontClipOfTheNextCard() throws Exception {
        for (boolean reverse : new boolean[]{false, true}) {
            // The frequency range 717 to 330 puts the λόγος card right after the first card when
            // random order is off.
            Activity setup = rangeSetup(R.id.linearFrequency, R.id.picker1, R.id.picker2, "717", "330");
            click(setup, R.id.toggleRandom);
            if (reverse) click(setup, R.id.toggleReverseCard);
            Activity quiz = quiz(setup);
            // Cleared after the quiz opens, so only clips started by the skip or the miss are
            // compared.
            played.clear();
            if (reverse) {
                click(quiz, R.id.flip);
                click(quiz, R.id.incorrect);
            } else {
                click(quiz, R.id.skip);
            }
            // With reversed cards the side shown first is the back, so its clip is the one
            // expected, and exactly one clip must play in either run.
            int front = reverse ? R.raw.logos_1back : R.raw.logos_1;
            assertEquals(Collections.singletonList(DataSource.toDataSource("android.resource://" + quiz.getPackageName() + "/" + front)), played);
        }
    }

    @Test
    public void frequencyQuizPlaysClipsAndSharesTheScore() throws Exception {
        // This range holds three cards, and random order is left on, so the loop finds λόγος by
        // its text rather than its position.
        Activity quiz = quiz(rangeSetup(R.id.linearFrequency, R.id.picker1, R.id.picker2, "330", "116"));
        String app = "android.resource://" + quiz.getPackageName() + "/";
        List<String> fronts = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fronts.add(text(quiz, R.id.word_greek));
            if (fronts.get(i).equals("λόγος")) {
                played.clear();
                // Play repeats the front clip and the flip plays the back clip, in that order; the
                // second flip then scores λόγος right.
                click(quiz, R.id.play);
                click(quiz, R.id.flip);
                assertEquals(Arrays.asList(DataSource.toDataSource(app + R.raw.logos_1),
                        DataSource.toDataSource(app + R.raw.logos_1back)), played);
                click(quiz, R.id.flip);
            } else {
                right(quiz);
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("λόγος", "ἅγιος", "ἀγάπη")), new HashSet<>(fronts));
        assertEquals("Quiz Complete", text(quiz, R.id.remaining));
        String score = dialogText(R.id.textDialog).getText().toString();
        // All three cards were scored right; the score text is kept so it can be compared with the
        // shared text.
        assertTrue(score.endsWith("(3 out of 3)"));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tweetShare));
        Intent tweet = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text=Booya"));
        // With no app installed to take it, the tweet share opens a web intent and shows a toast.
        assertEquals("Twitter app isn't found", ShadowToast.getTextOfLatestToast());
        ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity that accepts plain-text ACTION_SEND makes the second tap send
        // the score text straight to it.
        shadowOf(quiz.getPackageManager()).addActivityIfNotPresent(twitter);
        shadowOf(quiz.getPackageManager()).addIntentFilterForActivity(twitter, send);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tweetShare));
        tweet = shadowOf(quiz).getNextStartedActivity();
        assertEquals(twitter, tweet.getComponent());
        assertEquals(score, tweet.getStringExtra(Intent.EXTRA_TEXT));

        // Once INTERNET is granted, the share starts the SDK's FacebookActivity with an https link
        // in its arguments.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.facebookShare));
        Intent facebook = shadowOf(quiz).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        String link = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link");
        assertEquals("https", Uri.parse(link).getScheme());
    }

    @Test
    public void slideShowShowsEachFrontThenBackToTheLastCard() throws Exception {
        Activity setup = rangeSetup(R.id.linearFrequency, R.id.picker1, R.id.picker2, "717", "330");
        click(setup, R.id.toggleRandom);
        click(setup, R.id.toggleSlideLoop);
        Activity quiz = quiz(setup);
        // In slide-show mode the view with id linear is gone.
        assertEquals(View.GONE, quiz.findViewById(R.id.linear).getVisibility());
        List<String> slides = new ArrayList<>();
        // Samples the slide once per simulated second for 30 seconds and records it only when it
        // differs from the last recorded one, so each front and each front-with-back appears once,
        // in order.
        for (int second = 0; second < 30; second++) {
            TextView back = quiz.findViewById(R.id.loop_description_greek);
            String slide = text(quiz, R.id.loop_word_greek)
                    + (back.getVisibility() == View.VISIBLE ? " / " + back.getText() : "");
            if (slides.isEmpty() || !slides.get(slides.size() - 1).equals(slide)) slides.add(slide);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertEquals(Arrays.asList("κύριος", "κύριος / Lord, master",
                "λόγος", "word, Word, statement / the Word became flesh",
                "ἔχω", "ἔχω / I have, hold", "ποιέω", "ποιέω / I do, make",
                "ἄνθρωπος", "ἄνθρωπος / man, person, human being"), slides);
    }

    @Test
    public void slideShowGoesOnPastAMissingClipAndEndsWithItsScreen() throws Exception {
        // Gives κύριος a card name with no clip, which the host setup treats as unplayable.
        sql("UPDATE ZTHE_DECK SET ZCARD_NAME = ? WHERE ZFRONT_TEXT = ?", "Kyrios-1", "κύριος");
        Activity setup = rangeSetup(R.id.linearFrequency, R.id.picker1, R.id.picker2, "717", "330");
        click(setup, R.id.toggleRandom);
        click(setup, R.id.toggleSlideLoop);
        click(setup, R.id.next);
        // The controller is kept so the quiz can later be taken through pause, stop and destroy.
        ActivityController<TranslateActivity> quiz = Robolectric.buildActivity(TranslateActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        // Five seconds in, the show has moved past κύριος to λόγος despite the missing clip.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("λόγος", text(quiz.get(), R.id.loop_word_greek));
        quiz.pause().stop().destroy();
        played.clear();
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        // Advancing 30 more seconds after destroy plays no clip, so nothing still queued starts
        // playback for the closed quiz.
        assertEquals(Collections.emptyList(), played);
    }
}
