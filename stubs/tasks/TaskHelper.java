// Stand-in for the Play services task API (Tasks/Task) as the remote-config start code uses it.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelper {

    private TaskHelper() {
    }

    /** Runs the callable on the executor; the task completes with its result or its exception. */
    public static Task callOn(Callable<?> callable, Executor executor) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.succeed(callable.call());
            } catch (Exception e) {
                task.fail(e);
            }
        });
        return task;
    }

    public static Task completed(Object value) {
        Task task = new Task();
        task.succeed(value);
        return task;
    }

    public interface Continuation {
        Task then(Object result) throws Exception;
    }

    public static final class Task {
        private boolean complete;
        private Object result;
        private Exception exception;
        private final List<Runnable> listeners = new ArrayList<>();

        public void succeed(Object value) {
            finish(value, null);
        }

        public void fail(Exception e) {
            finish(null, e);
        }

        private void finish(Object value, Exception e) {
            List<Runnable> toRun;
            synchronized (this) {
                if (complete) {
                    return;
                }
                complete = true;
                result = value;
                exception = e;
                toRun = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable r : toRun) {
                r.run();
            }
        }

        /**
         * Listeners run on the thread that completes the task, or at once on the caller's thread
         * if it is already done, unlike Play services, which calls them on the main thread.
         */
        public Task addOnCompleteListener(Runnable listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            listener.run();
            return this;
        }

        /** After success runs the continuation on the executor; a failure passes through. */
        public Task continueOnSuccess(Executor executor, Continuation continuation) {
            Task next = new Task();
            addOnCompleteListener(() -> {
                if (exception != null) {
                    next.fail(exception);
                    return;
                }
                executor.execute(() -> {
                    try {
                        Task inner = continuation.then(result);
                        inner.addOnCompleteListener(() -> next.finish(inner.result, inner.exception));
                    } catch (Exception e) {
                        next.fail(e);
                    }
                });
            });
            return next;
        }

        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        /**
         * Gives null or the stored value in any state, unlike Play services, which throws if the
         * task is unfinished or has failed.
         */
        public synchronized Object getResult() {
            return result;
        }

        public synchronized Exception getException() {
            return exception;
        }
    }
}
