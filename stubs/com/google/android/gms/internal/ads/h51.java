// Stand-in for the Mobile Ads SDK's bundled Tink proto parameters serialization (play-services-ads, not on the
// class path): wraps a key template.
package com.google.android.gms.internal.ads;

public final class h51 {
    private final g81 template;

    private h51(g81 template) {
        this.template = template;
    }

    public static h51 a(g81 template) {
        if (template == null) {
            throw new NullPointerException("template");
        }
        return new h51(template);
    }

    public g81 getKeyTemplate() {
        return template;
    }
}
