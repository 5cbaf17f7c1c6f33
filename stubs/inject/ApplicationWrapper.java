// Stand-in for an outside library's holder of the Application (not on the class path).
package inject;

import android.app.Application;

public final class ApplicationWrapper {
    public final Application application;

    public ApplicationWrapper(Application application) {
        this.application = application;
    }
}
