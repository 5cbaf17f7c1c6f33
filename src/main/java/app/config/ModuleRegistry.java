package app.config;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KDeclarationContainer;

public final class ModuleRegistry {
	/**
	 * Built once at class load: one ClassReference for this class.
	 */
	public static final KDeclarationContainer[] modules = new KDeclarationContainer[]{new ClassReference(ModuleRegistry.class)};
}
