// Stand-in for the measurement SDK's flag registry (not on the class path): the registered flags.
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = new ArrayList();

    private FlagRegistry() {}
}
