/*
 * Looks up TestActivity's views by id, stores them in the activity's fields, and sends clicks on
 * six of them to target.onViewClicked. The constructor handles each clickable view the same way:
 * find it in source, cast it into the activity field, keep a private copy of the reference, and
 * attach a click listener. unbind reverses this by clearing the activity fields and then detaching
 * each listener. unbind may run only once; the second call throws because target is already null.
 */
package hjl.haiba.rite.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hjl.haiba.rite.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that the bindings are already cleared.
   */
  private TestActivity target;

  /**
   * Private copies of the clickable views, so unbind can still detach their listeners after it has
   * cleared the activity's fields.
   */
  private View tvZnzView;
  private View tvHbView;
  private View tvTqView;
  private View tvJrView;
  private View ivZiSeLianView;
  private View ivLiuJianFangView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or the required-view lookups fail.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_znz, "field 'tvZnz' and method 'onViewClicked'");
    target.tvZnz = Utils.castView(view, R.id.tv_znz, "field 'tvZnz'", TextView.class);
    tvZnzView = view;
    // The debouncing listener ignores a repeat click until its re-enable step runs on the main
    // thread; that enabled flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hb, "field 'tvHb' and method 'onViewClicked'");
    target.tvHb = Utils.castView(view, R.id.tv_hb, "field 'tvHb'", TextView.class);
    tvHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tq, "field 'tvTq' and method 'onViewClicked'");
    target.tvTq = Utils.castView(view, R.id.tv_tq, "field 'tvTq'", TextView.class);
    tvTqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jr, "field 'tvJr' and method 'onViewClicked'");
    target.tvJr = Utils.castView(view, R.id.tv_jr, "field 'tvJr'", TextView.class);
    tvJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only assigned and given no listener, so there is no private copy of it for unbind to detach.
    target.bannerTest = Utils.findRequiredViewAsType(source, R.id.banner_test, "field 'bannerTest'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zi_se_lian, "field 'ivZiSeLian' and method 'onViewClicked'");
    target.ivZiSeLian = Utils.castView(view, R.id.iv_zi_se_lian, "field 'ivZiSeLian'", ImageView.class);
    ivZiSeLianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liu_jian_fang, "field 'ivLiuJianFang' and method 'onViewClicked'");
    target.ivLiuJianFang = Utils.castView(view, R.id.iv_liu_jian_fang, "field 'ivLiuJianFang'", ImageView.class);
    ivLiuJianFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before doing the work, so a second call hits the check
    // and throws instead of clearing twice.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZnz = null;
    target.tvHb = null;
    target.tvTq = null;
    target.tvJr = null;
    target.bannerTest = null;
    target.ivZiSeLian = null;
    target.ivLiuJianFang = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer reach it through the click callbacks.
    tvZnzView.setOnClickListener(null);
    tvZnzView = null;
    tvHbView.setOnClickListener(null);
    tvHbView = null;
    tvTqView.setOnClickListener(null);
    tvTqView = null;
    tvJrView.setOnClickListener(null);
    tvJrView = null;
    ivZiSeLianView.setOnClickListener(null);
    ivZiSeLianView = null;
    ivLiuJianFangView.setOnClickListener(null);
    ivLiuJianFangView = null;
  }
}
