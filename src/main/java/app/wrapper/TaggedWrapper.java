/*
 * Adapts one object to many callback, factory and field-writer interfaces, with tag choosing the
 * role and target holding the object that role acts on. Each constructor fixes the pair, and every
 * method casts target to the type its role expects without checking, so calling a method meant for
 * another role fails with ClassCastException. The protobuf-style write methods come in two
 * families: one over q_2 that declares IOException, and one over m5_2 that does not. Setting
 * sources are kept in an EnumMap that toString and fromString turn into a compact string and back.
 * Other roles release a one-shot latch, encode JSON, fill a map, or build ad request parameters.
 */
package app.wrapper;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.p_2;
import androidx.appcompat.widget.y1_2;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.work.multiprocess.RemoteListenableWorker;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.mu0;
import com.google.android.gms.internal.ads.u01;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.v6_2;

import measurement.EventLogger;
import measurement.MeasurementService;
import measurement.ResponseCallback;
import measurement.ResponseHandler;
import measurement.SettingSource;
import measurement.SettingType;

import typeface.FontStyleReader;

import worker.ArrayBoxing;
import worker.WorkLogger;

import listener.CancelListener;
import listener.FailureListener;
import listener.NativeLoadListener;

import fonts.FontEntry;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.BaseImpl;

import remote.InsertShowCallback;
import remote.ServiceClient;

import parcel.AdScene;

import result.ParcelableResult;

import stats.StatsHolder;

import app.ads2.AdRequestParams;

import analytics.AnalyticsSinkImpl;

import events.EventCallback;

import factory.InstanceFactory;

import function.Mapper;

import future.PendingResult;

import inject.ApplicationWrapper;
import inject.ContextSource;
import inject.ValueSource;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import loader.AdLoaderHost;

import reflection.ReflectionUtils;

/**
 * Instances that share this class do not share behaviour: a method is usable only on a wrapper
 * whose target has the type that method casts to.
 */
