/*
 * Builds a JSON tracking payload from a key, the shared common parameters and optional extras,
 * then posts it once as a coroutine body. invoke copies the lambda through create and runs
 * invokeSuspend directly, so the work happens on the caller's thread before invoke returns. An
 * exception during the post stores the JSON in the fail table through AdReporter.failDao for a
 * later retry. A non-200 reply is neither logged nor stored.
 */
package app.tracking;

import kotlin.Unit;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

import okhttp3.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.CoreUtils;
import kotlin.ResultKt;

public final class PostSqDdsMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ddsKey;
    public final Map extraMap;

    public PostSqDdsMapCoroutine(String ddsKey, Map extraMap, Continuation continuation) {
        super(2, continuation);
        this.ddsKey = ddsKey;
        this.extraMap = extraMap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance carrying the same key and extras, wired to the given
        // completion.
        return new PostSqDdsMapCoroutine(this.ddsKey, this.extraMap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PostSqDdsMapCoroutine coroutine = (PostSqDdsMapCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String key = this.ddsKey;
        CoreUtils.checkParameterNotNull(key, "ddsKey");
        // Insertion order is kept: "armament" first, then the common parameters, which overwrite
        // any equal key, then the extras entry. Example: ddsKey "k" and extraMap {1: "a"} give
        // {"armament":"k", ...common..., "k":{"1":"a"}}.
        LinkedHashMap params = new LinkedHashMap<>();
        Map extras = new LinkedHashMap<>();
        params.put("armament", key);
        params.putAll(AdReporter.commonParams());
        Map map = this.extraMap;
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                extras.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            // When extraMap is null, no nested entry keyed by ddsKey is added.
            params.put(key, extras);
        }
        String json = new Gson().toJson(params);
        CoreUtils.requireNonNullNamed(json, "toJson(...)");
        String startMessage = "postSqDdsMap start post-->:".concat(json);
        CoreUtils.checkParameterNotNull(startMessage, "msg");

        if (json.length() > 0) {
            Response response = null;
            try {
                response = AdReporter.postJson(json);

                if (response != null) {

                    // Only a 200 reply reads the body. Other codes fall through to finally without
                    // storing the payload.
                    if (response.code() == 200) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("postSqDdsMap success post-->:");
                        sb.append(response.body() != null ? response.body().string() : null);

                        CoreUtils.checkParameterNotNull(sb.toString(), "msg");
                    }

                }
            } catch (Exception e) {
                String errorMessage = "postSqDdsMap error post-->:" + e.getMessage();
                CoreUtils.checkParameterNotNull(errorMessage, "msg");

                // Keep the failed payload so it can be sent again later.
                AdReporter.failDao.insert(new TbaFailData(0, AdReporter.typeListRetry, System.currentTimeMillis(), json));
            } finally {
                // Closing here releases the response on the success, non-200 and exception paths
                // alike.
                if (response != null) {
                    response.close();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
