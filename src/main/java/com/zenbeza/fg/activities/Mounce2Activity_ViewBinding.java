/*
 * Connects the views of a Mounce2Activity screen to the activity's fields, sends their clicks to
 * its single clicked(View) handler, and undoes that wiring in unbind. The constructor finds each
 * view by id under a root view and casts it into the matching field of the activity. For thirteen
 * clickable views it also keeps the view here and attaches a debouncing listener that calls
 * target.clicked. unbind may run only once, after construction; it clears the activity's fields
 * and removes every listener this object attached.
 */
package com.zenbeza.fg.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class Mounce2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private Mounce2Activity target;

  /**
   * Only views that get a click listener are kept, so unbind can remove each listener. Views that
   * are only assigned to a field are not kept here.
   */
  private View nounsView;
  private View allView;
  private View adjectivesView;
  private View othersView;
  private View verbsView;
  private View requireOneView;
  private View requireTwoView;
  private View requireThreeView;
  private View slideLoopTwoView;
  private View slideLoopThreeView;
  private View slideLoopFiveView;
  private View backView;
  private View nextView;

  @UiThread
  public Mounce2Activity_ViewBinding(Mounce2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mounce2Activity_ViewBinding(final Mounce2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: the view is found once, cast into the
    // activity field, remembered, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // AppCompatTextView. The quoted string only names the field in that error message.
    target.mCardChosen = Utils.findRequiredViewAsType(source, R.id.tvcardChosen, "field 'mCardChosen'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvNouns, "field 'mNouns' and method 'clicked'");
    target.mNouns = Utils.castView(view, R.id.tvNouns, "field 'mNouns'", AppCompatTextView.class);
    nounsView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the tapped view to
    // clicked, so the handler must tell the callers apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    // All five word-class views share the same handler; only the view passed in distinguishes
    // them.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'mAll' and method 'clicked'");
    target.mAll = Utils.castView(view, R.id.tvAll, "field 'mAll'", AppCompatTextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdjectives, "field 'mAdjectives' and method 'clicked'");
    target.mAdjectives = Utils.castView(view, R.id.tvAdjectives, "field 'mAdjectives'", AppCompatTextView.class);
    adjectivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'mOthers' and method 'clicked'");
    target.mOthers = Utils.castView(view, R.id.tvOther, "field 'mOthers'", AppCompatTextView.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVerbs, "field 'mVerbs' and method 'clicked'");
    target.mVerbs = Utils.castView(view, R.id.tvVerbs, "field 'mVerbs'", AppCompatTextView.class);
    verbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    // These views get no listener, so none of them is kept for unbind.
    target.textActivity = Utils.findRequiredViewAsType(source, R.id.textActivity, "field 'textActivity'", AppCompatTextView.class);
    target.rangeSelected = Utils.findRequiredViewAsType(source, R.id.rangeSelected, "field 'rangeSelected'", AppCompatTextView.class);
    // The seven toggles are cast to ToggleButton. A layout view of another type makes binding fail
    // with an exception at construction time.
    target.toggleAutomatic = Utils.findRequiredViewAsType(source, R.id.toggleAutomatic, "field 'toggleAutomatic'", ToggleButton.class);
    target.toggleExample = Utils.findRequiredViewAsType(source, R.id.toggleExample, "field 'toggleExample'", ToggleButton.class);
    target.toggleImage = Utils.findRequiredViewAsType(source, R.id.toggleImage, "field 'toggleImage'", ToggleButton.class);
    target.toggleIncorrectAnswer = Utils.findRequiredViewAsType(source, R.id.toggleIncorrectAnswer, "field 'toggleIncorrectAnswer'", ToggleButton.class);
    target.toggleRandom = Utils.findRequiredViewAsType(source, R.id.toggleRandom, "field 'toggleRandom'", ToggleButton.class);
    target.toggleReverseCard = Utils.findRequiredViewAsType(source, R.id.toggleReverseCard, "field 'toggleReverseCard'", ToggleButton.class);
    target.toggleSlideLoop = Utils.findRequiredViewAsType(source, R.id.toggleSlideLoop, "field 'toggleSlideLoop'", ToggleButton.class);
    // The three require views and the three slideLoop views follow the same pattern: field, kept
    // view, listener.
    view = Utils.findRequiredView(source, R.id.requireOne, "field 'requireOne' and method 'clicked'");
    target.requireOne = Utils.castView(view, R.id.requireOne, "field 'requireOne'", AppCompatTextView.class);
    requireOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.requireTwo, "field 'requireTwo' and method 'clicked'");
    target.requireTwo = Utils.castView(view, R.id.requireTwo, "field 'requireTwo'", AppCompatTextView.class);
    requireTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.requireThree, "field 'requireThree' and method 'clicked'");
    target.requireThree = Utils.castView(view, R.id.requireThree, "field 'requireThree'", AppCompatTextView.class);
    requireThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slideLoopTwo, "field 'slideLoopTwo' and method 'clicked'");
    target.slideLoopTwo = Utils.castView(view, R.id.slideLoopTwo, "field 'slideLoopTwo'", AppCompatTextView.class);
    slideLoopTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slideLoopThree, "field 'slideLoopThree' and method 'clicked'");
    target.slideLoopThree = Utils.castView(view, R.id.slideLoopThree, "field 'slideLoopThree'", AppCompatTextView.class);
    slideLoopThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slideLoopFive, "field 'slideLoopFive' and method 'clicked'");
    target.slideLoopFive = Utils.castView(view, R.id.slideLoopFive, "field 'slideLoopFive'", AppCompatTextView.class);
    slideLoopFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    // textExclude must be an EditText in the layout, or the cast throws.
    target.textExclude = Utils.findRequiredViewAsType(source, R.id.textExclude, "field 'textExclude'", EditText.class);
    // back and next have no field in the activity. The lookup only attaches the click handler, so
    // the error message names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'clicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'clicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // cleared after the guard is armed.
    Mounce2Activity target = this.target;
    // A second call finds target null and throws here, because the kept views below were already
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer points at views from
    // this layout.
    target.mCardChosen = null;
    target.mNouns = null;
    target.mAll = null;
    target.mAdjectives = null;
    target.mOthers = null;
    target.mVerbs = null;
    target.textActivity = null;
    target.rangeSelected = null;
    target.toggleAutomatic = null;
    target.toggleExample = null;
    target.toggleImage = null;
    target.toggleIncorrectAnswer = null;
    target.toggleRandom = null;
    target.toggleReverseCard = null;
    target.toggleSlideLoop = null;
    target.requireOne = null;
    target.requireTwo = null;
    target.requireThree = null;
    target.slideLoopTwo = null;
    target.slideLoopThree = null;
    target.slideLoopFive = null;
    target.textExclude = null;

    // Removing each listener drops that anonymous listener's reference to the activity. Nulling
    // the kept view then releases it from this object.
    nounsView.setOnClickListener(null);
    nounsView = null;
    allView.setOnClickListener(null);
    allView = null;
    adjectivesView.setOnClickListener(null);
    adjectivesView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    verbsView.setOnClickListener(null);
    verbsView = null;
    requireOneView.setOnClickListener(null);
    requireOneView = null;
    requireTwoView.setOnClickListener(null);
    requireTwoView = null;
    requireThreeView.setOnClickListener(null);
    requireThreeView = null;
    slideLoopTwoView.setOnClickListener(null);
    slideLoopTwoView = null;
    slideLoopThreeView.setOnClickListener(null);
    slideLoopThreeView = null;
    slideLoopFiveView.setOnClickListener(null);
    slideLoopFiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
