/*
 * Connects TranslateActivity's layout to its fields and to its clicked method. The constructor
 * resolves twenty-four views by id into fields and registers click listeners on seven views. Five
 * of those seven (play, skip, setup, incorrect and flip) are also stored as fields, while close
 * and tapInfo get only a listener. Every listener passes the clicked view to the activity's
 * clicked. unbind clears the target, every field and every listener, and may run only once.
 */
package com.zenbeza.fg.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  /**
   * Each of the seven view fields keeps one click source so unbind can detach its listener.
   */
  private View view2131230870;

  private View view2131230912;

  private View view2131230907;

  private View view2131230816;

  private View view2131230801;

  private View view2131230772;

  private View view2131230933;

  @UiThread
  public TranslateActivity_ViewBinding(TranslateActivity target) {
    // Uses the window's decor view as the lookup root, so each id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type, so the layout must contain all of these ids.
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", AppCompatTextView.class);
    target.right_answer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'right_answer'", AppCompatTextView.class);
    target.wrong_answer = Utils.findRequiredViewAsType(source, R.id.wrong_answer, "field 'wrong_answer'", AppCompatTextView.class);
    target.word_greek = Utils.findRequiredViewAsType(source, R.id.word_greek, "field 'word_greek'", AppCompatTextView.class);
    target.description_greek = Utils.findRequiredViewAsType(source, R.id.description_greek, "field 'description_greek'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.word_greeks = Utils.findRequiredViewAsType(source, R.id.word_greeks, "field 'word_greeks'", AppCompatTextView.class);
    // Field names and ids differ here. linearImage takes R.id.relativeImage, limage takes
    // R.id.relativeImageWord, and linearImageWord further down takes R.id.linearImage.
    target.linearImage = Utils.findRequiredViewAsType(source, R.id.relativeImage, "field 'linearImage'", RelativeLayout.class);
    target.relativeImages = Utils.findRequiredViewAsType(source, R.id.relativeImages, "field 'relativeImages'", RelativeLayout.class);
    target.limage = Utils.findRequiredViewAsType(source, R.id.relativeImageWord, "field 'limage'", RelativeLayout.class);
    target.relativeDescriptionGreek = Utils.findRequiredViewAsType(source, R.id.relativeDescriptionGreek, "field 'relativeDescriptionGreek'", LinearLayout.class);
    // play is found once and then type-checked by castView. The same view object is kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'clicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", AppCompatImageView.class);
    view2131230870 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable step runs,
    // and passes the view itself to clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.relativeWord = Utils.findRequiredViewAsType(source, R.id.relativeWord, "field 'relativeWord'", RelativeLayout.class);
    target.linearImageWord = Utils.findRequiredViewAsType(source, R.id.linearImage, "field 'linearImageWord'", LinearLayout.class);
    // skip, setup, incorrect and flip follow the same steps as play: find, cast into the field,
    // keep the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'clicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", AppCompatTextView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup, "field 'setup' and method 'clicked'");
    target.setup = Utils.castView(view, R.id.setup, "field 'setup'", AppCompatTextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incorrect, "field 'incorrect' and method 'clicked'");
    target.incorrect = Utils.castView(view, R.id.incorrect, "field 'incorrect'", AppCompatTextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flip, "field 'flip' and method 'clicked'");
    target.flip = Utils.castView(view, R.id.flip, "field 'flip'", AppCompatTextView.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Views of the loop layout, bound like the first group but with no click handling.
    target.loop_word_greek = Utils.findRequiredViewAsType(source, R.id.loop_word_greek, "field 'loop_word_greek'", AppCompatTextView.class);
    target.loop_image = Utils.findRequiredViewAsType(source, R.id.loop_image, "field 'loop_image'", AppCompatImageView.class);
    target.loop_description_greek = Utils.findRequiredViewAsType(source, R.id.loop_description_greek, "field 'loop_description_greek'", AppCompatTextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linearLoop = Utils.findRequiredViewAsType(source, R.id.linearLoop, "field 'linearLoop'", LinearLayout.class);
    target.relativeLoopImage = Utils.findRequiredViewAsType(source, R.id.relativeLoopImage, "field 'relativeLoopImage'", RelativeLayout.class);
    // close and tapInfo get listeners but no field, so the activity sees them only through the
    // View argument of clicked.
    view = Utils.findRequiredView(source, R.id.close, "method 'clicked'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tapInfo, "method 'clicked'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    // target is nulled first, so calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four fields so the activity no longer holds its views.
    target.remaining = null;
    target.right_answer = null;
    target.wrong_answer = null;
    target.word_greek = null;
    target.description_greek = null;
    target.image = null;
    target.word_greeks = null;
    target.linearImage = null;
    target.relativeImages = null;
    target.limage = null;
    target.relativeDescriptionGreek = null;
    target.play = null;
    target.relativeWord = null;
    target.linearImageWord = null;
    target.skip = null;
    target.setup = null;
    target.incorrect = null;
    target.flip = null;
    target.loop_word_greek = null;
    target.loop_image = null;
    target.loop_description_greek = null;
    target.linear = null;
    target.linearLoop = null;
    target.relativeLoopImage = null;

    // Listeners are removed from the seven stored views so they no longer call into the activity,
    // and the views are then released.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
  }
}
