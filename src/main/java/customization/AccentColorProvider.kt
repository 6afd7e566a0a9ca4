package customization

import app.util.toColorIntOrNull
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/** The library's primary brand colour, tinting the rows' controls; null when it has none. */
class AccentColorProvider(private val viewModel: CustomizeHomeScreenViewModel) : () -> Int? {
    override fun invoke(): Int? =
        viewModel.libraryDataSource.getLibraryInformation()?.branding?.primaryBrandColor?.toColorIntOrNull()
}
