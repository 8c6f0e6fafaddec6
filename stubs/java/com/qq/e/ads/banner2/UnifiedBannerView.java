// Stand-in for the Tencent ad SDK (com.qq.e), which no registry serves. It serves no ads: a load
// answers later on the main thread, onNoAD for an empty placement id, else onADReceive with a
// plain block that reads 广告.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String placementId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAD(new AdError(1, "empty placement id"));
                return;
            }
            TextView block = new TextView(getContext());
            block.setText("广告");
            block.setBackgroundColor(Color.LTGRAY);
            addView(block);
            listener.onADReceive();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
