/*
 * Coroutine body that applies a VPN state change to MainActivity: it records in AppConfig whether
 * the VPN is connected. On Connected it also reports a stat, stamps the launch times and starts
 * the connect launcher in the activity's lifecycle scope. The state travels as its ordinal, so the
 * instance holds only plain values, and create copies every field into each new run.
 */
package app.traffic;

import app.session.AppConfig;

import app.tracking.AdReporter;

import app.ui2.MainConnectLauncher;

import app.util.CoreUtils;
import kotlin.ResultKt;

import app.vpn.VpnState;

import com.dalreza.kowwu.peoyw.frontsq.MainActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ConnectionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrafficHost host;
    public final int stateIndex;
    public final String profileName;
    public final String message;

    public ConnectionStateCoroutine(TrafficHost host, int stateIndex, String profileName, String message, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.stateIndex = stateIndex;
        this.profileName = profileName;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionStateCoroutine(this.host, this.stateIndex, this.profileName, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConnectionStateCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // stateIndex must be a valid VpnState ordinal, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        VpnState state = VpnState.values()[this.stateIndex];
        // The host must be a MainActivity; any other TrafficHost fails here with
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) this.host;
        mainActivity.getClass();
        CoreUtils.checkParameterNotNull(state, "state");
        AppConfig.vpnConnected = (state == VpnState.Connected);
        switch (state) {
            case Connected:
                AdReporter.sendStatMap("m1_b9_n4k2", null);
                AppConfig.lastLaunchTime = System.currentTimeMillis();
                mainActivity.startTime = System.currentTimeMillis();
                // The launcher's job is stored in adJob, replacing any earlier reference held
                // there.
                mainActivity.adJob = new MainConnectLauncher(mainActivity).invoke(LifecycleOwnerKt.getLifecycleScope(mainActivity));
                return Unit.INSTANCE;
            // Stopped shows the disconnected view and then falls through to the default return;
            // every other state changes only the flag above.
            case Stopped:
                mainActivity.showDisconnected();
            default:
                return Unit.INSTANCE;
        }
    }
}
