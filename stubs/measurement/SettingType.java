// Stand-in for the measurement SDK's consent type enum (not on the class path). The declaration order fixes the
// character positions of app.wrapper.TaggedWrapper's toString/fromString.
package measurement;

public enum SettingType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
