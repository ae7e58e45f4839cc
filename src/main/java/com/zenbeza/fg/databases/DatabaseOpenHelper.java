/*
 * Reads flashcard data from a SQLite file bundled with the app and turns it into lists, counts and
 * SelectedCardDetailsModel objects. Nearly every method selects all rows of ZTHE_DECK or
 * ZWORD_REFERENCES and filters them in Java, so results keep table order and duplicates. The
 * filters are non-empty checks, membership in a caller's list, or case-insensitive part-of-speech
 * matches. The list methods return values from the same columns that the count and details methods
 * filter on. The state shared between calls is the lazily built singleton and the static
 * FrequecyActivity.mapRoot, which getRootFrequency and getRootF both fill.
 */
package com.zenbeza.fg.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zenbeza.fg.activities.FrequecyActivity;
import com.zenbeza.fg.bean.SelectedCardDetailsModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * No table is created or altered here, so every table and column read below must already exist in
 * the asset file. A column name that is missing from it makes getColumnIndex return -1, and
 * reading at that index fails.
 */
public class DatabaseOpenHelper extends SQLiteAssetHelper {
    /**
     * Column names looked up through getColumnIndex. Each value has to equal the column name in
     * the asset schema exactly, because a mismatch only shows up at run time, when a cursor is
     * read.
     */
    public static final String Z_PK = "Z_PK";
    public static final String Z_ENT = "Z_ENT";
    public static final String Z_OPT = "Z_OPT";
    public static final String ZCARD_NAME = "ZCARD_NAME";
    public static final String ZCONTEXT_TEXT = "ZCONTEXT_TEXT";
    public static final String ZCONTEXTGREEK_TEXT = "ZCONTEXTGREEK_TEXT";
    public static final String ZBACK_TEXT = "ZBACK_TEXT";
    public static final String ZFRONT_TEXT = "ZFRONT_TEXT";
    public static final String ZMEMORY_TEXT = "ZMEMORY_TEXT";
    public static final String ZSPEECH_PARTS = "ZSPEECH_PARTS";
    public static final String ZDERIVED_WORD = "ZDERIVED_WORD";
    public static final String ZPRINCIPAL_TEXT = "ZPRINCIPAL_TEXT";
    public static final String ZINCORRECTCOUNT = "ZINCORRECTCOUNT";
    public static final String ZWORD_FREQUENCY = "ZWORD_FREQUENCY";
    public static final String ZWORD_ROOTS = "ZWORD_ROOTS";
    public static final String ZPART_FREQUENCY = "ZPART_FREQUENCY";
    /**
     * ZWORDID is a ZTHE_DECK column. It is distinct from ZWORD_ID below, which is only read from
     * ZWORD_REFERENCES. The two names differ by a single underscore, so check which table a query
     * runs on before using either.
     */
    public static final String ZWORDID = "ZWORDID";
    public static final String ZWORD_TYPE = "ZWORD_TYPE";
    public static final String ZWORD_ID = "ZWORD_ID";
    /**
     * Read from ZWORD_REFERENCES by getChapterNumber and getWordID. getWordID parses it as an int,
     * while getChapterNumber returns it as raw text.
     */
    public static final String ZCHAPTER_NUMBER = "ZCHAPTER_NUMBER";
    /**
     * These eleven chapter columns match the eleven category keys tested in getBooks,
     * getCountSelectedBooks, getBooksParts and getSelectedBooksDetails, which read exactly one
     * column per call. A key's text does not always equal the name of the column it selects.
     */
    public static final String ZBAUGH_CHAPTER = "ZBAUGH_CHAPTER";
    public static final String ZHEWETT_CHAPTER = "ZHEWETT_CHAPTER";
    public static final String ZBLACK_CHAPTER = "ZBLACK_CHAPTER";
    public static final String ZMOUNCE_CHAPTER = "ZMOUNCE_CHAPTER";
    public static final String ZDUFF_CHAPTER = "ZDUFF_CHAPTER";
    public static final String ZCROY_CHAPTER = "ZCROY_CHAPTER";
    public static final String ZSTEVENS_CHAPTER = "ZSTEVENS_CHAPTER";
    public static final String ZZACHARIAS_CHAPTER = "ZZACHARIAS_CHAPTER";
    public static final String ZPORTER_CHAPTER = "ZPORTER_CHAPTER";
    public static final String ZKOSTENBERGER_CHAPTER = "ZKOSTENBERGER_CHAPTER";
    public static final String ZCAMPBELL_CHAPTER = "ZCAMPBELL_CHAPTER";
    /**
     * Names both the bundled asset and the local copy the superclass opens. Renaming it without
     * renaming the asset leaves the helper with no file to copy.
     */
    private static final String DATABASE_NAME = "ZenbeZa.sqlite";
    /**
     * Handed to the superclass, which compares it with the version stored in the local copy to
     * decide whether an upgrade is needed.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_DECK_ID = "KEY_DECK_ID";
    private static final String CORRECT_DECK_COUNT = "CORRECT_DECK_COUNT";
    private static final String TABLE_CORRECT_ANSWER = "table_correct_answer";
    /**
     * The shared helper returned by getInstance. It is written only there, under the class lock,
     * and then kept in the static field.
     */
    private static DatabaseOpenHelper sInstance;

