/*
 * Wires PrincipalActivity's views and its clicked handler. The constructor looks up the checkbox,
 * both pickers and the count text by id and stores them in the activity's fields, then attaches
 * listeners to back and next that forward to clicked. unbind undoes all of this and may run only
 * once.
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

public class PrincipalActivity_ViewBinding implements Unbinder {
  private PrincipalActivity target;

  /**
   * Each of the two view fields keeps one click source so unbind can remove its listener.
   */
  private View view2131230751;

  private View view2131230852;

  @UiThread
  public PrincipalActivity_ViewBinding(PrincipalActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrincipalActivity_ViewBinding(final PrincipalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", NumberPicker.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", NumberPicker.class);
    target.mCardChosen = Utils.findRequiredViewAsType(source, R.id.tvcardChosen, "field 'mCardChosen'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clicked'");
    view2131230751 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step runs,
    // then passes the view to clicked, which switches on its id.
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
    PrincipalActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.picker1 = null;
    target.picker2 = null;
    target.mCardChosen = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
