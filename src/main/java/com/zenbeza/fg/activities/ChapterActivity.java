/*
 * Lets the user pick a range of chapters with four number pickers (start name and chapter, end
 * name and chapter) and shows how many distinct word IDs the database returns for every chapter
 * number in that range. Each picker change stores its index into fields, then runs one of four
 * AsyncTasks on a direct executor. The task rewrites from or to and rebuilds selectedChapter as
 * the inclusive run between them. Its onPostExecute then queries the database, dedupes the IDs
 * into countValue and updates the count label. Next can save the choice to the shared preferences
 * and passes it to Mounce2Activity; a saved list makes onCreate go straight there.
 */
package com.zenbeza.fg.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.databases.DatabaseOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChapterActivity extends BaseActivity {


    @BindView(R.id.picker1)
    NumberPicker picker1;
    @BindView(R.id.picker2)
    NumberPicker picker2;
    @BindView(R.id.picker3)
    NumberPicker picker3;
    @BindView(R.id.picker4)
    NumberPicker picker4;
    @BindView(R.id.noCardChosen)
    AppCompatTextView mCardChosen;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    /**
     * pic1 and pic2 index the name pickers into the parallel arrays. chap1 and chap2 mirror the
     * chapter pickers, which start at chapter 1.
     */
    private int chap1 = 1, chap2 = 1, pic1 = 0, pic2 = 0;
    /**
     * from and to are chapter numbers, not picker indexes; both start at 930, matching the single
     * entry onCreate seeds into selectedChapter.
     */
    private int from = 930, to = 930;
    /**
     * These four build the range label on Next, as in "Matt 1 to Matt 3"; fromValue and toValue
     * hold chapter numbers as text.
     */
    private String fromName = "Matt", fromValue = "1", toName = "Matt", toValue = "1";
    /**
     * arrayAuthor, arrayChapter and arrayRefrence are parallel and indexed by picker position.
     * They hold the displayed name, that name's chapter count, and the number its chapter 1 maps
     * to. The last two must be at least as long as arrayAuthor.
     */
    private String[] arrayAuthor;
    private Integer[] arrayChapter, arrayRefrence;
    /**
     * Holds the distinct word IDs for the current range; its size is the count shown, and it is
     * what Next saves and passes on.
     */
    private ArrayList<String> countValue;
    private DatabaseOpenHelper db;
    /**
     * Reused as scratch space for deduplication; it is replaced by a fresh set on each pass.
     */
    private HashSet<String> hashSet;
    private ArrayList<Integer> selectedChapter;
    private ArrayList<String> chapterNumberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        ButterKnife.bind(this);

        // The diagonal in inches comes from pixel size over dpi on each axis. For example, 1200 by
        // 1920 px at 240 dpi gives 5 by 8 in, about 9.4 in, which takes the second branch.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        // Screens of 7 inches and more get a larger checkbox
        if (diagonalInches >= 10) {
            checkbox.setScaleX(2);
            checkbox.setScaleY(2);
        } else if (diagonalInches >= 7) {
            checkbox.setScaleX(2);
            checkbox.setScaleY(2);
        }


        db = new DatabaseOpenHelper(this);
        countValue = new ArrayList<>();
        selectedChapter = new ArrayList<>();
        selectedChapter.add(930);
        chapterNumberList = new ArrayList<>();
        // The database's chapter numbers are deduplicated through a set, stripped of every null
        // and empty entry, then sorted by numeric prefix with chapterComparator.
        chapterNumberList.addAll(db.getChapterNumber());
        hashSet = new HashSet<>();
        hashSet.addAll(chapterNumberList);
        chapterNumberList.clear();
        chapterNumberList.addAll(hashSet);
        chapterNumberList.removeAll(Arrays.asList(null, ""));
        Collections.sort(chapterNumberList, chapterComparator);

        // Drops the two entries that sort last; the list must hold at least two entries here, or
        // remove(-1) throws.
        chapterNumberList.remove(chapterNumberList.size() - 1);
        chapterNumberList.remove(chapterNumberList.size() - 1);

        System.out.println("chapter value--" + chapterNumberList);
        countValue.clear();
        // The first count uses the seeded range, before any picker moves; each task's
        // onPostExecute repeats the same query, dedupe and display steps.
        countValue.addAll(db.getWordID(selectedChapter));
        hashSet = new HashSet<>();
        hashSet.addAll(countValue);
        countValue.clear();
        countValue.addAll(hashSet);
        mCardChosen.setText(countValue.size() + " cards chosen");
        // Copies the resource arrays into boxed arrays so they can be indexed by picker position
        // alongside one another.
        arrayAuthor = new String[getResources().getStringArray(R.array.author).length];
        for (int i = 0; i < getResources().getStringArray(R.array.author).length; i++) {
            arrayAuthor[i] = getResources().getStringArray(R.array.author)[i];
        }

        arrayChapter = new Integer[getResources().getIntArray(R.array.chapter).length];
        for (int i = 0; i < getResources().getIntArray(R.array.chapter).length; i++) {
            arrayChapter[i] = getResources().getIntArray(R.array.chapter)[i];
        }
        arrayRefrence = new Integer[getResources().getIntArray(R.array.reference).length];
        for (int i = 0; i < getResources().getIntArray(R.array.reference).length; i++) {
            arrayRefrence[i] = getResources().getIntArray(R.array.reference)[i];
        }


        // The scroll listener on picker1 stays active and runs Picker1 when a scroll comes to
        // rest. Its value listener is replaced by the anonymous one set below.
        PickerListener1 listener = new PickerListener1();
        picker1.setMinValue(0);
        picker1.setOnScrollListener(listener);
        picker1.setOnValueChangedListener(listener);
        picker1.setMaxValue(arrayAuthor.length - 1);
        picker1.setDisplayedValues(arrayAuthor);
        picker1.setWrapSelectorWheel(false);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // pic1 must be set before the task starts, because Picker1 reads it to look up the
                // chapter count and reference.
                pic1 = numberPicker.getValue();
                // A direct executor runs the task's work on this thread, so selectedChapter is
                // never rebuilt while another task or a Next click reads it.
                new Picker1().executeOnExecutor(Runnable::run);
                fromName = arrayAuthor[numberPicker.getValue()];

            }
        });
        // The chapter pickers start at a range of 1 to 28; choosing a name narrows the maximum to
        // that name's chapter count.
        picker2.setMinValue(1);
        picker2.setMaxValue(28);
        picker2.setWrapSelectorWheel(false);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                chap1 = numberPicker.getValue();
                new Picker2().executeOnExecutor(Runnable::run);
                fromValue = String.valueOf(numberPicker.getValue());

            }
        });


        picker3.setMinValue(0);
        picker3.setMaxValue(arrayAuthor.length - 1);
        picker3.setDisplayedValues(arrayAuthor);
        picker3.setWrapSelectorWheel(false);
        picker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                pic2 = numberPicker.getValue();
                new Picker3().executeOnExecutor(Runnable::run);
                toName = arrayAuthor[numberPicker.getValue()];

            }
        });


        picker4.setMinValue(1);
        picker4.setMaxValue(28);
        picker4.setWrapSelectorWheel(false);
        picker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                chap2 = numberPicker.getValue();
                new Picker4().executeOnExecutor(Runnable::run);
                toValue = String.valueOf(numberPicker.getValue());

            }
        });

        // A chapter list saved by an earlier Next sends the user straight on, leaving this screen
        // beneath it on the back stack.
        if (getSecondPage() != null) {
            Intent intent = new Intent(this, Mounce2Activity.class);
            intent.putExtra("activity", "chapter");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @OnClick({R.id.back, R.id.next})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;

            case R.id.next:
                // Saving needs both a stored first page and a ticked checkbox; otherwise nothing
                // is written and only the intent carries the choice.
                if (getFirstPage() != null) {
                    if (checkbox.isChecked()) {
                        Set<String> set = new HashSet<String>();
                        set.addAll(countValue);
                        setSecondPage(set);
                        setChapterRange(fromName + " " + fromValue + " to " + toName + " " + toValue);
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        // Chapter numbers become strings because preferences store only string
                        // sets, and the set drops their order.
                        for (int i = 0; i < selectedChapter.size(); i++) {
                            stringArrayList.add(String.valueOf(selectedChapter.get(i)));
                        }
                        Set<String> setChapters = new HashSet<String>();
                        setChapters.addAll(stringArrayList);
                        setSelectedChapter(setChapters);
                    }
                }
                Intent intent = new Intent(this, Mounce2Activity.class);
                // Both lists are ArrayLists and therefore Serializable, so they travel as
                // Serializable extras.
                intent.putExtra("countValue", countValue);
                intent.putExtra("chapterRange", fromName + " " + fromValue + " to " + toName + " " + toValue);
                intent.putExtra("selectedChapter", selectedChapter);
                intent.putExtra("activity", "chapter");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    /**
     * Picker4 and Picker3 recompute the end of the range, Picker2 and Picker1 the start. Each
     * rebuilds selectedChapter as every chapter between from and to, on the UI thread that starts
     * it.
     */
    private class Picker4 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            selectedChapter.clear();
            // Chapter 1 maps to the name's reference value and chapter n to reference + n - 1. For
            // example, reference 40 at chapter 3 gives to = 42; with from = 45, the min/max swap
            // yields the run 42, 43, 44, 45, so the end may sit before the start.
            if (chap2 == 1) {
                to = arrayRefrence[pic2];
            } else {
                to = arrayRefrence[pic2] + (chap2 - 1);
            }

            int min, max;
            if (from > to) {
                min = to;
                max = from;
            } else {
                min = from;
                max = to;
            }
            for (int i = min; i <= max; i++) {
                selectedChapter.add(i);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            countValue.clear();
            // getWordID takes the whole chapter list; the HashSet pass removes IDs repeated across
            // chapters, so the label counts each word once.
            countValue.addAll(db.getWordID(selectedChapter));
            hashSet = new HashSet<>();
            hashSet.addAll(countValue);
            countValue.clear();
            countValue.addAll(hashSet);
            mCardChosen.setText(countValue.size() + " cards chosen");

        }
    }

    private class Picker3 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // A name with fewer chapters brings the end chapter down to its last one, as the
            // picker shows once narrowed.
            chap2 = Math.min(chap2, arrayChapter[pic2]);
            // toValue follows the clamped chap2, so the saved label matches the picker after
            // narrowing.
            toValue = String.valueOf(chap2);
            selectedChapter.clear();
            if (chap2 == 1) {
                to = arrayRefrence[pic2];
            } else {
                to = arrayRefrence[pic2] + (chap2 - 1);
            }

            int min, max;
            if (from > to) {
                min = to;
                max = from;
            } else {
                min = from;
                max = to;
            }
            for (int i = min; i <= max; i++) {
                selectedChapter.add(i);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            countValue.clear();
            countValue.addAll(db.getWordID(selectedChapter));
            hashSet = new HashSet<>();
            hashSet.addAll(countValue);
            countValue.clear();
            countValue.addAll(hashSet);
            mCardChosen.setText(countValue.size() + " cards chosen");
            // Narrows the end-chapter picker to the chapter count of the new name, which chap2
            // already keeps within.
            picker4.setMaxValue(arrayChapter[pic2]);
        }
    }

    private class Picker2 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            selectedChapter.clear();
            if (chap1 == 1) {
                from = arrayRefrence[pic1];
            } else {
                from = arrayRefrence[pic1] + (chap1 - 1);
            }
            int min, max;
            // When to equals from, the else branch still yields a single-element run, so ties need
            // no case of their own.
            if (to > from) {
                min = from;
                max = to;
            } else {
                min = to;
                max = from;
            }


            for (int i = min; i <= max; i++) {
                selectedChapter.add(i);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            countValue.clear();
            countValue.addAll(db.getWordID(selectedChapter));
            hashSet = new HashSet<>();
            hashSet.addAll(countValue);
            countValue.clear();
            countValue.addAll(hashSet);
            mCardChosen.setText(countValue.size() + " cards chosen");


        }
    }

    private class Picker1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // A name with fewer chapters brings the start chapter down to its last one, as the
            // picker shows once narrowed.
            chap1 = Math.min(chap1, arrayChapter[pic1]);
            // fromValue follows the clamped chap1, so the range label matches the narrowed picker.
            fromValue = String.valueOf(chap1);
            selectedChapter.clear();
            if (chap1 == 1) {
                from = arrayRefrence[pic1];
            } else {
                from = arrayRefrence[pic1] + (chap1 - 1);
            }
            System.out.println("value  " + arrayAuthor[pic1] + "  " + chap1);
            int min, max;
            if (to > from) {
                min = from;
                max = to;
            } else {
                min = to;
                max = from;
            }


            for (int i = min; i <= max; i++) {
                selectedChapter.add(i);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            countValue.clear();
            countValue.addAll(db.getWordID(selectedChapter));
            hashSet = new HashSet<>();
            hashSet.addAll(countValue);
            countValue.clear();
            countValue.addAll(hashSet);
            mCardChosen.setText(countValue.size() + " cards chosen");
            // Narrows the start-chapter picker to the chapter count of the new name, which chap1
            // already keeps within.
            picker2.setMaxValue(arrayChapter[pic1]);

        }
    }

    /**
     * Records picker1's scroll state and, each time it returns to idle, recomputes the start for
     * the value the picker rests on.
     */
    private class PickerListener1 implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
        /**
         * Indicates the state of scrolling.
         */
        private int scrollState = SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            this.scrollState = scrollState;
            // pic1 is refreshed on every state change, so it holds the current position even
            // mid-scroll.
            pic1 = view.getValue();
            if (scrollState == SCROLL_STATE_IDLE) {
                new Picker1().executeOnExecutor(Runnable::run);
                fromName = arrayAuthor[view.getValue()];

            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        }
    }


    /**
     * Orders strings by their leading digits as integers, so "9b" comes before "10a", where plain
     * string order puts "10a" first. Equal prefixes such as "2a" and "2b" fall back to string
     * order, as does any string without leading digits. A prefix too large for int makes parseInt
     * throw NumberFormatException.
     */
    final Pattern numberPattern = Pattern.compile("^\\d+");
    Comparator<String> chapterComparator = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            Matcher lhsMatcher = numberPattern.matcher(lhs);
            if (!lhsMatcher.find())
                return lhs.compareTo(rhs); // Strings not starting with a number fall back to plain ordering
            Integer x = Integer.parseInt(lhsMatcher.group());
            Matcher rhsMatcher = numberPattern.matcher(rhs);
            if (!rhsMatcher.find())
                return lhs.compareTo(rhs);
            Integer y = Integer.parseInt(rhsMatcher.group());
            int d = x.compareTo(y);
            if (d != 0)
                return d;
            else
                return lhs.compareTo(rhs);
        }
    };

}