    /**
     * Builds the shared helper on the first call and returns the same object afterwards. Being
     * synchronized on the class makes the null check and the assignment one step, so two threads
     * calling at once cannot create two helpers with separate database handles.
     */
    public static synchronized DatabaseOpenHelper getInstance(Context pContext) {
        if (sInstance == null) {
            // The application context is stored so that the static field does not keep whatever
            // Activity or Service was passed in reachable for as long as the singleton lives.
            sInstance = new DatabaseOpenHelper(pContext.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * On first open SQLiteAssetHelper copies ZenbeZa.sqlite from the app's assets, which is
     * where ZTHE_DECK and ZWORD_REFERENCES come from. The constructor is public, so helpers built
     * directly exist beside the one from getInstance and have their own database handles.
     */
    public DatabaseOpenHelper(Context pContext) {
        // A null CursorFactory makes the database use its default cursors. The name and version
        // are the constants above.
        super(pContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns ZBACK_TEXT of every ZTHE_DECK row in table order, empty values included, because
     * unlike the other list methods it applies no filter. An empty table gives an empty list. Only
     * the cursor is closed, so the database stays open afterwards.
     */
    public ArrayList<String> getBackText() {
        ArrayList<String> lBackText = new ArrayList<>();

        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();

        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        // moveToFirst returns false for an empty result, which skips the loop. Calling it in the
        // condition is also what places the cursor on the first row before the first read.
        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();

            // A do-while is used because the cursor already sits on the first row. A plain while
            // (cursor.moveToNext()) would step past that row before reading it. Every scan below
            // uses the same pattern.
            do {
                System.out.println("data=--" + cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                lBackText.add(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));

            } while (cursor.moveToNext());

        }
        cursor.close();
        return lBackText;
    }

    /**
     * Collects ZWORD_FREQUENCY of every ZTHE_DECK row whose value is not empty, one entry per row
     * in table order. Duplicates are kept, so a label shared by 12 rows appears 12 times in the
     * result.
     */
    public ArrayList<String> getWordFrequency() {
        ArrayList<String> frequencylist = new ArrayList<>();
        // If an earlier method here closed the database, this call opens it again. Each method
        // therefore works whether or not the handle is open on entry.
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            do {
                // Empty strings mark rows with no frequency label and are skipped. The value is
                // read with no null check, so the column is expected to hold text on every row,
                // with empty meaning none. Comparing with "" through equalsIgnoreCase acts as an
                // isEmpty test.
                if (!cursor.getString(cursor.getColumnIndex(ZWORD_FREQUENCY)).equalsIgnoreCase("")) {
                    frequencylist.add(cursor.getString(cursor.getColumnIndex(ZWORD_FREQUENCY)));

                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // For the singleton, this closes the handle that all of its callers use. The next
        // getWritableDatabase call opens it again.
        lSQLiteDatabase.close();
        return frequencylist;
    }

    /**
     * Splits each non-empty ZWORD_ROOTS value on commas and adds every piece to the returned list
     * exactly as split. It also stores the piece array in FrequecyActivity.mapRoot under the row's
     * ZWORDID parsed as an int. Nothing is trimmed or normalised, so "x, y" yields "x" and " y".
     * getRootF writes under the same keys, but stores normalised arrays.
     */
    public ArrayList<String> getRootFrequency() {
        ArrayList<String> rootFrequencylist = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            do {
                // Rows with an empty roots value are skipped entirely, so only rows that have
                // roots get a mapRoot entry or list entries.
                if (!cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).equalsIgnoreCase("")) {
                    // String.split drops trailing empty pieces. "a,b" gives two pieces, "a,,b"
                    // gives "a", "" and "b", and a value made only of commas, such as ",,", gives
                    // an empty array.
                    String[] lArrayStr = cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).split(",");
                    String lID = cursor.getString(cursor.getColumnIndex(ZWORDID));
                    // ZWORDID must hold a plain integer here. Any other text makes
                    // Integer.parseInt throw NumberFormatException, which ends the scan. The same
                    // array object that is stored here is the one whose pieces go into the list.
                    FrequecyActivity.mapRoot.put(Integer.parseInt(lID), lArrayStr);
                    Log.d("=========>", "CurserLog" + lID);
                    // The else branch runs only for values made entirely of commas, since any
                    // other non-empty value splits into at least one piece. Such a value, for
                    // example ",,", is added whole.
                    if (lArrayStr.length > 0) {
                        for (int k = 0; k < lArrayStr.length; k++) {
                            rootFrequencylist.add(lArrayStr[k]);
                        }
                    } else {
                        rootFrequencylist.add(cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)));
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return rootFrequencylist;
    }

    /**
     * Works like getRootFrequency, but the pieces stored in FrequecyActivity.mapRoot are first
     * normalised by the rules below. The returned list instead gets the original pieces, trimmed
     * of surrounding whitespace. The map and the list can therefore disagree: a piece made of a
     * space, U+0391 and "x" is stored with U+03B1 in the map but listed with U+0391 and no space.
     */
    public ArrayList<String> getRootF() {
        ArrayList<String> rootFrequencylist = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        String[] lArrayNewStr;
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            do {
                // As in getRootFrequency, an empty roots value adds nothing to the map or to the
                // list.
                if (!cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).equalsIgnoreCase("")) {
                    String[] lArrayStr = cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).split(",");
                    // A fresh array is made for every row because the array object itself goes
                    // into mapRoot; reusing one array would leave every key pointing at the last
                    // row's pieces. It has the same length as the split result, so index i of both
                    // arrays refers to the same piece.
                    lArrayNewStr = new String[lArrayStr.length];
                    String lID = cursor.getString(cursor.getColumnIndex(ZWORDID));
                    // normalise capital and breathing-marked letters of each root
                    for (int i = 0; i < lArrayStr.length; i++) {
                        // These rules are chained with else-if, so each piece gets at most one
                        // rule: the first one whose code point it contains. A piece holding one of
                        // the listed code points and also a space keeps its space here, while
                        // getRootWordId applies all six rules in turn and always strips spaces. A
                        // piece that matches none of the rules is stored as it is.
                        if (lArrayStr[i].contains("\u0391")) {
                            lArrayNewStr[i] = lArrayStr[i].replace("\u0391", "\u03b1");
                        } else if (lArrayStr[i].contains("\u1F08")) {
                            lArrayNewStr[i] = lArrayStr[i].replace("\u1F08", "\u03b1");
                        } else if (lArrayStr[i].contains("\u1F19")) {
                            lArrayNewStr[i] = lArrayStr[i].replace("\u1F19", "\u03b5");
                        } else if (lArrayStr[i].contains("\u0396")) {
                            lArrayNewStr[i] = lArrayStr[i].replace("\u0396", "");
                        } else if (lArrayStr[i].contains("\u1F38")) {
                            lArrayNewStr[i] = lArrayStr[i].replace("\u1F38", "\u1f31");
                        } else if (lArrayStr[i].contains(" ")) {
                            lArrayNewStr[i] = lArrayStr[i].replace(" ", "");
                        } else {
                            lArrayNewStr[i] = lArrayStr[i];
                        }
                    }
                    // Stores the normalised pieces, not lArrayStr, under the parsed ZWORDID. As in
                    // getRootFrequency, a ZWORDID that is not an integer makes parseInt throw.
                    FrequecyActivity.mapRoot.put(Integer.parseInt(lID), lArrayNewStr);
                    Log.d("=========>", "CurserLog" + lID);
                    if (lArrayStr.length > 0) {
                        for (int k = 0; k < lArrayStr.length; k++) {
                            // trim removes the whitespace left around pieces by ", " separators,
                            // so "x, y" lists "x" and "y". The normalisation above is not applied
                            // to these entries.
                            rootFrequencylist.add(lArrayStr[k].trim());
                        }
                    } else {
                        // Reached only for comma-only values such as ",,", which are added
                        // untrimmed.
                        rootFrequencylist.add(cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)));
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return rootFrequencylist;
    }

    /**
     * Returns ZWORDID of each ZTHE_DECK row that has at least one root piece which, after
     * normalisation, equals an entry of rootFrequency. ArrayList.contains compares with exact
     * String equality, so an entry matches only if it is already in normalised form. An entry
     * still holding U+0391 or a space never equals a normalised piece. Each matching row adds its
     * id once, in table order.
     */
    public ArrayList<String> getRootWordId(ArrayList<String> rootFrequency) {
        System.out.println(rootFrequency);
        ArrayList<String> rootWordId = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            do {
                if (!cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).equalsIgnoreCase("")) {
                    boolean lDifferent = false;
                    String lRoot = null;
                    String[] lArrayStr = cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS)).split(",");
                    // Split yields an empty array only for values made of commas alone, so this
                    // first branch handles every other non-empty value.
                    if (lArrayStr.length > 0) {
                        for (int i = 0; i < lArrayStr.length; i++) {
                            // These rules run in this order, each on the result of the one before,
                            // and they write back into lArrayStr, so the split array itself
                            // changes. For example, a piece made of U+1F08, a space and "c" first
                            // becomes U+03B1, space, "c", and then loses the space. Every U+0396
                            // in a piece is deleted rather than replaced.
                            if (lArrayStr[i].contains("\u0391")) {
                                lArrayStr[i] = lArrayStr[i].replace("\u0391", "\u03b1");
                            }
                            if (lArrayStr[i].contains("\u1F08")) {
                                lArrayStr[i] = lArrayStr[i].replace("\u1F08", "\u03b1");
                            }
                            if (lArrayStr[i].contains("\u1F19")) {
                                lArrayStr[i] = lArrayStr[i].replace("\u1F19", "\u03b5");
                            }
                            if (lArrayStr[i].contains("\u0396")) {
                                lArrayStr[i] = lArrayStr[i].replace("\u0396", "");
                            }
                            if (lArrayStr[i].contains("\u1F38")) {
                                lArrayStr[i] = lArrayStr[i].replace("\u1F38", "\u1f31");
                            }
                            if (lArrayStr[i].contains(" ")) {
                                lArrayStr[i] = lArrayStr[i].replace(" ", "");
                            }
                            // The first matching piece sets the flag and breaks, so later pieces
                            // of that row are never normalised or compared. A row's id is added
                            // once however many of its pieces match: roots "a,b" with
                            // rootFrequency ["a","b"] add the id one time.
                            if (rootFrequency.contains(lArrayStr[i])) {
                                lDifferent = true;
                                break;
                            }
                        }
                    } else {
                        // Only comma-only values reach this branch, and none of the six rules
                        // changes such a value. It therefore matches only if rootFrequency holds
                        // that exact comma string.
                        lRoot = cursor.getString(cursor.getColumnIndex(ZWORD_ROOTS));
                        if (lRoot.contains("\u0391")) {
                            lRoot = lRoot.replace("\u0391", "\u03b1");
                        }
                        if (lRoot.contains("\u1F08")) {
                            lRoot = lRoot.replace("\u1F08", "\u03b1");
                        }
                        if (lRoot.contains("\u1F19")) {
                            lRoot = lRoot.replace("\u1F19", "\u03b5");
                        }
                        if (lRoot.contains("\u0396")) {
                            lRoot = lRoot.replace("\u0396", "");
                        }
                        if (lRoot.contains("\u1F38")) {
                            lRoot = lRoot.replace("\u1F38", "\u1f31");
                        }
                        if (lRoot.contains(" ")) {
                            lRoot = lRoot.replace(" ", "");
                        }
                        if (rootFrequency.contains(lRoot)) {
                            rootWordId.add(cursor.getString(cursor.getColumnIndex(ZWORDID)));
                        }
                    }
                    // lDifferent is set only in the split branch, so a row never adds its id both
                    // there and in the else branch.
                    if (lDifferent) {
                        rootWordId.add(cursor.getString(cursor.getColumnIndex(ZWORDID)));
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return rootWordId;
    }

    /**
     * Collects non-empty ZPART_FREQUENCY values, one per row in table order with duplicates kept,
     * just as getWordFrequency does for ZWORD_FREQUENCY. getSelectedPrincipalDetails filters rows
     * on the same column.
     */
    public ArrayList<String> getprincipalPart() {
        ArrayList<String> principalPartlist = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            do {
                if (!cursor.getString(cursor.getColumnIndex(ZPART_FREQUENCY)).equalsIgnoreCase("")) {
                    principalPartlist.add(cursor.getString(cursor.getColumnIndex(ZPART_FREQUENCY)));

                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return principalPartlist;
    }

    /**
     * Counts ZTHE_DECK rows whose ZWORD_FREQUENCY equals an entry of frequencyDetails and whose
     * non-empty ZSPEECH_PARTS matches speechParts, ignoring case. Example: four selected rows with
     * parts "Noun", "verb", "preposition" and "" give 1 for "noun" and 1 for "others", and the
     * empty part is never counted. The only special value is "others"; "all" counts only rows
     * whose part is literally "all".
     */
    public int getSpeechParts(ArrayList<String> frequencyDetails, String speechParts) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);
        int count = 0;

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Rows whose frequency label is not in the list are skipped first. contains uses
                // equals, so "10" and "10 " are different labels.
                if (frequencyDetails.contains(cursor.getString(cursor.getColumnIndex(ZWORD_FREQUENCY)))) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("")) {
                        // Chooses between a case-insensitive exact match and the "others" rule. A
                        // row whose part is literally "others" is counted only through its
                        // three-word test below, never by name.
                        if (!speechParts.equalsIgnoreCase("others")) {
                            if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechParts)) {
                                count++;
                            }

                        } else {
                            // A row counts under "others" only if its part differs from all three
                            // words, compared case-insensitively, so "Verb" and "VERB" are both
                            // excluded.
                            if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                count++;
                            }
                        }
                    }

                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return count;
    }

