/*
 * Robolectric tests of small library-level helpers, each called directly with hand-built inputs:
 * AAC header parsing, null checks and keyset serialisation in CoreUtils, hermetic override files,
 * TaggedWrapper's settings string and field writers, ParcelVersionedParcel field seeking, ads2
 * parcelables and listener forwarding, ComponentFactory's selectors, config mapping, and two UI
 * helpers. The cases share no state apart from the application context and files written under it.
 */
package com.dalreza.kowwu.peoyw;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Parcel;
import androidx.activity.result.ActivityResult;
import androidx.datastore.preferences.core.*;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.*;
import app.ads2.*;
import app.config.*;
import app.factory.*;
import app.parcel.impl.ParcelVersionedParcel;
import app.ui.AppDialogBase;
import app.ui.intent.PassThroughIntentContract;
import app.util.CoreUtils;
import app.wrapper.TaggedWrapper;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import config.HermeticOverridesHelper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import measurement.SettingType;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    @BeforeClass
    public static void env() throws Exception {
        TestEnv.start();
    }

    /**
     * Takes ints so byte values such as 0xFA can be written without casts; each is truncated to
     * its low 8 bits.
     */
    private static m0_2 bits(int... b) {
        byte[] a = new byte[b.length];
        for (int i = 0; i < b.length; i++) a[i] = (byte) b[i];
        return new m0_2(a);
    }

    @Test
    public void coreUtils_staticSetupAacTablesAndNullChecks() throws Exception {
        assertEquals("session_id", CoreUtils.sessionIdKey.getName());
        // The first four bits are the AAC sampling-frequency index: 0x30 gives index 3, 48000 Hz,
        // and 0x40 gives index 4, 44100 Hz.
        assertEquals(48000, CoreUtils.parseSamplingFrequency(bits(0x30)));
        assertEquals(44100, CoreUtils.parseSamplingFrequency(bits(0x40)));
        // Index 15 means an explicit 24-bit frequency follows, here the next 24 bits, 0xABCDEF.
        assertEquals(0xABCDEF, CoreUtils.parseSamplingFrequency(bits(0xFA, 0xBC, 0xDE, 0xF0)));
        // Index 13 (0xD0) has no frequency assigned, so it is rejected.
        assertEquals("AAC header wrong Sampling Frequency Index",
                assertThrows(ys.class, () -> CoreUtils.parseSamplingFrequency(bits(0xD0))).getMessage());
        // Index 15 needs 24 more bits, but only 12 remain in the two bytes.
        assertEquals("AAC header insufficient data",
                assertThrows(ys.class, () -> CoreUtils.parseSamplingFrequency(bits(0xF0, 0))).getMessage());
        // AAC-LC, 44.1 kHz, stereo; then channel config 7 at 48 kHz means 8 channels
        b1.b_2 lc = CoreUtils.parseAudioConfig(bits(0x12, 0x10), true);
        b1.b_2 surround = CoreUtils.parseAudioConfig(bits(0x11, 0xB8), true);
        // 0x12 0x10 reads as object type 2, index 4 and channel config 2; 0x11 0xB8 reads as type
        // 2, index 3 and channel config 7.
        assertArrayEquals(new int[]{44100, 2, 48000, 8}, new int[]{lc.a, lc.b, surround.a, surround.b});

        NullPointerException npe = assertThrows(NullPointerException.class, () -> CoreUtils.checkParameterNotNull(null, "p"));
        // The message names the calling lambda in this class, not CoreUtils itself.
        assertTrue(npe.getMessage(), npe.getMessage().matches("Parameter specified as non-null is null: method "
                + getClass().getName() + "\\.lambda\\$[\\w$]+, parameter p"));
        assertEquals(getClass().getName(), npe.getStackTrace()[0].getClassName()); // trimmed past CoreUtils

        l21 key = new l21(x81.TINK, 7, "type.googleapis.com/google.crypto.tink.AesGcmKey", 3);
        Map<Object, List<l21>> entries = Collections.singletonMap("p", Collections.singletonList(key));
        // Serialises when the second argument is the key listed under "p".
        CoreUtils.serializeKeyset(new k21(entries, key, null));
        l21 stray = new l21(x81.RAW, 9, "t", 3);
        // A key that is not among the listed entries makes serialisation fail, with a
        // GeneralSecurityException as the cause.
        IllegalStateException bad = assertThrows(IllegalStateException.class,
                () -> CoreUtils.serializeKeyset(new k21(entries, stray, null)));
        assertTrue(bad.getCause() instanceof java.security.GeneralSecurityException);
    }

    @Test
    public void hermeticOverrides_fileParsedAndKeyTemplateBuilt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File file = new File(ctx.getDir("phenotype_hermetic", 0), "overrides.txt");
        // Deleting first makes the absent-file case hold even if an earlier run left the file.
        file.delete();
        assertFalse(HermeticOverridesHelper.loadOverrides(ctx).isPresent());
        // Fields are percent-decoded, a line without the three parts is skipped, and a repeated
        // package and flag pair keeps its last value.
        Files.write(file.toPath(), ("com.a flag%201 v%3D1\nbad-line\ncom.a flag%201 two words\ncom.b f v%3D1\n")
                .getBytes(StandardCharsets.UTF_8));
        m4_2 parsed = (m4_2) HermeticOverridesHelper.loadOverrides(ctx).get();
        // The value takes the rest of the line, spaces included.
        assertEquals("two words", parsed.get("com.a", "flag 1"));
        assertEquals("v=1", parsed.get("com.b", "f"));

        g81 t = new HermeticOverridesHelper().i(new i31(16, 12, h31.c)).getKeyTemplate();
        assertEquals("type.googleapis.com/google.crypto.tink.AesEaxKey", t.typeUrl);
        assertEquals(x81.CRUNCHY, t.outputPrefixType);
        // Fixing the serialised parameters here makes any change to their encoding show up.
        assertArrayEquals(new byte[]{0x0A, 2, 8, 12, 0x10, 16}, t.value);

        byte[] ok = "aé€x😀".getBytes(StandardCharsets.UTF_8);
        assertTrue(HermeticOverridesHelper.isValidUtf8(ok, 0, ok.length));
        // 0xC0 0x80 is an overlong two-byte form, which UTF-8 forbids.
        assertFalse(HermeticOverridesHelper.isValidUtf8(new byte[]{(byte) 0xC0, (byte) 0x80}, 0, 2));
        // 0xED 0xA0 0x80 would encode a UTF-16 surrogate, which is not valid UTF-8.
        assertFalse(HermeticOverridesHelper.isValidUtf8(new byte[]{(byte) 0xED, (byte) 0xA0, (byte) 0x80}, 0, 3));
    }

    @Test
    public void taggedWrapper_settingsStringAndFieldWriters() throws Exception {
        TaggedWrapper s = TaggedWrapper.fromString("15349");
        assertEquals("15340", s.toString());
        s.putLevelCode(SettingType.AD_PERSONALIZATION, 30);
        s.putLevelCode(SettingType.AD_STORAGE, -10);
        s.putLevelCode(SettingType.ANALYTICS_STORAGE, -20);
        s.putLevelCode(SettingType.AD_USER_DATA, 7);
        // The out-of-range codes passed above still give a five-digit string, so putLevelCode maps
        // each one into the digit it writes.
        assertEquals("13504", s.toString());
        assertEquals("10000", TaggedWrapper.fromString("2555555").toString());
        assertEquals("10000", TaggedWrapper.fromString("1543").toString());

        m5_2 out = new m5_2();
        TaggedWrapper w = new TaggedWrapper(out);
        w.writeSInt32Field(1, -1);
        w.writeSInt64Field(2, -3);
        w.writeInt32Field(3, 150);
        w.writeFixed32Field(4, 1);
        w.writeDoubleField(5, 1.0);
        // The expected bytes follow the protobuf wire format: a tag of field number shifted left
        // by three, joined with the wire type, then the value; signed fields use zigzag, so -1
        // becomes 1.
        assertArrayEquals(new byte[]{8, 1, 0x10, 5, 0x18, (byte) 0x96, 1, 0x25, 1, 0, 0, 0,
                0x29, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F}, out.toByteArray());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        TaggedWrapper q = new TaggedWrapper(new q_2(bo));
        q.writeSInt64(1, -3);
        q.writeFloat(2, 1f);
        q.writeBool(3, true);
        // The second sink encodes -3 as the same zigzag value 5 that the first produced for field
        // 2.
        assertArrayEquals(new byte[]{8, 5, 0x15, 0, 0, (byte) 0x80, 0x3F, 0x18, 1}, bo.toByteArray());

        TaggedWrapper bag = new TaggedWrapper(9);
        HashMap<String, Object> in = new HashMap<>();
        in.put("a", new int[]{1, 2});
        bag.putAll(in);
        // Primitive int arrays come back boxed as Integer[] in the wrapped map.
        assertArrayEquals(new Integer[]{1, 2}, (Object[]) ((Map<?, ?>) bag.target).get("a"));
        in.put("o", new Object());
        // A value of a type it cannot store makes the whole putAll throw.
        assertThrows(IllegalArgumentException.class, () -> bag.putAll(in));

        Object set = new TaggedWrapper(25, new TypeToken<EnumSet<SettingType>>() {}.getType()).create();
        assertEquals(EnumSet.noneOf(SettingType.class), set);
        // A raw EnumSet.class carries no element type, so Gson cannot build the set and throws
        // JsonIOException.
        assertThrows(JsonIOException.class, () -> new TaggedWrapper(25, EnumSet.class).create());
    }

    @Test
    public void parcelVersionedParcel_fieldSizesPatchedAndSought() {
        Parcel p = Parcel.obtain();
        ParcelVersionedParcel w = new ParcelVersionedParcel(p);
        for (int id = 1; id <= 3; id++) {
            w.startField(id);
            p.writeInt(id * 11);
        }
        w.startField(4);
        // Rewinds the same parcel for reading; the reader works on the writer's bytes.
        p.setDataPosition(0);
        ParcelVersionedParcel r = new ParcelVersionedParcel(p);
        assertTrue(r.seekToField(2));
        assertEquals(22, p.readInt());
        assertTrue(r.seekToField(3));
        assertEquals(33, p.readInt());
        // Seeking only goes forward, so field 2 is not found once field 3 has been passed.
        assertFalse(r.seekToField(2));
        ParcelVersionedParcel sub = r.createSubParcel();
        // Each field here takes 12 bytes, 8 before its int, so three fields end at 36.
        assertEquals(36, sub.endPosition);
        assertEquals("  ", sub.prefix);
        assertSame(r.firstCache, sub.firstCache);
        p.recycle();
    }

    @Test
    public void ads2Parcelables_roundTripThroughCreator() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Bundle payload = new Bundle();
        payload.putInt("n", 5);
        Parcel p = Parcel.obtain();
        new ParcelableAdData("id", 42L, new AdPayload(payload), extras, "name", "value", "url", "title").writeToParcel(p, 0);
        new ParcelableInt(-7).writeToParcel(p, 0);
        // Both objects share one parcel and must be read back in the order written.
        p.setDataPosition(0);
        ParcelableAdData d = ParcelableAdData.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList("id", 42L, "v", 5, "name", "value", "url", "title"), Arrays.asList(d.id, d.timestamp,
                d.extras.getString("k"), d.payload.data.getInt("n"), d.name, d.subtitle, d.url, d.title));
        assertEquals(-7, ParcelableInt.CREATOR.createFromParcel(p).value);
        p.recycle();
    }

    @Test
    public void synchronizedAdListener_handsRemoteInfoAndForwards() {
        f.d_2 video = new f.d_2();
        RemoteAdInfo info = new RemoteAdInfo() {};
        AdOwner owner = new AdOwner(video, () -> info);
        SynchronizedAdListener l = new SynchronizedAdListener(owner);
        // A non-null event hands the owner's remote info to the video object.
        l.b(new t4.l_2());
        assertSame(info, video.remoteInfo);
        StringBuilder calls = new StringBuilder();
        l.delegate = new t4.c_2() {
            public void a() { calls.append('a'); } public void b(t4.l_2 e) { calls.append('b'); }
            public void c() { calls.append('c'); } public void e() { calls.append('e'); }
            public void f() { calls.append('f'); } public void u() { calls.append('u'); }
        };
        // With remote cleared, every callback still reaches the delegate, in call order.
        owner.remote = null;
        l.a(); l.b(null); l.c(); l.e(); l.f(); l.u();
        assertEquals("abcefu", calls.toString());
        assertNull(video.remoteInfo);
    }

    @Test
    public void componentFactory_storeGuardOpenHelperAndStatement() throws Exception {
        File file = File.createTempFile("store", ".pb");
        l0_2 store = new l0_2(() -> file);
        assertSame(file, new ComponentFactory(0, store).invoke());
        // A second factory for the same file fails while the first is still counted as active.
        assertTrue(assertThrows(IllegalStateException.class, () -> new ComponentFactory(0, store).invoke())
                .getMessage().startsWith("There are multiple DataStores active for the same file: " + file));

        Context ctx = RuntimeEnvironment.getApplication();
        x1.g_2 cfg = new x1.g_2(ctx, "fragments.db", new SupportSQLiteOpenHelper.Callback(1) {
            @Override public void onCreate(SupportSQLiteDatabase db) {}
            @Override public void onUpgrade(SupportSQLiteDatabase db, int o, int n) {}
        }, true, false, true);
        j.d_2 stmt = new j.d_2(new s1.x_2(cfg)) {
            @Override public String m() { return "SELECT 6*7"; }
        };
        // Selector 2 refuses to open the statement on the main thread but succeeds on a worker.
        assertThrows(IllegalStateException.class, () -> new ComponentFactory(2, stmt).invoke());
        ExecutorService worker = Executors.newSingleThreadExecutor();
        SQLiteStatement s = (SQLiteStatement) worker.submit(() -> new ComponentFactory(2, stmt).invoke()).get();
        worker.shutdown();
        // Running the compiled "SELECT 6*7" returns 42.
        assertEquals(42, s.simpleQueryForLong());
        assertTrue(new File(ctx.getNoBackupFilesDir(), "fragments.db").exists());
        List<String> certs = Collections.singletonList("c");
        // Selector 8 returns its argument itself.
        assertSame(certs, new ComponentFactory(8, certs).invoke());
    }

    @Test
    public void config_preferencesMappedToSessionAndProcessEquality() {
        MutablePreferences prefs = PreferencesFactory.createMutable();
        prefs.set(CoreUtils.sessionIdKey, "s-1");
        Object[] got = new Object[1];
        ConfigFlowCollector c = new ConfigFlowCollector((v, k) -> { got[0] = v; return Unit.INSTANCE; }, new ConfigSource() {});
        // got[0] is read right after emit, so the test relies on emit delivering before it
        // returns; the continuation does nothing.
        c.emit(prefs, new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object o) {}
        });
        assertEquals(new AdType("s-1"), got[0]);
        ProcessDetails a = new ProcessDetails(1, 100, "main", true);
        assertEquals(a, new ProcessDetails(1, 100, "main", true));
        // The process name takes part in equality.
        assertNotEquals(a, new ProcessDetails(1, 100, "main:remote", true));
    }

    @Test
    public void uiFragments_applicationIdAndPassThroughResult() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).create().get();
        assertEquals("app-1", new AppDialogBase(act, "app-1", null, 0) {}.applicationId);
        // No application id in the manifest: the fallback is null and is rejected too
        assertEquals("Argument 'applicationId' cannot be null or empty",
                assertThrows(IllegalArgumentException.class, () -> new AppDialogBase(act, null, null, 0) {}).getMessage());

        Intent intent = new Intent("x");
        assertSame(intent, new PassThroughIntentContract().createIntent(null, intent));
        // parseResult wraps the given code and the same intent as data.
        ActivityResult res = (ActivityResult) new PassThroughIntentContract().parseResult(intent, 3);
        assertEquals(3, res.getResultCode());
        assertSame(intent, res.getData());
    }
}
