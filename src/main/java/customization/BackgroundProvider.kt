package customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/** The colour behind the screen's header: the library's brand colour, or null for the theme's own. */
class BackgroundProvider(private val viewModel: CustomizeHomeScreenViewModel) : () -> Int? {
    override fun invoke(): Int? = viewModel.accentColor
}
