/*
 * Orders strings in natural order. Each string is split into alternating runs of digits and
 * non-digits, and the runs are compared pairwise from the left, numbers by value and text by
 * String.compareTo. For example, "file9" sorts before "file10" because 9 is less than 10, where
 * plain string order would put "file10" first.
 */
package com.zenbeza.fg.util;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class AlphanumericSorting implements Comparator<String> {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int compare(String o1, String o2) {
        List<Object> chunks1 = partsOf(o1);
        List<Object> chunks2 = partsOf(o2);
        int result;

        for (; ; ) {
            if (chunks1.isEmpty() || chunks2.isEmpty()) {
                break;
            }

            Object chunk1 = chunks1.remove(0);
            Object chunk2 = chunks2.remove(0);

            if ((chunk1 instanceof BigInteger) && (chunk2 instanceof BigInteger)) {
                result = ((BigInteger) chunk1).compareTo((BigInteger) chunk2);
            } else if ((chunk1 instanceof String) && (chunk2 instanceof String)) {
                result = ((String) chunk1).compareTo((String) chunk2);
            } else {
                // A text run meets a number run, and text sorts after: comparing "a" with "1"
                // returns 1.
                result = chunk1 instanceof String ? 1 : -1;
            }

            if (result != 0) {
                return result;
            }
        }

        // When all the paired runs tie, the string with fewer runs sorts first, so "ab" (runs
        // "ab") comes before "ab1" (runs "ab", 1), and "" comes before any non-empty string.
        if (chunks1.isEmpty() && chunks2.isEmpty()) {
            return 0;
        } else if (chunks1.isEmpty()) {
            return -1;
        } else {
            return 1;
        }
    }

    // Splits the string into alternating runs of non-digits and digits; digit runs become
    // BigIntegers, so a run of any length is read as its number.
    private List<Object> partsOf(String s) {
        List<Object> parts = new LinkedList<Object>();
        boolean matchingDigits = false;
        int start = 0;
        int i = 0;

        while (true) {
            // A run ends at the string's end or where digit status changes. matchingDigits starts
            // false, so a leading digit closes an empty text run, which the i > start check skips:
            // "12a" gives 12 and "a".
            if ((i >= s.length()) || (Character.isDigit(s.charAt(i)) != matchingDigits)) {
                if (i > start) {
                    String chunk = s.substring(start, i);
                    if (matchingDigits) {
                        // Leading zeros are lost here, so "a007" and "a7" compare equal.
                        parts.add(new BigInteger(chunk));
                    } else {
                        parts.add(chunk);
                    }
                    start = i;
                }

                if (i >= s.length()) {
                    break;
                }

                matchingDigits = !matchingDigits;
            }
            ++i;
        }

        return parts;
    }
}
