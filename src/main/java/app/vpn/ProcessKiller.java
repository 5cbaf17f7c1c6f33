/*
 * Scans /proc for process directories and sends SIGKILL to each process whose executable file name
 * appears in a fixed set. For each directory it reads the NUL-separated cmdline, takes the first
 * argument as the executable path and compares only that path's last segment. Processes that
 * cannot be read are skipped. A process that has already exited is ignored silently.
 */
package app.vpn;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;

import app.ui.ProcessDirectoryFilter;

public abstract class ProcessKiller {
    /**
     * Matching is exact and case-sensitive against the file name only, so a full path such as
     * /x/libsq2netcv.so matches while a differently named copy does not.
     */
    public static final Set blockedProcessNames = kotlin.collections.SetsKt.setOf(new String[]{"libsqlibcn.so", "libsq2netcv.so"});

    public static void killBlockedProcesses() {
        File[] processDirs = new File("/proc").listFiles(new ProcessDirectoryFilter(5));
        // listFiles returns null when /proc cannot be listed, and in that case nothing is killed.
        if (processDirs == null) {
            return;
        }
        int length = processDirs.length;
        for (int i = 0; i < length; i++) {
            File processDir = processDirs[i];
            try {
                // The whole cmdline file is read as UTF-8 text, and arguments inside it are
                // separated by NUL characters.
                String cmdline = kotlin.io.TextStreamsKt.readText(new BufferedReader(new InputStreamReader(new FileInputStream(new File(processDir, "cmdline")), kotlin.text.Charsets.UTF_8), 8192));
                // A split with limit 2 stops after the first NUL, so
                // "/a/b/libsqlibcn.so\0--opt\0x" yields "/a/b/libsqlibcn.so" as the first element.
                File executable = new File((String) kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(cmdline, new char[]{0}, false, 2)));
                if (blockedProcessNames.contains(executable.getName())) {
                    try {
                        String name = processDir.getName();
                        // The directory name is used as the process ID.
                        Os.kill(Integer.parseInt(name), OsConstants.SIGKILL);
                    } catch (ErrnoException e) {
                        // ESRCH means the process has already exited
                        if (e.errno != OsConstants.ESRCH) {
                            // Any other errno, such as a permission error, reaches these calls,
                            // and the loop then moves on to the next process.
                            zb.a_2 logger = zb.b_2.a;
                            executable.getAbsolutePath();
                            processDir.getName();
                            Object[] args = new Object[0];
                            logger.getClass();
                            zb.a_2.f(args);
                            zb.a_2.e();
                        }
                    }
                }
            } catch (IOException unused) {
            }
        }
    }
}
