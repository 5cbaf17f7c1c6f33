// Stand-in for the measurement SDK's bundled protobuf MessageLite interface (not on the class path).
package com.google.android.gms.internal.measurement;

public interface v6_2 {
}
