/*
 * Shows each forecast entry of one weather data object as a list row. getCount and getItem read
 * the same forecast list, so each row position is an index into it. getView builds a row from the
 * item layout, or reuses a recycled one. It then writes the entry's date, type, wind fields and
 * low and high values into the row's text views, found through a holder kept in the row's tag.
 */
package hjl.haiba.rite.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hjl.haiba.rite.R;
import hjl.haiba.rite.entity.WeatherEntity;

public class WeatherAdapter extends BaseAdapter {
    WeatherEntity.DataBean dataBean;
    Context context;

    public WeatherAdapter(WeatherEntity.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBean.getForecast().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getForecast().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a holder stored as its tag. A recycled row gets the holder back from its
        // tag, so view lookups run once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_weather, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        // The wind-force text is parsed as HTML, so any markup in it is rendered or stripped
        // rather than shown as raw tags.
        holder.tvItemFl.setText(Html.fromHtml(dataBean.getForecast().get(position).getFengli()));
        holder.tvItemFx.setText(dataBean.getForecast().get(position).getFengxiang());
        holder.tvItemTime.setText(dataBean.getForecast().get(position).getDate());
        holder.tvItemType.setText(dataBean.getForecast().get(position).getType());
        // The low and high values share one text view, split onto two lines by a newline.
        holder.tvItemWx.setText(dataBean.getForecast().get(position).getLow() + "\n" + dataBean.getForecast().get(position).getHigh());
        return convertView;
    }

    /**
     * Holds the row's text views, filled in when ButterKnife binds it to the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_item_fx)
        TextView tvItemFx;
        @BindView(R.id.tv_item_fl)
        TextView tvItemFl;
        @BindView(R.id.tv_item_wx)
        TextView tvItemWx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
