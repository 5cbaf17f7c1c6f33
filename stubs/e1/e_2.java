// Stand-in for lifecycle's ViewModelInitializer under an R8 name: one initializer for a view-model class.
package e1;

public final class e_2 {
    public final Class<?> a;

    public e_2(Class<?> clazz) {
        this.a = clazz;
    }
}
