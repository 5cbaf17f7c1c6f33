// Stand-in for the Google Mobile Ads SDK (play-services-ads): the read surface of a response info (ResponseInfo).
package ads;

/**
 * Only these two getters are here; the library's ResponseInfo also gives adapter responses and
 * extras.
 */
public interface AdInfo {
    String getResponseId();

    String getMediationAdapterClassName();
}
