/*
 * Fills a weather list row's holder with its five text views. The constructor looks each view up
 * by id in the row view and stores it on the holder, and unbind later drops those references.
 */
package hjl.haiba.rite.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hjl.haiba.rite.R;

public class WeatherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.ViewHolder target;

  public WeatherAdapter$ViewHolder_ViewBinding(WeatherAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id or the view there is not a
    // TextView.
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvItemFx = Utils.findRequiredViewAsType(source, R.id.tv_item_fx, "field 'tvItemFx'", TextView.class);
    target.tvItemFl = Utils.findRequiredViewAsType(source, R.id.tv_item_fl, "field 'tvItemFl'", TextView.class);
    target.tvItemWx = Utils.findRequiredViewAsType(source, R.id.tv_item_wx, "field 'tvItemWx'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherAdapter.ViewHolder target = this.target;
    // Target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTime = null;
    target.tvItemType = null;
    target.tvItemFx = null;
    target.tvItemFl = null;
    target.tvItemWx = null;
  }
}
