// Stand-in for the Mobile Ads SDK's bundled protobuf-lite message builder (play-services-ads, not on the class path).
package com.google.android.gms.internal.ads;

public final class ua1 {
    /** A message that can be copied, so a builder never changes a message it already handed out. */
    public interface Message {
        Message copy();
    }

    /** The message being built. */
    public Object b;
    private boolean shared;

    public ua1(Message message) {
        this.b = message;
    }

    /** Copy-on-write: makes the message private to this builder before a setter runs. */
    public void d() {
        if (shared) {
            b = ((Message) b).copy();
            shared = false;
        }
    }

    /** Builds: returns the message; later setters work on a copy. */
    public Object b() {
        shared = true;
        return b;
    }
}
