// Stand-in for datastore-preferences' shaded protobuf CodedOutputStream (the served jar keeps the writer
// and the message write package-private): writes protobuf wire format to an OutputStream.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public final class q_2 {
    /** The writer bound to this output (set by app.wrapper.TaggedWrapper). */
    public Object c;
    private final OutputStream out;

    /**
     * Unlike the library's CodedOutputStream over an OutputStream, which buffers its bytes until
     * flush(), every byte here goes straight to out, and there is no flush.
     */
    public q_2(OutputStream out) {
        this.out = out;
    }

    /** Tag: (field << 3) | wireType. */
    public void U(int field, int wireType) throws IOException {
        varint(((field << 3) | wireType) & 0xFFFFFFFFL);
    }

    /** Varint field with an unsigned 32-bit value. */
    public void V(int field, int v) throws IOException {
        U(field, 0);
        varint(v & 0xFFFFFFFFL);
    }

    /** Varint field with an int32 value (negatives sign-extended). */
    public void O(int field, int v) throws IOException {
        U(field, 0);
        varint(v);
    }

    /** Varint field with a 64-bit value. */
    public void X(int field, long v) throws IOException {
        U(field, 0);
        varint(v);
    }

    /** Bool field. */
    public void G(int field, boolean v) throws IOException {
        U(field, 0);
        out.write(v ? 1 : 0);
    }

    /** Fixed 32-bit field, little-endian. */
    public void K(int field, int v) throws IOException {
        U(field, 5);
        for (int i = 0; i < 4; i++) {
            out.write(v >>> (8 * i));
        }
    }

    /** Fixed 64-bit field, little-endian. */
    public void M(int field, long v) throws IOException {
        U(field, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    /** Length-delimited bytes field. */
    public void I(int field, ByteString bytes) throws IOException {
        U(field, 2);
        byte[] data = bytes.toByteArray();
        varint(data.length);
        out.write(data);
    }

    /** Length-delimited message field: the size, then the fields the schema writes through c. */
    public void Q(int field, b_2 msg, k1_2 schema) throws IOException {
        U(field, 2);
        varint(msg.a(schema) & 0xFFFFFFFFL);
        schema.c(msg, c);
    }

    private void varint(long v) throws IOException {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }
}
