/*
 * Holds one row of the retry table: an id, a type that groups rows for queryByCacheType, the time
 * it was stored, and the text to resend. Value-based equals, hashCode and toString cover all four
 * fields.
 */
package app.tracking;

import app.util.CoreUtils;
import java.util.Objects;

public final class TbaFailData {
    public final int cacheType;
    public final long cacheTime;
    public final int failId;
    public final String cacheString;

    /**
     * The argument order is id, type, time, string, unlike the field order. PostSqDdsMapCoroutine
     * passes failId 0 for new rows.
     */
    public TbaFailData(int failId, int cacheType, long cacheTime, String cacheString) {
        CoreUtils.checkParameterNotNull(cacheString, "cacheString");
        this.failId = failId;
        this.cacheString = cacheString;
        this.cacheTime = cacheTime;
        this.cacheType = cacheType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TbaFailData)) {
            return false;
        }
        TbaFailData other = (TbaFailData) obj;
        if (this.failId != other.failId) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.cacheString, other.cacheString)) {
            return false;
        }
        if (this.cacheTime != other.cacheTime) {
            return false;
        }
        return this.cacheType == other.cacheType;
    }

    @Override
    public final int hashCode() {
        // Folds id, string, time and type with multiplier 31: ((id*31 + h(string))*31 +
        // h(time))*31 + type. With failId 1, cacheTime 0 and cacheType 2 this gives (31 +
        // h(string))*961 + 2.
        int withString = (Integer.hashCode(this.failId) * 31 + Objects.hashCode(this.cacheString)) * 31;
        int withTime = (Long.hashCode(this.cacheTime) + withString) * 31;
        return Integer.hashCode(this.cacheType) + withTime;
    }

    @Override
    public final String toString() {
        int id = this.failId;
        String string = this.cacheString;
        long time = this.cacheTime;
        int type = this.cacheType;
        StringBuilder sb = new StringBuilder();
        sb.append("TbaFailData(id=");
        sb.append(id);
        sb.append(", cacheString=");
        sb.append(string);
        sb.append(", cacheTime=");
        sb.append(time);
        sb.append(", cacheType=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }
}
