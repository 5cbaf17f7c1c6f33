/*
 * Reads flag overrides from overrides.txt in the app-private phenotype_hermetic directory and
 * turns them into a map from package name to a map of flag name to decoded value, wrapped in m4_2.
 * The same class also acts as a stateless implementation of several interfaces. It sets a referrer
 * flag in shared preferences, checks byte ranges for valid UTF-8, writes JSON out as a byte stream
 * and builds an AES-EAX key template from a key parameter object. The static instances all come
 * from the no-argument constructor and hold no state of their own.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.internal.ads.b51;
import com.google.android.gms.internal.ads.f81;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.h31;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.i31;
import com.google.android.gms.internal.ads.j21;
import com.google.android.gms.internal.ads.j71;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.ua1;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.x51;
import com.google.android.gms.internal.ads.x81;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.z20;
import com.google.android.gms.internal.ads.z41;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.t7_2;

import flags.FlagReader;

import kotlin.coroutines.CoroutineContext;

import crypto.KeyMaterial;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import optional.AbsentValue;
import optional.OptionalValue;
import optional.PresentValue;

import org.json.JSONObject;

import collections.IndexedMap;

import sdk.SdkCore;

/**
 * Parses the hermetic flag overrides file. Each line holds a package name,
 * a flag name and a URL-encoded value, separated by spaces.
 */
public final class HermeticOverridesHelper implements wk, o40, z41, b51, FlagReader, CoroutineContext.Key {
    public static boolean flag;
    public static final HermeticOverridesHelper defaultInstance = new HermeticOverridesHelper();
    public static final HermeticOverridesHelper fileInstance = new HermeticOverridesHelper();
    public static final HermeticOverridesHelper cryptoInstance = new HermeticOverridesHelper();
    public static final HermeticOverridesHelper tinkInstance = new HermeticOverridesHelper();
    public static final HermeticOverridesHelper serializerInstance = new HermeticOverridesHelper();
    public static final HermeticOverridesHelper variantInstance = new HermeticOverridesHelper();

    public HermeticOverridesHelper() {}

    public HermeticOverridesHelper(Object ignored) {}

    /**
     * Writes is_referrer_updated = true to the app-event preferences file; apply writes to disk in
     * the background, but reads in the same process see the new value at once.
     */
    public static final void markReferrerUpdated() {
        SharedPreferences sharedPreferences = SdkCore.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putBoolean("is_referrer_updated", true)
                .apply();
    }

