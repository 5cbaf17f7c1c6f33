/*
 * Tracks the binding to the VPN service. On connect it casts the binder to VpnBinder, links to its
 * death, adds the shared TrafficNotifier to the service's callback list and mirrors the current
 * state into AppConfig.vpnConnected. The registered flag records whether the notifier is in that
 * list. onServiceDisconnected removes the notifier and clears every reference, while binderDied
 * clears the service and starts a warm-up coroutine for the owner. owner must be set before the
 * service connects.
 */
package app.traffic;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.session.AppConfig;

import app.util.CoreUtils;

import app.vpn.VpnBinder;
import app.vpn.VpnState;
import vpn.UnregisterCallbackTask;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import coroutine.core.BaseCoroutine;
import coroutine.core.CoroutineDispatchers;
import coroutine.core.LaunchCoroutine;
import coroutine.core.LazyLaunchCoroutine;

import coroutine.handler.MainHandlerDispatcher;

import coroutine.main.MainDispatcherHolder;

import coroutine.scheduling.BackgroundDispatcher;

import interceptor.InterceptorKeys;

import observable.ValueHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteServiceConnection implements ServiceConnection, IBinder.DeathRecipient {

    public TrafficHost owner;
    public IBinder binder;
    public VpnBinder remoteService;
    public boolean connected;
    public boolean registered;
    /**
     * One notifier is created with this object, so the same instance is both added on connect and
     * removed on disconnect.
     */
    public final TrafficNotifier callback = new TrafficNotifier(0, this);

    @Override
    public final void binderDied() {
        // Resetting registered lets a later onServiceConnected register again without tripping its
        // check; the notifier is not taken off the dead service's list.
        this.remoteService = null;
        this.registered = false;

        TrafficHost host = this.owner;
        if (host != null) {
            // Starts the warm-up coroutine in a standalone context on the immediate dispatcher
            CoroutineContext context = ((MainHandlerDispatcher) MainDispatcherHolder.dispatcher).immediate;
            ActivityWarmupCoroutine block = new ActivityWarmupCoroutine(host, null);
            // start stays 1, so the coroutine is built as a LaunchCoroutine and started at once.
            int start = 1;
            CoroutineContext combined = EmptyCoroutineContext.INSTANCE.plus(context);
            BackgroundDispatcher fallback = CoroutineDispatchers.background;
            // The background dispatcher is added only when the combined context is not already
            // that dispatcher and holds nothing under InterceptorKeys.KEY.
            if (combined != fallback && combined.get(InterceptorKeys.KEY) == null) {
                combined = combined.plus(fallback);
            }
            BaseCoroutine coroutine;
            if (start == 2) {
                coroutine = new LazyLaunchCoroutine(combined, block);
            } else {
                coroutine = new LaunchCoroutine(combined, true);
            }
            coroutine.start(start, coroutine, block);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        CoreUtils.checkParameterNotNull(binder, "binder");

        this.binder = binder;
        // The cast assumes the binder is the in-process VpnBinder; a binder of any other type
        // throws ClassCastException.
        VpnBinder remoteService = (VpnBinder) binder;
        this.remoteService = remoteService;

        try {
            // Linking to death makes binderDied run when the service's process goes away.
            binder.linkToDeath(this, 0);
            // Connecting twice without a disconnect in between throws IllegalStateException, which
            // is not caught here, so the notifier is not added twice.
            if (this.registered)
                throw new IllegalStateException("Check failed.");

            TrafficNotifier callback = this.callback;
            CoreUtils.checkParameterNotNull(callback, "cb");
            remoteService.callbacks.add(callback);
            registered = true;
        } catch (RemoteException e) {
        }

        // A null owner throws here, after the notifier has already been registered.
        CoreUtils.requireNonNull(this.owner);

        ValueHolder stateHolder = remoteService.state;
        // A missing holder or a null value counts as Idle, which leaves vpnConnected false.
        VpnState vpnState =
                stateHolder != null && stateHolder.value != null ? (VpnState) stateHolder.value : VpnState.Idle;
        AppConfig.vpnConnected = vpnState == VpnState.Connected;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        VpnBinder remoteService = this.remoteService;
        // Unregistering happens only if the notifier was added; the flags and references below are
        // cleared in every case.
        if (remoteService != null && this.registered) {
            try {
                // lets the RemoteException handler compile
                if (false) {
                    throw (RemoteException) null;
                }
                TrafficNotifier callback = this.callback;
                CoreUtils.checkParameterNotNull(callback, "cb");
                // The unregister task is launched with the service itself as its scope, and the
                // notifier is also removed from the list directly.
                BuildersKt.launch(remoteService, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnregisterCallbackTask(remoteService, callback, null));
                remoteService.callbacks.remove(callback);
            } catch (RemoteException remoteException) {
            }
        }

        this.registered = false;
        this.remoteService = null;
        this.binder = null;
    }
}
