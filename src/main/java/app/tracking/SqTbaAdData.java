package app.tracking;


import ads.AdInfo;
import ads.AdValue;

import app.util.CoreUtils;
import java.util.Objects;

/**
 * Value holder for one ad event. Equality and hashing cover all seven fields.
 */
public final class SqTbaAdData {
    public final AdInfo sqAdInfo;
    public final String sqAdScene;
    public final String sqAdType;
    public final String sqAdId;
    public final String sqLoadIp;
    public final String sqShowIp;
    public final AdValue sqAdValue;

    /**
     * Parameters come in the order value, info, type, id, scene, load IP, show IP, not in field
     * declaration order.
     */
    public SqTbaAdData(AdValue sqAdValue, AdInfo adInfo, String str, String str2, String str3, String str4, String str5) {
        this.sqAdValue = sqAdValue;
        this.sqAdInfo = adInfo;
        this.sqAdType = str;
        this.sqAdId = str2;
        this.sqAdScene = str3;
        this.sqLoadIp = str4;
        this.sqShowIp = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqTbaAdData)) {
            return false;
        }
        SqTbaAdData sqTbaAdData = (SqTbaAdData) obj;
        if (!CoreUtils.equalsNullSafe(this.sqAdValue, sqTbaAdData.sqAdValue)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdInfo, sqTbaAdData.sqAdInfo)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdType, sqTbaAdData.sqAdType)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdId, sqTbaAdData.sqAdId)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqAdScene, sqTbaAdData.sqAdScene)) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.sqLoadIp, sqTbaAdData.sqLoadIp)) {
            return false;
        }
        return CoreUtils.equalsNullSafe(this.sqShowIp, sqTbaAdData.sqShowIp);
    }

    @Override
    public final int hashCode() {
        // Only fields compared in equals may be hashed here, so equal objects hash alike.
        // sqAdValue and sqShowIp are dereferenced without a null check, so they must be non-null.
        // sqAdInfo and sqAdId count as 0 when null.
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
        // Fields are printed in constructor parameter order.
        AdValue adValue = this.sqAdValue;
        AdInfo adInfo = this.sqAdInfo;
        String str = this.sqAdType;
        String str2 = this.sqAdId;
        String str3 = this.sqAdScene;
        String str4 = this.sqLoadIp;
        String str5 = this.sqShowIp;
        StringBuilder sb = new StringBuilder();
        sb.append("SqTbaAdData(sqAdValue=");
        sb.append(adValue);
        sb.append(", sqAdInfo=");
        sb.append(adInfo);
        sb.append(", sqAdType=");
        sb.append(str);
        sb.append(", sqAdId=");
        sb.append(str2);
        sb.append(", sqAdScene=");
        sb.append(str3);
        sb.append(", sqLoadIp=");
        sb.append(str4);
        sb.append(", sqShowIp=");
        sb.append(str5);
        sb.append(")");
        return sb.toString();
    }
}
