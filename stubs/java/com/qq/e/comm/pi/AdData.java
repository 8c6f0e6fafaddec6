// Stand-in for the Tencent ad SDK (com.qq.e): the data of a plain (non-video) stand-in ad.
package com.qq.e.comm.pi;

import java.util.Collections;
import java.util.Map;

public class AdData {
    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "";
    }

    /** Not 2, which marks a video ad. */
    public int getAdPatternType() {
        return 1;
    }

    /** A plain ad has no video player, nor any other property. */
    public <T> T getProperty(Class<T> type) {
        return null;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
