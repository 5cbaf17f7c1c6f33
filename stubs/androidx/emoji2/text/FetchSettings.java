// Stand-in for the remote-config SDK's settings builder (the minimum fetch interval), under the name the app imports.
package androidx.emoji2.text;

public class FetchSettings {
    public long minimumFetchIntervalSeconds = 43200L;

    public FetchSettings() {
    }

    public FetchSettings(FetchSettings builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }
}