public final class TaggedWrapper implements
        y1_2,
        p_2,
        FontStyleReader,
        Mapper,
        mu0,
        u01,
        ValueSource,
        ResponseCallback,
        NativeLoadListener,
        CancelListener,
        FailureListener,
        EventCallback,
        InstanceFactory {
    // Selects which role this instance plays and how target is interpreted.
    public final int tag;
    /**
     * Set once by a constructor and cast on every use; for example it is a CountDownLatch for tag
     * 20, an EnumMap for tag 17 and a HashMap for tag 9.
     */
    public Object target;

    /**
     * Lets the caller pick any pairing; nothing checks that target suits the tag.
     */
    public TaggedWrapper(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The argument is ignored. With a count of one, the first of onSuccess, onFailure or
     * onCanceled releases any waiter, and later countDown calls leave the latch at zero.
     */
    public TaggedWrapper(e2_2 source) {
        this.tag = 20;
        target = new CountDownLatch(1);
    }

    /**
     * The null check runs before anything is stored. Setting output.j to this wrapper lets
     * writeGroupSchema and writeMessageField hand output.j to schema.d, so nested messages are
     * written through this same wrapper.
     */
    public TaggedWrapper(m5_2 output) {
        this.tag = 16;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        output.j = this;
    }

    /**
     * The map is copied, so later changes to the caller's map do not reach this wrapper.
     */
    public TaggedWrapper(EnumMap<SettingType, SettingSource> enumMap) {
        this.tag = 17;
        EnumMap<SettingType, SettingSource> copy = new EnumMap<>(SettingType.class);
        target = copy;
        copy.putAll(enumMap);
    }

    /**
     * Chooses target by tag: 7 picks a platform implementation, 9 a HashMap, 11 ad request
     * parameters, 17 an empty EnumMap, and every other tag an ArrayDeque.
     */
    public TaggedWrapper(int tag) {
        this.tag = tag;
        if (tag != 7) {
            if (tag != 9) {
                if (tag != 11) {
                    if (tag != 17) {
                        // Reached by any tag other than 7, 9, 11 and 17, so a tag such as 12 also
                        // gets a deque here.
                        target = new ArrayDeque<>();
                        return;
                    } else {
                        target = new EnumMap<>(SettingType.class);
                        return;
                    }
                }
                AdRequestParams params = new AdRequestParams();
                target = params;
                // Starts with one fixed entry in testDeviceIds; addAdapterExtras can remove that
                // same entry later.
                params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            target = new HashMap<>();
            return;
        }
        // Newest match wins: SDK 30 or higher gets Api30Impl, 29 gets Api29Impl, and anything
        // older gets BaseImpl, so a device on SDK 29 ends up with Api29Impl.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.R) {
            target = new Api30Impl();
        } else if (sdk >= Build.VERSION_CODES.Q) {
            target = new Api29Impl();
        } else {
            target = new BaseImpl();
        }
    }

    /**
     * Same pattern as the m5_2 constructor: output.c is pointed back at this wrapper, and
     * writeGroup passes output.c to schema.c.
     */
    public TaggedWrapper(q_2 output) {
        this.tag = 8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        output.c = this;
    }

    /**
     * The service is read later by isKeyMissingAndLoggable.
     */
    public TaggedWrapper(MeasurementService service) {
        this.tag = 18;
        target = service;
    }

    // Parses "1" followed by one source code per setting type; falls back to an empty map.
    public static TaggedWrapper fromString(String encoded) {
        EnumMap enumMap = new EnumMap(SettingType.class);
        // With N setting types, the string needs at least N+1 characters and a leading '1'. For N
        // = 5, "1" plus five codes passes, while "0abcde" or "1abc" returns a wrapper around an
        // empty map. A null string throws NullPointerException here.
        if (encoded.length() <= SettingType.values().length || encoded.charAt(0) != '1') {
            return new TaggedWrapper(17);
        }
        SettingType[] values = SettingType.values();
        int index = 1;
        for (SettingType type : values) {
            // Reads one character per type in enum order, starting after the leading '1';
            // characters beyond position N are ignored.
            int next = index + 1;
            char code = encoded.charAt(index);
            SettingSource source = SettingSource.UNSET;
            // The first source whose code matches wins; a character that matches none leaves
            // UNSET.
            for (SettingSource candidate : SettingSource.values()) {
                if (candidate.code == code) {
                    source = candidate;
                    break;
                }
            }
            enumMap.put(type, source);
            index = next;
        }
        return new TaggedWrapper(enumMap);
    }

    /**
     * Loads through the host's own config with the "BANNER" format and null for the other
     * arguments, then returns whatever the task resolves to, cast to PendingResult.
     */
    @Override
    public final PendingResult a_6() {
        AdLoaderHost host = (AdLoaderHost) target;
        return (PendingResult) host.loadAd(host.config, null, "BANNER", null, null).task.resolve();
    }

    @Override
    public final Object apply(Object obj) {
        // The bytes are unmarshalled before the cleanup below, so if unmarshalling throws, the
        // service connection stays bound.
        ParcelableResult result = (ParcelableResult) AdScene.unmarshall((byte[]) obj, ParcelableResult.CREATOR);
        WorkLogger.get().debug(RemoteListenableWorker.L, "Cleaning up");
        ServiceClient client = ((RemoteListenableWorker) target).J;
        // Works under the client's lock and clears the connection after unbinding, so a second
        // call finds null and does not unbind again.
        synchronized (client.lock) {
            InsertShowCallback connection = client.connection;
            if (connection != null) {
                client.context.unbindService(connection);
                client.connection = null;
            }
        }
        return result.value;
    }

    @Override
    public final void b(int key, long value) {
        switch (this.tag) {
            case 12:
                ((StatsHolder) target).recorder.recordLatency(key, System.currentTimeMillis() - value);
                return;
            default:
                // Makes the same two calls as writeFixed64Field, with key used as the field
                // number.
                m5_2 output = (m5_2) target;
                output.O(key, 1);
                output.A(value);
                return;
        }
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) target).handleResponse(url, status, error, body, headers);
    }

    /**
     * Any IOException from writeJson is dropped, and whatever reached the buffer until then is
     * returned, which may be an empty string.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    // Boxed values and strings are stored as they are; primitive arrays are boxed first.
    public final void putAll(HashMap map) {
        // Entries are copied one by one, so if a later entry throws, the earlier ones stay in
        // target.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((Map) target).put(key, null);
                continue;
            }
            Class valueClass = value.getClass();
            // Matching is by exact class. A Short, a Character, a char[] or an Object[] is not
            // accepted here and falls through to the primitive-array checks below.
            if (valueClass != Boolean.class && valueClass != Byte.class && valueClass != Integer.class
                    && valueClass != Long.class && valueClass != Float.class && valueClass != Double.class
                    && valueClass != String.class && valueClass != Boolean[].class && valueClass != Byte[].class
                    && valueClass != Integer[].class && valueClass != Long[].class && valueClass != Float[].class
                    && valueClass != Double[].class && valueClass != String[].class) {
                if (valueClass == boolean[].class) {
                    ((Map) target).put(key, ArrayBoxing.boxBooleans((boolean[]) value));
                    continue;
                }
                if (valueClass == byte[].class) {
                    ((Map) target).put(key, ArrayBoxing.boxBytes((byte[]) value));
                    continue;
                }
                if (valueClass == int[].class) {
                    ((Map) target).put(key, ArrayBoxing.boxInts((int[]) value));
                    continue;
                }
                if (valueClass == long[].class) {
                    ((Map) target).put(key, ArrayBoxing.boxLongs((long[]) value));
                    continue;
                }
                if (valueClass == float[].class) {
                    ((Map) target).put(key, ArrayBoxing.boxFloats((float[]) value));
                    continue;
                }
                if (valueClass != double[].class) {
                    // For example, a key "k" holding a Short raises "Key k has invalid type class
                    // java.lang.Short".
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueClass));
                }
                ((Map) target).put(key, ArrayBoxing.boxDoubles((double[]) value));
                continue;
            }
            ((Map) target).put(key, value);
        }
    }

    /**
     * Records the time since startMillis together with the message; the two middle arguments are
     * always null.
     */
    @Override
    public final void g(int key, long startMillis, String message) {
        ((StatsHolder) target).recorder.recordError(key, System.currentTimeMillis() - startMillis, null, null, message);
    }

    @Override
    public final Object get() {
        // Wraps the Application taken from the context source in a new ApplicationWrapper on each
        // call.
        return new ApplicationWrapper((Application) ((ContextSource) target).get());
    }

    @Override
    public final int weightOf(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    /**
     * Forwards the bundle to logEvent together with two fixed string arguments.
     */
    @Override
    public final void l(Bundle bundle) {
        ((AnalyticsSinkImpl) target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        // Only tag 17 gets the encoded form; every other tag uses Object.toString.
        switch (this.tag) {
            case 17:
                builder = new StringBuilder("1");
                for (SettingType type : SettingType.values()) {
                    SettingSource source = (SettingSource) ((EnumMap) target).get(type);
                    // A type with no entry is written as UNSET, so the result always has N+1
                    // characters and fromString accepts it.
                    if (source == null) {
                        source = SettingSource.UNSET;
                    }
                    builder.append(source.code);
                }
                break;
            default:
                return super.toString();
        }
        return builder.toString();
    }

    /**
     * The q_2-based writers declare IOException and pass fieldNumber with the value, while the
     * m5_2-based ones make the field-key call O themselves before writing the value.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((q_2) target).G(fieldNumber, value);
    }

    /**
     * The constants given to O follow protobuf wire types: 0 varint, 1 64-bit, 2 length-delimited,
     * 3 and 4 group start and end, 5 32-bit. A boolean goes out as the single byte 1 or 0.
     */
    public final void writeBoolField(int fieldNumber, boolean value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.y((byte) (value ? 1 : 0));
    }

    public final void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((q_2) target).I(fieldNumber, bytes);
    }

    public final void writeBytesField(int fieldNumber, k5_2 bytes) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 2);
        output.B(bytes);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        q_2 output = (q_2) target;
        // doubleToRawLongBits keeps the exact bit pattern, including NaN payloads, instead of
        // collapsing every NaN to one value.
        output.M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeDoubleField(int fieldNumber, double value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 1);
        output.A(Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((q_2) target).O(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((q_2) target).K(fieldNumber, value);
    }

    public final void writeFixed32Field(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 5);
        output.z(value);
    }

    public final void writeFixed32Raw(int fieldNumber, int value) throws IOException {
        ((q_2) target).K(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((q_2) target).M(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 1);
        output.A(value);
    }

    public final void writeFixed64Raw(int fieldNumber, long value) throws IOException {
        ((q_2) target).M(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        q_2 output = (q_2) target;
        output.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeFloatField(int fieldNumber, float value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 5);
        output.z(Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, k1_2 schema, Object obj) throws IOException {
        q_2 output = (q_2) target;
        b_2 message = (b_2) obj;
        // The start marker, the body and the end marker must come in this order, all with the same
        // field number, or the group cannot be framed.
        output.U(fieldNumber, 3);
        schema.c(message, output.c);
        output.U(fieldNumber, 4);
    }

    public final void writeGroupField(int fieldNumber, k1_2 schema, Object obj) throws IOException {
        ((q_2) target).Q(fieldNumber, (b_2) obj, schema);
    }

    public final void writeGroupSchema(int fieldNumber, h7_2 schema, Object obj) {
        m5_2 output = (m5_2) target;
        v6_2 message = (v6_2) obj;
        output.O(fieldNumber, 3);
        // Passes output.j, which the m5_2 constructor set to a wrapper around this same output, so
        // nested fields go to the same stream.
        schema.d(message, output.j);
        output.O(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((q_2) target).V(fieldNumber, value);
    }

    public final void writeInt32Field(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.N(value);
    }

    public final void writeInt32Raw(int fieldNumber, int value) throws IOException {
        ((q_2) target).O(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((q_2) target).X(fieldNumber, value);
    }

    public final void writeInt64Raw(int fieldNumber, long value) throws IOException {
        ((q_2) target).X(fieldNumber, value);
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        // A fresh context is built from the config on every call, so no encoding state carries
        // over between calls.
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues);
        context.add(obj);
        context.close();
        // Flushing last makes sure the encoded text reaches the writer before the method returns.
        context.jsonWriter.flush();
    }

    public final void writeMessageField(int fieldNumber, h7_2 schema, Object obj) {
        m5_2 output = (m5_2) target;
        v6_2 message = (v6_2) obj;
        // The length prefix has to come before the body, so the size from message.a(schema) is
        // computed and written first, then the body is written through output.j.
        output.O(fieldNumber, 2);
        output.N(((d5_2) message).a(schema));
        schema.d(message, output.j);
    }

    public final void writeSFixed32Field(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 5);
        output.z(value);
    }

    // Zigzag-encodes the value before writing it as a varint.
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((q_2) target).V(fieldNumber, (value >> 31) ^ (value << 1));
    }

    public final void writeSInt32Field(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        // Zigzag maps small negative numbers to small unsigned ones: 0 gives 0, -1 gives (-1) ^
        // (-2) = 1, 1 gives 2, and -2 gives (-1) ^ (-4) = 3.
        int encoded = (value >> 31) ^ (value << 1);
        output.O(fieldNumber, 0);
        output.N(encoded);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((q_2) target).X(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeSInt64Field(int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        // The 64-bit form of the same mapping: -1 gives 1 and 2 gives 4, shifting by 63 to take
        // the sign.
        long encoded = (value >> 63) ^ (value << 1);
        output.O(fieldNumber, 0);
        output.J(encoded);
    }

    /**
     * Must be paired with writeOpenGroup using the same field number, after all of the group's
     * fields have been written.
     */
    public final void writeEndGroup(int fieldNumber) {
        ((m5_2) target).O(fieldNumber, 4);
    }

    public final void writeOpenGroup(int fieldNumber) {
        ((m5_2) target).O(fieldNumber, 3);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.I(value);
    }

    public final void writeUInt32Field(int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.I(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.J(value);
    }

    public final void writeUInt64Field(int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.O(fieldNumber, 0);
        output.J(value);
    }

    /**
     * Status codes map as follows: 0 and -20 give API, 30 gives INITIALIZATION, -10 gives
     * MANIFEST, and any other value gives UNSET. A later call for the same type replaces the
     * earlier one.
     */
    public final void putLevelCode(SettingType type, int code) {
        SettingSource source;
        if (code != 0) {
            if (code == 30) {
                source = SettingSource.INITIALIZATION;
            } else if (code == -10) {
                source = SettingSource.MANIFEST;
            } else if (code == -20) {
                source = SettingSource.API;
            } else {
                source = SettingSource.UNSET;
            }
        } else {
            source = SettingSource.API;
        }
        ((EnumMap) target).put(type, source);
    }

    public final void putLevel(SettingType type, SettingSource source) {
        ((EnumMap) target).put(type, source);
    }

    /**
     * The bundle is stored under the adapter's class name, replacing any bundle already stored
     * there.
     */
    public final void addAdapterExtras(Bundle extras) {
        AdRequestParams params = (AdRequestParams) target;
        params.extras.putBundle(AdMobAdapter.class.getName(), extras);
        // Bundle.getBoolean gives false when the key is absent, so the fixed test device entry is
        // removed only when the flag is present and true.
        if (extras.getBoolean("_emulatorLiveAds")) {
            params.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final Object create() {
        switch (this.tag) {
            case 25:
                // For tag 25, target is the declared type. EnumSet<Color> gives an empty EnumSet
                // of Color, while a raw EnumSet, or one whose argument is a type variable, throws
                // JsonIOException.
                Type type = (Type) target;
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
            default:
                try {
                    // For any other tag, target is a no-argument Constructor, and each call builds
                    // a new instance.
                    return ((Constructor) target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor((Constructor<?>) target) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the exception the constructor itself threw rather than the
                    // reflective wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor((Constructor<?>) target) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    /**
     * Returns true only when the key is null or empty and the logger accepts Log.DEBUG. The logger
     * is initialized before it is asked.
     */
    public final boolean isKeyMissingAndLoggable() {
        if (TextUtils.isEmpty(((MeasurementService) target).key)) {
            EventLogger logger = ((MeasurementService) target).logger;
            MeasurementService.ensureInitialized(logger);
            if (logger.isLoggable(Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }
}
