package ui.bibactions

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the bib action sheets: a material bottom sheet; BibActionBottomSheet takes its
 * dismiss and onDismiss from here.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
