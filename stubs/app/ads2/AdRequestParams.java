// Stand-in for the Google Mobile Ads SDK (play-services-ads): the parameters an ad request is built from.
package app.ads2;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestParams {
    public final HashSet<String> testDeviceIds = new HashSet<>();
    public final Bundle extras = new Bundle();
}
