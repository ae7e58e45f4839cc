/*
 * Holds a book label with a selection flag that starts false and is flipped by MounceAdapter on
 * each tap.
 */
package com.zenbeza.fg.bean;

public class SelectedBookModel {

    private String books;
    private boolean check = false;

    public String getBooks() {
        return books;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
