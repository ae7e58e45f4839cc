/*
 * Loads a list of numeric strings from the database and shows the distinct values in descending
 * order on two wheel pickers. It then counts how many entries of the full list lie between the two
 * picked values. onCreate builds two lists from the same query: principalPrt keeps every entry,
 * duplicates included, in descending order, and principalPart is deduplicated and backs the
 * display array that both pickers share. Each picker change stores its string in valueFrom or
 * valueTo and calls countValueFirst, which rebuilds selectedValue and the card count text. The
 * next button hands selectedValue to Mounce2Activity, and saves it first through setSecondPage
 * when getFirstPage() is non-null and the checkbox is checked.
 */
package com.zenbeza.fg.activities;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrincipalActivity extends BaseActivity {

    @BindView(R.id.picker1)
    NumberPicker picker1;
    @BindView(R.id.picker2)
    NumberPicker picker2;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.tvcardChosen)
    AppCompatTextView mCardChosen;

    private DatabaseOpenHelper db;
    /**
     * Distinct values in descending order. Picker index i displays array[i], so the listeners read
     * the chosen string back by index.
     */
    private String[] array;
    private int count = 0;
    /**
     * Each stays empty until its picker is moved. An empty string matches no list entry, because
     * every entry must parse as an integer.
     */
    private String valueFrom = "", valueTo = "";
    private ArrayList<String> principalPart;
    /**
     * Entries between the two picked values, rebuilt on each picker change and sent to
     * Mounce2Activity by next.
     */
    private ArrayList<String> selectedValue;
    /**
     * Every database entry, duplicates kept, in descending order; countValueFirst indexes into
     * this list.
     */
    private ArrayList<String> principalPrt;
    HashSet<String> hashSet;
    final Pattern p = Pattern.compile("^\\d+"); // leading digits
    /**
     * Orders by leading integer, then by the whole string. For example "9" sorts before "10"
     * because 9 < 10, though plain compareTo puts "10" first, and "10a" and "10b" tie on 10 and
     * fall back to compareTo. If either string has no leading digits, only compareTo is used.
     */
    Comparator<String> c = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Testing a match in a...
            Matcher ma = p.matcher(a);
            if (!ma.find())
                return a.compareTo(b); // fallback if no number at start of a.

            // Leading digits beyond int range make parseInt throw NumberFormatException.
            int aval = Integer.parseInt(ma.group());

            // Testing a match in b...
            Matcher mb = p.matcher(b);
            if (!mb.find())
                return a.compareTo(b); // fallback if no number at start of b.
            int bval = Integer.parseInt(mb.group());

            int compare = Integer.compare(aval, bval);
            if (compare!=0) {
                return compare;
            } else { // if equal, compare the whole strings
                return a.compareTo(b);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        ButterKnife.bind(PrincipalActivity.this);
        db = new DatabaseOpenHelper(PrincipalActivity.this);

        principalPart = new ArrayList<>();
        selectedValue = new ArrayList<>();
        principalPrt = new ArrayList<>();

        // Physical diagonal from pixel size and dpi. For example 1200x1920 px at 240 dpi gives 5 x
        // 8 inches and a diagonal of about 9.43, so the second branch applies.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float xdpi = metrics.xdpi;
        float ydpi = metrics.ydpi;
        int widthDisplay = metrics.widthPixels;
        int heightDisplay = metrics.heightPixels;

        float widthInches = widthDisplay/xdpi;
        float heightInches = heightDisplay/ydpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        // Both branches double the checkbox, so any display of 7 inches or more gets the larger
        // box and smaller displays are left unscaled.
        if (diagonalInches >= 10) {
            // 10inch device or more.
            checkbox.setScaleX(2f);
            checkbox.setScaleY(2f);
        } else if (diagonalInches >= 7) {
            // 7inch device or more.
            checkbox.setScaleX(2f);
            checkbox.setScaleY(2f);
        }

        principalPart.addAll(db.getprincipalPart());

        // Every entry must parse as an int, or parseInt throws and onCreate fails.
        Integer integers[] = new Integer[principalPart.size()];
        for(int i = 0; i < principalPart.size(); i++){
            integers[i] = Integer.parseInt(principalPart.get(i));
        }

        // Counts occurrences of each value and is used only for the log line below. For example
        // [5,5,7] logs "There are 1 repeated numbers:" followed by "5: 2 times".
        Map<Integer, Integer> duplicates = new HashMap<Integer, Integer>();

        for (int i = 0; i < integers.length; ++ i) {
            int next = integers[i];

            if (duplicates.containsKey(next)) {
                duplicates.put(next, duplicates.get(next) + 1);
            } else {
                duplicates.put(next, 1);
            }
        }


// collect duplicates
        StringBuilder sb = new StringBuilder();
        // Local counter that shadows the field count.
        int count = 0;
        for (Map.Entry<Integer, Integer> entry : duplicates.entrySet()) {
            if (entry.getValue() > 1) {
                count++;
                sb.append("\n").append(entry.getKey()).append(": ").append(entry.getValue()).append(" times");
            }
        }
        if (count > 0) {
            // The three pieces are inserted at position 0 in reverse order so the text reads
            // "There are N repeated numbers:". With no duplicates the logged string is empty.
            sb = sb.insert(0, " repeated numbers:");
            sb = sb.insert(0, count);
            sb = sb.insert(0, "There are ");
        }

// capture all duplicates in a string
        String duplicateString = sb.toString();
// log this string
        Log.d("====", duplicateString);

        // Sorting ascending and then reversing gives descending order with equal values adjacent,
        // which the backward walk in countValueFirst relies on.
        principalPrt.addAll(principalPart);
        Collections.sort(principalPrt,c);
        Collections.reverse(principalPrt);

        // The HashSet drops duplicates but loses order, so the list is sorted again afterwards.
        hashSet = new HashSet<>();
        hashSet.addAll(principalPart);
        principalPart.clear();
        principalPart.addAll(hashSet);
        Collections.sort(principalPart,c);
        picker1.setMinValue(0);
        picker1.setMaxValue(principalPart.size() - 1);
        //Store the values in String array
        array = new String[principalPart.size()];
        Collections.reverse(principalPart);
        for (int i = 0; i < principalPart.size(); i++) {
            array[i] = principalPart.get(i);
        }
        picker1.setMinValue(0);
        picker1.setMaxValue(principalPart.size() - 1);
        // Both pickers show the same array, so either picker's value is an index into it.
        picker1.setDisplayedValues(array);
        // With wrapping off, scrolling stops at the largest and smallest values.
        picker1.setWrapSelectorWheel(false);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                valueFrom = array[picker.getValue()];
                countValueFirst();
            }
        });

        picker2.setMinValue(0);
        picker2.setMaxValue(principalPart.size() - 1);
        picker2.setDisplayedValues(array);
        picker2.setWrapSelectorWheel(false);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                valueTo = array[picker.getValue()];
                // If picker1 has not been moved yet, a fixed default is used as the start value.
                if (valueFrom.equalsIgnoreCase("")){
                    valueFrom = "2462";
                }
                countValueFirst();
            }
        });
        // When getSecondPage() returns non-null, Mounce2Activity opens straight away with only the
        // activity extra and no selectedValue.
        if (getSecondPage() != null){
            Intent principal = new Intent(PrincipalActivity.this, Mounce2Activity.class);
            principal.putExtra("activity", "principal");
            startActivity(principal);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    private void countValue() {
        count = 0;
        selectedValue.clear();
        boolean start=false;

        for (int g=0;g<principalPrt.size();g++) {
            if (valueFrom.equalsIgnoreCase(principalPrt.get(g)))
                start = true;
            if(start) {
                count++;
                selectedValue.add(principalPrt.get(g));
            }
            if (valueTo.equalsIgnoreCase(principalPrt.get(g)))
                start=false;
            if (valueTo.equalsIgnoreCase(principalPrt.get(g))) {
                count++;
                selectedValue.add(principalPrt.get(g));
            }
        }

        mCardChosen.setText(count + " cards chosen");


    }
    /**
     * Later matches overwrite earlier ones, and a value that is never found leaves its index at 0.
     * The upper end moves back over its duplicates, and the inclusive range between the two
     * indices is copied. For example, with [30,20,20,10], from=20 and to=10: actualPos=1 and
     * actualposTo=3, so 20,20,10 are chosen (3 cards).
     */
    private void countValueFirst() {
        int actualPos = 0;
        int actualposTo = 0;
        count = 0;
        selectedValue.clear();
        for (int g=0;g<principalPrt.size();g++) {
            if (valueFrom.equalsIgnoreCase(principalPrt.get(g))){
                Log.d("==","From "+g);
                actualPos = g;
            }
            if (valueTo.equalsIgnoreCase(principalPrt.get(g))) {
                Log.d("==","To "+g);
                actualposTo = g;
            }
        }

        selectedValue.clear();
        //Ensure that actualPos is smaller than actualposTo
        if(actualPos >= actualposTo){
            int tmp=actualPos;
            actualPos=actualposTo;
            actualposTo=tmp;
        }
        // actualposTo already sits on the last copy of its value. This loop walks the lower end
        // back to the first copy so every duplicate is included.
        while (actualPos > 0 && principalPrt.get(actualPos - 1).equals(principalPrt.get(actualPos)))
            actualPos--;
        for(int i=actualPos; i<=actualposTo; i++) {
            System.out.println(principalPrt.get(i));
            selectedValue.add(principalPrt.get(i));
        }
        // The shown count comes from selectedValue, not from the count field.
        mCardChosen.setText(selectedValue.size() + " cards chosen");


    }

    @OnClick({R.id.next, R.id.back})
    void clicked(View view){
        switch (view.getId()){
            case R.id.next:
                // Nothing starts until at least one entry is selected.
                if (selectedValue.size() > 0){
                    if (getFirstPage() != null && checkbox.isChecked()){
                        // The saved set drops duplicate entries, but the intent below still
                        // carries the full list with duplicates.
                        Set<String> set = new HashSet<>();
                        set.addAll(selectedValue);
                        setSecondPage(set);
                    }
                    Intent principal = new Intent(PrincipalActivity.this, Mounce2Activity.class);
                    principal.putExtra("selectedValue", selectedValue);
                    principal.putExtra("activity", "principal");
                    startActivity(principal);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }else {
                    Toast.makeText(getApplicationContext(), "Please select frequency", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.back:
                onBackPressed();
                // Uses the reverse slide after leaving, mirroring the forward transition.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
        }
    }
}
