/*
 * Implements ConfigSource by holding the g_2 value passed to its constructor.
 */
package app.config;

import j7.g_2;

public final class ConfigSourceImpl implements ConfigSource {
	public final g_2 source;

	public ConfigSourceImpl(g_2 source) {
		this.source = source;
	}
}
