/*
 * Shows the chapters of one chosen textbook as a five-column grid of selectable items and passes
 * the selection on to Mounce2Activity. onCreate maps the book's display name to a short key and
 * loads that book's chapter names from the database. It then removes duplicates, orders them with
 * a numeric-prefix comparator and hands them to MounceAdapter. The adapter reports taps through
 * selection, which toggles entries in sBooks and refreshes the card count. clicked starts
 * Mounce2Activity with the chosen chapters, or shows a toast if none is chosen. If getSecondPage
 * is non-null on creation, the screen opens Mounce2Activity straight away.
 */
package com.zenbeza.fg.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.adapters.MounceAdapter;
import com.zenbeza.fg.bean.SelectedBookModel;
import com.zenbeza.fg.databases.DatabaseOpenHelper;
import com.zenbeza.fg.interfaces.SelectBooksInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MounceActivity extends BaseActivity implements SelectBooksInterface {
  @BindView(R.id.tvcardChosen) AppCompatTextView mCardChosen;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.text) AppCompatTextView booksNAme;
  @BindView(R.id.checkbox) AppCompatCheckBox checkbox;
  /**
   * sBooks holds the chapter names the user has toggled on. booksList holds every chapter of the
   * book after deduplication and sorting.
   */
  private ArrayList<SelectedBookModel> selectedBookModels;
  private MounceAdapter mounceAdapter;
  private GridLayoutManager gridLayoutManager;
  private DatabaseOpenHelper db;
  private ArrayList<String> sBooks,booksList;
  /**
   * books is the database key of the current book. It keeps its initial value unless one of the
   * name checks in onCreate matches.
   */
  private String books = "", bookName="";
  private HashSet<String> hashSet;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mounce);
    ButterKnife.bind(this);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // Diagonal in inches, from pixel size divided by dpi. For example, 1600x2560 px at 320 dpi is
    // 5 x 8 inches, about 9.4 inches diagonal, which takes the second branch.
    float xdpi = dm.xdpi;
    float ydpi = dm.ydpi;
    int wd = dm.widthPixels;
    int hgt = dm.heightPixels;
    float xInches = wd/xdpi;
    float yInches = hgt/ydpi;
    double screenInches = Math.sqrt(xInches*xInches+yInches*yInches);
    // Both size bands double the checkbox; screens under 7 inches keep scale 1.
    if(screenInches>=10) {
      checkbox.setScaleX(2);
      checkbox.setScaleY(2);
    }else if(screenInches>=7){
      checkbox.setScaleX(2);
      checkbox.setScaleY(2);
    }
    db = new DatabaseOpenHelper(this);
    gridLayoutManager = new GridLayoutManager(this, 5);
    recyclerView.setLayoutManager(gridLayoutManager);
    mounceAdapter = new MounceAdapter(this, this);
    recyclerView.setAdapter(mounceAdapter);
    // The name comes from getFirstPage when that is non-null, otherwise from the books extra. With
    // no extras, bookName stays empty and no key matches.
    if (getIntent().getExtras() != null) {
      if (getFirstPage() != null) {
        booksNAme.setText(getFirstPage());
        bookName = getFirstPage();
      } else {
        booksNAme.setText(getIntent().getStringExtra("books"));
        bookName = getIntent().getStringExtra("books");
      }
    }
    // Each check ignores case but otherwise needs the exact display name. If a later check also
    // matched, it would overwrite books.
    if(bookName.equalsIgnoreCase("S. M. Baugh"))
      books = "baugh";
    if(bookName.equalsIgnoreCase("David Alan Black"))
      books = "alanblack";
    if(bookName.equalsIgnoreCase("N. Clayton Croy"))
      books = "croy";
    if(bookName.equalsIgnoreCase("Jeremy Duff"))
      books = "duff";
    if(bookName.equalsIgnoreCase("Hewett, Robbins, and Johnson"))
      books = "johnson";
    if(bookName.equalsIgnoreCase("William D. Mounce"))
      books = "mounce";
    if(bookName.equalsIgnoreCase("Porter, Reed, and O'Donnell"))
      books = "porter";
    if(bookName.equalsIgnoreCase("Gerald L. Stevens"))
      books = "steven";
    if(bookName.equalsIgnoreCase("H. Daniel Zacharias"))
      books = "zacharias";
    if(bookName.equalsIgnoreCase("K\u00f6sternberger, Merkle, and Plummer"))
      books = "plummer";
    if(bookName.equalsIgnoreCase("Constantine Campbell"))
      books = "campbell";
    sBooks = new ArrayList<>();
    booksList = new ArrayList<>();
    selectedBookModels = new ArrayList<>();
    // Copying through a HashSet removes duplicate chapter names but loses their order, which the
    // sort below restores.
    booksList.addAll(db.getBooks(books));
    hashSet = new HashSet<String>();
    hashSet.addAll(booksList);
    booksList.clear();
    booksList.addAll(hashSet);
    Collections.sort(booksList,c);
    // For this book, entries containing list are pulled out, ordered by the token after the first
    // space, and appended after the chapters. For example, list 10, list 2, list 1 become list 1,
    // list 2, list 10, whereas a plain string sort would put list 10 before list 2.
    if(bookName.equalsIgnoreCase("H. Daniel Zacharias")){
      ArrayList<String> chapters = new ArrayList<>();
      ArrayList<String> listNumbers = new ArrayList<>();
      for(int i=0;i<booksList.size();i++){
        if(booksList.get(i).contains("list")){
          listNumbers.add(booksList.get(i).split(" ")[1]);
        }else{
          chapters.add(booksList.get(i));
        }
      }
      Collections.sort(listNumbers,c);
      ArrayList<String> lists = new ArrayList<>();
      for(int i=0;i<listNumbers.size();i++){
        lists.add("list "+listNumbers.get(i));
      }
      chapters.addAll(lists);

      booksList.clear();
      booksList.addAll(chapters);
    }
    // The adapter shows one SelectedBookModel per chapter, in display order.
    for(int i=0;i<booksList.size();i++){
      SelectedBookModel selectedBookModel = new SelectedBookModel();
      selectedBookModel.setBooks(booksList.get(i));
      selectedBookModels.add(selectedBookModel);
    }
    mounceAdapter.addAll(selectedBookModels);
    // This intent carries the "activity" extra and the stored book key, with no selectedBooks.
    if (getSecondPage() != null) {
      Intent intent = new Intent(MounceActivity.this, Mounce2Activity.class);
      intent.putExtra("activity", "Books");
      intent.putExtra("bookCheck", getBookCheck());
      startActivity(intent);
      overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
  }

  /**
   * Field initializers run when the activity is constructed, so p and c are ready before onCreate
   * sorts.
   */
  final Pattern p = Pattern.compile("^\\d+");
  /**
   * When both strings start with digits, orders by that leading integer, e.g. 9 Nouns before 10
   * Verbs. Equal numbers, or a string with no leading digits, fall back to String.compareTo.
   */
  Comparator<String> c = new Comparator<String>(){
    @Override
    public int compare(String s, String s2) {

      Matcher m = p.matcher(s);
      if(!m.find())
        return s.compareTo(s2);
      Integer i1 = Integer.parseInt(m.group());

      m = p.matcher(s2);
      if(!m.find())
        return s.compareTo(s2);
      Integer i2 = Integer.parseInt(m.group());

      int result = i1.compareTo(i2);
      if(result != 0) return result;
      return s.compareTo(s2);
    }
  };


  @OnClick({ R.id.back, R.id.next }) void clicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        break;
      case R.id.next:
        // Moving forward needs at least one chapter selected.
        if (sBooks.size() > 0) {
          if (getFirstPage() != null) {
            // Only when getFirstPage is non-null and the box is ticked are the chosen chapters and
            // book key saved, through the setters paired with the getters onCreate checks. The set
            // is a copy, so later toggles do not change it.
            if (checkbox.isChecked()) {
              Set<String> setBooks = new HashSet<String>();
              setBooks.addAll(sBooks);
              setSecondPage(setBooks);
              setBookCheck(books);
            }
          }
          // selectedBooks carries the chosen chapter names, bookCheck the database key and
          // bookName the display name.
          Intent intent = new Intent(MounceActivity.this, Mounce2Activity.class);
          intent.putExtra("selectedBooks", sBooks);
          intent.putExtra("activity", "Books");
          intent.putExtra("bookName",bookName);
          intent.putExtra("bookCheck",books);
          startActivity(intent);
          overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
          Toast.makeText(getApplicationContext(), "Please select atleast one chapter",
              Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  @Override public void selection(String book) {
    // Toggles membership: an unselected chapter is added and a selected one removed. For example,
    // tapping chapter 3 twice leaves sBooks as it was.
    if (sBooks.size() > 0) {
      if (!sBooks.contains(book)) {
        sBooks.add(book);
      } else {
        sBooks.remove(book);
      }
    } else {
      sBooks.add(book);
    }
    // The count comes from the database for the current key and all selected chapters, not from
    // sBooks.size().
    mCardChosen.setText(db.getCountSelectedBooks(books, sBooks) + " cards chosen");
  }
}
