/*
 * Ad formats with their report key and daily caps: open and interstitial allow 20 shows and 5
 * clicks a day, native allows 30 shows and 5 clicks.
 */
package app.ads;

/**
 * The three ad formats. key is the type name sent in reports and the prefix of the daily
 * counters (key + "_show", key + "_click"); maxShow and maxClick are the daily caps
 * AdManager.isWithinAdLimit compares those counters with.
 */
public enum AdType {
    TYPE_OPEN("type_open", 20, 5),
    TYPE_INSERT("type_insert", 20, 5),
    TYPE_NATIVE("type_native", 30, 5);

    public final String key;
    public final int maxShow;
    public final int maxClick;

    AdType(String key, int maxShow, int maxClick) {
        this.key = key;
        this.maxShow = maxShow;
        this.maxClick = maxClick;
    }
}
