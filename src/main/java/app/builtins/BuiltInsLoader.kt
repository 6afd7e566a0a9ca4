/*
 * Declares a contract for building a package fragment provider, and finds its implementation
 * through the JVM ServiceLoader on first access, taking the first one found.
 */
package app.builtins

import eg.c0_2
import eg.g0_2
import gg.a_2
import gg.b_2
import gg.c_2
import java.util.ServiceLoader
import sh.l_2

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storageManager: l_2,
        moduleDescriptor: c0_2,
        classDescriptorFactories: Iterable<b_2>,
        platformDependentDeclarationFilter: c_2,
        additionalClassPartsProvider: a_2,
        isFallback: Boolean
    ): g0_2

    companion object {
        /**
         * In PUBLICATION mode, concurrent first callers may each run the lookup, but only one
         * result is kept; while none is registered, every access throws IllegalStateException.
         */
        val instance by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull() ?:
            throw IllegalStateException("No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ is not stripped from your application " +
                    "and that the Java virtual machine is not running under a security manager")
        }
    }
}
