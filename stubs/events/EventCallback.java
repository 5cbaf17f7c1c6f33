// Stand-in for an analytics SDK's event callback interface (not on the class path).
package events;

import android.os.Bundle;

public interface EventCallback {
    void l(Bundle params);
}
