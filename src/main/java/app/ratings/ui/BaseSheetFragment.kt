package app.ratings.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the rating bottom sheet: the home screen holds it as its [RatingsAdapterHolder], and
 * Hilt gives it the view models the sheet asks for.
 */
@AndroidEntryPoint(RatingsAdapterHolder::class)
abstract class BaseSheetFragment : Hilt_BaseSheetFragment()
