// Stand-in for the Google Mobile Ads SDK (play-services-ads): the paid value of an ad event (AdValue).
package adsdk;

import ads.AdValue;

public class AdPaidValue implements AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /**
     * Public here, where the SDK builds AdValue itself; note the argument order: precision type
     * first, micros last.
     */
    public AdPaidValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @Override
    public int getPrecisionType() {
        return precisionType;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public long getValueMicros() {
        return valueMicros;
    }
}
