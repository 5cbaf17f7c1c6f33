/*
 * Coroutine body that posts a session event as JSON through AdReporter.postJson and then cancels
 * its own scope. The map holds "armament" set to "in", followed by AdReporter's device info. If
 * the post throws, the JSON is stored in AdReporter.failDao as TbaFailData of type typeAdMap so it
 * can be sent later. The start, success and error messages are built and null-checked but never
 * printed.
 */
package app.session;

import kotlin.Unit;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import okhttp3.Response;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.CoreUtils;
import kotlin.ResultKt;

import app.tracking.AdReporter;
import app.tracking.TbaFailData;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PostSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read back as the CoroutineScope in invokeSuspend.
     */
    public Object scope;

    public PostSessionCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PostSessionCoroutine coroutine = new PostSessionCoroutine(completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) continuation;
        // Going through create stores the scope in its field, which invokeSuspend reads back.
        PostSessionCoroutine coroutine = (PostSessionCoroutine) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResponseBody body;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        LinkedHashMap sessionMap = new LinkedHashMap();
        sessionMap.put("armament", "in");
        // putAll runs after put, so a device-info entry named "armament" would replace the "in"
        // value.
        sessionMap.putAll(AdReporter.collectDeviceInfo());
        String json = new Gson().toJson(sessionMap);
        CoreUtils.requireNonNullNamed(json, "toJson(...)");
        String startMessage = "postSqSessionMap start post-->:".concat(json);
        CoreUtils.checkParameterNotNull(startMessage, "msg");
        // Gson renders even an empty map as "{}", so this check never skips the post.
        if (json.length() > 0) {
            Response response = null;
            try {
                response = AdReporter.postJson(json);
                if (response != null) {
                    // A code other than 200 is neither logged nor saved for retry; only an
                    // exception reaches the fail cache.
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("postSqSessionMap success post-->:");
                        String bodyText = null;
                        body = response.body();
                        if (body != null) {
                            // string() reads the whole body; the response itself is closed in the
                            // finally block.
                            bodyText = body.string();
                        }
                        String msg = sb.append(bodyText).toString();
                        CoreUtils.checkParameterNotNull(msg, "msg");
                    }
                }
            } catch (Exception e) {
                String errorMessage = "postSqSessionMap error post-->:" + e.getMessage();
                CoreUtils.checkParameterNotNull(errorMessage, "msg");
                // Failed posts are stored for a later retry.
                AdReporter.failDao.insert(new TbaFailData(0, AdReporter.typeAdMap, System.currentTimeMillis(), json));
            } finally {
                // response stays null when postJson throws, so the close is skipped in that case.
                if (response != null) {
                    response.close();
                }
            }
        }
        // Cancels the whole scope received through create, with no cause, so any other jobs
        // running in that scope stop too.
        CoroutineScopeKt.cancel(scope, null);
        return Unit.INSTANCE;
    }
}
