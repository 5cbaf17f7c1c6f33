// Stand-in for a settings library's configuration source interface (not on the class path).
package app.config;

public interface ConfigSource {
}
