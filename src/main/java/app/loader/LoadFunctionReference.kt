/*
 * Implements a two-argument Kotlin function reference: invoking it passes the second argument to e
 * on the first and returns the result, while getOwner, name and getSignature supply the metadata
 * that reflection reads for the reference.
 */
package app.loader

import ph.z_2
import xg.h_2
import kotlin.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to `loadFunction` of [z_2].
 */
object LoadFunctionReference : FunctionReference(2),
    Function2<z_2, h_2, Any?> {
    override fun invoke(p1: z_2, p2: h_2): Any? {
        return p1.e(p2)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(z_2::class.java)
    }
    override val name: String
        get() = "loadFunction"
    override fun getSignature(): String {
        // JVM descriptor with one ProtoBuf Function parameter and a SimpleFunctionDescriptor
        // return; the $ is escaped so Kotlin does not read it as a string template.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }
}
