// Stand-in for the Mobile Ads SDK's safe-parcelable base under an R8 name: the real AbstractSafeParcelable of
// play-services-basement.
package q5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
