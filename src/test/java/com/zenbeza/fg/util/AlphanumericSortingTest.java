/*
 * Checks that AlphanumericSorting compares digit runs inside strings by numeric value.
 */
package com.zenbeza.fg.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AlphanumericSortingTest {

    @Test
    public void digitRunsOrderAsNumbersOfAnyLength() {
        AlphanumericSorting sorting = new AlphanumericSorting();
        // Plain string order would put "a10" first.
        assertTrue(sorting.compare("a2", "a10") < 0);
        // This thirteen-digit run exceeds int range yet must still rank above 999.
        assertTrue(sorting.compare("1700000000000.txt", "999.txt") > 0);
    }
}
