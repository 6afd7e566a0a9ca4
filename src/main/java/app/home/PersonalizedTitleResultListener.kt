package app.home

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlinx.coroutines.launch

/**
 * Settings and the library card screen hand "personalizedTitle" back when they close: the header
 * then greets the patron by name.
 */
class PersonalizedTitleResultListener(private val fragment: HomeFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("personalizedTitle")) {
            val model = fragment.homeViewModel
            model.viewModelScope.launch { setPersonalizedTitle(model) }
        }
    }
}
