// Stand-in for the consent SDK's consent-information request. This app shows no consent form and
// needs no network for it, so the request completes at once: run() posts onSuccess.finishLoading()
// to the main looper, where it lands after the start/resume that queued it.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ui2.LoadingFinisher;

import consent.RequestParams;

import executor.ExecutorHolder;

public final class AdLoadTask implements Runnable {
    private final LoadingFinisher onSuccess;

    /**
     * Only onSuccess is kept and the other arguments are ignored, so onFailure never runs, unlike
     * the consent SDK's request, which can fail.
     */
    public AdLoadTask(ExecutorHolder executorHolder, Activity activity, RequestParams params,
            LoadingFinisher onSuccess, LoadingFinisher onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        final LoadingFinisher callback = this.onSuccess;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.finishLoading();
            }
        });
    }
}
