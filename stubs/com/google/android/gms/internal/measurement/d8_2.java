// Stand-in for the measurement SDK's internal flag set (not on the class path). Its long flag R reads the
// hermetic overrides file (config.HermeticOverridesHelper.loadOverrides) and falls back to its default.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import config.HermeticOverridesHelper;
import optional.OptionalValue;
import sdk.SdkCore;

public final class d8_2 {
    /** The flag's real name and default are not in the project. */
    public static final Flag R = new Flag("measurement.long_flag", 0L);

    /** A long flag with a default, overridable through the overrides file. */
    public static final class Flag {
        public final String name;
        public final long defaultValue;

        public Flag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The override for this flag in the app's package when set and parseable, else the default. */
        public Object a() {
            Context context = SdkCore.getApplicationContext();
            OptionalValue overrides = HermeticOverridesHelper.loadOverrides(context);
            if (overrides.isPresent()) {
                String value = ((m4_2) overrides.get()).get(context.getPackageName(), name);
                if (value != null) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        // not a long: the default applies
                    }
                }
            }
            return defaultValue;
        }
    }
}
