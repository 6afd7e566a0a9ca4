/*
 * Declares how members are looked up for a class or function owner. The collect methods add
 * matches to a list that the caller owns. The name getters return new lists of the names
 * available.
 */
package scopes

import descriptors.ClassDescriptor
import functiondescriptors.FunctionOwnerDescriptor
import names.Name

interface MemberScope {
    companion object {
        // Shared instance that holds no scopes
        val EMPTY = CompositeMemberScope()
    }

    fun collectFunctions(thisDescriptor: FunctionOwnerDescriptor, name: Name, result: ArrayList<Any>)
    fun collectConstructors(thisDescriptor: ClassDescriptor, result: ArrayList<Any>)
    fun getFunctionNames(thisDescriptor: FunctionOwnerDescriptor): ArrayList<Name>
    fun getVariableNames(thisDescriptor: ClassDescriptor): ArrayList<Name>
    fun collectVariables(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any>)
}
