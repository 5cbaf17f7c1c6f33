package app.tracking;


import app.util.CoreUtils;
import java.util.Objects;

/**
 * One row of sq_fail_table. failId is stored in the column named "id".
 */
public final class TbaFailData {
    public final int cacheType;
    public final long cacheTime;
    public final int failId;
    public final String cacheString;

    /**
     * The argument order (id, type, time, string) differs from the field order. cacheString is
     * checked against null before any field is set.
     */
    public TbaFailData(int i, int i2, long j, String str) {
        CoreUtils.checkParameterNotNull(str, "cacheString");
        this.failId = i;
        this.cacheString = str;
        this.cacheTime = j;
        this.cacheType = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TbaFailData)) {
            return false;
        }
        TbaFailData tbaFailData = (TbaFailData) obj;
        if (this.failId != tbaFailData.failId) {
            return false;
        }
        if (!CoreUtils.equalsNullSafe(this.cacheString, tbaFailData.cacheString)) {
            return false;
        }
        if (this.cacheTime != tbaFailData.cacheTime) {
            return false;
        }
        return this.cacheType == tbaFailData.cacheType;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the order failId, cacheString, cacheTime,
        // cacheType, using only fields that equals compares.
        int m = (Integer.hashCode(this.failId) * 31 + Objects.hashCode(this.cacheString)) * 31;
        int withTime = (Long.hashCode(this.cacheTime) + m) * 31;
        return Integer.hashCode(this.cacheType) + withTime;
    }

    @Override
    public final String toString() {
        int i = this.failId;
        String str = this.cacheString;
        long j = this.cacheTime;
        int i2 = this.cacheType;
        StringBuilder sb = new StringBuilder();
        // Labelled "id" to match the column name rather than the field name.
        sb.append("TbaFailData(id=");
        sb.append(i);
        sb.append(", cacheString=");
        sb.append(str);
        sb.append(", cacheTime=");
        sb.append(j);
        sb.append(", cacheType=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
