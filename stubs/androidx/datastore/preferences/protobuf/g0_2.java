// Stand-in for datastore-preferences' shaded protobuf Internal charset constants (not on the class path).
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private g0_2() {}
}
