// Stand-in for the Play services task library's direct executor: runs each task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