    /**
     * Uses the same counting rules as getSpeechParts, but chooses rows by ZWORDID instead of
     * ZWORD_FREQUENCY, so frequencyDetails here must hold word ids. getWordID(ArrayList<String>,
     * String) repeats this logic exactly.
     */
    public int getSpeechPartRoots(ArrayList<String> frequencyDetails, String speechParts) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);
        int count = 0;

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // ZWORDID is compared as text with equals, so "5" and "05" are different ids here.
                if (frequencyDetails.contains(cursor.getString(cursor.getColumnIndex(ZWORDID)))) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("")) {
                        if (!speechParts.equalsIgnoreCase("others")) {
                            if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechParts)) {
                                count++;
                            }

                        } else {
                            if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                count++;
                            }
                        }
                    }

                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return count;
    }

    /**
     * Builds one SelectedCardDetailsModel per ZTHE_DECK row whose ZWORD_FREQUENCY is in
     * selectedFreqencyId, in table order. A list with repeated labels, such as one from
     * getWordFrequency, works as the filter unchanged, because contains only asks whether a label
     * is present.
     */
    public ArrayList<SelectedCardDetailsModel> getSelectedFrequecyDetails(ArrayList<String> selectedFreqencyId, String pCategory) {
        ArrayList<SelectedCardDetailsModel> lCardDetailsModels = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (selectedFreqencyId.contains(cursor.getString(cursor.getColumnIndex(ZWORD_FREQUENCY)))) {
                    SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                    // setId takes Z_PK, not ZWORDID, so model ids and the word ids used as filters
                    // in other methods come from different columns.
                    lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                    lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                    lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                    lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                    lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                    lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                    lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                    lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                    lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                    // One model per matching row, with nothing de-duplicated: two rows sharing a
                    // label both produce models. No other column is checked, so rows with empty
                    // text fields still yield models.
                    lCardDetailsModels.add(lSelectedCardDetailsModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lCardDetailsModels;
    }

    /**
     * Builds cards the same way as getSelectedFrequecyDetails, but chooses rows by their ZWORDID
     * being in selectedRootId. For the same list it returns the same rows and fields as
     * getSelectedWordIdDetails.
     */
    public ArrayList<SelectedCardDetailsModel> getSelectedRootDetails(ArrayList<String> selectedRootId, String pCategory) {
        ArrayList<SelectedCardDetailsModel> lCardDetailsModels = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (selectedRootId.contains(cursor.getString(cursor.getColumnIndex(ZWORDID)))) {
                    SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                    lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                    lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                    lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                    lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                    lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                    lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                    lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                    lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                    lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                    lCardDetailsModels.add(lSelectedCardDetailsModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lCardDetailsModels;
    }

    /**
     * Builds cards the same way, with rows chosen by ZPART_FREQUENCY, the column getprincipalPart
     * lists. A row whose ZPART_FREQUENCY is empty matches only if selectedPrincipalPart contains
     * the empty string.
     */
    public ArrayList<SelectedCardDetailsModel> getSelectedPrincipalDetails(ArrayList<String> selectedPrincipalPart, String pCategory) {
        ArrayList<SelectedCardDetailsModel> lCardDetailsModels = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (selectedPrincipalPart.contains(cursor.getString(cursor.getColumnIndex(ZPART_FREQUENCY)))) {
                    SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                    lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                    lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                    lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                    lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                    lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                    lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                    lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                    lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                    lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                    lCardDetailsModels.add(lSelectedCardDetailsModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lCardDetailsModels;
    }

    /**
     * Lists the chapter value of every row for the column chosen by pCategory, skipping empty
     * values, in table order with duplicates kept: a chapter shared by 30 cards appears 30 times.
     * An unknown key matches no branch, so every row is visited and the list comes back empty.
     */
    public ArrayList<String> getBooks(String pCategory) {
        ArrayList<String> bookslist = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Keys are compared ignoring case, and each picks one column. The key text does
                // not always name its column: one key reads ZHEWETT_CHAPTER and another
                // ZKOSTENBERGER_CHAPTER. When adding a category, follow the branches rather than
                // the names, and add it to all four chapter methods.
                if (pCategory.equalsIgnoreCase("baugh")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("alanblack")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("croy")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("duff")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("johnson")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("mounce")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("porter")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("steven")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("zacharias")) {
                    // Only this column is checked for null before the empty test, so
                    // ZZACHARIAS_CHAPTER is the one chapter column here that may hold NULL without
                    // stopping the scan. The other branches pass their column straight into
                    // equalsIgnoreCase.
                    if (cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)) != null) {
                        if (!cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)).equalsIgnoreCase("")) {
                            bookslist.add(cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)));
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("plummer")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)));
                    }
                } else if (pCategory.equalsIgnoreCase("campbell")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)).equalsIgnoreCase("")) {
                        bookslist.add(cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)));
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return bookslist;
    }

    /**
     * Counts rows whose chapter value in the pCategory column is non-empty and contained in
     * book_refer, using the same key-to-column branches as getBooks. Example: with the croy column
     * holding "1", "1", "3" and "" and book_refer ["1", "2"], both "1" rows count, "3" is not
     * listed and "" is skipped, giving 2. Duplicate entries in book_refer never double a count.
     */
    public int getCountSelectedBooks(String pCategory, ArrayList<String> book_refer) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);
        int lBookCount = 0;
        // The count starts at 0, so an empty table or an unknown key returns 0.
        if (cursor != null && cursor.moveToFirst()) {

            do {
                if (pCategory.equalsIgnoreCase("baugh")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)).equalsIgnoreCase("")) {
                        // book_refer is matched with equals against the raw column text, so its
                        // values must be written exactly as the column stores them, as getBooks
                        // returns them for the same key.
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("alanblack")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("croy")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("duff")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("johnson")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("mounce")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("porter")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("steven")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("zacharias")) {
                    // As in getBooks, NULL is tolerated only for this column.
                    if (cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)) != null) {
                        if (!cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)).equalsIgnoreCase("")) {
                            if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)))) {
                                lBookCount++;
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("plummer")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("campbell")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)).equalsIgnoreCase("")) {
                        if (book_refer.contains(cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)))) {
                            lBookCount++;
                        }
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lBookCount;
    }

    /**
     * Counts rows in the selected chapters, as getCountSelectedBooks does, then filters by
     * speechPart. "all" counts every such row, a part name counts rows whose ZSPEECH_PARTS equals
     * it ignoring case, and "others" counts rows whose part is none of noun, adjective or verb.
     * Example: selected rows with parts "noun", "verb", "particle" and "" give 4 for "all", 1 for
     * "verb" and 2 for "others".
     */
    public int getBooksParts(ArrayList<String> chapter_refer, String pCategory, String speechPart) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);
        int lBookPartCount = 0;
        if (cursor != null && cursor.moveToFirst()) {

            do {
                if (pCategory.equalsIgnoreCase("baugh")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)))) {
                            // Unlike getSpeechParts, an empty ZSPEECH_PARTS is not skipped before
                            // these tests, so such a row counts under "all" and also under
                            // "others".
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                // The row's part is read with no null check, as in the other
                                // speech-part methods. Selected rows are therefore expected to
                                // hold text in ZSPEECH_PARTS, with empty meaning none.
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    // Reached only when the row's part differs from speechPart. A
                                    // row whose part is literally "others" was already counted by
                                    // the exact match above, so it is not tested twice.
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("alanblack")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("croy")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("duff")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("johnson")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("mounce")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("porter")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("steven")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("zacharias")) {
                    // NULL is tolerated only for this column, as in getBooks. Inside it, the
                    // speech-part rules are the same as in the other branches.
                    if (cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)) != null) {
                        if (!cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)).equalsIgnoreCase("")) {
                            if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)))) {
                                if (speechPart.equalsIgnoreCase("all")) {
                                    lBookPartCount = lBookPartCount + 1;
                                } else {
                                    if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                        lBookPartCount = lBookPartCount + 1;

                                    } else {
                                        if (speechPart.equalsIgnoreCase("others")) {
                                            if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                                lBookPartCount = lBookPartCount + 1;

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("plummer")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("campbell")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)))) {
                            if (speechPart.equalsIgnoreCase("all")) {
                                lBookPartCount = lBookPartCount + 1;
                            } else {
                                if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechPart)) {
                                    lBookPartCount = lBookPartCount + 1;

                                } else {
                                    if (speechPart.equalsIgnoreCase("others")) {
                                        if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                            lBookPartCount = lBookPartCount + 1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lBookPartCount;
    }

    /**
     * Builds one SelectedCardDetailsModel per row whose pCategory chapter value is non-empty and
     * in chapter_refer, using the same key-to-column branches as getBooks. Every part of speech is
     * included, so for the same chapters and key it yields as many models as getBooksParts counts
     * for "all".
     */
    public ArrayList<SelectedCardDetailsModel> getSelectedBooksDetails(ArrayList<String> chapter_refer, String pCategory, String speechPart) {
        ArrayList<SelectedCardDetailsModel> lCardDetailsModels = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The key is the same for the whole scan, so for a given call only one branch ever
                // runs, even though the test repeats on every row.
                if (pCategory.equalsIgnoreCase("baugh")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZBAUGH_CHAPTER)))) {

                            // Every branch fills the same nine setters from the same columns; only
                            // the chapter column in the two tests above differs. A field added to
                            // the model has to be set in all eleven branches and in the other
                            // card-building methods.
                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("alanblack")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZBLACK_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("croy")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZCROY_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("duff")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZDUFF_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("johnson")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZHEWETT_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("mounce")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZMOUNCE_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("porter")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZPORTER_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("steven")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZSTEVENS_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("zacharias")) {
                    if (cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)) != null) {
                        if (!cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)).equalsIgnoreCase("")) {
                            if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZZACHARIAS_CHAPTER)))) {

                                SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                                lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                                lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                                lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                                lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                                lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                                lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                                lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                                lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                                lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                                lCardDetailsModels.add(lSelectedCardDetailsModel);
                            }
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("plummer")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZKOSTENBERGER_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                } else if (pCategory.equalsIgnoreCase("campbell")) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)).equalsIgnoreCase("")) {
                        if (chapter_refer.contains(cursor.getString(cursor.getColumnIndex(ZCAMPBELL_CHAPTER)))) {

                            SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                            lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                            lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                            lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                            lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                            lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                            lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                            lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                            lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                            lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                            lCardDetailsModels.add(lSelectedCardDetailsModel);
                        }
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return lCardDetailsModels;
    }

    /**
     * Returns ZCHAPTER_NUMBER of every ZWORD_REFERENCES row in table order, with no filtering.
     * Empty values and values containing "_", which getWordID skips, are included.
     */
    public ArrayList<String> getChapterNumber() {
        ArrayList<String> chapterNumber = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        // Queries ZWORD_REFERENCES, not ZTHE_DECK, so only the constants for that table's columns
        // can be read from this cursor.
        String query = "SELECT * FROM  ZWORD_REFERENCES";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                System.out.println("data=--" + cursor.getString(cursor.getColumnIndex(ZCHAPTER_NUMBER)));
                chapterNumber.add(cursor.getString(cursor.getColumnIndex(ZCHAPTER_NUMBER)));

            } while (cursor.moveToNext());

        }
        cursor.close();
        // Only the cursor is closed. Like getBackText, this method leaves the database open for
        // the next call.
        return chapterNumber;
    }

    /**
     * Returns ZWORD_ID from ZWORD_REFERENCES for each row whose ZCHAPTER_NUMBER, parsed as an int,
     * is in allWordID. Results come in table order, one per matching row. NULL and empty values and
     * values holding "_" are skipped before parsing. Any other non-numeric value, such as "3a" or " 3",
     * still makes parseInt throw NumberFormatException. This method leaves the database open.
     */
    public ArrayList<String> getWordID(ArrayList<Integer> allWordID) {
        ArrayList<String> wordID = new ArrayList<>();

        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZWORD_REFERENCES";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(ZCHAPTER_NUMBER)))) {
                    if (!cursor.getString(cursor.getColumnIndex(ZCHAPTER_NUMBER)).contains("_")) {
                        // The int from parseInt is boxed to Integer for contains, which compares
                        // by value: "07" parses to 7 and matches an entry of 7. The value added,
                        // however, is the row's ZWORD_ID text as stored.
                        if (allWordID.contains(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ZCHAPTER_NUMBER))))) {
                            wordID.add(cursor.getString(cursor.getColumnIndex(ZWORD_ID)));
                        }
                    }
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        return wordID;
    }

    /**
     * Counts ZTHE_DECK rows whose ZWORDID is in wordID and whose part of speech matches
     * speechParts, using the same rules as getSpeechPartRoots: empty parts are never counted, and
     * "others" means none of noun, adjective or verb. Ids from getWordID(ArrayList<Integer>) come
     * from ZWORD_ID, so they match here only where that text equals the deck's ZWORDID text
     * exactly.
     */
    public int getWordID(ArrayList<String> wordID, String speechParts) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);
        int count = 0;

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (wordID.contains(cursor.getString(cursor.getColumnIndex(ZWORDID)))) {
                    if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("")) {
                        if (!speechParts.equalsIgnoreCase("others")) {
                            if (cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase(speechParts)) {
                                count++;
                            }

                        } else {
                            if (!cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("noun") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("adjective") && !cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)).equalsIgnoreCase("verb")) {
                                count++;
                            }
                        }
                    }

                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        lSQLiteDatabase.close();
        return count;
    }

    /**
     * Builds a model for each ZTHE_DECK row whose ZWORDID is in rootWordID, in table order, with
     * the same filter and fields as getSelectedRootDetails. Repeated ids in rootWordID still give
     * one model per row, while two rows sharing an id give two models.
     */
    public ArrayList<SelectedCardDetailsModel> getSelectedWordIdDetails(ArrayList<String> rootWordID, String pCategory) {
        ArrayList<SelectedCardDetailsModel> lCardDetailsModels = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM  ZTHE_DECK";
        Cursor cursor = lSQLiteDatabase.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                if (rootWordID.contains(cursor.getString(cursor.getColumnIndex(ZWORDID)))) {
                    SelectedCardDetailsModel lSelectedCardDetailsModel = new SelectedCardDetailsModel();
                    lSelectedCardDetailsModel.setId(cursor.getString(cursor.getColumnIndex(Z_PK)));
                    lSelectedCardDetailsModel.setCardName(cursor.getString(cursor.getColumnIndex(ZCARD_NAME)));
                    lSelectedCardDetailsModel.setEnglishContext(cursor.getString(cursor.getColumnIndex(ZCONTEXT_TEXT)));
                    lSelectedCardDetailsModel.setGreekContext(cursor.getString(cursor.getColumnIndex(ZCONTEXTGREEK_TEXT)));
                    lSelectedCardDetailsModel.setEnglishWord(cursor.getString(cursor.getColumnIndex(ZBACK_TEXT)));
                    lSelectedCardDetailsModel.setGreekWord(cursor.getString(cursor.getColumnIndex(ZFRONT_TEXT)));
                    lSelectedCardDetailsModel.setEnglishMemory(cursor.getString(cursor.getColumnIndex(ZMEMORY_TEXT)));
                    lSelectedCardDetailsModel.setSpeechPart(cursor.getString(cursor.getColumnIndex(ZSPEECH_PARTS)));
                    lSelectedCardDetailsModel.setDerivedPart(cursor.getString(cursor.getColumnIndex(ZDERIVED_WORD)));
                    lCardDetailsModels.add(lSelectedCardDetailsModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Closes the handle, as most methods here do; the next call opens it again through
        // getWritableDatabase.
        lSQLiteDatabase.close();
        return lCardDetailsModels;
    }
}
