// Stand-in for the Google Mobile Ads SDK's ad loader (play-services-ads, not on the class path). A plain stand-in:
// a load request completes at once with the request itself as its result; no ad network is contacted.
package loader;

import future.PendingResult;

public class AdLoaderHost {
    public Object config;

    public AdLoaderHost(Object config) {
        this.config = config;
    }

    public Request loadAd(Object config, Object a, String format, Object b, Object c) {
        return new Request(config, format);
    }

    /** One load request. */
    public static class Request {
        public final Object config;
        public final String format;
        public final Task task;

        Request(Object config, String format) {
            this.config = config;
            this.format = format;
            this.task = new Task(this);
        }
    }

    /** The request's task. */
    public static class Task {
        private final Request request;

        Task(Request request) {
            this.request = request;
        }

        /** A completed result for the request. */
        public Object resolve() {
            return new Completed(request);
        }
    }

    /** A completed PendingResult. */
    public static final class Completed implements PendingResult {
        public final Request request;

        Completed(Request request) {
            this.request = request;
        }
    }
}
