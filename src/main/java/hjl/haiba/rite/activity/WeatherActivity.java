/*
 * Shows one day's weather from a WeatherEntity.DataBean passed in the Intent under "weather", plus
 * two banner ads, one native express ad and two image links. onCreate binds the views, fills the
 * text in initTitle, requests the native ad through refreshAd, then creates and loads both
 * banners. The ad SDK later calls back onADLoaded, which puts the first returned ad view into
 * container (or waits for onVideoCached when preloading). The activity listens for both ad types,
 * so all banner and native callbacks arrive on this one object. onDestroy releases both banners
 * and the current native ad view.
 */
package hjl.haiba.rite.activity;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import hjl.haiba.rite.Constants;
import hjl.haiba.rite.R;
import hjl.haiba.rite.entity.WeatherEntity;
import hjl.haiba.rite.utils.DemoUtil;
import hjl.haiba.rite.view.EmptyCheck;

import java.util.List;
import java.util.Locale;

public class WeatherActivity extends AppCompatActivity implements UnifiedBannerADListener
        , NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "WeatherActivity";


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.img_wendu)
    ImageView imgWendu;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fl)
    TextView tvFl;

    @BindView(R.id.tv_fx)
    TextView tvFx;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_wdqj)
    TextView tvWdqj;
    @BindView(R.id.toor_weather)
    Toolbar toorWeather;
    @BindView(R.id.banner_weather)
    FrameLayout bannerWeather;
    @BindView(R.id.banner_weather2)
    FrameLayout bannerWeather2;
    @BindView(R.id.iv_zi_se_lian)
    ImageView ivZiSeLian;
    @BindView(R.id.iv_liu_jian_fang)
    ImageView ivLiuJianFang;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;

    /**
     * initTitle dereferences this and reads forecast entry 0 without null or size checks, so the
     * caller must supply a DataBean with at least one forecast.
     */
    WeatherEntity.DataBean realtimeBean;
    WeatherEntity.DataBean.ForecastBean forecastBean;


    /**
     * Holds the native express ad view; onADLoaded uses it without a null check, so it must be
     * assigned before that callback arrives.
     */
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Stored by refreshAd but read only by getMyADSize.
     */
    private int adWidth;
    private int adHeight;
    /**
     * These flags default to false; onADLoaded and the media listener read isPreloadVideo to
     * choose between rendering at once and waiting for onVideoCached.
     */
    private boolean isAdAutoHeight;
    private boolean isAdFullWidth;
    private boolean isPreloadVideo;


    /**
     * Each banner is kept so getBanner can replace it and onDestroy can destroy it.
     */
    private UnifiedBannerView bv;
    private UnifiedBannerView bv2;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // Must come after setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);


        // getSerializableExtra returns null when the extra is absent, which would make initTitle
        // throw.
        realtimeBean = (WeatherEntity.DataBean) getIntent().getSerializableExtra("weather");

        initTitle();


        refreshAd();

        container = findViewById(R.id.container4);
        // Each getBanner call adds a fresh banner to its frame before loadAD starts the request.
        getBanner().loadAD();
        getBanner2().loadAD();

        // Glide fetches the two link images from URLs kept in Constants.
        Glide.with(this).load(Constants.lianSmallImg).into(ivZiSeLian);
        Glide.with(this).load(Constants.fangSmallImg).into(ivLiuJianFang);
    }


    private void initTitle() {
        // An empty title keeps the toolbar from showing the activity label; the back icon only
        // finishes this activity.
        toorWeather.setTitle("");
        setSupportActionBar(toorWeather);
        toorWeather.setNavigationIcon(R.mipmap.icon_back);
        toorWeather.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeatherActivity.this.finish();
            }
        });
        // An empty temperature hides the view instead of leaving a blank label.
        if (!EmptyCheck.isEmpty(realtimeBean.getWendu())) {


            tvWendu.setText("实时温度\n " + realtimeBean.getWendu() + " ℃");
        } else tvWendu.setVisibility(View.GONE);
        // The checks run in order and each match overwrites the last, so the last matching keyword
        // wins: a type containing both 阵雨 and 雷阵雨 ends up with leizhenyu2. 多云 needs exact
        // equality, and if nothing matches the image keeps its layout default.
        if (!EmptyCheck.isEmpty(realtimeBean.getForecast().get(0).getType())) {
            String type = realtimeBean.getForecast().get(0).getType();
            if (type.contains("晴")) imgWendu.setImageResource(R.mipmap.qingtian);
            if (type.contains("阴")) imgWendu.setImageResource(R.mipmap.yintian);
            if (type.contains("阵雨")) imgWendu.setImageResource(R.mipmap.zhenyu);
            if (type.contains("雷阵雨")) imgWendu.setImageResource(R.mipmap.leizhenyu2);
            if (type.contains("小雨")) imgWendu.setImageResource(R.mipmap.xiaoyu);
            if (type.contains("中雨")) imgWendu.setImageResource(R.mipmap.zhongyu);
            if (type.contains("大雨")) imgWendu.setImageResource(R.mipmap.dayu);
            if (type.contains("雾")) imgWendu.setImageResource(R.mipmap.wutian_l);
            if (type.contains("霾")) imgWendu.setImageResource(R.mipmap.wutian_n);
            if (type.contains("未知")) imgWendu.setImageResource(R.mipmap.weizhi);
            if (type.equals("多云")) imgWendu.setImageResource(R.mipmap.duoyun1);
        } else imgWendu.setVisibility(View.GONE);

        if (!EmptyCheck.isEmpty(realtimeBean.getGanmao())) {
            tvTip.setText("小贴士：\n" + realtimeBean.getGanmao());
        } else tvTip.setVisibility(View.GONE);
        // Unlike the fields above, the views below are not hidden when their value is empty; they
        // keep the layout's text.
        forecastBean = realtimeBean.getForecast().get(0);
        if(!EmptyCheck.isEmpty(forecastBean.getDate())) {
            tvDate.setText("日期：" + forecastBean.getDate() + "            城市：" + realtimeBean.getCity());
        }
        if(!EmptyCheck.isEmpty(forecastBean.getFengli())) {
            // Html.fromHtml turns markup in the value into text and spans; the string
            // concatenation calls toString, so only the plain text remains.
            tvFl.setText("风力：" + Html.fromHtml(forecastBean.getFengli()));
        }
        if(!EmptyCheck.isEmpty(forecastBean.getFengxiang())) {
            tvFx.setText("风向：" + forecastBean.getFengxiang());
        }
        if(!EmptyCheck.isEmpty(forecastBean.getType())) {
            tvType.setText("雨水类型：" + forecastBean.getType());
        }
        if(!EmptyCheck.isEmpty(forecastBean.getHigh())&&!EmptyCheck.isEmpty(forecastBean.getLow())) {
            // Shown as low~high with both parts taken as given; the line is skipped if either part
            // is empty.
            tvWdqj.setText(forecastBean.getLow() + "~" + forecastBean.getHigh());
        }
    }

    @OnClick({R.id.iv_zi_se_lian, R.id.iv_liu_jian_fang})
    public void onViewClicked(View view) {
        // Both images are wired through the @OnClick ids; each opens its own link through
        // Constants.loadUrl, and any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_zi_se_lian:
                Constants.loadUrl(Constants.lianSmallLine, WeatherActivity.this);
                break;
            case R.id.iv_liu_jian_fang:
                Constants.loadUrl(Constants.fangSmallLine, WeatherActivity.this);
                break;
        }
    }


    /**
     * 获取广告条实例
     */
    private UnifiedBannerView getBanner() {
        // Removing and destroying any previous banner before creating a new one keeps at most one
        // banner in bannerWeather, even if this runs again.
        if (this.bv != null) {
            bannerWeather.removeView(bv);
            this.bv.destroy();

        }
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        bannerWeather.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }

    private UnifiedBannerView getBanner2() {
        if (this.bv2 != null) {
            bannerWeather2.removeView(bv2);
            this.bv2.destroy();

        }
        // Same as getBanner but for the second frame and slot id; both banners report to this
        // activity, so the banner callbacks can't tell which one fired.
        this.bv2 = new UnifiedBannerView(this, Constants.hfKS2, this);
        bannerWeather2.addView(bv2, getUnifiedBannerLayoutParams());
        return this.bv2;
    }

    /*
     * banner宽度为手机屏幕宽度，宽高比为 6.4:1，高度根据宽度和宽高比计算得出。
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Width is the display width in pixels; for example, 1080 gives a height of round(1080 /
        // 6.4) = round(168.75) = 169.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    /**
     * No retry or fallback happens here, so the slot that failed stays empty.
     */
    @Override
    public void onNoAD(AdError adError) {
        String description = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (bv != null) {
            bv.destroy();
        }
        if (bv2 != null) {
            bv2.destroy();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

    }

    /**
     * 配置参数，重新加载广告
     */
    private void refreshAd() {
        try {
            adWidth = 320;
            adHeight = 300;

            // The requested size is MATCH_PARENT by 320, not the adWidth and adHeight just stored;
            // loadAD asks for one ad, which is why onADLoaded reads index 0.
            nativeExpressAD = new NativeExpressAD(this, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, 320), Constants.cpks, this);
            nativeExpressAD.setMinVideoDuration(getMinVideoDuration());
            nativeExpressAD.setMaxVideoDuration(getMaxVideoDuration());

            nativeExpressAD.loadAD(1, DemoUtil.getLoadAdParams("native_express"));
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
            Toast.makeText(this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    private int getMinVideoDuration() {
        // Both duration limits come from the launching Intent and default to 0 when the extra is
        // absent.
        return getIntent().getIntExtra("minVideoDuration", 0);
    }

    private int getMaxVideoDuration() {
        return getIntent().getIntExtra("maxVideoDuration", 0);
    }

    private String getToken() {
        // Returns null when the Intent carries no "token" extra.
        return getIntent().getStringExtra("token");
    }

    private ADSize getMyADSize() {
        // The flags override the stored size; with both false this gives 320 by 300.
        int width = isAdFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
        int height = isAdAutoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : adHeight;

        return new ADSize(width, height);
    }

    /**
     * onADLoaded attaches this listener only to video ads (pattern type 2); apart from
     * onVideoCached it only logs.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            // getVideoInfo returns null when the ad has no VideoPlayer property, so the log then
            // shows "null".
            Log.i(TAG, "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            Log.i(TAG, "onVideoCached");
            // Uses the activity's current ad view, not the adView parameter; this is the deferred
            // add-and-render step when preloading was chosen in onADLoaded.
            if (isPreloadVideo && nativeExpressADView != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        // Returns null when the view has no bound data; otherwise it gives title, description and
        // pattern type, and adds video state for video ads.
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            // 2 为视频广告
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ");
                AdData.VideoPlayer videoPlayer = adData.getProperty(AdData.VideoPlayer.class);
                infoBuilder.append(getVideoInfo(videoPlayer));
            }
            // Assumes getExtraInfo returns a non-null map; the ranking and duration values are
            // only logged, not returned.
            Log.d(TAG, "eCPMLevel = " + adData.getECPMLevel() + ", ECPM: " + adData.getECPM() + ", videoDuration = " + adData.getVideoDuration() + ", testExtraInfo:" + adData.getExtraInfo().get("mp"));
            return infoBuilder.toString();
        } else {
            return null;
        }
    }

    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // The result looks like "{state:1,duration:15000,position:0}", or null when there is no
        // player.
        if (videoPlayer != null) {
            StringBuilder videoInfoBuilder = new StringBuilder();
            videoInfoBuilder.append("{");
            videoInfoBuilder.append("state:").append(videoPlayer.getVideoState()).append(",");
            videoInfoBuilder.append("duration:").append(videoPlayer.getDuration()).append(",");
            videoInfoBuilder.append("position:").append(videoPlayer.getCurrentPosition()).append("}");
            return videoInfoBuilder.toString();
        } else {
            return null;
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        // Destroys the previously shown ad before replacing the field, so only the newest view
        // stays alive.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // Makes the container visible again in case onADClosed hid it.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Relies on the list having at least one entry, since one ad was requested.
        nativeExpressADView = adList.get(0);
        // The bidding result is reported before the view is shown or rendered.
        reportBiddingResult(nativeExpressADView);
        Log.i(TAG, "onADLoaded, video info: " + getAdInfo(nativeExpressADView) + ", getAdNetWorkName: " + nativeExpressAD.getAdNetWorkName());
        //noinspection deprecation
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
            if (isPreloadVideo) { // 预加载后才继续后续的业务流程
                nativeExpressADView.preloadVideo();
                return;
            }
        } else {
            isPreloadVideo = false;
        }
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    private void reportBiddingResult(NativeExpressADView nativeExpressADView) {
        // Which notice is sent depends on the DemoUtil setting; the loss and win calls and the
        // optional bid eCPM pass fixed values.
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            nativeExpressADView.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            nativeExpressADView.sendWinNotification(200);
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            nativeExpressADView.setBidECPM(300);
        }
    }

    /**
     * The render, exposure and click callbacks for the native ad do nothing; a failed render
     * leaves the added view in place.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
        // Clears and hides the container; the next onADLoaded makes it visible again.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    /**
     * The no-argument overloads are the banner listener's callbacks and do nothing.
     */
    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADLeftApplication() {

    }

}
