package app.config;

import na.k_2;
import sa.e_2;

public final class ModuleRegistry {
	/**
	 * Built once at class load: one k_2 created with this class.
	 */
	public static final e_2[] modules = new e_2[]{new k_2(ModuleRegistry.class)};
}
