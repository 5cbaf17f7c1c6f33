// Stand-in for the measurement SDK's bundled protobuf AbstractMessageLite (not on the class path).
package com.google.android.gms.internal.measurement;

public abstract class d5_2 implements v6_2 {
    /** Serialized size of this message under the given schema. */
    public abstract int a(h7_2 schema);
}
