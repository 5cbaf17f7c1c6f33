package app.ads;

import app.util.CoreUtils;
import java.util.Objects;

/**
 * Event posted on EventBus for ad load, show, click and dismiss outcomes. Two events are equal
 * when type, id and scene all match.
 */
public final class SqAdEvent {
    public final AdEventType eventType;
    public final String adId;
    public final AdScene adScene;

    /**
     * @param adId 广告位id
     */
    public SqAdEvent(AdEventType eventType, String adId, AdScene adScene) {
        // The id must be non-null. Failure events pass an empty id instead of null.
        CoreUtils.checkParameterNotNull(adId, "mAdId");
        this.eventType = eventType;
        this.adId = adId;
        this.adScene = adScene;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SqAdEvent))
            return false;
        SqAdEvent event = (SqAdEvent) other;
        return
                eventType == event.eventType
                        && CoreUtils.equalsNullSafe(adId, event.adId)
                        && adScene == event.adScene;
    }

    @Override
    public final int hashCode() {
        int result = eventType.hashCode() * 31;
        int combined = (result + Objects.hashCode(adId)) * 31;
        return combined + (adScene == null ? 0 : adScene.hashCode());
    }

    @Override
    public final String toString() {
        return "SqAdEvent(sqAdEventType=" + eventType + ", mAdId=" + adId + ", adScene=" + adScene + ")";
    }
}
