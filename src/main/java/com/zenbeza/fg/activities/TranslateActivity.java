/*
 * Runs a flashcard quiz over cards that onCreate loads from DatabaseOpenHelper according to the
 * intent's "activity" extra, showing one side of the current card with optional example text,
 * picture and sound. In manual mode the flip, incorrect and skip buttons go through clicked, which
 * takes the first card whose correct/incorrect flag is false as current, marks it and shows the
 * next one, while count falls per answer and a new pass starts via showNewPass when count reaches
 * a multiple of the list size. With the slide-loop extra, slideShowLoop instead steps through
 * every card on a Handler, front then back, timing each side by its clip and a number of seconds.
 * PlayMusic owns the single MediaPlayer field all paths share, and onBackPressed and onDestroy
 * stop both the handler and the player. When count reaches 0, shareDialog offers the score for
 * posting.
 */
package com.zenbeza.fg.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zenbeza.fg.R;
import com.zenbeza.fg.bean.SelectedCardDetailsModel;
import com.zenbeza.fg.databases.DatabaseOpenHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Every path reads its options from getIntent() at the moment it needs them, so the extras act as
 * this screen's settings for its whole life. The toggles are booleans that default to false when
 * absent, while "requireRepeatAnswer" and "slideLoop" are numeric strings that are parsed with
 * Integer.parseInt each time they are used, so a non-numeric value throws at that point.
 */
