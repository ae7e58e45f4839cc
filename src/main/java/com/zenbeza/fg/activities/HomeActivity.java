/*
 * Shows a start screen where the user picks one study mode (word frequency, principal parts,
 * chapter, or one of several textbooks) and then opens the matching activity. A tapped row is
 * highlighted through Selected, and the fields selected and books hold the choice until the next
 * button reads them. When the checkbox is ticked, the choice is stored through setFirstPage, and
 * onCreate reads that stored value on later launches to jump straight to the same screen. onResume
 * loads back-text rows from the database and keeps a stored start date that drives a review
 * prompt, guarded by a stored flag.
 */
package com.zenbeza.fg.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbeza.fg.R;
import com.zenbeza.fg.databases.DatabaseOpenHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.linearFrequency)
    LinearLayout linearFrequency;
    @BindView(R.id.linearPrincipal)
    LinearLayout linearPrincipal;
    @BindView(R.id.linearChapter)
    LinearLayout linearChapter;
    @BindView(R.id.linearBaugh)
    LinearLayout linearBaugh;
    @BindView(R.id.linearDavidAlanBlack)
    LinearLayout linearDavidAlanBlack;
    @BindView(R.id.linearCroy)
    LinearLayout linearCroy;
    @BindView(R.id.linearDuff)
    LinearLayout linearDuff;
    @BindView(R.id.linearJohnson)
    LinearLayout linearJohnson;
    @BindView(R.id.linearMounce)
    LinearLayout linearMounce;
    @BindView(R.id.linearPorter)
    LinearLayout linearPorter;
    @BindView(R.id.linearSteven)
    LinearLayout linearSteven;
    @BindView(R.id.linearZacharias)
    LinearLayout linearZacharias;
    @BindView(R.id.linearPlummer)
    LinearLayout linearPlummer;
    @BindView(R.id.linearCampbell)
    LinearLayout linearCampbell;
    /**
     * When this box is ticked at the moment next is tapped, the current choice is saved as the
     * first page and reopened automatically on the next launch.
     */
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    /**
     * Holds "frequency", "principal", "chapter" or "books" and is read only by the next button;
     * onCreate sets it to "frequency", so it is empty only before that.
     */
    private String selected = "";
    /**
     * Holds the full textbook label that is passed on as the "books" extra; it matters only while
     * selected is "books" and keeps its last value if the user switches back to a mode row.
     */
    private String books = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView and come before any bound view is touched, or
        // checkbox and the row fields below would still be null.
        ButterKnife.bind(this);

        // Screen diagonal in inches, used to enlarge the checkbox on tablets
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // xdpi and ydpi are floats, so these are fractional inches; for example, 1600 by 2560
        // pixels at 320 dpi gives 5 and 8 inches, a diagonal of about 9.43, which takes the 7-inch
        // branch.
        float widthInches = width / xdpi;
        float heightInches = height / ydpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        if (diagonalInches >= 10) {
            checkbox.setScaleX(2);
            checkbox.setScaleY(2);
        } else if (diagonalInches >= 7) {
            checkbox.setScaleX(2);
            checkbox.setScaleY(2);
        }

        // The lists must exist before onResume runs getBackText, which appends into backtext;
        // onCreate always completes before the first onResume.
        initArrayList();

        // The stored value is either one of the three mode keywords or a textbook label saved by
        // next, so any other value falls to the last branch and is forwarded as the "books" extra;
        // this screen stays beneath the launched activity, so back returns here.
        if (getFirstPage() != null) {
            if (getFirstPage().equalsIgnoreCase("frequency")) {
                Intent intent = new Intent(HomeActivity.this, FrequecyActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else if (getFirstPage().equalsIgnoreCase("principal")) {
                Intent intent = new Intent(HomeActivity.this, PrincipalActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else if (getFirstPage().equalsIgnoreCase("chapter")) {
                Intent intent = new Intent(HomeActivity.this, ChapterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                Intent intent = new Intent(HomeActivity.this, MounceActivity.class);
                intent.putExtra("books", getFirstPage());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        }

        // This runs even after a redirect and makes frequency the default, so tapping next without
        // choosing a row opens the frequency screen, and the highlight matches the stored choice.
        Selected("frequency");
        selected = "frequency";
    }

    ArrayList<String> zpk;
    ArrayList<String> zent;
    ArrayList<String> zopt;
    ArrayList<String> incorrectcount;
    /**
     * Receives the rows returned by DatabaseOpenHelper.getBackText each time getBackText runs.
     */
    ArrayList<String> backtext;
    ArrayList<String> baughchapter;
    ArrayList<String> blackchapter;
    ArrayList<String> campbellchapter;
    ArrayList<String> cardname;
    ArrayList<String> contextgreek;
    ArrayList<String> contexttext;
    ArrayList<String> croychapter;
    ArrayList<String> derivedword;
    ArrayList<String> duffchapter;
    ArrayList<String> fronttext;
    ArrayList<String> hewettchapter;
    ArrayList<String> kostenbeger;
    ArrayList<String> memorytext;
    ArrayList<String> mouncechapter;
    ArrayList<String> partfrequency;
    ArrayList<String> porterchapter;
    ArrayList<String> principaltext;
    ArrayList<String> speechparts;
    ArrayList<String> stevenschapter;
    ArrayList<String> wordid;
    ArrayList<String> wordroots;
    ArrayList<String> wordfrequency;
    ArrayList<String> wordtype;
    ArrayList<String> zachariaschapter;

    /**
     * Each call creates fresh empty lists, so calling it again discards whatever the fields held
     * before.
     */
    private void initArrayList() {
        zpk = new ArrayList<>();
        zent = new ArrayList<>();
        zopt = new ArrayList<>();
        incorrectcount = new ArrayList<>();
        backtext = new ArrayList<>();
        baughchapter = new ArrayList<>();
        blackchapter = new ArrayList<>();
        campbellchapter = new ArrayList<>();
        cardname = new ArrayList<>();
        contextgreek = new ArrayList<>();
        contexttext = new ArrayList<>();
        croychapter = new ArrayList<>();
        derivedword = new ArrayList<>();
        duffchapter = new ArrayList<>();
        fronttext = new ArrayList<>();
        hewettchapter = new ArrayList<>();
        kostenbeger = new ArrayList<>();
        memorytext = new ArrayList<>();
        mouncechapter = new ArrayList<>();
        partfrequency = new ArrayList<>();
        porterchapter = new ArrayList<>();
        principaltext = new ArrayList<>();
        speechparts = new ArrayList<>();
        stevenschapter = new ArrayList<>();
        wordid = new ArrayList<>();
        wordroots = new ArrayList<>();
        wordfrequency = new ArrayList<>();
        wordtype = new ArrayList<>();
        zachariaschapter = new ArrayList<>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, before the date check, including the first one right after
        // onCreate.
        getBackText();
        // The first resume with no stored start date records today and does not prompt. Every
        // later resume measures against that stored date. The date is written and read in one
        // fixed locale, so a change of the phone's language keeps it readable.
        if (getStartDate() == null) {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String formattedDate = df.format(c);
            setStartDate(formattedDate);
        } else {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String formattedDate = df.format(c);

            Date oldDate = null;
            Date currentDate = null;
            try {
                oldDate = df.parse(getStartDate());
                // Today is parsed back from its own formatted string, so both dates sit at
                // midnight and their difference is a whole number of days; for example, 90 days
                // apart gives 7,776,000,000 ms, which converts to 90 and meets the threshold.
                currentDate = df.parse(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Ask once for a review after 90 days of use
            long diff = currentDate.getTime() - oldDate.getTime();
            // Writes the elapsed day count to standard output on every resume after the first.
            System.out.println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            // The flag is set right after the dialog is shown, because show does not wait for a
            // button; the prompt is therefore marked as done whichever button the user later taps.
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 90 && !getReviewApp()) {
                openDialog();
                setReviewApp(true);
            }
        }
    }

    /**
     * Builds a dialog with two tappable texts; because it is not cancelable, the back key and taps
     * outside do not close it, so one of the two must be pressed.
     */
    private void openDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);

        // The platform requires window features to be requested before content is set, so this
        // call must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_review_app);


        // Both views come from the dialog_review_app layout, so these lookups only work after the
        // dialog's content view has been set.
        AppCompatTextView reviewApp = dialog.findViewById(R.id.reviewApp);
        AppCompatTextView dontRemind = dialog.findViewById(R.id.dontRemind);

        reviewApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose which app handles the store listing address;
                // the dialog closes once that activity has been started.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.snappages.ZenbeZa.Pro"));
                startActivity(i);
                dialog.dismiss();
            }
        });

        dontRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; the reminder is already suppressed by the flag that
                // onResume set when the dialog was opened.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * One handler serves every selectable row and the next button; ButterKnife attaches these
     * listeners during bind in onCreate.
     */
    @OnClick({R.id.linearJohnson, R.id.linearCampbell, R.id.linearSteven,
            R.id.linearZacharias, R.id.linearMounce, R.id.linearCroy,
            R.id.linearPlummer, R.id.linearDavidAlanBlack, R.id.linearBaugh,
            R.id.linearPorter, R.id.linearDuff, R.id.linearFrequency,
            R.id.linearPrincipal, R.id.linearChapter, R.id.next})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.linearFrequency:
                Selected("frequency");
                selected = "frequency";
                break;

            case R.id.linearPrincipal:
                Selected("principal");
                selected = "principal";
                break;

            case R.id.linearChapter:
                Selected("chapter");
                selected = "chapter";
                break;

            // Textbook rows pass a short key to Selected for highlighting and store a separate
            // display label in books, so adding a textbook needs a new case here, a matching
            // branch in Selected and a row in the layout.
            case R.id.linearBaugh:
                Selected("baugh");
                selected = "books";
                books = "S. M. Baugh";
                break;

            case R.id.linearDavidAlanBlack:
                Selected("alanblack");
                selected = "books";
                books = "David Alan Black";
                break;

            case R.id.linearCroy:
                Selected("croy");
                selected = "books";
                books = "N. Clayton Croy";
                break;

            case R.id.linearDuff:
                Selected("duff");
                selected = "books";
                books = "Jeremy Duff";
                break;

            case R.id.linearJohnson:
                Selected("johnson");
                selected = "books";
                books = "Hewett, Robbins, and Johnson";
                break;

            case R.id.linearMounce:
                Selected("mounce");
                selected = "books";
                books = "William D. Mounce";
                break;

            case R.id.linearPlummer:
                Selected("plummer");
                selected = "books";
                // The Unicode escape keeps the non-ASCII letter correct whatever encoding the
                // source file is read with.
                books = "K\u00f6sternberger, Merkle, and Plummer";
                break;

            case R.id.linearPorter:
                Selected("porter");
                selected = "books";
                books = "Porter, Reed, and O'Donnell";
                break;

            case R.id.linearSteven:
                Selected("steven");
                selected = "books";
                books = "Gerald L. Stevens";
                break;

            case R.id.linearZacharias:
                Selected("zacharias");
                selected = "books";
                books = "H. Daniel Zacharias";
                break;

            case R.id.linearCampbell:
                Selected("campbell");
                selected = "books";
                books = "Constantine Campbell";
                break;

            case R.id.next:
                // Ticking the checkbox saves the current choice as the first page; leaving it
                // unticked clears both the stored first and second page, so the next launch stays
                // on this screen instead of jumping ahead.
                if (selected.equalsIgnoreCase("frequency")) {
                    if (checkbox.isChecked()) {
                        setFirstPage("frequency");
                    } else {
                        setFirstPage(null);
                        setSecondPage(null);
                    }
                    Intent intent = new Intent(HomeActivity.this, FrequecyActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (selected.equalsIgnoreCase("principal")) {
                    if (checkbox.isChecked()) {
                        setFirstPage("principal");
                    } else {
                        setFirstPage(null);
                        setSecondPage(null);
                    }
                    Intent intent = new Intent(HomeActivity.this, PrincipalActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (selected.equalsIgnoreCase("chapter")) {
                    if (checkbox.isChecked()) {
                        setFirstPage("chapter");
                    } else {
                        setFirstPage(null);
                        setSecondPage(null);
                    }
                    Intent intent = new Intent(HomeActivity.this, ChapterActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (selected.equalsIgnoreCase("books")) {
                    if (checkbox.isChecked()) {
                        // For textbooks the stored first page is the label itself, which
                        // onCreate's final else branch forwards unchanged as the "books" extra.
                        setFirstPage(books);
                    } else {
                        setFirstPage(null);
                        setSecondPage(null);
                    }
                    Intent intent = new Intent(HomeActivity.this, MounceActivity.class);
                    intent.putExtra("books", books);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (selected.equalsIgnoreCase("")) {

                }
                break;
        }
    }

    /**
     * Paints the row whose key matches silver and every other row white, comparing without regard
     * to case; a key that matches no row leaves all rows white.
     */
    public void Selected(String book) {
        if (book.equalsIgnoreCase("frequency")) {
            linearFrequency.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearFrequency.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("principal")) {
            linearPrincipal.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearPrincipal.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("chapter")) {
            linearChapter.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearChapter.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("baugh")) {
            linearBaugh.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearBaugh.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("alanblack")) {
            linearDavidAlanBlack.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearDavidAlanBlack.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("croy")) {
            linearCroy.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearCroy.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("duff")) {
            linearDuff.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearDuff.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("johnson")) {
            linearJohnson.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearJohnson.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("mounce")) {
            linearMounce.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearMounce.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("porter")) {
            linearPorter.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearPorter.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("steven")) {
            linearSteven.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearSteven.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("zacharias")) {
            linearZacharias.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearZacharias.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("plummer")) {
            linearPlummer.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearPlummer.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (book.equalsIgnoreCase("campbell")) {
            linearCampbell.setBackgroundColor(getResources().getColor(R.color.colorSilver));
        } else {
            linearCampbell.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }


    }

    /**
     * A new helper is created on each call, and addAll appends rather than replaces, so each call
     * adds the returned rows after any already held in backtext before printing the whole list.
     */
    public void getBackText() {
        DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(this);
        backtext.addAll(databaseOpenHelper.getBackText());
        System.out.println(backtext);
    }

}
