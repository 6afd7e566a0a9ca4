/*
 * Builds a member scope that forwards each lookup to a list of child scopes in list order. The
 * collect methods all append into the one result list the caller passed, so matches from earlier
 * scopes come first. The name getters concatenate each child's names into a fresh list. With no
 * scopes, collect calls add nothing and the getters return empty lists.
 */
package scopes

import descriptors.ClassDescriptor
import functiondescriptors.FunctionOwnerDescriptor
import names.Name

// Passes every call on to each scope in turn and merges their results.
class CompositeMemberScope : MemberScope {
    /**
     * Read on every call, so reassigning it changes what later lookups see.
     */
    var scopes: List<MemberScope> = emptyList()

    override fun collectFunctions(
        thisDescriptor: FunctionOwnerDescriptor,
        name: Name,
        result: ArrayList<Any>
    ) = scopes.forEach { scope ->
        scope.collectFunctions(thisDescriptor, name, result)
    }

    override fun collectConstructors(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any>
    ) = scopes.forEach { scope ->
        scope.collectConstructors(thisDescriptor, result)
    }

    override fun getFunctionNames(thisDescriptor: FunctionOwnerDescriptor): ArrayList<Name> {
        val names = ArrayList<Name>()
        // Names are not deduplicated, so two scopes that both report the same name produce it
        // twice.
        scopes.forEach { scope ->
            names += scope.getFunctionNames(thisDescriptor)
        }
        return names
    }

    override fun getVariableNames(thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val names = ArrayList<Name>()
        scopes.forEach { scope ->
            names += scope.getVariableNames(thisDescriptor)
        }
        return names
    }

    override fun collectVariables(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>
    ) = scopes.forEach { scope ->
        scope.collectVariables(thisDescriptor, name, result)
    }
}
