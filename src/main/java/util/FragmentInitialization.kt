package util

import androidx.databinding.ViewDataBinding

/** Binds the view model's values into a fragment's freshly inflated views at once. */
fun ViewDataBinding.initializeFragment() = executePendingBindings()
