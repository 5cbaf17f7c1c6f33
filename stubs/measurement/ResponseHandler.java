// Stand-in for the measurement SDK's network response handler interface (not on the class path).
package measurement;

import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