    public static m4_2 parseOverridesFile(Context context, File overridesFile) {
        try {
            // try-with-resources closes the reader on every exit. Any IOException, including one
            // for a missing file, is rethrown as an unchecked RuntimeException.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)))) {
                IndexedMap specificPackageMap = new IndexedMap();

                String line;
                // Caches decoded values by their raw text, so a value repeated on many lines is
                // decoded only once.
                HashMap<String, String> decodedValues = new HashMap<>();
                // For each line in the file, line by line.
                while ((line = reader.readLine()) != null) {
                    // Line is split by spaces, expects 3 chunks.
                    String[] parts = line.split(" ", 3);
                    // The limit of 3 keeps any further spaces inside the value, so only lines with
                    // fewer than three parts are logged and skipped. For example, "pkg my%20flag
                    // a%20b" gives package pkg, flag "my flag" and value "a b".
                    if (parts.length != 3) {
                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                        continue;
                    }

                    // The package name is used as written; only the flag name and the value are
                    // URL-decoded.
                    String specificPackageName = new String(parts[0]);
                    String property = Uri.decode(new String(parts[1]));

                    String decodedValue = decodedValues.get(parts[2]);
                    if (decodedValue == null) {
                        String rawValue = new String(parts[2]);
                        decodedValue = Uri.decode(rawValue);
                        // Decoded values shorter than 1024 characters go into the cache.
                        if (decodedValue.length() < 1024 || decodedValue == rawValue) {
                            decodedValues.put(rawValue, decodedValue);
                        }
                    }


                    // The package's inner map is created on its first line, so the lookup below
                    // finds a map for it.
                    if (!specificPackageMap.containsKey(specificPackageName)) {
                        specificPackageMap.put(specificPackageName, new IndexedMap());
                    }

                    IndexedMap flagMap = (IndexedMap) specificPackageMap.getOrDefault(specificPackageName, null);

                    flagMap.put(property, decodedValue);
                }

                Log.w("HermeticFileOverrides", "Parsed " + overridesFile + " for Android package " + context.getPackageName());

                // An empty file still yields an m4_2 wrapping an empty map.
                return new m4_2(specificPackageMap);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static OptionalValue loadOverrides(Context context) {
        // Starts absent and stays absent when the data directory cannot be opened or the file does
        // not exist.
        OptionalValue overrides = AbsentValue.INSTANCE;

        // Allow disk access while the overrides file is located and read
        StrictMode.ThreadPolicy diskPolicy = StrictMode.allowThreadDiskReads();
        try {
            // Writes are allowed as well, because getDir creates the directory when it is missing;
            // the policy saved above is the one restored in the finally block.
            StrictMode.allowThreadDiskWrites();
            File overridesFile;
            try {
                overridesFile = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
            } catch (RuntimeException e) {
                Log.e("HermeticFileOverrides", "no data dir", e);
                overridesFile = null;
            }

            // The file is wrapped first and replaced by the parsed result only when present; a
            // parse failure propagates after the finally block has restored the thread policy.
            if (overridesFile != null && overridesFile.exists()) {
                overrides = new PresentValue(overridesFile);
            }
            if (overrides.isPresent()) {
                overrides = new PresentValue(parseOverridesFile(context, (File) overrides.get()));
            }
        } finally {
            StrictMode.setThreadPolicy(diskPolicy);
        }

        return overrides;
    }
    /**
     * Returns whether bytes[index, limit) form well-formed UTF-8. Bytes are signed, so ASCII is >=
     * 0 and continuation bytes are <= -65 (0xBF). The first loop skips leading ASCII. After that,
     * a lead below -32 (0xE0) starts two bytes and must be at least -62 (0xC2); a lead below -16
     * (0xF0) starts three; any other lead starts four. If a sequence would run past limit, the
     * tail goes to t7_2.c and counts as valid only when that call returns 0.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first >= 0) {
                index = next;
            } else if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                if (first >= -62) {
                    int afterSecond = next + 1;
                    if (bytes[next] <= -65) {
                        index = afterSecond;
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                if (next >= limit - 1) {
                    return t7_2.c(bytes, next, limit) == 0;
                }
                int afterSecond = next + 1;
                byte second = bytes[next];
                // Rejects a second or third byte that is not a continuation, overlong forms after
                // 0xE0 (second byte below 0xA0) and surrogate code points after 0xED (second byte
                // 0xA0 or above).
                if (second > -65 || ((first == -32 && second < -96) || ((first == -19 && second >= -96) || (bytes[afterSecond] > -65)))) {
                    return false;
                }
                index = afterSecond + 1;
            } else {
                // Fewer than three bytes after a four-byte lead go to the same tail check.
                if (next >= limit - 2) {
                    return t7_2.c(bytes, next, limit) == 0;
                }
                int afterSecond = next + 1;
                byte second = bytes[next];
                // The shift test folds the lead and second byte into one check. It rejects leads
                // above 0xF4 and second bytes that would give code points below U+10000 or above
                // U+10FFFF; the third and fourth bytes must then be continuations.
                if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                    int afterThird = afterSecond + 1;
                    if (bytes[afterSecond] <= -65) {
                        index = afterThird + 1;
                        if (bytes[afterThird] <= -65) {
                            continue;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public Object readLongFlag() {
        // Unboxes the value returned by d8_2.R.a(); a value that is not a Long fails with
        // ClassCastException.
        return ((Long) d8_2.R.a()).longValue();
    }

    @Override
    public void c_4(Object resource) {
        ((z20) resource).f();
    }

    @Override
    public Object d(KeyMaterial key) throws GeneralSecurityException {
        // The cast only checks the key's type: a key that is not an x51 throws ClassCastException,
        // and the result does not depend on the key.
        x51 parameters = (x51) key;
        return new v51(null);
    }

    @Override
    public Object g(JSONObject jsonObject) {
        // Encodes the JSON text with the charset held in yk.a and exposes the bytes as an
        // in-memory stream.
        return new ByteArrayInputStream(jsonObject.toString().getBytes(yk.a));
    }

    /**
     * Builds a key template with the AES-EAX type URL. params.b goes into the EAX parameter
     * message, that message and params.a go into the key format, and the serialised format becomes
     * the template value.
     */
    @Override
    public h51 i(j21 keyParameters) throws GeneralSecurityException {
        i31 params = (i31) keyParameters;
        f81 keyTemplateBuilder = g81.v();
        keyTemplateBuilder.f("type.googleapis.com/google.crypto.tink.AesEaxKey");

        ua1 keyFormatBuilder = h71.w();
        ua1 eaxParamsBuilder = j71.w();
        eaxParamsBuilder.d();
        j71.z((j71) eaxParamsBuilder.b, params.b);
        j71 eaxParams = (j71) eaxParamsBuilder.b();

        keyFormatBuilder.d();
        h71.A((h71) keyFormatBuilder.b, eaxParams);
        keyFormatBuilder.d();
        h71.B((h71) keyFormatBuilder.b, params.a);

        keyTemplateBuilder.g(((h71) keyFormatBuilder.b()).c());
        x81 prefixType;
        h31 variant = params.c;
        // The variant picks the output prefix: h31.b gives TINK, h31.c gives CRUNCHY and h31.d
        // gives RAW; any other variant throws GeneralSecurityException.
        if (h31.b.equals(variant)) {
            prefixType = x81.TINK;
        } else if (h31.c.equals(variant)) {
            prefixType = x81.CRUNCHY;
        } else {
            if (!h31.d.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefixType = x81.RAW;
        }

        keyTemplateBuilder.e(prefixType);
        g81 keyTemplate = (g81) keyTemplateBuilder.b();
        return h51.a(keyTemplate);
    }
}
