/*
 * Binds a MounceAdapter.ViewHolder to its item view. The constructor looks up the required books
 * view, casts it into the holder's books field and sends its clicks to the holder's clicked method
 * through a debouncing listener. unbind later clears the field, the listener and the stored view.
 */
package com.zenbeza.fg.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class MounceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MounceAdapter.ViewHolder target;

  private View booksView;

  @UiThread
  public MounceAdapter$ViewHolder_ViewBinding(final MounceAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.books, "field 'books' and method 'clicked'");
    target.books = Utils.castView(view, R.id.books, "field 'books'", AppCompatTextView.class);
    booksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MounceAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.books = null;

    booksView.setOnClickListener(null);
    booksView = null;
  }
}
