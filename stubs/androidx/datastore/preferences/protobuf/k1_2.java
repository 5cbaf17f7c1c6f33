// Stand-in for datastore-preferences' shaded protobuf Schema interface (package-private in the served jar).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface k1_2 {
    /** Writes the message's fields through the writer. */
    void c(Object message, Object writer) throws IOException;
}
