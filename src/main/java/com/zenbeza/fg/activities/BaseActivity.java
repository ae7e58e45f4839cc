/*
 * Keeps one shared preferences file for the app's screens and wraps each stored setting in a
 * getter and setter pair. The file is opened in onCreate and held in a static field, so subclasses
 * such as ChapterActivity may use the accessors only after super.onCreate has run. Setters write
 * with commit, while clearPreferences uses apply. Getters return null when a key is unset, except
 * reviewApp, which defaults to false.
 */
package com.zenbeza.fg.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.Set;

public class BaseActivity extends AppCompatActivity {


    /**
     * Static, so every subclass instance reads and writes the same preferences object; it is null
     * until the first onCreate runs, and any accessor called before then throws
     * NullPointerException.
     */
    private static SharedPreferences mPrefs;
    private Context mContext;

    public SharedPreferences getmPrefs() {
        return mPrefs;
    }

    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each onCreate reopens the same private file by name, so each new activity replaces the
        // static reference with an equivalent handle.
        mPrefs = getSharedPreferences("SalesOrderSharedData", MODE_PRIVATE);
        mContext = this;

    }

    public void clearPreferences() {
        // Removes every stored key, including firstPage and list; apply writes in the background,
        // while the setters' commit blocks until the write finishes.
        mPrefs.edit().clear().apply();
    }

    public String getFirstPage() {
        return mPrefs.getString("firstPage", null);
    }

    public void setFirstPage(String s) {
        mPrefs.edit().putString("firstPage", s).commit();
    }

    /**
     * Reads the key "list"; returns null when nothing has been saved, which ChapterActivity treats
     * as having no saved selection. Android requires that the returned set not be modified.
     */
    public Set<String> getSecondPage() {
        return mPrefs.getStringSet("list", null);
    }

    public void setSecondPage(Set<String> s) {
        mPrefs.edit().putStringSet("list", s).commit();
    }

    public String getChapterRange() {
        return mPrefs.getString("chapterRange", null);
    }

    public void setChapterRange(String s) {
        mPrefs.edit().putString("chapterRange", s).commit();
    }

    public String getStartDate() {
        return mPrefs.getString("startDate", null);
    }

    public void setStartDate(String s) {
        mPrefs.edit().putString("startDate", s).commit();
    }


    /**
     * The primitive result is boxed, and false is returned when the key is absent.
     */
    public Boolean getReviewApp() {
        return mPrefs.getBoolean("reviewApp", false);
    }

    public void setReviewApp(boolean s) {
        mPrefs.edit().putBoolean("reviewApp", s).commit();
    }

    public Set<String> getSelectedChapter() {
        return mPrefs.getStringSet("selectedChapter", null);
    }

    public void setSelectedChapter(Set<String> s) {
        mPrefs.edit().putStringSet("selectedChapter", s).commit();
    }

    public Set<String> getSelectedBooks() {
        return mPrefs.getStringSet("selectedBooks", null);
    }

    public void setSelectedBooks(Set<String> s) {
        mPrefs.edit().putStringSet("selectedBooks", s).commit();
    }

    public String getValue() {
        return mPrefs.getString("value", null);
    }

    public void setValue(String s) {
        mPrefs.edit().putString("value", s).commit();
    }

    public Set<String> getSelectedRoots() {
        return mPrefs.getStringSet("selectedRoots", null);
    }

    public void setSelectedRoots(Set<String> s) {
        mPrefs.edit().putStringSet("selectedRoots", s).commit();
    }

    public String getBookCheck() {
        return mPrefs.getString("bookCheck", null);
    }

    public void setBookCheck(String s) {
        mPrefs.edit().putString("bookCheck", s).commit();
    }


}
