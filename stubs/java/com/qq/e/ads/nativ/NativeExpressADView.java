// Stand-in for the Tencent ad SDK (com.qq.e): a native ad view. render shows a plain block that
// reads 广告 and a 关闭 control, whose tap reports onADClosed; destroy removes both.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends LinearLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData();

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        TextView block = new TextView(getContext());
        block.setText("广告");
        block.setBackgroundColor(Color.LTGRAY);
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(block);
        addView(close);
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }

    public AdData getBoundData() {
        return boundData;
    }

    /** The stand-in's ads hold no video: media callbacks and preloading have nothing to do. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void preloadVideo() {
    }

    /** No bidding takes place, so the notices go nowhere. */
    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void sendWinNotification(int price) {
    }

    public void setBidECPM(int price) {
    }
}
