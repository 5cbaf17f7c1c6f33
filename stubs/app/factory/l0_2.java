// Stand-in for DataStore's single-process store (androidx.datastore core, internal with private fields): the file
// producer and the set of files with an active store.
package app.factory;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class l0_2 {
    /** Lock for j. */
    public static final Object k = new Object();
    /** Absolute paths of the active stores. */
    public static final Set<String> j = new LinkedHashSet<>();

    /** Produces the store's file. */
    public final Function0<File> a;

    public l0_2(Function0<File> produceFile) {
        this.a = produceFile;
    }
}
