// Stand-in for an asynchronous-result interface of the Google Mobile Ads SDK (not on the class path).
package future;

public interface PendingResult {
}
