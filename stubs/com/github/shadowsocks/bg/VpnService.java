// Stand-in for the VPN engine's core service (com.github.shadowsocks.bg.VpnService). It runs in the
// app's process, keeps the service state and reports it and the traffic counters to the binder's
// callbacks; it establishes no tunnel.
package com.github.shadowsocks.bg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.traffic.TrafficStats;
import app.vpn.AdScene;
import app.vpn.NotificationHolder;
import app.vpn.VpnBinder;
import app.vpn.VpnState;

import app.actions.UpdateAction;

import c4.TrafficListener;

import core.AppState;

import java.io.FileDescriptor;
import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import profile.VpnProfile;

public class VpnService extends android.net.VpnService implements AdScene {
    static final String ACTION_SERVICE = "com.github.shadowsocks.SERVICE";
    static final String ACTION_CLOSE = "com.github.shadowsocks.CLOSE";
    static final String ACTION_RELOAD = "com.github.shadowsocks.RELOAD";

    // The underlying network, taken when the connection starts.
    public Network G;
    final VpnBinder binder = new VpnBinder();
    final Handler handler = new Handler(Looper.getMainLooper());
    VpnProfile profile;
    NotificationHolder holder;
    boolean receiverRegistered;
    // Traffic counters at the start of the connection and at the last tick.
    long txStart;
    long rxStart;
    long txLast;
    long rxLast;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_CLOSE.equals(action)) {
                d(null, false);
            } else if (ACTION_RELOAD.equals(action)) {
                VpnState state = (VpnState) binder.state.value;
                if (state == VpnState.Connecting || state == VpnState.Connected) {
                    d(null, true);
                } else if (state == VpnState.Idle || state == VpnState.Stopped) {
                    start();
                }
            }
        }
    };

    final Runnable connected = new Runnable() {
        @Override
        public void run() {
            changeState(VpnState.Connected, null);
            txStart = txLast = readTx();
            rxStart = rxLast = readRx();
            scheduleTick();
        }
    };

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (binder.state.value != VpnState.Connected || binder.items.isEmpty()) {
                return;
            }
            long interval = interval();
            long tx = readTx();
            long rx = readRx();
            TrafficStats stats = new TrafficStats((tx - txLast) * 1000 / interval, (rx - rxLast) * 1000 / interval,
                    tx - txStart, rx - rxStart);
            txLast = tx;
            rxLast = rx;
            long id = profile == null ? 0L : profile.id;
            for (TrafficListener listener : binder.items.keySet()) {
                listener.onTrafficStats(id, stats);
                listener.onTrafficStats(0L, stats);
            }
            scheduleTick();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (ACTION_SERVICE.equals(intent.getAction())) {
            return this.binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        start();
        return START_NOT_STICKY;
    }

    public void start() {
        VpnProfile p = AppState.currentProfile();
        this.profile = p;
        if (p == null) {
            d(null, false);
            return;
        }
        if (!this.receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RELOAD);
            filter.addAction(ACTION_CLOSE);
            ContextCompat.registerReceiver(this, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            this.receiverRegistered = true;
        }
        this.G = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork();
        this.holder = new NotificationHolder(this, p.name);
        startForeground(1, this.holder.builder.build());
        this.binder.callbacks.add(this.holder.callback);
        this.binder.items.put(this.holder.callback, 1000L);
        c(null);
    }

    /**
     * Starts the connection: Connecting now, Connected on the next turn of the main looper.
     */
    public Object c(Continuation continuation) {
        changeState(VpnState.Connecting, null);
        this.handler.post(this.connected);
        return Unit.INSTANCE;
    }

    /**
     * Hands the tunnel descriptor to the engine's native process; there is none here.
     */
    public Object b(FileDescriptor fileDescriptor, Continuation continuation) {
        return Boolean.FALSE;
    }

    void changeState(VpnState state, String msg) {
        this.binder.state.value = state;
        VpnProfile p = this.profile;
        String name = p == null ? null : p.name;
        for (TrafficListener callback : this.binder.callbacks) {
            callback.onStateChanged(state.ordinal(), name, msg);
        }
    }

    /**
     * Stops the connection; with restart it starts again with the current profile.
     */
    public void d(String msg, boolean restart) {
        stop(msg);
        if (restart) {
            start();
        } else {
            stopSelf();
        }
    }

    void stop(String msg) {
        changeState(VpnState.Stopping, null);
        this.handler.removeCallbacks(this.connected);
        this.handler.removeCallbacks(this.tick);
        NotificationHolder h = this.holder;
        VpnProfile p = this.profile;
        if (!this.binder.items.isEmpty() && p != null) {
            this.binder.dispatch(new UpdateAction(this.binder, 4, Collections.singletonList(p.id)));
        }
        if (h != null) {
            this.binder.callbacks.remove(h.callback);
            this.binder.items.remove(h.callback);
            this.holder = null;
        }
        stopForeground(true);
        if (this.receiverRegistered) {
            unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
        changeState(VpnState.Stopped, msg);
    }

    @Override
    public void onDestroy() {
        VpnState state = (VpnState) this.binder.state.value;
        if (state == VpnState.Connecting || state == VpnState.Connected) {
            stop(null);
        }
        this.binder.close();
        super.onDestroy();
    }

    void scheduleTick() {
        if (!this.binder.items.isEmpty()) {
            this.handler.postDelayed(this.tick, interval());
        }
    }

    long interval() {
        long min = Long.MAX_VALUE;
        for (Long value : this.binder.items.values()) {
            min = Math.min(min, value);
        }
        return min;
    }

    // The tunnel carries the device's traffic, so the device counters stand for it; a negative
    // (unsupported) count is taken as 0.
    static long readTx() {
        return Math.max(0L, android.net.TrafficStats.getTotalTxBytes());
    }

    static long readRx() {
        return Math.max(0L, android.net.TrafficStats.getTotalRxBytes());
    }
}
