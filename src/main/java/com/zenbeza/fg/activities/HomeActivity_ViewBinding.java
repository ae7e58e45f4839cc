/*
 * Connects a HomeActivity's views to its fields and routes their clicks to one handler. The
 * two-argument constructor looks up a checkbox and fourteen LinearLayouts by id under a source
 * view and stores them on the activity. It gives those layouts, plus a view with id next, a
 * debounced click listener that forwards each click to the activity's clicked(View). Each
 * clickable view is also kept in a field of its own so unbind can later remove its listener.
 * unbind may run only once after construction, and a second call throws.
 */
package com.zenbeza.fg.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbeza.fg.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the only marker telling a
   * later unbind call that bindings were already cleared.
   */
  private HomeActivity target;

  /**
   * This field and the fourteen below each hold one clickable view, so unbind can detach its
   * listener even after the activity's own fields are nulled.
   */
  private View view2131230832;

  private View view2131230839;

  private View view2131230828;

  private View view2131230826;

  private View view2131230830;

  private View view2131230829;

  private View view2131230831;

  private View view2131230834;

  private View view2131230836;

  private View view2131230838;

  private View view2131230840;

  private View view2131230841;

  private View view2131230837;

  private View view2131230827;

  private View view2131230852;

  /**
   * Searches from the window's decor view, so every id in the activity's content hierarchy is
   * reachable. The content must already be set, or the required lookups below fail.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Stored before any lookup so unbind has the activity to clear.
    this.target = target;

    // Reused for each lookup in turn; its value is copied into the matching field right after each
    // cast.
    View view;
    // The checkbox is bound by type only and gets no click listener, so its clicks never reach
    // clicked.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // The description text is used only in the error raised when the id is absent from source. It
    // names both the field and the method so the failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.linearFrequency, "field 'linearFrequency' and method 'clicked'");
    // Checks that the found view is a LinearLayout before assigning it, rather than failing later
    // on use.
    target.linearFrequency = Utils.castView(view, R.id.linearFrequency, "field 'linearFrequency'", LinearLayout.class);
    // Kept here for unbind, because the activity's field is cleared first and the listener still
    // has to be removed afterwards.
    view2131230832 = view;
    // The debouncing base class filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not run clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the clicked view, so clicked must tell
        // the views apart from its argument.
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPrincipal, "field 'linearPrincipal' and method 'clicked'");
    target.linearPrincipal = Utils.castView(view, R.id.linearPrincipal, "field 'linearPrincipal'", LinearLayout.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChapter, "field 'linearChapter' and method 'clicked'");
    target.linearChapter = Utils.castView(view, R.id.linearChapter, "field 'linearChapter'", LinearLayout.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBaugh, "field 'linearBaugh' and method 'clicked'");
    target.linearBaugh = Utils.castView(view, R.id.linearBaugh, "field 'linearBaugh'", LinearLayout.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearDavidAlanBlack, "field 'linearDavidAlanBlack' and method 'clicked'");
    target.linearDavidAlanBlack = Utils.castView(view, R.id.linearDavidAlanBlack, "field 'linearDavidAlanBlack'", LinearLayout.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCroy, "field 'linearCroy' and method 'clicked'");
    target.linearCroy = Utils.castView(view, R.id.linearCroy, "field 'linearCroy'", LinearLayout.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearDuff, "field 'linearDuff' and method 'clicked'");
    target.linearDuff = Utils.castView(view, R.id.linearDuff, "field 'linearDuff'", LinearLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearJohnson, "field 'linearJohnson' and method 'clicked'");
    target.linearJohnson = Utils.castView(view, R.id.linearJohnson, "field 'linearJohnson'", LinearLayout.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMounce, "field 'linearMounce' and method 'clicked'");
    target.linearMounce = Utils.castView(view, R.id.linearMounce, "field 'linearMounce'", LinearLayout.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPorter, "field 'linearPorter' and method 'clicked'");
    target.linearPorter = Utils.castView(view, R.id.linearPorter, "field 'linearPorter'", LinearLayout.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSteven, "field 'linearSteven' and method 'clicked'");
    target.linearSteven = Utils.castView(view, R.id.linearSteven, "field 'linearSteven'", LinearLayout.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearZacharias, "field 'linearZacharias' and method 'clicked'");
    target.linearZacharias = Utils.castView(view, R.id.linearZacharias, "field 'linearZacharias'", LinearLayout.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPlummer, "field 'linearPlummer' and method 'clicked'");
    target.linearPlummer = Utils.castView(view, R.id.linearPlummer, "field 'linearPlummer'", LinearLayout.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCampbell, "field 'linearCampbell' and method 'clicked'");
    target.linearCampbell = Utils.castView(view, R.id.linearCampbell, "field 'linearCampbell'", LinearLayout.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // The next view has no activity field, so only the method appears in the error text. This
    // binding field is its sole reference here.
    view = Utils.findRequiredView(source, R.id.next, "method 'clicked'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. A subclass overriding it must call super, and nothing
   * may use the bound fields after it returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Stops a second call from nulling fields and listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call fails at the guard above even if
    // a later step throws.
    this.target = null;

    // Only the activity's fields are nulled here. The views themselves stay in the hierarchy
    // untouched.
    target.checkbox = null;
    target.linearFrequency = null;
    target.linearPrincipal = null;
    target.linearChapter = null;
    target.linearBaugh = null;
    target.linearDavidAlanBlack = null;
    target.linearCroy = null;
    target.linearDuff = null;
    target.linearJohnson = null;
    target.linearMounce = null;
    target.linearPorter = null;
    target.linearSteven = null;
    target.linearZacharias = null;
    target.linearPlummer = null;
    target.linearCampbell = null;

    // Each listener captures the activity, so it is removed before the reference is dropped;
    // otherwise the view would keep the activity reachable after unbinding.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    // Removed like the rest even though the activity never held this view, since this field is the
    // only way to reach its listener.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
