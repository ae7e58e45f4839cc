/*
 * Sets up a flashcard drill before it starts. It reads how the words were chosen (frequency,
 * principal, Books or chapter) from the opening intent's "activity" extra, or from values the
 * inherited getSecondPage() family returns, and shows a title, a range summary and a card count.
 * Taps on the word-type labels recount cards through DatabaseOpenHelper for the current mode, and
 * taps on the repeat and loop labels record a choice and move a black highlight. Pressing next
 * copies the card values, the chapter list, the toggle states and these choices into extras and
 * opens TranslateActivity.
 */
package com.zenbeza.fg.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.databases.DatabaseOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mode-dependent state lives in two lists: selectedValue serves the frequency, principal and
 * chapter modes, and sBooks serves Books mode. Whichever list the mode does not use stays empty.
 */
public class Mounce2Activity extends BaseActivity {
    @BindView(R.id.textActivity)
    AppCompatTextView textActivity;
    @BindView(R.id.rangeSelected)
    AppCompatTextView rangeSelected;
    @BindView(R.id.tvcardChosen)
    AppCompatTextView mCardChosen;
    @BindView(R.id.tvNouns)
    AppCompatTextView mNouns;
    @BindView(R.id.tvVerbs)
    AppCompatTextView mVerbs;
    @BindView(R.id.tvAdjectives)
    AppCompatTextView mAdjectives;
    @BindView(R.id.tvOther)
    AppCompatTextView mOthers;
    @BindView(R.id.tvAll)
    AppCompatTextView mAll;
    @BindView(R.id.requireOne)
    AppCompatTextView requireOne;
    @BindView(R.id.requireTwo)
    AppCompatTextView requireTwo;
    @BindView(R.id.requireThree)
    AppCompatTextView requireThree;
    @BindView(R.id.slideLoopTwo)
    AppCompatTextView slideLoopTwo;
    @BindView(R.id.slideLoopThree)
    AppCompatTextView slideLoopThree;
    @BindView(R.id.slideLoopFive)
    AppCompatTextView slideLoopFive;
    @BindView(R.id.textExclude)
    EditText textExclude;

    @BindView(R.id.toggleSlideLoop)
    ToggleButton toggleSlideLoop;

    @BindView(R.id.toggleReverseCard)
    ToggleButton toggleReverseCard;

    @BindView(R.id.toggleRandom)
    ToggleButton toggleRandom;

    @BindView(R.id.toggleIncorrectAnswer)
    ToggleButton toggleIncorrectAnswer;

    @BindView(R.id.toggleImage)
    ToggleButton toggleImage;

    @BindView(R.id.toggleExample)
    ToggleButton toggleExample;

    @BindView(R.id.toggleAutomatic)
    ToggleButton toggleAutomatic;

