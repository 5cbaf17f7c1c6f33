// Stand-in for the measurement SDK's network response callback interface (not on the class path).
package measurement;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
