/*
 * Runs TestActivity's weather entries against a local weather server that starts once for the
 * class. Each test resets Constants.weatherUrl and Constants.city, because the fields are static
 * and tests change them, then launches a fresh TestActivity. fetch waits for whichever outcome
 * appears first: a toast, a dialog or a started activity. openWeather turns the started intent
 * into a real WeatherActivity so its views can be checked.
 */
package hjl.haiba.rite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import hjl.haiba.rite.Constants;
import hjl.haiba.rite.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private static String server;
    private TestActivity launcher;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test; only the URL stored in Constants is reset per test.
        server = WeatherServer.start();
    }

    @Before
    public void launch() {
        Constants.weatherUrl = server;
        Constants.city = "北京";
        launcher = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /** Taps the entry and runs the main looper until the fetch has answered. */
    private void fetch(View entry) throws InterruptedException {
        // Counting before the click lets a new toast count as an answer even when an earlier step
        // of the same test already showed one.
        int toasts = ShadowToast.shownToastCount();
        entry.performClick();
        // Polls up to 500 times with a 10 ms sleep, about five seconds. Each round idles the main
        // looper so any callback posted to it runs, and the loop stops early once a toast, a
        // dialog or an activity start appears.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts && ShadowDialog.getLatestDialog() == null
                && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private WeatherActivity openWeather() throws InterruptedException {
        fetch(launcher.tvTq);
        // getNextStartedActivity also removes the intent, so each openWeather call consumes its
        // own start.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not start the recorded activity, so the test builds it from the same
        // intent to read the weather extra.
        return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void weatherShowsFirstDayAndArrowCloses() throws Exception {
        WeatherActivity weather = openWeather();
        assertEquals("实时温度\n 3 ℃", text(weather.tvWendu));
        assertEquals(R.mipmap.qingtian, shadowOf(weather.imgWendu.getDrawable()).getCreatedFromResId());
        assertEquals("小贴士：\n天气寒冷，注意保暖。", text(weather.tvTip));
        assertEquals("日期：18日星期五            城市：北京", text(weather.tvDate));
        assertEquals("风力：2级", text(weather.tvFl));
        assertEquals("风向：北风", text(weather.tvFx));
        assertEquals("雨水类型：晴", text(weather.tvType));
        assertEquals("低温 -6℃~高温 5℃", text(weather.tvWdqj));

        for (int i = 0; i < weather.toorWeather.getChildCount(); i++) {
            // The toolbar's navigation arrow is its ImageButton child; clicking it must finish the
            // activity.
            if (weather.toorWeather.getChildAt(i) instanceof ImageButton) weather.toorWeather.getChildAt(i).performClick();
        }
        assertTrue(weather.isFinishing());
    }

    @Test
    public void emptyFieldsHideOrKeepTheirViews() throws Exception {
        Constants.city = "上海";
        WeatherActivity weather = openWeather();
        assertEquals(View.GONE, weather.tvWendu.getVisibility());
        assertEquals(View.GONE, weather.tvTip.getVisibility());
        // 雷阵雨 also contains 阵雨: the later, longer match wins.
        assertEquals(R.mipmap.leizhenyu2, shadowOf(weather.imgWendu.getDrawable()).getCreatedFromResId());
        // An empty temperature range leaves its view with empty text, while the current
        // temperature and the tip are hidden instead.
        assertEquals("", text(weather.tvWdqj));
    }

    @Test
    public void forecastListsEveryDay() throws Exception {
        fetch(launcher.tvJr);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The reply holds three forecast days; row 1 is the second day.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("多云", text(row.findViewById(R.id.tv_item_type)));
        assertEquals("3级", text(row.findViewById(R.id.tv_item_fl)));
    }

    @Test
    public void failuresShowMessageAndOpenNothing() throws Exception {
        Constants.city = "火星";
        fetch(launcher.tvTq);
        // For an unknown city, the API's desc reaches the toast.
        assertEquals("invilad-citykey", ShadowToast.getTextOfLatestToast());
        Constants.weatherUrl = server.replace("weather_mini", "missing");
        fetch(launcher.tvTq);
        // A wrong path yields the HTTP status as the message.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        Constants.weatherUrl = "http://localhost:1/weather_mini";
        fetch(launcher.tvTq);
        // Port 1 refuses the connection, so the message names the ConnectException. None of the
        // three failures starts an activity.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void nativeAdClosesAndFailedAdLeavesScreenWorking() throws Exception {
        WeatherActivity weather = openWeather();
        assertEquals(1, ((ViewGroup) weather.bannerWeather2.getChildAt(0)).getChildCount());
        ViewGroup container = weather.findViewById(R.id.container4);
        ArrayList<View> close = new ArrayList<>();
        // The close control is found by its text 关闭 among the container's views.
        container.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(View.GONE, container.getVisibility());

        String placement = Constants.cpks;
        // An empty placement id makes the ad load report no ad. The finally restores the static id
        // so that later tests get the normal placement.
        Constants.cpks = "";
        try {
            weather = openWeather();
            // With no ad, the container stays empty while the weather text still fills in.
            assertEquals(0, ((ViewGroup) weather.findViewById(R.id.container4)).getChildCount());
            assertEquals("雨水类型：晴", text(weather.tvType));
        } finally {
            Constants.cpks = placement;
        }
    }
}
