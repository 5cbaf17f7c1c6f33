// Stand-in for the consent SDK's request parameters (built at LoadingActivity.onStart). No field
// is read, so the copy constructor has nothing to copy.
package consent;

public final class RequestParams {
    public RequestParams() {
    }

    public RequestParams(RequestParams defaults) {
    }
}
