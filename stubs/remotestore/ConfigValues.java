// Stand-in for the remote-config SDK's stored container of config values.
package remotestore;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValues {
    public static final Date defaultsFetchTime = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigValues(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization,
            long templateVersion, JSONArray rollouts) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
