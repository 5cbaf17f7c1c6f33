package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * The charset used for text the app decodes itself.
 */
public final class CharsetDefaults {

    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
