/*
 * Builds the launcher screen: four text entries start the compass, the barometric altitude, a
 * single-day weather view and a forecast dialog, two promo images open their links, and a banner
 * ad loads into its frame. Sensor readings come back through onSensorChanged, which writes into
 * the same entry views that were tapped. onPause drops every sensor listener, so a reading resumes
 * only after a new tap. Both weather entries share getWeather, which fetches Constants.weatherUrl
 * for Constants.city and either hands the parsed day data to WeatherActivity or lists it in a
 * dialog.
 */
package hjl.haiba.rite.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import hjl.haiba.rite.Constants;
import hjl.haiba.rite.R;
import hjl.haiba.rite.adapter.WeatherAdapter;
import hjl.haiba.rite.entity.WeatherEntity;
import hjl.haiba.rite.http.KalleCustomConfiguration;

import java.util.Locale;

/**
 * The launcher: compass, altitude, today's weather and the forecast list, with a banner ad and two
 * promo images.
 */
public class TestActivity extends AppCompatActivity implements SensorEventListener, UnifiedBannerADListener {

    @BindView(R.id.tv_znz)
    TextView tvZnz;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_tq)
    TextView tvTq;
    @BindView(R.id.tv_jr)
    TextView tvJr;
    @BindView(R.id.banner_test)
    FrameLayout bannerTest;
    @BindView(R.id.iv_zi_se_lian)
    ImageView ivZiSeLian;
    @BindView(R.id.iv_liu_jian_fang)
    ImageView ivLiuJianFang;

    private SensorManager sensorManager;
    /**
     * The last accelerometer and magnetometer vectors. The heading needs both, so each event
     * overwrites only its own array and the other keeps its previous value.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];

    private UnifiedBannerView bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // The banner reports back to this activity through the UnifiedBannerADListener methods,
        // and onDestroy destroys it.
        bv = new UnifiedBannerView(this, Constants.hfKS, this);
        bannerTest.addView(bv);
        bv.loadAD();

        Glide.with(this).load(Constants.lianSmallImg).into(ivZiSeLian);
        Glide.with(this).load(Constants.fangSmallImg).into(ivLiuJianFang);
    }

    @OnClick({R.id.tv_znz, R.id.tv_hb, R.id.tv_tq, R.id.tv_jr, R.id.iv_zi_se_lian, R.id.iv_liu_jian_fang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_znz:
                listen(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
                break;
            case R.id.tv_hb:
                listen(Sensor.TYPE_PRESSURE);
                break;
            case R.id.tv_tq:
                getWeather(false);
                break;
            case R.id.tv_jr:
                getWeather(true);
                break;
            case R.id.iv_zi_se_lian:
                Constants.loadUrl(Constants.lianSmallLine, TestActivity.this);
                break;
            case R.id.iv_liu_jian_fang:
                Constants.loadUrl(Constants.fangSmallLine, TestActivity.this);
                break;
        }
    }

    /**
     * Fetches the configured city's weather, then opens WeatherActivity with it, or lists every
     * forecast day when list is set. A failure, or a reply without a forecast day, shows a message.
     */
    private void getWeather(final boolean list) {
        // Uri.encode percent-encodes the city, so a Chinese name such as 北京 can go into the query
        // string.
        String url = Constants.weatherUrl + "?city=" + Uri.encode(Constants.city);
        KalleCustomConfiguration.getKalle(url, new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String data) {
                WeatherEntity entity = new Gson().fromJson(data, WeatherEntity.class);
                WeatherEntity.DataBean bean = entity.getData();
                // A reply with no data, no forecast or an empty forecast goes to onFailed with the
                // API's own desc text, so the user sees why, for example for an unknown city.
                if (bean == null || bean.getForecast() == null || bean.getForecast().isEmpty()) {
                    onFailed(entity.getDesc());
                } else if (list) {
                    new AlertDialog.Builder(TestActivity.this).setTitle(bean.getCity())
                            .setAdapter(new WeatherAdapter(bean, TestActivity.this), null).show();
                } else {
                    // The whole DataBean travels as a Serializable extra, which is why it and its
                    // forecast class implement Serializable.
                    startActivity(new Intent(TestActivity.this, WeatherActivity.class).putExtra("weather", bean));
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(TestActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Listens to the sensors until the screen pauses, or says that the device lacks one.
     */
    private void listen(int... types) {
        // Sensors register one at a time. If the second type is absent, the first stays registered
        // until onPause.
        for (int type : types) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor == null) {
                Toast.makeText(this, "本设备没有所需的传感器", Toast.LENGTH_SHORT).show();
                return;
            }
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PRESSURE:
                // getAltitude takes pressure in hPa against 1013.25 hPa at sea level; a reading of
                // 900 hPa gives 988.6 metres.
                tvHb.setText(String.format(Locale.getDefault(), "海拔：%.1f 米",
                        SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0])));
                return;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, gravity, 0, 3);
                break;
            default:
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        // While either vector is still zero, the call returns false and the heading keeps its last
        // text. Example: gravity (0, 0, 9.81) and field (30, 0, -40) give an azimuth of -90°,
        // shown as (-90 + 360) % 360 = 270°.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth runs from -180 to 180 with 0 as north; the heading shows it as 0 to 360.
            tvZnz.setText(String.format(Locale.getDefault(), "方向：%.0f°",
                    (Math.toDegrees(orientation[0]) + 360) % 360));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener from every sensor at once, so the compass or altitude stops
        // updating until its entry is tapped again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bv.destroy();
    }

    /**
     * When no ad arrives, the banner frame stays empty; none of these callbacks changes the
     * screen.
     */
    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }
}
