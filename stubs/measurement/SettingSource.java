// Stand-in for the measurement SDK's consent source enum (not on the class path); each source has its own code.
package measurement;

public enum SettingSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5');

    public final char code;

    SettingSource(char code) {
        this.code = code;
    }
}
