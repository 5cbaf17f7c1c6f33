// Stand-in for a version-specific implementation of an androidx compat builder (package-private in the served
// library, so not reachable under its real name); picked by SDK level in app.wrapper.TaggedWrapper.
package compat;

public class Api30Impl {
    public Api30Impl() {
    }
}
