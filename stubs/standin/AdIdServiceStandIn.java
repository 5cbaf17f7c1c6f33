/*
 * Stand-in for Google Play services' advertising id service on a device (not part of this project): the
 * binder the real AdvertisingIdClient (play-services-ads-identifier 18.0.1) binds with the action
 * com.google.android.gms.ads.identifier.service.START in package com.google.android.gms. It answers the two
 * calls getAdvertisingIdInfo makes on the IAdvertisingIdService interface (the AAR's proxy: code 1 reads the
 * id, code 2 sends a boolean and reads the limit-ad-tracking flag) with the id and flag it was given.
 * The tests and the start command register it (PlayServicesStandIn in src/test/java).
 */
package standin;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceStandIn extends Binder {
    public static final String PACKAGE = "com.google.android.gms";
    public static final String ACTION = "com.google.android.gms.ads.identifier.service.START";
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    static final int GET_ID = 1;
    static final int IS_LIMIT_AD_TRACKING_ENABLED = 2;

    private final String adId;
    private final boolean limitAdTracking;

    public AdIdServiceStandIn(String adId, boolean limitAdTracking) {
        this.adId = adId;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case GET_ID:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(adId);
                return true;
            case IS_LIMIT_AD_TRACKING_ENABLED:
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                reply.writeNoException();
                reply.writeInt(limitAdTracking ? 1 : 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