    /**
     * Sent as the "requireRepeatAnswer" extra. It stays "1" unless requireTwo or requireThree is
     * tapped, which set it to "2" or "3".
     */
    private String requireRepeatAnswer = "1";
    /**
     * Sent as the "slideLoop" extra. It is one of "2", "3" or "5", set by the three slideLoop
     * labels.
     */
    private String slideLoop = "2";
    private ArrayList<String> wordTypeList;
    private ArrayList<String> sBooks;
    /**
     * Values passed on as the "selectedValue" extra and counted by the word-type filters. They are
     * filled in onCreate and left empty in Books mode.
     */
    private ArrayList<String> selectedValue;
    private ArrayList<Integer> selectedChapter;
    private ArrayList<String> countValue;
    /**
     * Created in onCreate before any branch runs, because the Books branch queries a card count
     * right away.
     */
    private DatabaseOpenHelper db;
    /**
     * Filled only in frequency mode when "value" is "root", and read only to build the range text.
     */
    private ArrayList<String> selectedRootValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mounce2);
        ButterKnife.bind(this);
        db = new DatabaseOpenHelper(this);
        selectedValue = new ArrayList<>();
        wordTypeList = new ArrayList<>();
        sBooks = new ArrayList<>();
        selectedChapter = new ArrayList<>();
        countValue = new ArrayList<>();
        selectedRootValue = new ArrayList<>();

        // With no extras, no branch runs, so both lists stay empty and the labels keep their
        // layout text. The toggle defaults below still apply. When extras do exist, "activity"
        // must be among them, since equalsIgnoreCase is called on it directly.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("activity").equalsIgnoreCase("frequency")) {
                textActivity.setText("BY FREQUENCY OR ROOT");
                // A non-null getSecondPage() takes precedence over the "selectedValue" intent
                // extra. The same choice appears in every branch and again for "bookCheck" in
                // bookCheck().
                if (getSecondPage() != null) {
                    selectedValue.addAll(getSecondPage());
                } else {
                    selectedValue.addAll(getIntent().getStringArrayListExtra("selectedValue"));
                }

                // Sorting with c puts the numeric range ends first and last. For example
                // "10","9","100" becomes "9","10","100", where plain string order would give
                // "10","100","9".
                Collections.sort(selectedValue, c);

                // Any exception while building the range, such as a missing "value" extra or an
                // empty list, is printed and the range text is left unset. The card count below
                // still runs.
                try {
                    if (getIntent().getStringExtra("value").equalsIgnoreCase("root")) {
                        selectedRootValue.addAll(getIntent().getStringArrayListExtra("selectedRootValue"));
                        // In root mode the range shows the first and last root values in the order
                        // the intent gave them, unsorted. The card count still comes from
                        // selectedValue.
                        rangeSelected.setText("Frequency range:" + selectedRootValue.get(0) + " to " +
                                selectedRootValue.get(selectedRootValue.size() - 1));
                    } else {
                        rangeSelected.setText("Frequency range:" + selectedValue.get(0) + " to " +
                                selectedValue.get(selectedValue.size() - 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The count here is the list size, with no database query.
                mCardChosen.setText(selectedValue.size() + " cards chosen");

            } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("principal")) {
                textActivity.setText("PRINCIPAL PARTS DRILL");
                if (getSecondPage() != null) {
                    selectedValue.addAll(getSecondPage());
                } else {
                    selectedValue.addAll(getIntent().getStringArrayListExtra("selectedValue"));
                }
                Collections.sort(selectedValue, c);

                // This read happens outside any try, so this mode needs at least one selected
                // value.
                rangeSelected.setText("Frequency range:" + selectedValue.get(0) + " to " +
                        selectedValue.get(selectedValue.size() - 1));
                mCardChosen.setText(selectedValue.size() + " cards chosen");

            } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                // Books mode takes the title, chapters and book either from the inherited
                // getFirstPage(), getSecondPage() and getBookCheck(), or from the "bookName",
                // "selectedBooks" and "bookCheck" extras.
                if (getSecondPage() != null) {
                    textActivity.setText(getFirstPage());

                    sBooks.addAll(getSecondPage());
                    Collections.sort(sBooks, c);

                    // Joins the sorted chapters with ", " and no trailing separator. For example
                    // ["10","2","1"] sorts and joins to "1, 2, 10".
                    String string = "";
                    for (int i = 0; i < sBooks.size(); i++) {
                        if (i == sBooks.size() - 1) {
                            string += sBooks.get(i);
                        } else {
                            string += sBooks.get(i) + ", ";
                        }
                    }


                    rangeSelected.setText("Include vocabulary from chapter: " +
                            string);

                    // The count is a database query over every part of speech ("all") rather than
                    // a list size, because sBooks holds the chapter names shown above, not cards.
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, getBookCheck(), "all"
                    )) + " cards chosen");

                } else {
                    textActivity.setText(getIntent().getStringExtra("bookName"));

                    sBooks.addAll(getIntent().getStringArrayListExtra("selectedBooks"));
                    Collections.sort(sBooks, c);

                    String string = "";
                    for (int i = 0; i < sBooks.size(); i++) {
                        if (i == sBooks.size() - 1) {
                            string += sBooks.get(i);
                        } else {
                            string += sBooks.get(i) + ", ";
                        }
                    }

                    rangeSelected.setText("Include vocabulary from chapter: " +
                            string);

                    mCardChosen.setText("" + (db.getBooksParts(sBooks, getIntent().getStringExtra("bookCheck"), "all"
                    )) + " cards chosen");

                }
            } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                // Chapter mode fills selectedValue from getSecondPage() or the "countValue" extra
                // and does not sort it. The range text is shown exactly as given.
                textActivity.setText("BY NT CHAPTER");
                if (getSecondPage() != null) {
                    rangeSelected.setText("Chapter range : " + getChapterRange());

                    selectedValue.addAll(getSecondPage());
                } else {
                    rangeSelected.setText("Chapter range : " + getIntent().getStringExtra("chapterRange"));

                    selectedValue.addAll(getIntent().getStringArrayListExtra("countValue"));
                }


                mCardChosen.setText(selectedValue.size() + " cards chosen");

            }
        }


        // Defaults applied after whichever branch ran: five options start on, while reverse card
        // and slide loop start off.
        toggleAutomatic.setChecked(true);
        toggleExample.setChecked(true);
        toggleImage.setChecked(true);
        toggleIncorrectAnswer.setChecked(true);
        toggleRandom.setChecked(true);
        toggleReverseCard.setChecked(false);
        toggleSlideLoop.setChecked(false);

    }

    /**
     * One handler serves every label plus the back and next controls, dispatched on the view id.
     */
    @OnClick({R.id.requireOne, R.id.requireTwo, R.id.requireThree, R.id.slideLoopThree, R.id.slideLoopFive, R.id.slideLoopTwo, R.id.back, R.id.next, R.id.tvAll, R.id.tvAdjectives, R.id.tvNouns, R.id.tvOther, R.id.tvVerbs})
    void clicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The overridePendingTransition call right after onBackPressed sets the slide
                // animation used as this screen closes.
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case R.id.requireOne:

                // Each group of three acts like a radio group. The tapped label turns black, the
                // other two get colorSetup, and the string kept for the next screen changes.
                requireOne.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                requireTwo.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                requireThree.setBackgroundColor(getResources().getColor(R.color.colorSetup));

                requireRepeatAnswer = "1";
                break;
            case R.id.requireTwo:

                requireOne.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                requireTwo.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                requireThree.setBackgroundColor(getResources().getColor(R.color.colorSetup));

                requireRepeatAnswer = "2";
                break;
            case R.id.requireThree:

                requireOne.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                requireTwo.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                requireThree.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                requireRepeatAnswer = "3";
                break;
            case R.id.slideLoopTwo:

                slideLoopTwo.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                slideLoopThree.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                slideLoopFive.setBackgroundColor(getResources().getColor(R.color.colorSetup));

                slideLoop = "2";
                break;
            case R.id.slideLoopThree:

                slideLoopTwo.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                slideLoopThree.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                slideLoopFive.setBackgroundColor(getResources().getColor(R.color.colorSetup));

                slideLoop = "3";
                break;
            case R.id.slideLoopFive:

                slideLoopTwo.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                slideLoopThree.setBackgroundColor(getResources().getColor(R.color.colorSetup));
                slideLoopFive.setBackgroundColor(getResources().getColor(R.color.colorBlack));

                slideLoop = "5";
                break;
            // The word-type filters only change the count and the green highlight. No field
            // records the chosen type, so next still sends the full selectedValue.
            case R.id.tvAll:
                // Books mode queries the database. The other modes, chapter included, show the
                // list size with no query.
                if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, bookCheck(), "all"
                    )) + " cards chosen");
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                    mCardChosen.setText(selectedValue.size() + " cards chosen");

                } else {
                    mCardChosen.setText(selectedValue.size() + " cards chosen");

                }

                mAll.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                mAdjectives.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mNouns.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mOthers.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mVerbs.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.tvAdjectives:
                // Prints the frequency-based adjective count to standard output whatever the mode.
                // The printed value does not reach the label.
                System.out.println("size" + db.getSpeechParts(selectedValue, "adjective"));

                if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, bookCheck(), "adjective"
                    )) + " cards chosen");
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                    // Chapter mode counts by word id for the given type, unlike the frequency and
                    // principal modes.
                    mCardChosen.setText(db.getWordID(selectedValue, "adjective") + " cards chosen");
                } else {
                    // A "value" of "root" counts by word ids. A frequency range, and principal parts
                    // with no "value", count by frequency entries.
                    if (!"root".equalsIgnoreCase(getIntent().getStringExtra("value"))) {
                        mCardChosen.setText(db.getSpeechParts(selectedValue, "adjective") + " cards chosen");
                    } else {
                        mCardChosen.setText(db.getSpeechPartRoots(selectedValue, "adjective") + " cards chosen");
                    }
                }


                mAll.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mAdjectives.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                mNouns.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mOthers.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mVerbs.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.tvNouns:
                // Prints the frequency-based noun count to standard output whatever the mode,
                // separately from the label text.
                System.out.println("size" + db.getSpeechParts(selectedValue, "noun"));

                if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, bookCheck(), "noun"
                    )) + " cards chosen");
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                    mCardChosen.setText(db.getWordID(selectedValue, "noun") + " cards chosen");
                } else {
                    if (!"root".equalsIgnoreCase(getIntent().getStringExtra("value"))) {
                        mCardChosen.setText(db.getSpeechParts(selectedValue, "noun") + " cards chosen");
                    } else {
                        mCardChosen.setText(db.getSpeechPartRoots(selectedValue, "noun") + " cards chosen");
                    }
                }

                mAll.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mAdjectives.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mNouns.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                mOthers.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mVerbs.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.tvVerbs:

                if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, bookCheck(), "verb"
                    )) + " cards chosen");
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                    mCardChosen.setText(db.getWordID(selectedValue, "verb") + " cards chosen");
                } else {
                    if (!"root".equalsIgnoreCase(getIntent().getStringExtra("value"))) {
                        mCardChosen.setText(db.getSpeechParts(selectedValue, "verb") + " cards chosen");
                    } else {
                        mCardChosen.setText(db.getSpeechPartRoots(selectedValue, "verb") + " cards chosen");
                    }
                }

                mAll.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mAdjectives.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mNouns.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mOthers.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mVerbs.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                break;
            case R.id.tvOther:

                if (getIntent().getStringExtra("activity").equalsIgnoreCase("Books")) {
                    // The type string used for this label is "others" in all three kinds of query.
                    mCardChosen.setText("" + (db.getBooksParts(sBooks, bookCheck(), "others"
                    )) + " cards chosen");
                } else if (getIntent().getStringExtra("activity").equalsIgnoreCase("chapter")) {
                    mCardChosen.setText(db.getWordID(selectedValue, "others") + " cards chosen");

                } else {
                    if (!"root".equalsIgnoreCase(getIntent().getStringExtra("value"))) {
                        mCardChosen.setText(db.getSpeechParts(selectedValue, "others") + " cards chosen");
                    } else {
                        mCardChosen.setText(db.getSpeechPartRoots(selectedValue, "others") + " cards chosen");
                    }
                }

                mAll.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mAdjectives.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mNouns.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mOthers.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                mVerbs.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                break;

            case R.id.next:
                // Every option travels as an extra. "activity" and "value" are copied from the
                // intent that opened this screen, so they are null here whenever that intent
                // lacked them.
                Intent i = new Intent(Mounce2Activity.this, TranslateActivity.class);

                i.putExtra("selectedValue", selectedValue);
                i.putExtra("activity", getIntent().getStringExtra("activity"));
                //send list of books Selected
                i.putExtra("selectedBooks", sBooks);
                // bookCheck() is re-evaluated at this point rather than cached, so it reflects
                // whether a second page exists now.
                i.putExtra("bookCheck", bookCheck());
                i.putExtra("toggleAutomatic", toggleAutomatic.isChecked());
                i.putExtra("toggleExample", toggleExample.isChecked());
                i.putExtra("toggleImage", toggleImage.isChecked());
                i.putExtra("toggleIncorrectAnswer", toggleIncorrectAnswer.isChecked());
                i.putExtra("toggleRandom", toggleRandom.isChecked());
                i.putExtra("toggleReverseCard", toggleReverseCard.isChecked());
                i.putExtra("toggleSlideLoop", toggleSlideLoop.isChecked());
                i.putExtra("slideLoop", slideLoop);
                i.putExtra("requireRepeatAnswer", requireRepeatAnswer);
                i.putExtra("value", getIntent().getStringExtra("value"));
                // The exclude field's text is trimmed and sent under the "correctAnswer" key.
                i.putExtra("correctAnswer", textExclude.getText().toString().trim());
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }

    }

    /**
     * The book the counts and the quiz use: the stored one when a second page is stored, as at
     * setup, otherwise the one this screen was opened with.
     */
    private String bookCheck() {
        return getSecondPage() != null ? getBookCheck() : getIntent().getStringExtra("bookCheck");
    }

    /**
     * Matches the run of digits at the start of a string. It is read only by c.
     */
    final Pattern p = Pattern.compile("^\\d+");

    /**
     * Orders strings by their leading integer first, then by plain string order to break ties.
     */
    Comparator<String> c = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            // parse the Integer prefix of each token
            Matcher m = p.matcher(o1);
            // If either string has no leading digits, the two are compared as plain strings. For
            // example "5" and "abc" compare by character, which puts "5" first.
            if (!m.find()) {
                return o1.compareTo(o2);
            }

            // Parsing turns the prefix into a number, so "9" sorts before "10" even though '9' is
            // greater than '1'.
            Integer i1 = Integer.parseInt(m.group());
            m = p.matcher(o2);
            if (!m.find()) {
                return o1.compareTo(o2);
            }

            Integer i2 = Integer.parseInt(m.group());
            int result = i1.compareTo(i2);

            if (result != 0) {
                return result;
            } else {
                // Equal prefixes fall back to string order, so "12" comes before "12a", and "012"
                // before "12".
                return o1.compareTo(o2);
            }
        }
    };
}
