// Stand-in for a library function interface (not on the class path).
package function;

public interface Mapper {
    Object apply(Object input);
}
