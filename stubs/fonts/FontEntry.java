// Stand-in for a font library's font entry (not on the class path).
package fonts;

public class FontEntry {
    public int weight;
    public boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
