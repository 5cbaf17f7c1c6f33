// Stand-in for datastore-preferences' shaded protobuf AbstractMessageLite (not on the class path).
package androidx.datastore.preferences.protobuf;

public abstract class b_2 {
    /** Serialized size of this message under the given schema. */
    public abstract int a(k1_2 schema);
}
