/*
 * Holds the weather API's JSON reply as Gson fills it by field name: a desc text, plus a data
 * block with the city, the current temperature, a tip and a list of forecast days. There are only
 * getters, so the values come solely from parsing.
 */
package hjl.haiba.rite.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The weather API's reply. For a city that the API doesn't know, data is null and desc says why.
 */
public class WeatherEntity {
    private DataBean data;
    private String desc;

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Serializable so that TestActivity can pass it whole in an Intent extra; for that, its
     * forecast days must be serializable too.
     */
    public static class DataBean implements Serializable {
        private String city;
        private String wendu;
        private String ganmao;
        private List<ForecastBean> forecast;

        public String getCity() {
            return city;
        }

        public String getWendu() {
            return wendu;
        }

        public String getGanmao() {
            return ganmao;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * One forecast day. Every value stays the text the API sends; none is parsed into a
         * number.
         */
        public static class ForecastBean implements Serializable {
            private String date;
            private String high;
            private String low;
            private String fengli;
            private String fengxiang;
            private String type;

            public String getDate() {
                return date;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getFengli() {
                return fengli;
            }

            public String getFengxiang() {
                return fengxiang;
            }

            public String getType() {
                return type;
            }
        }
    }
}
