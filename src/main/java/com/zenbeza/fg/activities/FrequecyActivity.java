/*
 * Lets the user pick a range of card frequencies or a range of word roots, counts the cards in
 * that range and passes the selection to Mounce2Activity. onCreate fills picker1 and picker2 with
 * the distinct frequencies from the database and picker3 and picker4 with the cleaned and sorted
 * root names. Moving picker1 or picker2 runs countValueFirst. When picker3 or picker4 comes to
 * rest, DoCalculationTask runs countValueSecond. Both methods refill the shared selectedValue list
 * and set value to "range" or "root" to say what it holds. The Next click sends those lists on,
 * and when the checkbox is checked and a first page is stored it also saves them.
 */
package com.zenbeza.fg.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.databases.DatabaseOpenHelper;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FrequecyActivity extends BaseActivity {

    /**
     * Collects the ids that db.getRootWordId returns for the chosen roots. Each DoCalculationTask
     * clears it before its work and removes duplicates afterwards.
     */
    ArrayList<String> selectedRoot = new ArrayList<>();
    HashSet<String> hashSetRoot;
    HashSet<String> hashSet;
    /**
     * Not read or written by the code in this class.
     */
    public static Map<Integer, String[]> mapRoot = new HashMap<Integer, String[]>();

    @BindView(R.id.picker1)
    NumberPicker picker1;
    @BindView(R.id.picker2)
    NumberPicker picker2;
    @BindView(R.id.picker3)
    NumberPicker picker3;
    @BindView(R.id.picker4)
    NumberPicker picker4;
    @BindView(R.id.tvcardChosen)
    AppCompatTextView mCardChosen;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    private String[] array;
    private Handler handler;
    private DatabaseOpenHelper db;
    /**
     * Distinct frequencies in descending order; it supplies the labels that picker1 and picker2
     * show.
     */
    private ArrayList<String> wordfrequency;
    /**
     * Distinct roots from db.getRootF as stored, so picker3 and picker4 take their maximum index
     * from its size.
     */
    private ArrayList<String> wordRoots;
    /**
     * Holds frequency entries after countValueFirst, and root ids after countValueSecond; this is
     * the list the Next click checks and sends.
     */
    private ArrayList<String> selectedValue;
    /**
     * Root names of the last root range, kept apart because selectedValue is overwritten with ids.
     */
    private ArrayList<String> selectedRootValue;
    private String[] arrayRoots;

    /**
     * Either "range" or "root", depending on which method last filled selectedValue; it goes to
     * Mounce2Activity as "value".
     */
    private String value = "";
    private String valueFrom = "";
    private String valueTo = "";
    private String valueRootFrom = "";
    private String valueRootTo = "";
    private int count = 0;
    /**
     * Every frequency from the database including repeats, sorted the same way as wordfrequency,
     * so a range of indices covers one entry per card.
     */
    private ArrayList<String> wordfqy;
    private ArrayList<String> wordRot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequecy);
        ButterKnife.bind(this);

        db = new DatabaseOpenHelper(this);

        wordfrequency = new ArrayList<String>();
        wordRoots = new ArrayList<String>();
        selectedValue = new ArrayList<String>();
        selectedRootValue = new ArrayList<String>();
        wordfqy = new ArrayList<String>();
        wordRot = new ArrayList<String>();


        // Screen diagonal in inches; enlarge the checkbox on tablets
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float xInches = widthPixels / xdpi;
        float yInches = heightPixels / ydpi;
        double screenInches = Math.sqrt(xInches * xInches + yInches * yInches);
        // Example: 1080x1920 pixels at 480 dpi gives 2.25 by 4 inches, about 4.6 in diagonal, so
        // no scaling. Both branches set the same 2x scale, so any screen of 7 in or more is
        // enlarged.
        if (screenInches >= 10 ){
            checkbox.setScaleX(2.0f);
            checkbox.setScaleY(2.0f);
        }else if (screenInches >= 7 ){
            checkbox.setScaleX(2.0f);
            checkbox.setScaleY(2.0f);
        }

        wordfrequency.addAll(db.getWordFrequency());
        wordfqy.addAll(wordfrequency);
        // Sorting ascending with c and then reversing gives descending order by leading number,
        // matching the order of the picker labels.
        Collections.sort(wordfqy,c);
        Collections.reverse(wordfqy);


        // The HashSet drops repeated frequencies but loses their order, so the list must be sorted
        // again afterwards.
        hashSet = new HashSet<String>();
        hashSet.addAll(wordfrequency);
        wordfrequency.clear();
        wordfrequency.addAll(hashSet);


        Collections.sort(wordfrequency,c);
        picker1.setMinValue(0);
        // Indices 0 to size-1 line up with array, so picker values can be used directly as array
        // indices in the listeners.
        picker1.setMaxValue(wordfrequency.size() - 1);
        array = new String[wordfrequency.size()];
        Collections.reverse(wordfrequency);
        for (int i = 0; i < wordfrequency.size(); i++) {
            array[i] = wordfrequency.get(i);
        }
        picker1.setDisplayedValues(array);
        picker1.setWrapSelectorWheel(false);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker1, int oldVal, int newVal) {
                // picker1.getValue() is the new index, so array gives the displayed frequency
                // string.
                System.out.println("picker1 " + array[picker1.getValue()]);
                valueFrom = array[picker1.getValue()];
                countValueFirst();
            }
        });

        picker2.setMinValue(0);
        picker2.setMaxValue(wordfrequency.size() - 1);
        picker2.setDisplayedValues(array);
        picker2.setWrapSelectorWheel(false);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                System.out.println("picker1 " + array[picker.getValue()]);
                valueTo = array[picker.getValue()];
                // If picker2 moves before picker1, the start is set to a fixed string. When no
                // wordfqy entry equals it, countValueFirst leaves the start index at 0, which is
                // the top of the list.
                if(valueFrom.equalsIgnoreCase("")){
                    valueFrom = "19867";
                }
                countValueFirst();
            }
        });

        System.out.println(db.getRootF());
        // Repeated roots are dropped through hashSetRoot in the same way as the frequencies.
        wordRoots.addAll(db.getRootF());
        hashSetRoot = new HashSet<String>();
        hashSetRoot.addAll(wordRoots);
        wordRoots.clear();
        wordRoots.addAll(hashSetRoot);


        arrayRoots = new String[wordRoots.size()];
        for (int i = 0; i < wordRoots.size(); i++) {
            // Only the first rule that matches is applied to each root, and the chosen character
            // is replaced at every position it occurs. Example: a root containing both a space and
            // one of the listed characters keeps its space.
            if(wordRoots.get(i).contains("\u0391")){
                arrayRoots[i] = wordRoots.get(i).replace("\u0391","\u03b1" );
            }else if(wordRoots.get(i).contains("\u1F08")){
                arrayRoots[i] = wordRoots.get(i).replace("\u1F08", "\u03b1");
            }else if(wordRoots.get(i).contains("\u1F19")){
                arrayRoots[i] = wordRoots.get(i).replace("\u1F19", "\u03b5");
            }else if(wordRoots.get(i).contains("\u0396")){
                arrayRoots[i] = wordRoots.get(i).replace("\u0396","" );
            }else if(wordRoots.get(i).contains("\u1F38")){
                arrayRoots[i] = wordRoots.get(i).replace("\u1F38", "\u1F31");
            }else if (wordRoots.get(i).contains(" ")) {
                arrayRoots[i] = wordRoots.get(i).replace(" ", "");
            } else {
                arrayRoots[i] = wordRoots.get(i);
            }
        }

        // Sort ignoring accents by comparing the decomposed forms
        Collections.sort(Arrays.asList(arrayRoots), new Comparator<String>()
        {
            @Override
            public int compare(final String p1, final String p2)
            {
                // Arrays.asList is backed by arrayRoots, so this sort reorders the array itself.
                // Index i in arrayRoots is then the same as value i on picker3 and picker4.
                final String s1 = Normalizer.normalize(p1, Normalizer.Form.NFD);
                final String s2 = Normalizer.normalize(p2, Normalizer.Form.NFD);
                return s1.compareTo(s2);
            }
        });

        picker3.setMinValue(0);
        PickerListener3 pickerListener3 = new PickerListener3();
        // Recalculation is driven by scroll state rather than by value changes, so it runs once
        // when the wheel stops and not for every step it passes.
        picker3.setOnScrollListener(pickerListener3);
        picker3.setOnValueChangedListener(pickerListener3);
        // wordRoots and arrayRoots have the same length, so this bound matches the displayed
        // array.
        picker3.setMaxValue(wordRoots.size() - 1);
        picker3.setDisplayedValues(arrayRoots);
        picker3.setWrapSelectorWheel(false);

        picker4.setMinValue(0);
        picker4.setMaxValue(wordRoots.size() - 1);
        picker4.setDisplayedValues(arrayRoots);
        PickerListener4 pickerListener4 = new PickerListener4();
        picker4.setOnScrollListener(pickerListener4);
        picker4.setOnValueChangedListener(pickerListener4);
        picker4.setWrapSelectorWheel(false);

        // If a second page is already stored, Mounce2Activity opens on top at once with the
        // stored kind and, in picker order, the stored roots.
        if (getSecondPage() != null) {
            // The intent has no "selectedValue" extra, unlike the one built on a Next click.
            Intent i2 = new Intent(FrequecyActivity.this, Mounce2Activity.class);
            i2.putExtra("activity", "frequency");
            i2.putExtra("value", getValue());
            ArrayList<String> roots = new ArrayList<>();
            Set<String> storedRoots = getSelectedRoots();
            for (String root : arrayRoots) {
                if (storedRoots != null && storedRoots.contains(root)) roots.add(root);
            }
            i2.putExtra("selectedRootValue", roots);
            startActivity(i2);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Runs for DoCalculationTask on the UI thread. It collects the inclusive run of arrayRoots
     * between the two chosen roots and replaces selectedValue with the ids returned by
     * db.getRootWordId, so selectedValue then holds ids and not root names.
     */
    private void countValueSecond() {
        // A root that no arrayRoots entry matches leaves its index at 0, and the loop keeps the
        // last match.
        int valueFromIndex = 0;
        int valueToIndex = 0;
        count = 0;

        selectedValue.clear();
        for (int i = 0; i < arrayRoots.length; i++) {
            if (valueRootFrom.equalsIgnoreCase(arrayRoots[i])) {
                Log.d("==", "From " + i);
                valueFromIndex = i;
            }
            if (valueRootTo.equalsIgnoreCase(arrayRoots[i])) {
                Log.d("==", "To " + i);
                valueToIndex = i;
            }
            if (valueToIndex > valueFromIndex && valueFromIndex == 0) {
                Math.abs(valueToIndex + 1);
            } else {
                Math.abs(valueToIndex - valueFromIndex);
            }
        }
        selectedValue.clear();
        // Swapping makes the range inclusive whichever picker holds the earlier root. Example:
        // from index 5 and to index 2 gives indices 2 to 5, which is four roots.
        if (valueToIndex < valueFromIndex) {
            int temp;
            temp = valueFromIndex;
            valueFromIndex = valueToIndex;
            valueToIndex = temp;
        }
        Log.d("====", "valueFromIndex " + arrayRoots[valueFromIndex] + " 99999" + arrayRoots[valueToIndex]);


        for (int i = valueFromIndex; i <= valueToIndex; i++) {
            System.out.println(arrayRoots[i]);
            selectedValue.add(arrayRoots[i]);
        }

        // addAll adds to selectedRoot and does not replace it; DoCalculationTask clears it first
        // so each run starts empty.
        selectedRoot.addAll(db.getRootWordId(selectedValue));
        selectedRootValue.clear();
        // The root names are saved before selectedValue is overwritten, because Mounce2Activity
        // gets both the ids and the names.
        selectedRootValue.addAll(selectedValue);
        selectedValue.clear();
        selectedValue.addAll(selectedRoot);
        value = "root";
    }

    /**
     * Returns true at the first item that occurs as a substring of inputString, and false for an
     * empty items array.
     */
    public static boolean stringContainsItemFromList(String inputString, String[] items) {
        for (int i = 0; i < items.length; i++) {
            if (inputString.contains(items[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds where valueFrom and valueTo sit in wordfqy, takes every entry between them and shows
     * how many cards that is.
     */
    private void countValueFirst() {
        int valueFromIndex = 0;
        int valueToIndex = 0;
        count = 0;

        // Recomputed on each pass, so the value left after the loop comes from the final indices.
        // Example: wordfqy ["30","20","20","10"] with from "20" (last index 2) and to "10" (index
        // 3) gives 3-2+1 = 2.
        int count_Frequency = 0;
        selectedValue.clear();
        for (int i = 0; i < wordfqy.size(); i++) {
            // wordfqy keeps duplicates, so a value that occurs several times resolves to its last
            // index; below, the start of the range moves back to its first. A value that is never
            // found leaves its index at 0.
            if (valueFrom.equalsIgnoreCase(wordfqy.get(i))) {
                Log.d("==", "From " + i);
                valueFromIndex = i;
            }
            if (valueTo.equalsIgnoreCase(wordfqy.get(i))) {
                Log.d("==", "To " + i);
                valueToIndex = i;
            }
            if (valueToIndex > valueFromIndex && valueFromIndex == 0) {
                count_Frequency = Math.abs(valueToIndex + 1);
            } else {
                count_Frequency = Math.abs(valueToIndex - valueFromIndex) + 1;
            }
        }

        selectedValue.clear();
        getCategoryPos(valueFrom);
        getCategoryPos(valueTo);

        // Continuing the example, there is no swap because 2 < 3. The loop below then steps back
        // to index 1, because index 1 also holds "20", and raises the count to 3. Indices 1 to 3
        // are then selected.
        if (valueToIndex < valueFromIndex) {
            int temp;
            temp = valueFromIndex;
            valueFromIndex = valueToIndex;
            valueToIndex = temp;
        }
        // The start moves back over the earlier entries that share its value, so each card with it
        // is counted.
        while (valueFromIndex > 0 && wordfqy.get(valueFromIndex - 1).equals(wordfqy.get(valueFromIndex))) {
            valueFromIndex--;
            count_Frequency++;
        }
        for (int i = valueFromIndex; i <= valueToIndex; i++) {
            System.out.println(wordfqy.get(i));
            selectedValue.add(wordfqy.get(i));
        }

        Log.d("==", "SizeRev " + getCategoryPos(valueFrom) + "to " + getCategoryPos(valueTo) + "selectedvaluenew " + selectedValue.size());


        // The label shows count_Frequency, which is kept equal to the number of entries added to
        // selectedValue.
        mCardChosen.setText(count_Frequency + " cards chosen");
        value = "range";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns -1 when no entry matches. The callers here use its result only for logging.
     */
    private int getCategoryPos(String category) {
        for (int i = 0; i < wordfqy.size(); i++) {
            if (wordfqy.get(i) == category) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches a run of digits at the start of a string; c uses it to read the leading number.
     */
    final Pattern p = Pattern.compile("^\\d+");

    // Orders by the leading number when both strings have one, otherwise lexically
    Comparator<String> c = new Comparator<String>() {
        @Override
        public int compare(String lineA, String lineB) {

            final Matcher pa = p.matcher(lineA);
            if (!pa.find()) {
                return lineA.compareTo(lineB);
            }
            // A digit run too long for an int makes parseInt throw a NumberFormatException, which
            // leaves the sort.
            Integer x = Integer.parseInt(pa.group());

            final Matcher pb = p.matcher(lineB);
            if (!pb.find()) {
                return lineA.compareTo(lineB);
            }
            Integer y = Integer.parseInt(pb.group());
            int cmp = x.compareTo(y);
            if (cmp != 0) {
                return cmp;
            }
            // Equal leading numbers fall back to comparing the whole strings, so different strings
            // such as "5 a" and "5 b" are never treated as equal.
            return lineA.compareTo(lineB);
        }
    };

    @OnClick({R.id.next, R.id.back})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // An empty selection shows a toast and does not navigate.
                if (selectedValue.size() > 0) {
                    if (getFirstPage() != null) {
                        // The selection is stored only when a first page already exists and the
                        // checkbox is ticked. The stored second page is what makes onCreate open
                        // Mounce2Activity straight away next time.
                        if (checkbox.isChecked()) {
                            Set<String> set = new HashSet<String>();
                            set.addAll(selectedValue);
                            setSecondPage(set);
                            setValue(value);
                            setSelectedRoots(new HashSet<>(selectedRootValue));
                        }
                    }
                    Intent i2 = new Intent(FrequecyActivity.this, Mounce2Activity.class);
                    // These ArrayLists go into the intent as Serializable extras.
                    i2.putExtra("selectedValue", selectedValue);
                    i2.putExtra("activity", "frequency");
                    i2.putExtra("selectedRootValue", selectedRootValue);
                    i2.putExtra("value", value);
                    startActivity(i2);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Toast.makeText(getApplicationContext(), "Please select frequency", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
        }
    }

    /**
     * Tracks the start root of the root range.
     */
    private class PickerListener3 implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
        private int scrollState = SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            // Reads the picker on every scroll state change, but recalculates only when the wheel
            // is idle.
            valueRootFrom = arrayRoots[view.getValue()];
            this.scrollState = scrollState;
            if (scrollState == SCROLL_STATE_IDLE) {
                // A direct executor runs the task's work on this thread, so the selection lists are
                // never changed while the pickers, another task or a Next click use them.
                new DoCalculationTask().executeOnExecutor(Runnable::run);
            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        }
    }

    /**
     * Tracks the end root of the root range.
     */
    private class PickerListener4 implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
        private int scrollState = SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            valueRootTo = arrayRoots[view.getValue()];
            // When no start root has been chosen, a fixed string is used. If no arrayRoots entry
            // equals it, countValueSecond keeps the start index at 0, the first sorted root.
            if(valueRootFrom.equalsIgnoreCase("")){
                valueRootFrom = "\u03b1";
            }
            this.scrollState = scrollState;
            if (scrollState == SCROLL_STATE_IDLE) {
                new DoCalculationTask().executeOnExecutor(Runnable::run);
            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            switch (scrollState) {

            }
        }
    }

    /**
     * Runs countValueSecond and then updates the label in onPostExecute.
     */
    private class DoCalculationTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing selectedRoot here stops results from an earlier root range from building
            // up.
            selectedRoot.clear();
            countValueSecond();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Different roots can give the same id, so ids are deduplicated through a fresh
            // hashSet before they are counted. Example: ids [7, 9, 7] show "2 cards chosen".
            hashSet = new HashSet<>();
            hashSet.addAll(selectedRoot);
            selectedRoot.clear();
            selectedRoot.addAll(hashSet);
            mCardChosen.setText(selectedRoot.size() + " cards chosen");
        }
    }
}
