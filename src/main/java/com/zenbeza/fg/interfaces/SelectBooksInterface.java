/*
 * Callback through which MounceAdapter reports the book label of a tapped row.
 */
package com.zenbeza.fg.interfaces;

public interface SelectBooksInterface {
    void selection(String book);
}
