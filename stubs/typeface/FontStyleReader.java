// Stand-in for a font library's style-reader interface (not on the class path).
package typeface;

public interface FontStyleReader {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
