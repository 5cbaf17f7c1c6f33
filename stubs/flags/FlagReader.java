// Stand-in for a measurement SDK flag-reader interface (not on the class path).
package flags;

public interface FlagReader {
    Object readLongFlag();
}
