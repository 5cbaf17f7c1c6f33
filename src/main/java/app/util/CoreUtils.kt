/*
 * Gathers shared static helpers: null checks that throw Kotlin-style exceptions, flow collection
 * helpers that separate upstream from collector failures, small conversion utilities, a
 * keyset-to-info serializer and an AAC audio configuration parser. Every null-check helper and
 * throwUninitialized passes its exception through trimStackTrace. checkParameterNotNull and
 * checkArgumentNotNull also build their message with nullParameterMessage, which walks the current
 * stack to name the caller. parseAudioConfig reads its fields in a fixed order from one data
 * object and calls parseSamplingFrequency, which resolves rates through samplingRates.
 * channelConfigs then maps the configuration to a channel count.
 */
package app.util

import com.google.android.gms.internal.ads.e21
import com.google.android.gms.internal.ads.er0
import com.google.android.gms.internal.ads.gq0
import com.google.android.gms.internal.ads.k21
import com.google.android.gms.internal.ads.k61
import com.google.android.gms.internal.ads.l21
import com.google.android.gms.internal.ads.pa0
import com.google.android.gms.internal.ads.ql0
import com.google.android.gms.internal.ads.ys
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

public abstract class CoreUtils {
    public abstract fun resolveValues(key: String, values: List<String>): List<String>

    public companion object {
        // Indexed by the sampling frequency index in parseSamplingFrequency. It has 13 entries, so
        // valid indexes are 0 to 12; for example, index 4 gives 44100.
        @kotlin.jvm.JvmField
        public val samplingRates: IntArray = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        // Maps a channel configuration to a channel count for parseAudioConfig. It has 16 entries,
        // and -1 marks rejected values; for example, 2 gives 2, 7 gives 8 and 8 gives -1.
        @kotlin.jvm.JvmField
        public val channelConfigs: IntArray = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

        @kotlin.jvm.JvmField
        public val objectCache: er0 = er0(14)

        @kotlin.jvm.JvmField
        public val serviceConnectionCache: pa0 = pa0(14)

        @kotlin.jvm.JvmField
        public val serviceConnectionRegistry: l3.m_2 = l3.m_2(19)

        // DataStore preferences key stored under the name session_id.
        @kotlin.jvm.JvmField
        public val sessionIdKey: androidx.datastore.preferences.core.Preferences.Key<String> = androidx.datastore.preferences.core.stringPreferencesKey("session_id")

        // Kotlin == handles nulls: two nulls are equal, and null against a non-null value is
        // unequal without calling equals on null.
        @kotlin.jvm.JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean = a == b

        @kotlin.jvm.JvmStatic
        fun newObjectArray(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException with this message, while zero
            // returns an empty array.
            require(!(capacity < 0)) { "capacity must be non-negative." }
            return arrayOfNulls<Any?>(capacity)
        }

        /**
         * Collects [flow] into [collector] and returns the upstream failure, or null when it completes.
         * Failures raised downstream by the collector are rethrown.
         */
        @kotlin.jvm.JvmStatic
        suspend fun awaitResult(flow: kotlinx.coroutines.flow.Flow<Any?>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>): Throwable? {
            // Receives the exception thrown by the collector, if any
            val collectorError = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            try {
                // The inner catch records the collector's exception before rethrowing it, so the
                // outer handler can tell a downstream failure from an upstream one.
                flow.collect { try { collector.emit(it) } catch (e: Throwable) { collectorError.element = e; throw e } }
            } catch (resumeError: Throwable) {
                val capturedError = collectorError.element as Throwable?
                val sameError = capturedError != null && equalsNullSafe(capturedError, resumeError)
                // Matching uses equals, not identity. An exception equal to the recorded collector
                // error is rethrown unchanged at the end.
                if (!sameError) {
                    val liveJob = coroutineContext[kotlinx.coroutines.Job]
                    var sameAsFailure = false
                    // If the coroutine was cancelled and the caught exception equals its
                    // cancellation cause, it is rethrown as is rather than returned as an upstream
                    // failure.
                    if (liveJob != null && liveJob.isCancelled) {
                        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) val cancellationCause = liveJob.getCancellationException()
                        sameAsFailure = cancellationCause != null && equalsNullSafe(cancellationCause, resumeError)
                    }
                    if (!sameAsFailure) {
                        // With no collector error recorded, the exception came from upstream, so
                        // it is returned instead of thrown.
                        if (capturedError == null) {
                            return resumeError
                        }
                        // A cancellation arriving after a collector failure is attached as
                        // suppressed to the collector error, and the collector error is thrown.
                        // Otherwise, the collector error is attached to the caught exception,
                        // which is thrown.
                        if (resumeError is CancellationException) {
                            capturedError.addSuppressed(resumeError)
                            throw capturedError
                        }
                        resumeError.addSuppressed(capturedError)
                        throw resumeError
                    }
                }
                throw resumeError
            }
            // Normal completion of the flow yields null.
            return null
        }

