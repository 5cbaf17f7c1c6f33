// Stand-in for the Mobile Ads SDK's media parser exception (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ys extends IOException {
    /** Data type of media content. */
    public static final int DATA_TYPE_MEDIA = 1;

    public final boolean contentIsMalformed;
    public final int dataType;

    public ys(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** The container content is malformed. */
    public static ys a(String message, Throwable cause) {
        return new ys(message, cause, true, DATA_TYPE_MEDIA);
    }

    /** The container uses a feature this parser does not support. */
    public static ys b(String message) {
        return new ys(message, null, false, DATA_TYPE_MEDIA);
    }
}
