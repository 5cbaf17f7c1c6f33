// Stand-in for the Mobile Ads SDK's IMuteThisAdListener binder interface (play-services-ads, not on the class path).
package app.ads2;

import android.os.IInterface;

public interface MuteThisAdListener extends IInterface {
}
