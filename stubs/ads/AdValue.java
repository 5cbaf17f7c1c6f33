// Stand-in for the Google Mobile Ads SDK (play-services-ads): the read surface of a paid value (AdValue).
package ads;

/**
 * The library's AdValue is a class with PrecisionType constants; this interface has the getters
 * only.
 */
public interface AdValue {
    long getValueMicros();

    String getCurrencyCode();

    int getPrecisionType();
}
