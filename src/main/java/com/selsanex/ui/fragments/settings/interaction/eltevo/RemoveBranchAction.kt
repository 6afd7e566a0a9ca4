/*
 * When invoked, asks before removing a preferred branch. With more than one code selected it shows
 * an input dialog labelled addLabel, where confirming runs DeleteBranchLambda for this branch and
 * cancelling does nothing. Otherwise it shows only a message dialog labelled removeLabel. Without
 * a context, neither dialog is shown.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import com.selsanex.core.datamodels.BranchData
import app.ui.helpers.showInputDialog
import app.ui.helpers.showMessageDialog
import app.eltevo.DeleteBranchLambda
import app.eltevo.NoOpLambda

class RemoveBranchAction(
    private val fragment: ElteVoFragment,
    private val branch: BranchData
) : Function0<Unit> {

    override fun invoke() {
        when {
            // Two or more selected codes lead to the confirm dialog; one or zero lead to the
            // message, so the last remaining location is never deleted from here.
            fragment.getViewModel().selectedCodes.size > 1 -> {
                (fragment.context?.run { showInputDialog(
                    this,
                    fragment.getViewModel().addLabel,
                    null,
                    DeleteBranchLambda(fragment, branch),
                    NoOpLambda
                ) })
            }
            else -> {
                (fragment.context?.run {
                    showMessageDialog(
                        this,
                        fragment.getViewModel().removeLabel,
                        null
                    )
                })
            }
        }
    }
}