public class TranslateActivity extends AppCompatActivity {
    /**
     * Part of speech and derived word of the card now on screen, rewritten each time a card is
     * shown and printed by tapInfoDialog. When onCreate gets no extras they stay null.
     */
    private String speech;
    private String derived;
    /**
     * Seconds, as text, that each slide side stays up after its audio ends; read from "slideLoop"
     * only when toggleSlideLoop is set, and parsed again on every reschedule.
     */
    private String slideShowLoop;
    /**
     * Number of passes over the cards the quiz takes, as a numeric string from
     * "requireRepeatAnswer"; it multiplies the starting count and caps repeatCount.
     */
    private String requireCorrectAnswer;
    /**
     * Question word of the current card; the flip handler may overwrite it with the answer side.
     */
    @BindView(R.id.word_greek)
    AppCompatTextView word_greek;
    @BindView(R.id.description_greek)
    AppCompatTextView description_greek;
    /**
     * The score counters live only as view text: each answer parses the shown number and writes it
     * back plus one, so the layout must start them as digits or parseInt throws.
     */
    @BindView(R.id.right_answer)
    AppCompatTextView right_answer;
    @BindView(R.id.wrong_answer)
    AppCompatTextView wrong_answer;
    /**
     * Shows count as "<n> card remaining", or "Quiz Complete" once count reaches 0.
     */
    @BindView(R.id.remaining)
    AppCompatTextView remaining;
    @BindView(R.id.incorrect)
    AppCompatTextView incorrect;
    /**
     * Its label is the quiz state: "flip" means the question side is up, "correct" means the
     * answer side is up and the next flip press scores it right. The incorrect button acts only in
     * the second state, and PlayMusic receives this label to choose which clip plays.
     */
    @BindView(R.id.flip)
    AppCompatTextView flip;
    @BindView(R.id.skip)
    AppCompatTextView skip;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.play)
    AppCompatImageView play;
    /**
     * Second view of the word, written together with word_greek; after a flip in non-principal
     * decks it ends on the answer word or the memory text.
     */
    @BindView(R.id.word_greeks)
    AppCompatTextView word_greeks;
    @BindView(R.id.linearImage)
    LinearLayout linearImageWord;
    @BindView(R.id.setup)
    AppCompatTextView setup;
    @BindView(R.id.relativeDescriptionGreek)
    LinearLayout relativeDescriptionGreek;
    /**
     * Slide-show views, shown in place of the linear layout when toggleSlideLoop is on; only the
     * slide Runnable writes to them.
     */
    @BindView(R.id.loop_word_greek)
    AppCompatTextView loop_word_greek;
    @BindView(R.id.loop_description_greek)
    AppCompatTextView loop_description_greek;
    @BindView(R.id.loop_image)
    AppCompatImageView loop_image;
    @BindView(R.id.linearLoop)
    LinearLayout linearLoop;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.relativeImages)
    RelativeLayout relativeImages;
    @BindView(R.id.relativeWord)
    RelativeLayout relativeWord;
    @BindView(R.id.relativeImage)
    RelativeLayout linearImage;
    @BindView(R.id.relativeImageWord)
    RelativeLayout limage;
    @BindView(R.id.relativeLoopImage)
    RelativeLayout relativeLoopImage;
    /**
     * Cards in quiz order. A card's CorrectIncorrect flag marks it done in the current pass, and
     * the first card whose flag is false is treated as current. The list grows when missed cards
     * are re-queued under toggleIncorrectAnswer.
     */
    private ArrayList<SelectedCardDetailsModel> selectedCardDetailsModels;
    /**
     * Ids passed in the intent: sBooks for "Books", sChapters for "chapter", selectedValue for the
     * other sources. Their sizes, or the book part total, set the starting count.
     */
    private ArrayList<String> selectedValue, sBooks, sChapters;
    private DatabaseOpenHelper db;
    /**
     * Answers still to give over all passes. It starts at items in the selection times the
     * required repeats, falls by one per counted answer or skip, and reads 0 at "Quiz Complete".
     */
    private int count = 0;
    /**
     * The only player. PlayMusic replaces it, and null means the last clip could not be made,
     * which the slide show reads as a card without audio.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Card name that the play button replays and that autoplay passes to PlayMusic; it stays null
     * until a named card is shown.
     */
    private String card;
    /**
     * Autoplay on card change in manual mode. It is copied from the extra at the end of onCreate,
     * while onCreate's own first-card autoplay reads the extra directly.
     */
    boolean toggleAutomatic = false;
    private Drawable drawable;
    /**
     * Drives the slide show. onBackPressed and onDestroy clear its queue.
     */
    private Handler handler;
    private Typeface custom_font;
    /**
     * Passes started so far, counting from 1. A pass reset happens only while it is at most the
     * required count, so with "3" at most three resets fit.
     */
    private int repeatCount = 1;
    private ArrayList<SelectedCardDetailsModel> repeatList;

    /**
     * Loads the card list for the chosen source, sets count, shows card 0, then applies the
     * display toggles and starts either the manual layout or the slide show. Card 0 is read with
     * get(0), so the query must return at least one card. Whenever there are extras, "activity"
     * must be present, and "requireRepeatAnswer" must parse as an integer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transalater);
        ButterKnife.bind(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The font from assets goes to the four views that show Greek words and context;
        // loop_description_greek keeps the default font.
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/SBLGreek.ttf");
        word_greeks.setTypeface(custom_font);
        word_greek.setTypeface(custom_font);
        description_greek.setTypeface(custom_font);
        loop_word_greek.setTypeface(custom_font);
        db = new DatabaseOpenHelper(TranslateActivity.this);
        selectedValue = new ArrayList<String>();
        sBooks = new ArrayList<String>();
        sChapters = new ArrayList<String>();
        selectedCardDetailsModels = new ArrayList<SelectedCardDetailsModel>();
        repeatList = new ArrayList<SelectedCardDetailsModel>();
        // Without extras nothing loads: count stays 0, the list stays empty and the views keep
        // their layout text.
        if (getIntent().getExtras() != null) {
            // equalsIgnoreCase lets "Books" and "books" pick the same source; the same holds for
            // every other source name tested below.
            if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                sBooks.addAll(getIntent().getStringArrayListExtra("selectedBooks"));
                // Books decks pass the "bookCheck" filter as well as the "correctAnswer" filter,
                // both handed to the database helper unchanged.
                selectedCardDetailsModels.addAll(db.getSelectedBooksDetails(sBooks, getIntent().getStringExtra("bookCheck"), getIntent().getStringExtra("correctAnswer")));
                if (getIntent().getBooleanExtra("toggleRandom", false) == true) {
                    // Shuffling happens before anything reads index 0, so the first card shown is
                    // the first of the shuffled order.
                    Collections.shuffle(selectedCardDetailsModels);
                }
                requireCorrectAnswer = getIntent().getStringExtra("requireRepeatAnswer");
                // The count here comes from getBooksParts with "all", not from the list size, so
                // it can differ from the number of cards loaded. For example, 4 parts with "2"
                // required show "8 card remaining" and set count to 8.
                remaining.setText((db.getBooksParts(sBooks, getIntent().getStringExtra("bookCheck"), "all") * Integer.parseInt(requireCorrectAnswer)) + " card remaining");
                count = db.getBooksParts(sBooks, getIntent().getStringExtra("bookCheck"), "all");
                count = count * Integer.parseInt(requireCorrectAnswer);
                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                    // Reverse mode puts the English side up as the question; Html.fromHtml renders
                    // any markup stored in the word.
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    if (!selectedCardDetailsModels.get(0).getEnglishContext().isEmpty()) {
                        // The context row shows only when the card has context text and
                        // toggleExample is on; the text itself is set in either case, so turning
                        // the row on later needs no reload.
                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                            relativeWord.setVisibility(View.GONE);
                        else
                            relativeWord.setVisibility(View.VISIBLE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getEnglishContext());
                    } else
                        relativeWord.setVisibility(View.GONE);
                    // A card with no name has neither audio nor picture, so play is hidden and
                    // card stays unset for it.
                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty())
                        play.setVisibility(View.GONE);
                    else {
                        play.setVisibility(View.VISIBLE);
                        // Autoplay at start happens only in manual mode, because the slide show
                        // plays its own clips from its first run.
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    // Without a picture the text area, linearImage, takes weight 1 so it fills the
                    // space the image leaves.
                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                } else {
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    if (!selectedCardDetailsModels.get(0).getGreekContext().isEmpty()) {
                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                            relativeWord.setVisibility(View.GONE);
                        else
                            relativeWord.setVisibility(View.VISIBLE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getGreekContext());
                    } else
                        relativeWord.setVisibility(View.GONE);
                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty())
                        play.setVisibility(View.GONE);
                    else {
                        play.setVisibility(View.VISIBLE);
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                }

                try {
                    // Drawable names derive from the card name: "Logos-1" becomes logos_1. An
                    // unknown or empty name gives identifier 0, getDrawable throws, and the catch
                    // leaves the image background as it was.
                    drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(0).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                    image.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // speech and derived now describe card 0, so the info button works from the start.
                speech = selectedCardDetailsModels.get(0).getSpeechPart();
                derived = selectedCardDetailsModels.get(0).getDerivedPart();
            } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                sChapters.addAll(getIntent().getStringArrayListExtra("selectedValue"));
                // Chapter decks have no book filter; only the chapter ids and the "correctAnswer"
                // filter reach the database helper.
                selectedCardDetailsModels.addAll(db.getSelectedWordIdDetails(sChapters, getIntent().getStringExtra("correctAnswer")));
                if (getIntent().getBooleanExtra("toggleRandom", false) == true) {
                    Collections.shuffle(selectedCardDetailsModels);
                }
                requireCorrectAnswer = getIntent().getStringExtra("requireRepeatAnswer");
                // Here the count is the number of chapter ids times the repeats, so 6 ids with "2"
                // give 12.
                remaining.setText(sChapters.size() * Integer.parseInt(requireCorrectAnswer) + " card remaining");
                count = sChapters.size();
                count = count * Integer.parseInt(requireCorrectAnswer);
                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    if (!selectedCardDetailsModels.get(0).getEnglishContext().isEmpty()) {
                        // Same rule as the Books branch with the test written the other way round:
                        // example row shown only with toggleExample on and context present.
                        if (getIntent().getBooleanExtra("toggleExample", false) == true)
                            relativeWord.setVisibility(View.VISIBLE);
                        else
                            relativeWord.setVisibility(View.GONE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getEnglishContext());
                    } else
                        relativeWord.setVisibility(View.GONE);

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        play.setVisibility(View.GONE);
                    } else {
                        play.setVisibility(View.VISIBLE);
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                } else {
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    if (!selectedCardDetailsModels.get(0).getGreekContext().isEmpty()) {
                        if (getIntent().getBooleanExtra("toggleExample", false) == true)
                            relativeWord.setVisibility(View.VISIBLE);
                        else
                            relativeWord.setVisibility(View.GONE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getGreekContext());
                    } else
                        relativeWord.setVisibility(View.GONE);

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        play.setVisibility(View.GONE);
                    } else {
                        play.setVisibility(View.VISIBLE);
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                }
                try {
                    drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(0).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                    image.setBackgroundDrawable(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                speech = selectedCardDetailsModels.get(0).getSpeechPart();
                derived = selectedCardDetailsModels.get(0).getDerivedPart();
            } else {
                // Principal, root and frequency decks all take their ids from "selectedValue".
                selectedValue.addAll(getIntent().getStringArrayListExtra("selectedValue"));
                System.out.println("selectedValue " + selectedValue.size());
                if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                    selectedCardDetailsModels.addAll(db.getSelectedPrincipalDetails(selectedValue, getIntent().getStringExtra("correctAnswer")));
                    if (getIntent().getBooleanExtra("toggleRandom", false) == true) {
                        Collections.shuffle(selectedCardDetailsModels);
                    }
                } else {
                    // For sources other than principal, the "value" extra picks root lookups; any
                    // other value uses the frequency query.
                    if (getIntent().getStringExtra("value").equalsIgnoreCase("root"))
                        selectedCardDetailsModels.addAll(db.getSelectedRootDetails(selectedValue, getIntent().getStringExtra("correctAnswer")));
                    else
                        selectedCardDetailsModels.addAll(db.getSelectedFrequecyDetails(selectedValue, getIntent().getStringExtra("correctAnswer")));
                    if (getIntent().getBooleanExtra("toggleRandom", false) == true) {
                        Collections.shuffle(selectedCardDetailsModels);
                    }
                }


                requireCorrectAnswer = getIntent().getStringExtra("requireRepeatAnswer");
                // Count is the number of selected ids times the repeats, e.g. 10 ids with "3" give
                // 30.
                remaining.setText(selectedValue.size() * Integer.parseInt(requireCorrectAnswer) + " card remaining");
                count = selectedValue.size();
                count = count * Integer.parseInt(requireCorrectAnswer);
                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getEnglishWord()));
                    if (!selectedCardDetailsModels.get(0).getEnglishContext().isEmpty()) {
                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                            relativeWord.setVisibility(View.GONE);
                        else
                            relativeWord.setVisibility(View.VISIBLE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getEnglishContext());
                    } else
                        relativeWord.setVisibility(View.GONE);
                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty())
                        play.setVisibility(View.GONE);
                    else {
                        play.setVisibility(View.VISIBLE);
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                } else {
                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(0).getGreekWord()));
                    if (!selectedCardDetailsModels.get(0).getGreekContext().isEmpty()) {
                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                            relativeWord.setVisibility(View.GONE);
                        else
                            relativeWord.setVisibility(View.VISIBLE);
                        description_greek.setText(selectedCardDetailsModels.get(0).getGreekContext());
                    } else
                        relativeWord.setVisibility(View.GONE);
                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty())
                        play.setVisibility(View.GONE);
                    else {
                        play.setVisibility(View.VISIBLE);
                        if (getIntent().getBooleanExtra("toggleAutomatic", false) == true && getIntent().getBooleanExtra("toggleSlideLoop", false) == false)
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "", selectedCardDetailsModels.get(0).getCardName());
                        card = selectedCardDetailsModels.get(0).getCardName();
                    }

                    if (selectedCardDetailsModels.get(0).getCardName().isEmpty()) {
                        image.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearImage.setLayoutParams(layoutParams);
                    } else
                        image.setVisibility(View.VISIBLE);
                }
                // Only frequency decks load a picture here. Principal hides the image and widens
                // the text, and a root deck keeps the visibility set above without a picture being
                // loaded.
                if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency")) {
                    try {
                        drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(0).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                        image.setBackgroundDrawable(drawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                    image.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    linearImage.setLayoutParams(layoutParams);
                }
                speech = selectedCardDetailsModels.get(0).getSpeechPart();
                derived = selectedCardDetailsModels.get(0).getDerivedPart();
            }
            // toggleAutomatic is copied only when the extra exists; otherwise the field keeps
            // false.
            if (getIntent().hasExtra("toggleAutomatic")) {
                toggleAutomatic = getIntent().getBooleanExtra("toggleAutomatic", false);
            }
            // Runs after the per-card setup, so with toggleExample off the context row is hidden
            // whatever card 0 held.
            if (getIntent().getBooleanExtra("toggleExample", false) == false)
                relativeWord.setVisibility(View.GONE);

            // With images off the whole picture area goes and the text takes weight 0.6; when
            // examples are on as well, limage is hidden too.
            if (getIntent().getBooleanExtra("toggleImage", false) == false) {
                relativeImages.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                linearImage.setLayoutParams(layoutParams1);
                if (getIntent().getBooleanExtra("toggleExample", false) == true)
                    limage.setVisibility(View.GONE);
            }
            getIntent().getBooleanExtra("toggleIncorrectAnswer", false);
            getIntent().getBooleanExtra("toggleReverseCard", false);

            // The slide show swaps the manual linear layout for linearLoop and starts the timed
            // loop with the "slideLoop" seconds.
            if (getIntent().getBooleanExtra("toggleSlideLoop", false) == true) {
                slideShowLoop = getIntent().getStringExtra("slideLoop");
                linear.setVisibility(View.GONE);
                linearLoop.setVisibility(View.VISIBLE);
                slideShowLoop(slideShowLoop);
            } else {
                linear.setVisibility(View.VISIBLE);
                linearLoop.setVisibility(View.GONE);
            }

            // Reads the same extra that the source branch above already stored.
            requireCorrectAnswer = getIntent().getStringExtra("requireRepeatAnswer");

        }
    }

    /**
     * Posts one Runnable that shows a card's front, then its back, then the next card's front,
     * rescheduling itself after each side until every card has shown both sides. Its state lives
     * in one-element arrays because the anonymous Runnable may only capture final locals yet must
     * change them between runs. Each call makes a fresh Handler and state, so the show starts at
     * card 0.
     */
    private void slideShowLoop(final String slideShowLoop) {

        // check[0] tells whether the front of card i[0] was shown and the back comes next
        final boolean[] check = {false};
        // Index of the card being shown; it advances only after that card's back.
        final int[] i = {0};
        // new Handler() binds to the calling thread's looper, here the main thread, so each run
        // may touch the views.
        handler = new Handler();
        // The first run happens once the main thread is free, after onCreate returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Once i[0] passes the last card, run returns without reposting, so nothing more
                // is scheduled.
                if (i[0] < selectedCardDetailsModels.size()) {
                    if (check[0] == true) {
                        check[0] = false;
                        // The back text depends on mode and on whether the card has a name.
                        // Reverse with a name pairs the Greek word with the HTML memory text, and
                        // reverse without one pairs the English and Greek words. Normal with a
                        // name pairs the English word with its English context, and normal without
                        // one pairs the Greek and English words.
                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                            if (!selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                                loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getGreekWord());
                                loop_description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i[0]).getEnglishMemory()));
                            } else {
                                loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getEnglishWord());
                                loop_description_greek.setText(selectedCardDetailsModels.get(i[0]).getGreekWord());
                            }
                        } else {
                            if (!selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                                loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getEnglishWord());
                                loop_description_greek.setText(selectedCardDetailsModels.get(i[0]).getEnglishContext());
                            } else {
                                loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getGreekWord());
                                loop_description_greek.setText(selectedCardDetailsModels.get(i[0]).getEnglishWord());
                            }
                        }
                        // The description, hidden on the front, comes back for the back side.
                        loop_description_greek.setVisibility(View.VISIBLE);
                        try {
                            drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i[0]).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                            loop_image.setBackgroundDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only the reverse branch with an unnamed card resizes linearImage.
                        // loop_image goes INVISIBLE rather than GONE, so the loop layout keeps its
                        // space.
                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                            if (selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                                play.setVisibility(View.GONE);
                                loop_image.setVisibility(View.INVISIBLE);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                linearImage.setLayoutParams(layoutParams);
                            } else {
                                play.setVisibility(View.VISIBLE);
                                // The back plays with "correct", which PlayMusic maps to the back
                                // clip in normal mode and to the plain clip in reverse mode.
                                PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "correct", selectedCardDetailsModels.get(i[0]).getCardName());
                                loop_image.setVisibility(View.VISIBLE);
                            }
                        } else if (selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                            play.setVisibility(View.GONE);
                            loop_image.setVisibility(View.INVISIBLE);
                        } else {
                            play.setVisibility(View.VISIBLE);
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "correct", selectedCardDetailsModels.get(i[0]).getCardName());
                            loop_image.setVisibility(View.VISIBLE);
                        }

                        // Advancing after the back means the next run shows the next card's front.
                        i[0]++;
                    } else {
                        // Front side: set the flag so the following run shows this same card's
                        // back.
                        check[0] = true;
                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == true)
                            loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getEnglishWord());
                        else
                            loop_word_greek.setText(selectedCardDetailsModels.get(i[0]).getGreekWord());
                        // Only the word shows on the front; the description returns with the back.
                        loop_description_greek.setVisibility(View.GONE);
                        try {
                            drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i[0]).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                            loop_image.setBackgroundDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                            if (selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                                play.setVisibility(View.GONE);
                                loop_image.setVisibility(View.INVISIBLE);
                            } else {
                                play.setVisibility(View.VISIBLE);
                                // The front plays with "flip": the plain clip in normal mode and
                                // the back clip in reverse mode.
                                PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(i[0]).getCardName());
                                loop_image.setVisibility(View.VISIBLE);
                            }
                        } else if (selectedCardDetailsModels.get(i[0]).getCardName().isEmpty()) {
                            play.setVisibility(View.GONE);
                            loop_image.setVisibility(View.INVISIBLE);
                        } else {
                            play.setVisibility(View.VISIBLE);
                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", selectedCardDetailsModels.get(i[0]).getCardName());
                            loop_image.setVisibility(View.VISIBLE);
                        }
                    }
                    // The card just shown is i[0] after its front and i[0] - 1 after its back.
                    // After the back of the last card the next run finds no card, which ends the
                    // show.
                    try {
                        // Cards with audio wait for the clip to end and release the player before
                        // the delay starts. A 2 s clip with "3" keeps that side up about 5 s. A
                        // card whose clip is missing has no player and waits like one without.
                        if (selectedCardDetailsModels.get(check[0] ? i[0] : i[0] - 1).getCardName().isEmpty() || mediaPlayer == null)
                            TranslateActivity.this.handler.postDelayed(this, Integer.parseInt(slideShowLoop) * 1000L);
                        else
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        // The field keeps the released player until the next
                                                                        // PlayMusic clears and replaces it.
                                                                        mediaPlayer.release();
                                                                        callHandler();
                                                                    }
                                                                }
                            );
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Inside the anonymous Runnable, this is the Runnable itself, so the same object
            // reposts after the clip's end plus the chosen seconds.
            private void callHandler() {
                TranslateActivity.this.handler.postDelayed(this, Integer.parseInt(slideShowLoop) * 1000L);
            }
        });
    }

    /**
     * One ButterKnife handler for seven buttons, switched on view id. Flip, incorrect and skip
     * share a pattern: take the first card whose flag is false, update the views, then lower count
     * and check for the end of a pass or of the quiz.
     */
    @OnClick({R.id.close, R.id.setup, R.id.incorrect, R.id.skip, R.id.flip, R.id.play, R.id.tapInfo})
    void clicked(View view) {
        switch (view.getId()) {
            // Close and setup behave the same: leave through onBackPressed, which also stops the
            // slide show and audio, then slide the exit from the left.
            case R.id.close:
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case R.id.setup:
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case R.id.tapInfo:
                tapInfoDialog();
                break;
            // Counts only when the answer side is up, that is when the label is not "flip"; on the
            // question side the press does nothing.
            case R.id.incorrect:
                if (!(flip.getText().toString().trim().equalsIgnoreCase("flip"))) {
                    wrong_answer.setText(String.valueOf(Integer.parseInt(wrong_answer.getText().toString().trim()) + 1));
                    // The label resets before the next card appears, so a later PlayMusic call
                    // that passes the label text gets "flip" and plays the front clip.
                    flip.setText("flip");
                    // If the first unanswered card is not the last, it is marked done and card i +
                    // 1 is shown. If it is the last, nothing is marked or shown, and the count
                    // step below closes the pass.
                    for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                        if (selectedCardDetailsModels.get(i).isCorrectIncorrect() == false) {
                            if ((i + 1) != selectedCardDetailsModels.size()) {
                                selectedCardDetailsModels.get(i).setCorrectIncorrect(true);
                                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                    if (!selectedCardDetailsModels.get(i + 1).getEnglishContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        linearImage.setLayoutParams(layoutParams);
                                    } else {
                                        // A named card shows its picture only with toggleImage on,
                                        // splitting 0.4 for the text and 0.6 for the images; with
                                        // images off the layout set in onCreate stays.
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else {
                                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                    if (!selectedCardDetailsModels.get(i + 1).getGreekContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        linearImage.setLayoutParams(layoutParams);
                                    } else {
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                speech = selectedCardDetailsModels.get(i + 1).getSpeechPart();
                                derived = selectedCardDetailsModels.get(i + 1).getDerivedPart();
                                // Pictures load for frequency, Books and chapter decks; principal
                                // hides the image and root decks leave the view as it was.
                                if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency") || getIntent().getStringExtra("activity").equalsIgnoreCase("Books") || getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                                    try {
                                        drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i + 1).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                                        image.setBackgroundDrawable(drawable);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                    image.setVisibility(View.GONE);
                                }
                                if (getIntent().getBooleanExtra("toggleIncorrectAnswer", false) == true) {
                                    // queue a copy of the missed card at the end
                                    SelectedCardDetailsModel card = new SelectedCardDetailsModel();
                                    // The model declared above lives only in this block; the card
                                    // assigned after it is the String field. The id and the flag
                                    // are not copied. Appending grows the list, which moves the
                                    // end-of-pass check and the total in the share text.
                                    card.setCardName(selectedCardDetailsModels.get(i).getCardName());
                                    card.setEnglishContext(selectedCardDetailsModels.get(i).getEnglishContext());
                                    card.setGreekContext(selectedCardDetailsModels.get(i).getGreekContext());
                                    card.setEnglishWord(selectedCardDetailsModels.get(i).getEnglishWord());
                                    card.setGreekWord(selectedCardDetailsModels.get(i).getGreekWord());
                                    card.setEnglishMemory(selectedCardDetailsModels.get(i).getEnglishMemory());
                                    card.setSpeechPart(selectedCardDetailsModels.get(i).getSpeechPart());
                                    card.setDerivedPart(selectedCardDetailsModels.get(i).getDerivedPart());
                                    selectedCardDetailsModels.add(card);
                                }
                                // card here is the String field again: the next card's name, which
                                // play will replay.
                                card = selectedCardDetailsModels.get(i + 1).getCardName();
                                Log.e(" clicked ", " correct card " + card);
                                // With an unnamed next card nothing plays and the play button
                                // keeps its last visibility.
                                if (toggleAutomatic && !card.isEmpty()) {
                                    if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                        if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", card);
                                        }
                                    } else {
                                        if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), flip.getText().toString().trim(), card);
                                        }
                                    }
                                }

                            }
                            break;
                        }
                    }
                    // Under toggleIncorrectAnswer a miss leaves count unchanged, since the card
                    // returns at the end of the list; otherwise a miss counts like any answer.
                    if (getIntent().getBooleanExtra("toggleIncorrectAnswer", false) == false) {
                        count--;
                        // When the remaining count is a whole multiple of the list size, one full
                        // pass is done. All flags are cleared so the next pass starts again at
                        // index 0. For example, 5 cards with "3" required go from count 15 to 10
                        // after five answers, and the flags reset, then again at 5.
                        if (count != 0 && count % selectedCardDetailsModels.size() == 0) {
                            // With a list that does not grow, n cards and r required, resets fall
                            // at count (r-1)n down to n, r-1 times in all, so repeatCount stays
                            // within r and the guard passes. When it fails, neither the flags nor
                            // the label change.
                            if (repeatCount <= Integer.parseInt(requireCorrectAnswer)) {
                                for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                                    selectedCardDetailsModels.get(i).setCorrectIncorrect(false);
                                }
                                repeatCount++;
                                showNewPass();
                            }
                        } else if (count == 0) {
                            remaining.setText("Quiz Complete");
                            shareDialog();
                        } else
                            remaining.setText(count + " card remaining");
                    } else {
                        if (count == 0) {
                            remaining.setText("Quiz Complete");
                            shareDialog();
                        } else
                            remaining.setText(count + " card remaining");
                    }
                }
                break;
            // Skip moves on without touching the scores or the flip label, on either side of the
            // card, and it always lowers count, so a skipped card uses up one answer.
            case R.id.skip:
                for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                    if (selectedCardDetailsModels.get(i).isCorrectIncorrect() == false) {
                        if ((i + 1) != selectedCardDetailsModels.size()) {
                            selectedCardDetailsModels.get(i).setCorrectIncorrect(true);
                            if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                if (!selectedCardDetailsModels.get(i + 1).getEnglishContext().isEmpty()) {
                                    if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                        relativeWord.setVisibility(View.GONE);
                                    else
                                        relativeWord.setVisibility(View.VISIBLE);
                                    description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishContext()));
                                } else
                                    relativeWord.setVisibility(View.GONE);

                                if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                    image.setVisibility(View.GONE);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                    linearImage.setLayoutParams(layoutParams);
                                } else {
                                    if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                        linearImage.setLayoutParams(layoutParams1);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                        relativeImages.setLayoutParams(layoutParams2);
                                        image.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {
                                word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                if (!selectedCardDetailsModels.get(i + 1).getGreekContext().isEmpty()) {
                                    if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                        relativeWord.setVisibility(View.GONE);
                                    else
                                        relativeWord.setVisibility(View.VISIBLE);
                                    description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekContext()));
                                } else
                                    relativeWord.setVisibility(View.GONE);

                                if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                    image.setVisibility(View.GONE);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                    linearImage.setLayoutParams(layoutParams);
                                } else {
                                    if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                        linearImage.setLayoutParams(layoutParams1);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                        relativeImages.setLayoutParams(layoutParams2);
                                        image.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            speech = selectedCardDetailsModels.get(i + 1).getSpeechPart();
                            derived = selectedCardDetailsModels.get(i + 1).getDerivedPart();
                            if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency") || getIntent().getStringExtra("activity").equalsIgnoreCase("Books") || getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                                try {
                                    drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i + 1).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                                    image.setBackgroundDrawable(drawable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                image.setVisibility(View.GONE);
                            }
                            card = selectedCardDetailsModels.get(i + 1).getCardName();
                            if (toggleAutomatic && !card.isEmpty()) {
                                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                        play.setVisibility(View.GONE);
                                    else {
                                        play.setVisibility(View.VISIBLE);
                                        PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", card);
                                    }
                                } else {
                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                        play.setVisibility(View.GONE);
                                    else {
                                        play.setVisibility(View.VISIBLE);
                                        PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", card);
                                    }
                                }
                            }

                            // Unlike incorrect and correct, the break sits inside the not-last
                            // test, so an unanswered last card ends the loop by running out of
                            // cards; the outcome is the same.
                            break;
                        }

                    }
                }
                count--;
                // Same pass and end checks as the answer paths, applied after every skip.
                if (count != 0 && count % selectedCardDetailsModels.size() == 0) {
                    if (repeatCount <= Integer.parseInt(requireCorrectAnswer)) {
                        for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                            selectedCardDetailsModels.get(i).setCorrectIncorrect(false);
                        }
                        repeatCount++;
                        showNewPass();
                    }
                } else if (count == 0) {
                    remaining.setText("Quiz Complete");
                    shareDialog();
                } else
                    remaining.setText(count + " card remaining");
                break;
            case R.id.flip:
                // From the question side: show the answer of the first unanswered card without
                // marking it, and relabel to "correct" so the next flip press scores it.
                if (flip.getText().toString().trim().equalsIgnoreCase("flip")) {
                    flip.setText("correct");

                    // At count 0 the quiz is over and only the label changes.
                    if (count != 0)
                        for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                            if (selectedCardDetailsModels.get(i).isCorrectIncorrect() == false) {
                                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                    // For principal decks in reverse, the word views change only
                                    // when the card has no memory text; otherwise they keep
                                    // showing the question.
                                    if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                        if (selectedCardDetailsModels.get(i).getEnglishMemory().isEmpty()) {
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                        }
                                    } else {
                                        if (selectedCardDetailsModels.get(i).getGreekContext().isEmpty()) {
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                        } else {
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                        }
                                    }

                                    // With examples and images both off, word_greek ends on the
                                    // English word whatever the branches above chose.
                                    if (getIntent().getBooleanExtra("toggleExample", false) == false && getIntent().getBooleanExtra("toggleImage", false) == false)
                                        word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));

                                    if (!selectedCardDetailsModels.get(i).getGreekContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    if (selectedCardDetailsModels.get(i).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        linearImage.setLayoutParams(layoutParams);
                                    } else {
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    card = selectedCardDetailsModels.get(i).getCardName();
                                } else {
                                    // Normal mode mirrors the reverse branch with the languages
                                    // swapped and English context deciding what word_greek shows.
                                    if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                        if (selectedCardDetailsModels.get(i).getEnglishMemory().isEmpty()) {
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                        }
                                    } else {
                                        if (selectedCardDetailsModels.get(i).getEnglishContext().isEmpty()) {
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                        } else
                                            word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                    }

                                    // With examples and images both off, word_greek goes back to
                                    // the Greek word.
                                    if (getIntent().getBooleanExtra("toggleExample", false) == false && getIntent().getBooleanExtra("toggleImage", false) == false)
                                        word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));

                                    if (!selectedCardDetailsModels.get(i).getEnglishContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    if (selectedCardDetailsModels.get(i).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        linearImage.setLayoutParams(layoutParams);
                                    } else {
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    card = selectedCardDetailsModels.get(i).getCardName();
                                }

                                speech = selectedCardDetailsModels.get(i).getSpeechPart();
                                derived = selectedCardDetailsModels.get(i).getDerivedPart();

                                // For non-principal decks word_greeks is set last and overrides
                                // the branches above. With no English context, or with both
                                // toggles off, it shows the answer-language word (English in
                                // normal mode, Greek in reverse); otherwise it shows the memory
                                // text.
                                if (!getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                    if (selectedCardDetailsModels.get(i).getEnglishContext().isEmpty())
                                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == true)
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                        else
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                    else if (getIntent().getBooleanExtra("toggleExample", false) == false && getIntent().getBooleanExtra("toggleImage", false) == false) {
                                        if (getIntent().getBooleanExtra("toggleReverseCard", false) == false)
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishWord()));
                                        else
                                            word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getGreekWord()));
                                    } else
                                        word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i).getEnglishMemory()));
                                }

                                if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency") || getIntent().getStringExtra("activity").equalsIgnoreCase("Books") || getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                                    try {
                                        drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                                        image.setBackgroundDrawable(drawable);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                    image.setVisibility(View.GONE);
                                }
                                Log.e(" clicked ", " clicked  card " + card);
                                // The label already reads "correct" by now, so both branches play
                                // with "correct": the back clip in normal mode, the plain clip in
                                // reverse.
                                if (toggleAutomatic && !card.isEmpty()) {
                                    if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                        if (selectedCardDetailsModels.get(i).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "correct", card);
                                        }
                                    } else {

                                        if (selectedCardDetailsModels.get(i).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), flip.getText().toString().trim(), card);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                } else if (flip.getText().toString().trim().equalsIgnoreCase("correct")) {
                    right_answer.setText(String.valueOf(Integer.parseInt(right_answer.getText().toString().trim()) + 1));
                    flip.setText("flip");
                    for (int i = 0; i < selectedCardDetailsModels.size(); i++) {
                        if (selectedCardDetailsModels.get(i).isCorrectIncorrect() == false) {
                            if ((i + 1) != selectedCardDetailsModels.size()) {
                                selectedCardDetailsModels.get(i).setCorrectIncorrect(true);
                                if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishWord()));
                                    if (!selectedCardDetailsModels.get(i + 1).getEnglishContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getEnglishContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    // Here an unnamed next card gives the text weight 0 and the
                                    // images container weight 1, unlike the weight-1 text set in
                                    // the other paths.
                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                                        linearImage.setLayoutParams(layoutParams);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        relativeImages.setLayoutParams(layoutParams2);
                                    } else {
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    card = selectedCardDetailsModels.get(i + 1).getCardName();
                                } else {
                                    word_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                    word_greeks.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekWord()));
                                    if (!selectedCardDetailsModels.get(i + 1).getGreekContext().isEmpty()) {
                                        if (getIntent().getBooleanExtra("toggleExample", false) == false)
                                            relativeWord.setVisibility(View.GONE);
                                        else
                                            relativeWord.setVisibility(View.VISIBLE);
                                        description_greek.setText(Html.fromHtml(selectedCardDetailsModels.get(i + 1).getGreekContext()));
                                    } else
                                        relativeWord.setVisibility(View.GONE);

                                    if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty()) {
                                        image.setVisibility(View.GONE);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                                        linearImage.setLayoutParams(layoutParams);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        relativeImages.setLayoutParams(layoutParams2);
                                    } else {
                                        if (getIntent().getBooleanExtra("toggleImage", false) == true) {
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
                                            linearImage.setLayoutParams(layoutParams1);
                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
                                            relativeImages.setLayoutParams(layoutParams2);
                                            image.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    card = selectedCardDetailsModels.get(i + 1).getCardName();
                                }

                                speech = selectedCardDetailsModels.get(i + 1).getSpeechPart();
                                derived = selectedCardDetailsModels.get(i + 1).getDerivedPart();
                                if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency") || getIntent().getStringExtra("activity").equalsIgnoreCase("Books") || getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                                    try {
                                        drawable = getResources().getDrawable(getResources().getIdentifier(selectedCardDetailsModels.get(i + 1).getCardName().replace("-", "_").toLowerCase(), "drawable", getPackageName()));
                                        image.setBackgroundDrawable(drawable);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                                    image.setVisibility(View.GONE);
                                }
                                Log.e(" clicked ", " correct card " + card);
                                if (toggleAutomatic && !card.isEmpty()) {
                                    if (getIntent().getBooleanExtra("toggleReverseCard", false) == true) {
                                        if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), "flip", card);
                                        }

                                    } else {
                                        if (selectedCardDetailsModels.get(i + 1).getCardName().isEmpty())
                                            play.setVisibility(View.GONE);
                                        else {
                                            play.setVisibility(View.VISIBLE);
                                            PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), flip.getText().toString().trim(), card);
                                        }
                                    }
                                }
                                break;
                            }

                        }
                    }
                    // Every right answer counts, so count falls here regardless of
                    // toggleIncorrectAnswer.
                    count--;
                    if (count != 0 && count % selectedCardDetailsModels.size() == 0) {
                        if (repeatCount <= Integer.parseInt(requireCorrectAnswer)) {
                            for (int j = 0; j < selectedCardDetailsModels.size(); j++) {
                                selectedCardDetailsModels.get(j).setCorrectIncorrect(false);
                            }
                            repeatCount++;
                            showNewPass();
                        }

                    } else if (count == 0) {
                        remaining.setText("Quiz Complete");
                        shareDialog();
                    } else
                        remaining.setText(count + " card remaining");
                }
                break;
            // Replays the current card's clip for the side the label names: in normal mode the
            // front while it reads "flip" and the back after a flip, the other way round in
            // reverse. With card still null, isEmpty in PlayMusic throws inside its try and
            // nothing plays.
            case R.id.play:
                PlayMusic(getIntent().getBooleanExtra("toggleReverseCard", false), flip.getText().toString().trim(), card);
                break;

        }
    }

    /**
     * A new pass starts again at card 0: its front replaces the last card of the pass, and the
     * count of cards left shows.
     */
    private void showNewPass() {
        SelectedCardDetailsModel first = selectedCardDetailsModels.get(0);
        boolean reverse = getIntent().getBooleanExtra("toggleReverseCard", false);
        // Uses the same side choice as onCreate: the English word in reverse mode, the Greek word
        // otherwise.
        word_greek.setText(Html.fromHtml(reverse ? first.getEnglishWord() : first.getGreekWord()));
        // Copies the already rendered text, so the HTML is parsed once.
        word_greeks.setText(word_greek.getText());
        // Only text fields change here; row visibility, the picture and the play button stay as
        // the previous card left them.
        description_greek.setText(Html.fromHtml(reverse ? first.getEnglishContext() : first.getGreekContext()));
        speech = first.getSpeechPart();
        derived = first.getDerivedPart();
        // From now on, play replays card 0's clip.
        card = first.getCardName();
        remaining.setText(count + " card remaining");
    }

    /**
     * Shows speech and derived for the current card in a dialog that only its OK button closes.
     * Both fields must be non-null, so a card must have been shown first.
     */
    private void tapInfoDialog() {
        final Dialog dialog = new Dialog(TranslateActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_info);
        // Copies the window's attributes so only width, height and gravity change; they take
        // effect when set back just before show.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        AppCompatTextView speechPart = dialog.findViewById(R.id.speech);
        AppCompatTextView derivedPart = dialog.findViewById(R.id.derived);
        // equalsIgnoreCase("") is an emptiness test; an empty value leaves its view as the layout
        // defines it.
        if (!speech.equalsIgnoreCase("")) {
            speechPart.setVisibility(View.VISIBLE);
            speechPart.setText(getString(R.string.part_of_speech) + speech);
        }
        if (!derived.equalsIgnoreCase("")) {
            derivedPart.setVisibility(View.VISIBLE);
            derivedPart.setText(getString(R.string.derived_word) + derived);
        }
        final AppCompatButton ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Opens the end-of-quiz dialog with the score and two share buttons. setCancelable(false)
     * means back and outside touches don't close it; only the close icon does.
     */
    private void shareDialog() {
        final Dialog dialog = new Dialog(TranslateActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_share);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        final AppCompatImageView close = dialog.findViewById(R.id.close);
        final AppCompatTextView textDialog = dialog.findViewById(R.id.textDialog);
        final AppCompatImageButton tweetShare = dialog.findViewById(R.id.tweetShare);
        final AppCompatImageButton facebookShare = dialog.findViewById(R.id.facebookShare);
        // The score reads right answers out of the current list size, which includes missed cards
        // re-queued under toggleIncorrectAnswer. For example, 7 right of 10 cards appends " (7 out
        // of 10)" to the message.
        textDialog.setText(getResources().getString(R.string.booya_just_completed_n_another_quiz_on_zenbeza)+" ("+right_answer.getText().toString().trim()+" out of "+selectedCardDetailsModels.size()+")");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tweetShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareBody = textDialog.getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                boolean installed = false;
                // Searches the apps that accept plain-text sends and targets the first whose
                // package starts with the Twitter app's package name, making the intent explicit.
                for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        installed = true;
                        break;
                    }
                }
                // Without that app, the encoded text goes to the web tweet address opened with
                // ACTION_VIEW, and a toast says the app was not found.
                if (installed)
                    startActivity(intent);
                else {
                    Intent i = new Intent();
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(shareBody)));
                    startActivity(i);
                    Toast.makeText(TranslateActivity.this, "Twitter app isn't found", Toast.LENGTH_LONG).show();
                }
            }


        });
        facebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = textDialog.getText().toString().trim();
                // The Facebook share carries the score as the quote with a fixed page and image
                // address; FacebookSdk is initialised in onCreate, before this button can exist.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(shareBody)
                        .setContentUrl(Uri.parse("https://www.website.com"))
                        .setImageUrl(Uri.parse("https://www.website.com/cup.png"))
                        .build();
                ShareDialog.show(TranslateActivity.this,content);
            }
        });
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

    }


    /**
     * Form-encodes the text for the query string: spaces become "+" and reserved characters become
     * percent escapes, so "7 out of 10" becomes "7+out+of+10".
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }  // Won't happen
    }

    /**
     * Plays the raw audio for one side of a card. buttonName, the flip label, picks the side:
     * "correct" means the back in normal mode and the front in reverse mode. In normal mode, card
     * "Logos-1" plays raw/logos_1 for "flip" and raw/logos_1back for "correct". An empty card_name
     * plays nothing after the old player is stopped.
     */
    void PlayMusic(boolean toggleReverseCard, String buttonName, String card_name) {
        Log.e(" clicked ", " PlayMusic buttonName " + buttonName);
        Log.e(" clicked ", " PlayMusic card_name " + card_name);
        try {
            // Stops and frees the previous clip first, so at most one plays at a time; failures
            // here are logged and ignored.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A clip that cannot be created leaves no player behind, rather than the released one.
        mediaPlayer = null;
        try {
            if (!card_name.isEmpty()) {
                // the "back" resource holds the audio for the other side of the card
                String clipName = null;
                if (toggleReverseCard == true) {
                    if (buttonName.equalsIgnoreCase("correct"))
                        clipName = card_name.replaceAll("-", "_").toLowerCase();
                    else
                        clipName = card_name.replaceAll("-", "_").toLowerCase() + "back";
                } else {
                    if (buttonName.equalsIgnoreCase("correct"))
                        clipName = card_name.replaceAll("-", "_").toLowerCase() + "back";
                    else
                        clipName = card_name.replaceAll("-", "_").toLowerCase();
                }
                Log.e(" clicked ", " PlayMusic temp " + clipName);
                // The type is given in the name, so getIdentifier looks in raw. For an unknown
                // clip either create throws or it returns no player and the next call throws; the
                // catch logs it and mediaPlayer stays null.
                mediaPlayer = MediaPlayer.create(this,
                        getResources().getIdentifier("raw/" + clipName, null, getPackageName()));
                // create returns a prepared player, so start can follow at once. Looping is off,
                // so the clip ends once and the slide show's completion listener fires.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the queue first keeps a pending slide from running after the screen leaves; the
     * clip is then stopped and freed.
     */
    @Override
    public void onBackPressed() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the screen any other way, or turning it, also stops the slide show and the audio.
     */
    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
