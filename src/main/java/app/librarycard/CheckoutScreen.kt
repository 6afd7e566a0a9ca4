package app.librarycard

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the card sheet shown in portrait: a bottom sheet over the card screen, shown in the
 * card page's child fragment manager.
 */
abstract class CheckoutScreen : BottomSheetDialogFragment()
