/*
 * Connects the views of FrequecyActivity's layout to its fields and sends clicks on the Next and
 * Back buttons to its clicked method. The constructor looks up every view and sets the listeners,
 * and unbind undoes both. Calling unbind a second time throws an exception.
 */
package com.zenbeza.fg.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class FrequecyActivity_ViewBinding implements Unbinder {
  private FrequecyActivity target;

  /**
   * Kept so that unbind can remove the Back button's listener.
   */
  private View view2131230751;

  private View view2131230852;

  @UiThread
  public FrequecyActivity_ViewBinding(FrequecyActivity target) {
    // The window's decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequecyActivity_ViewBinding(final FrequecyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted field name if the view is missing or has
    // the wrong type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", NumberPicker.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", NumberPicker.class);
    target.picker3 = Utils.findRequiredViewAsType(source, R.id.picker3, "field 'picker3'", NumberPicker.class);
    target.picker4 = Utils.findRequiredViewAsType(source, R.id.picker4, "field 'picker4'", NumberPicker.class);
    target.mCardChosen = Utils.findRequiredViewAsType(source, R.id.tvcardChosen, "field 'mCardChosen'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clicked'");
    view2131230751 = view;
    // The debouncing listener ignores further clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'clicked'");
    view2131230852 = view;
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
    FrequecyActivity target = this.target;
    // target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.picker1 = null;
    target.picker2 = null;
    target.picker3 = null;
    target.picker4 = null;
    target.mCardChosen = null;

    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
