/*
 * Drives the launcher activity under Robolectric. Each test finds the launcher through the package
 * manager, confirms that it is TestActivity, and runs it through create, start and resume. Taps go
 * through performClick followed by an idle of the main looper. Sensors are added to Robolectric's
 * sensor manager per test, since it starts with none, and events are pushed straight to the
 * registered listeners.
 */
package hjl.haiba.rite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import hjl.haiba.rite.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ActivityController<TestActivity> controller;
    private TestActivity activity;
    private ShadowSensorManager sensors;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("hjl.haiba.rite");
        assertEquals(TestActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(TestActivity.class, launch).setup();
        activity = controller.get();
        sensors = shadowOf(activity.getSystemService(SensorManager.class));
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs anything the click posted to the main thread before the test inspects the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    private Sensor addSensor(int type) {
        Sensor sensor = SensorBuilder.newBuilder().setType(type).build();
        sensors.addSensor(sensor);
        return sensor;
    }

    @Test
    public void launcherShowsEntriesBannerAndPromoImages() {
        assertEquals("指南针", activity.tvZnz.getText().toString());
        assertEquals("海拔", activity.tvHb.getText().toString());
        assertEquals("天气", activity.tvTq.getText().toString());
        assertEquals("近日天气", activity.tvJr.getText().toString());
        // The banner view is the frame's first child; one child inside it means its ad arrived
        // during setup.
        assertEquals(1, ((ViewGroup) activity.bannerTest.getChildAt(0)).getChildCount());
        assertEquals(View.VISIBLE, activity.ivZiSeLian.getVisibility());
        assertEquals(View.VISIBLE, activity.ivLiuJianFang.getVisibility());
    }

    @Test
    public void promoImageOpensItsLink() {
        tap(activity.ivLiuJianFang);
        // Robolectric records started activities instead of launching them, so the browser intent
        // can be read back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.fangSmallLine, intent.getDataString());
    }

    @Test
    public void compassShowsHeading() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        tap(activity.tvZnz);
        // Gravity along +z means the device lies flat, face up.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        // Magnetic north along the device's x axis: its top points west.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{30, 0, -40}).build());
        // The azimuth comes to -90°, and (-90 + 360) % 360 gives 270.
        assertEquals("方向：270°", activity.tvZnz.getText().toString());
    }

    @Test
    public void altitudeShowsUntilPause() {
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        tap(activity.tvHb);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, new float[]{900}).build());
        // 900 hPa against the 1013.25 hPa standard atmosphere comes to 988.6 m, printed with one
        // decimal.
        assertEquals("海拔：988.6 米", activity.tvHb.getText().toString());
        controller.pause();
        // After the pause, the activity must no longer listen to any sensor.
        assertFalse(sensors.hasListener(activity));
    }

    @Test
    public void missingSensorShowsMessage() {
        // No pressure sensor was added, so getDefaultSensor returns null and the toast appears.
        tap(activity.tvHb);
        assertEquals("本设备没有所需的传感器", ShadowToast.getTextOfLatestToast());
    }
}
