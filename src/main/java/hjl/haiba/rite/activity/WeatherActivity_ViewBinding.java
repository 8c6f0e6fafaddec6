/*
 * Wires WeatherActivity's fields to views in its layout and routes taps on the two promo images to
 * its onViewClicked. The constructor fills every field from the given root view and fails at once
 * if a view id is missing or has the wrong type. unbind reverses all of it: it nulls the fields
 * and removes the two click listeners whose views it kept.
 */
package hjl.haiba.rite.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hjl.haiba.rite.R;

/**
 * Binds WeatherActivity's views and the click handler of its two promo images. unbind() undoes the
 * binding and may run only once per instance.
 */
public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the target's fields are nulled
   * separately.
   */
  private View ivZiSeLianView;
  private View ivLiuJianFangView;

  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another class.
    target.imgWendu = Utils.findRequiredViewAsType(source, R.id.img_wendu, "field 'imgWendu'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
    target.tvFx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tvFx'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvWdqj = Utils.findRequiredViewAsType(source, R.id.tv_wdqj, "field 'tvWdqj'", TextView.class);
    target.toorWeather = Utils.findRequiredViewAsType(source, R.id.toor_weather, "field 'toorWeather'", Toolbar.class);
    target.bannerWeather = Utils.findRequiredViewAsType(source, R.id.banner_weather, "field 'bannerWeather'", FrameLayout.class);
    target.bannerWeather2 = Utils.findRequiredViewAsType(source, R.id.banner_weather2, "field 'bannerWeather2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zi_se_lian, "field 'ivZiSeLian' and method 'onViewClicked'");
    target.ivZiSeLian = Utils.castView(view, R.id.iv_zi_se_lian, "field 'ivZiSeLian'", ImageView.class);
    ivZiSeLianView = view;
    // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
    // runs, so a quick double tap opens the link once.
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
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWendu = null;
    target.tvTip = null;
    target.tvDate = null;
    target.tvFl = null;
    target.tvFx = null;
    target.tvType = null;
    target.tvWdqj = null;
    target.toorWeather = null;
    target.bannerWeather = null;
    target.bannerWeather2 = null;
    target.ivZiSeLian = null;
    target.ivLiuJianFang = null;
    target.tvWendu = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    ivZiSeLianView.setOnClickListener(null);
    ivZiSeLianView = null;
    ivLiuJianFangView.setOnClickListener(null);
    ivLiuJianFangView = null;
  }
}
