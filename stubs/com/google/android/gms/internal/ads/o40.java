// Stand-in for an internal JSON-to-value function interface of the Google Mobile Ads SDK (play-services-ads,
// not on the class path).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface o40 {
    Object g(JSONObject json);
}
