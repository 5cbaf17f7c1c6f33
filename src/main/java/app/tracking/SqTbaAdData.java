/*
 * Immutable value holder for one ad event's value, info, type, id, scene and two IP strings, with
 * field-by-field equality, hashing and a readable string form. equals and hashCode cover the same
 * seven fields, so instances with equal fields compare equal and hash alike.
 */
package app.tracking;

import ads.AdInfo;
import ads.AdValue;

import app.util.CoreUtils;
import java.util.Objects;

public final class SqTbaAdData {
    public final AdInfo sqAdInfo;
    public final String sqAdScene;
    public final String sqAdType;
    public final String sqAdId;
    public final String sqLoadIp;
    public final String sqShowIp;
    public final AdValue sqAdValue;

    /**
     * The parameter order differs from the field declaration order: sqAdValue comes first and
     * sqAdScene fifth, so positional calls must follow this signature, not the field list.
     */
    public SqTbaAdData(AdValue sqAdValue, AdInfo sqAdInfo, String sqAdType, String sqAdId, String sqAdScene, String sqLoadIp, String sqShowIp) {
        this.sqAdValue = sqAdValue;
        this.sqAdInfo = sqAdInfo;
        this.sqAdType = sqAdType;
        this.sqAdId = sqAdId;
        this.sqAdScene = sqAdScene;
        this.sqLoadIp = sqLoadIp;
        this.sqShowIp = sqShowIp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqTbaAdData)) {
            return false;
        }
        SqTbaAdData other = (SqTbaAdData) obj;
        // Fields are compared in constructor order, and the first mismatch returns false without
        // checking the rest.
        if (!CoreUtils.equalsNullSafe(this.sqAdValue, other.sqAdValue)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdInfo, other.sqAdInfo)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdType, other.sqAdType)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdId, other.sqAdId)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdScene, other.sqAdScene)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqLoadIp, other.sqLoadIp)) {
            return false;
        }
        return CoreUtils.equalsNullSafe(this.sqShowIp, other.sqShowIp);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold in the same field order as equals. Each step adds the next
        // field's hash and multiplies by 31, and sqShowIp is added last without a multiply.
        // sqAdInfo and sqAdId contribute 0 when null, as do sqAdType, sqAdScene and sqLoadIp
        // through Objects.hashCode.
        int hashCode = this.sqAdValue.hashCode() * 31;
        AdInfo adInfo = this.sqAdInfo;
        int withInfo = (hashCode + (adInfo == null ? 0 : adInfo.hashCode())) * 31;
        int withType = (withInfo + Objects.hashCode(this.sqAdType)) * 31;
        String adId = this.sqAdId;
        int withId = (withType + (adId != null ? adId.hashCode() : 0)) * 31;
        return this.sqShowIp.hashCode() + (((withId + Objects.hashCode(this.sqAdScene)) * 31 + Objects.hashCode(this.sqLoadIp)) * 31);
    }

    @Override
    public final String toString() {
        AdValue adValue = this.sqAdValue;
        AdInfo adInfo = this.sqAdInfo;
        String adType = this.sqAdType;
        String adId = this.sqAdId;
        String adScene = this.sqAdScene;
        String loadIp = this.sqLoadIp;
        String showIp = this.sqShowIp;
        StringBuilder sb = new StringBuilder();
        // Lists the fields in constructor order, e.g. SqTbaAdData(sqAdValue=..., sqAdInfo=...,
        // ..., sqShowIp=...), with null fields printed as "null".
        sb.append("SqTbaAdData(sqAdValue=");
        sb.append(adValue);
        sb.append(", sqAdInfo=");
        sb.append(adInfo);
        sb.append(", sqAdType=");
        sb.append(adType);
        sb.append(", sqAdId=");
        sb.append(adId);
        sb.append(", sqAdScene=");
        sb.append(adScene);
        sb.append(", sqLoadIp=");
        sb.append(loadIp);
        sb.append(", sqShowIp=");
        sb.append(showIp);
        sb.append(")");
        return sb.toString();
    }
}
