/*
 * Binds MounceActivity's recycler view, title text, card-count text and checkbox from the layout
 * under a root view, and sends clicks on back and next to the activity's clicked method. unbind
 * may run only once; it clears those four fields and removes both listeners.
 */
package com.zenbeza.fg.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class MounceActivity_ViewBinding implements Unbinder {
  private MounceActivity target;

  private View backView;
  private View nextView;

  @UiThread
  public MounceActivity_ViewBinding(MounceActivity target) {
    // Takes the decor view as the root, so the content view must be set first; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MounceActivity_ViewBinding(final MounceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.booksNAme = Utils.findRequiredViewAsType(source, R.id.text, "field 'booksNAme'", AppCompatTextView.class);
    target.mCardChosen = Utils.findRequiredViewAsType(source, R.id.tvcardChosen, "field 'mCardChosen'", AppCompatTextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // back and next fill no field. They are kept only so unbind can remove their listeners.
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
    MounceActivity target = this.target;
    // target is nulled next, so a repeat call throws here instead of reaching the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.booksNAme = null;
    target.mCardChosen = null;
    target.checkbox = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