        @kotlin.jvm.JvmStatic
        fun requireNonNullState(value: Any?, message: String) {
            // Throws IllegalStateException rather than NullPointerException, with must not be null
            // appended to the message.
            if (value == null) {
                val ex = IllegalStateException("$message must not be null")
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun requireNonNull(value: Any?) {
            // Same check as the variants below, but the NullPointerException carries no message.
            if (value == null) {
                val ex = NullPointerException()
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun requireNonNullMessage(value: Any?, message: String) {
            // The message is used verbatim, unlike requireNonNullNamed, which appends must not be
            // null.
            if (value == null) {
                val ex = NullPointerException(message)
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun requireNonNullNamed(value: Any?, message: String) {
            if (value == null) {
                val ex = NullPointerException("$message must not be null")
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkParameterNotNull(value: Any?, paramName: String) {
            // The caller's name is looked up from the stack only when the value is null, so the
            // non-null path does no stack walk.
            if (value == null) {
                val ex = NullPointerException(nullParameterMessage(paramName))
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkArgumentNotNull(value: Any?, paramName: String) {
            // Same as checkParameterNotNull, but throws IllegalArgumentException.
            if (value == null) {
                val ex = IllegalArgumentException(nullParameterMessage(paramName))
                trimStackTrace(CoreUtils::class.java.name, ex)
                throw ex
            }
        }

        @kotlin.jvm.JvmStatic
        fun compareInts(a: Int, b: Int): Int {
            // Returns exactly -1, 0 or 1; for example, compareInts(3, 7) is -1.
            return when {
                a < b -> -1
                a == b -> 0
                else -> 1
            }
        }

        @kotlin.jvm.JvmStatic
        fun convertTime(duration: Long, sourceUnit: kotlin.time.DurationUnit, targetUnit: kotlin.time.DurationUnit): Long {
            // Converts through java.util.concurrent.TimeUnit by matching enum names.
            // TimeUnit.convert truncates and saturates at the Long limits; for example, 1500
            // milliseconds to seconds gives 1.
            return java.util.concurrent.TimeUnit.valueOf(targetUnit.name).convert(duration, java.util.concurrent.TimeUnit.valueOf(sourceUnit.name))
        }

        @kotlin.jvm.JvmStatic
        fun nullParameterMessage(name: String): String {
            var index = 0
            // Frames run innermost first, so the leading frames belong to the stack capture itself
            // before this class appears.
            val stackTrace = Thread.currentThread().stackTrace
            val utilsClassName = CoreUtils::class.java.name
            // Skip to the first frame of this class, then past all of its frames to reach the caller
            while (!stackTrace[index].className.equals(utilsClassName)) {
                index++
            }
            while (stackTrace[index].className.equals(utilsClassName)) {
                index++
            }
            // Example: for the frames getStackTrace, CoreUtils, CoreUtils, Caller.run, index ends
            // at 3 and the message names Caller.run.
            val callerFrame = stackTrace[index]
            return "Parameter specified as non-null is null: method ${callerFrame.className}.${callerFrame.methodName}, parameter $name"
        }

        @kotlin.jvm.JvmStatic
        suspend fun awaitFirst(flow: kotlinx.coroutines.flow.Flow<Any?>): Any? {
            val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            // The holder starts at the sentinel b6.c0_2.l, so a flow that never sets it can be
            // told apart from one that produced null.
            val sentinel: Any? = b6.c0_2.l
            holder.element = sentinel
            val collector = za.k_2(holder)
            try {
                flow.collect(collector)
            } catch (e: ab.a_2) {
                // Only an abort raised by this collector is swallowed
                if (e.a !== collector) {
                    throw e
                }
            }
            val observed = holder.element
            // Identity comparison with the sentinel means a genuine null element is returned,
            // while an untouched holder throws NoSuchElementException.
            if (observed === sentinel) throw NoSuchElementException("Expected at least one element")
            return observed
        }

        @kotlin.jvm.JvmStatic
        fun toJavaObjectType(kClass: kotlin.reflect.KClass<*>): Class<*> {
            // The cast reaches the underlying Java class. Classes that are not primitive are
            // returned as they are.
            val jClass = (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) return jClass
            // Primitive classes map to their boxed counterparts; for example, int becomes
            // java.lang.Integer and void becomes java.lang.Void.
            return when (jClass.name) {
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                else -> jClass
            }
        }

        @kotlin.jvm.JvmStatic
        fun unwrapResult(result: Any?): Any? {
            // A value of type wa.q_2 is replaced by CoroutineSupport.createFailure applied to its
            // a field. Any other value, including null, passes through unchanged.
            return if (result is wa.q_2) CoroutineSupport.createFailure(result.a) else result
        }

        @kotlin.jvm.JvmStatic
        fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // toIndex is exclusive, so equal indexes clear nothing. Indexes outside the array
            // throw ArrayIndexOutOfBoundsException.
            for (i in fromIndex..<toIndex) {
                array[i] = null
            }
        }

        /** Drops the stack frames up to and including the last one belonging to the given class. */
        @kotlin.jvm.JvmStatic
        fun trimStackTrace(className: String, e: RuntimeException) {
            val stackTrace = e.stackTrace
            val size = stackTrace.size
            var lastIndex = -1
            // The loop keeps the last matching index, not the first, so every frame up to the
            // deepest frame of the class is dropped.
            for (index in 0..<size) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // With no match, lastIndex stays -1 and the whole trace is kept. For example, the
            // frames CoreUtils, CoreUtils, Caller leave only Caller.
            e.stackTrace = stackTrace.copyOfRange(lastIndex + 1, size)
        }

        @kotlin.jvm.JvmStatic
        fun concatToString(suffix: Any?, prefix: String): String {
            // The prefix comes first despite the parameter order, and a null suffix appends the
            // text null.
            return prefix + suffix
        }

        @kotlin.jvm.JvmStatic
        fun throwUninitialized(fieldName: String) {
            // The exception is always thrown, so this function never returns normally.
            throw kotlin.UninitializedPropertyAccessException("lateinit property $fieldName has not been initialized").also {
                trimStackTrace(CoreUtils::class.java.name, it)
            }
        }

        @kotlin.jvm.JvmStatic
        public fun serializeKeyset(keysetHandle: k21) {
            val keysetInfo = gq0(24)
            // A null keysetInfo.b is the built state. Each mutation below rechecks it and throws
            // IllegalStateException with a matching message.
            if (keysetInfo.b == null) {
                throw IllegalStateException("setAnnotations cannot be called after build()")
            }
            keysetInfo.c = keysetHandle.e
            for (keys in keysetHandle.a.values) {
                @Suppress("UNCHECKED_CAST")
                for (key in keys as List<l21>) {
                    // Key status values 3, 4 and 5 map to e21.b, e21.c and e21.d. Any other value
                    // aborts the whole serialization.
                    val status = if (key.h == 3) {
                        e21.b
                    } else if (key.h == 4) {
                        e21.c
                    } else if (key.h == 5) {
                        e21.d
                    } else {
                        throw IllegalStateException("Unknown key status")
                    }
                    var typeUrl = key.f
                    // The prefix is 34 characters long, so substring(34) removes exactly it. Other
                    // type URLs are kept whole.
                    if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                        typeUrl = typeUrl.substring(34)
                    }
                    // The output prefix is recorded by its enum name.
                    val outputPrefix = key.d.name
                    @Suppress("UNCHECKED_CAST")
                    val entries = keysetInfo.b as ArrayList<k61>?
                    if (entries == null) {
                        throw IllegalStateException("addEntry cannot be called after build()")
                    }
                    // Adds one entry per key, in map iteration order and then list order.
                    entries.add(k61(status, key.e, typeUrl, outputPrefix))
                }
            }
            val primaryKey = keysetHandle.c
            // Without a primary key, the primary key id is left unset.
            if (primaryKey != null) {
                if (keysetInfo.b == null) {
                    throw IllegalStateException("setPrimaryKeyId cannot be called after build()")
                }
                keysetInfo.d = primaryKey.e
            }
            // A checked GeneralSecurityException from keysetInfo.o() is rethrown wrapped in
            // IllegalStateException.
            try {
                keysetInfo.o()
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(ys::class)
        public fun parseAudioConfig(data: com.google.android.gms.internal.ads.m0_2, shouldParseMore: Boolean): b1.b_2 {
            // A value of 31 is an escape: the type becomes 32 plus data.d(6). For example, 31
            // followed by 3 gives 35.
            var currentByte = data.d(5)
            if (currentByte == 31) {
                currentByte = 32 + data.d(6)
            }
            var sampleRate = parseSamplingFrequency(data)
            var channelConfiguration = data.d(4)
            // codecsInfo captures the first object type before the extension branch can replace
            // currentByte. For example, a first type of 5 stays as the text 5 even when a second
            // type follows.
            val codecsInfo = "" + currentByte
            // Extension object types carry a second sampling frequency and object type
            if (currentByte == 5 || currentByte == 29) {
                // The second frequency overwrites the first. channelConfiguration is re-read only
                // when the second type is 22.
                sampleRate = parseSamplingFrequency(data)
                currentByte = data.d(5)
                if (currentByte == 31) {
                    currentByte = 32 + data.d(6)
                }
                if (currentByte == 22) {
                    channelConfiguration = data.d(4)
                }
            }
            // When shouldParseMore is false, the checks below are skipped and only the channel
            // mapping can fail.
            if (shouldParseMore) {
                when (currentByte) {
                    // Only these object types continue; any other type throws ys.b naming it.
                    1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> {}
                    else -> throw ys.b("Unsupported audio object type: $currentByte")
                }
                // A true first flag only logs a warning, and parsing continues.
                if (data.k()) {
                    ql0.d("", "Unexpected frameLengthFlag = 1")
                }
                if (data.k()) {
                    data.j(14)
                }
                val extensionFlag = data.k()
                // A zero configuration is rejected here. Without shouldParseMore, it instead maps
                // to 0 channels through channelConfigs.
                if (channelConfiguration == 0) {
                    throw UnsupportedOperationException()
                }
                when (currentByte) {
                    6, 20 -> data.j(3)
                }
                if (extensionFlag) {
                    if (currentByte == 22) {
                        data.j(16)
                    }
                    if (currentByte == 17 || currentByte == 19 || currentByte == 20 || currentByte == 23) {
                        data.j(3)
                    }
                    data.j(1)
                }
                when (currentByte) {
                    17, 19, 20, 21, 22, 23 -> {
                        // For the listed types, an epConfig of 2 or 3 throws ys.b, while 0 and 1
                        // are accepted.
                        val epConfig = data.d(2)
                        if (epConfig == 2 || epConfig == 3) {
                            throw ys.b("Unsupported epConfig: $epConfig")
                        }
                    }
                }
            }
            // Example: a configuration of 6 yields 6 channels and 7 yields 8. A configuration of 8
            // or 9 yields -1, which throws ys.a.
            val channelCount = channelConfigs[channelConfiguration]
            if (channelCount == -1) {
                throw ys.a(null, null)
            }
            // The result carries the possibly replaced sample rate, the mapped channel count and
            // the first object type as text.
            return b1.b_2(sampleRate, channelCount, codecsInfo)
        }

        @kotlin.jvm.JvmStatic
        @Throws(ys::class)
        public fun parseSamplingFrequency(data: com.google.android.gms.internal.ads.m0_2): Int {
            // Index 15 means an explicit rate follows, and indexes 13 and 14 throw. Lower indexes
            // look up samplingRates; for example, 3 gives 48000.
            val samplingFrequencyIndex = data.d(4)
            val sampleRate: Int
            if (samplingFrequencyIndex == 15) {
                // Before the explicit rate is taken from data.d(24), data.a() must be at least 24.
                // Otherwise, ys.a reports insufficient data.
                if (data.a() < 24) {
                    throw ys.a("AAC header insufficient data", null)
                }
                sampleRate = data.d(24)
            } else {
                if (samplingFrequencyIndex >= 13) {
                    throw ys.a("AAC header wrong Sampling Frequency Index", null)
                }
                sampleRate = samplingRates[samplingFrequencyIndex]
            }
            return sampleRate
        }
    }
}
