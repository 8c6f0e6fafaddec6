package hjl.haiba.rite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's settings: the weather API and its city, the ad placement ids, and the promo images
 * with their links. They are plain static fields, so a run can point them elsewhere.
 */
public class Constants {
    public static String weatherUrl = "http://wthrcdn.etouch.cn/weather_mini";
    public static String city = "北京";

    // Placeholders: the app's own ad placement ids and promo addresses are not known here.
    public static String hfKS = "banner-placement-1";
    public static String hfKS2 = "banner-placement-2";
    public static String cpks = "native-express-placement";

    public static String lianSmallImg = "https://example.com/zi_se_lian.png";
    public static String fangSmallImg = "https://example.com/liu_jian_fang.png";
    public static String lianSmallLine = "https://example.com/zi_se_lian";
    public static String fangSmallLine = "https://example.com/liu_jian_fang";

    /**
     * Opens the link in the browser.
     */
    public static void loadUrl(String url, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
