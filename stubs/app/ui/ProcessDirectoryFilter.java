// Stand-in for the VPN engine's file-name filters, picked by kind.
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class ProcessDirectoryFilter implements FilenameFilter {
    public final int kind;

    public ProcessDirectoryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (this.kind) {
            case 5:
                // A /proc entry named by a pid.
                if (name.isEmpty()) {
                    return false;
                }
                for (int i = 0; i < name.length(); i++) {
                    if (!Character.isDigit(name.charAt(i))) {
                        return false;
                    }
                }
                return true;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
