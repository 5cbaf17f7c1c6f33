package com.galbenix.kenv.decodelib;

/**
 * Only the shared static instance is used, and the key itself comes only from native code.
 */
public final class SqCodeMan {

    /* native code */
    public final native String getSqJniKey();

    /* public API */
    public static final SqCodeMan instance = new SqCodeMan();

}
