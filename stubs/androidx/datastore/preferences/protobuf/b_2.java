// Stand-in for datastore-preferences' shaded protobuf AbstractMessageLite (the members used here are package-private in the served jar).
package androidx.datastore.preferences.protobuf;

public abstract class b_2 {
    /** Serialized size of this message under the given schema. */
    public abstract int a(k1_2 schema);
}
