// Stand-in for datastore-preferences' shaded protobuf ByteString (not on the class path): an immutable byte string.
package androidx.datastore.preferences.protobuf;

public final class j_2 {
    private final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
