/*
 * Stand-in for the app's native key library (libdecodelib.so, loaded by SquirrelApplication with
 * System.loadLibrary("decodelib")). The real library is not part of this project. This one answers
 * SqCodeMan.getSqJniKey() with the identity table: every Base64 character maps to itself, so
 * AppConfig.decodeConfig reads data that the tests and stand-ins encode for it. It hides nothing.
 */
#include <jni.h>
#include <string.h>

static const char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

JNIEXPORT jstring JNICALL
Java_com_galbenix_kenv_decodelib_SqCodeMan_getSqJniKey(JNIEnv *env, jobject thiz) {
    char buf[sizeof(ALPHABET) * 8 + 2];
    size_t n = 0, i;
    (void) thiz;
    buf[n++] = '{';
    for (i = 0; ALPHABET[i]; i++) {
        if (i) buf[n++] = ',';
        buf[n++] = '"'; buf[n++] = ALPHABET[i]; buf[n++] = '"'; buf[n++] = ':';
        buf[n++] = '"'; buf[n++] = ALPHABET[i]; buf[n++] = '"';
    }
    buf[n++] = '}';
    buf[n] = 0;
    return (*env)->NewStringUTF(env, buf);
}
