/*
 * Connects ChapterActivity's fields and click handler to the views of its layout. The constructor
 * looks up each view by ID, stores it in the matching field, and routes clicks on back and next to
 * clicked through a debouncing listener. unbind reverses this by nulling every field and detaching
 * both listeners. It can run only once; a second call throws IllegalStateException.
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

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  private View view2131230751;

  private View view2131230852;

  @UiThread
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found;
    // the content must already be set, as it is when ButterKnife.bind follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the ID is missing or the
    // view has another type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", NumberPicker.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", NumberPicker.class);
    target.picker3 = Utils.findRequiredViewAsType(source, R.id.picker3, "field 'picker3'", NumberPicker.class);
    target.picker4 = Utils.findRequiredViewAsType(source, R.id.picker4, "field 'picker4'", NumberPicker.class);
    target.mCardChosen = Utils.findRequiredViewAsType(source, R.id.noCardChosen, "field 'mCardChosen'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clicked'");
    // The view is kept so unbind can later detach its listener.
    view2131230751 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches clicked only once.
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
    ChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so the check above rejects a repeated
    // call.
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
