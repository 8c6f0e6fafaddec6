package hjl.haiba.rite.utils;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * Ad settings. By default no bidding result is reported and no bid is set.
 */
public class DemoUtil {
    public static final int REPORT_BIDDING_LOSS = 1;
    public static final int REPORT_BIDDING_WIN = 2;

    public static int reportBidding = 0;
    public static boolean needSetBidECPM = false;

    public static LoadAdParams getLoadAdParams(String value) {
        return new LoadAdParams(value);
    }

    public static int isReportBiddingLoss() {
        return reportBidding;
    }

    public static boolean isNeedSetBidECPM() {
        return needSetBidECPM;
    }
}
