package com.selsanex.ui.viewhelpers.userswitch

import com.selsanex.network.apicalls.login.NavigationTransition
import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.UserSwitchItemBinding
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account list of the user-switch sheet: the saved cards, the one in use marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSwitchViewModelTest {

    @get:Rule val running = ServerRule()
    private val stand by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), null) }

    private fun row(model: UserSwitchViewModel, index: Int): UserSwitchItemBinding {
        val binding = DataBindingUtil.inflate<UserSwitchItemBinding>(
            LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext<android.content.Context>(), R.style.AppTheme)), R.layout.item_switch_user_layout, null, false)
        binding.libraryCard = model.libraryCards.value!![index]
        binding.userSwitch = model
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun listsTheSavedCardsWithTheCardInUseMarked() {
        stand.login("29065000123456", "1234")
        stand.login("29065000654321", "4321", NavigationTransition.FROM_LIBRARY_CARD)

        val model = UserSwitchViewModel(stand.cards, stand.strings, stand.preferences)
        SignedInApp.awaitMain("the cards") { model.libraryCards.value }

        assertEquals(listOf("29065000123456", "29065000654321"), model.libraryCards.value!!.map { it.barcode })
        val inUse = row(model, 0)
        assertEquals("29065000123456", inUse.numberView.text.toString())
        assertEquals(View.VISIBLE, inUse.currentUserLabel.visibility)
        assertEquals(stand.strings.getString("libraryCardActivatedStateBadge").uppercase(), inUse.currentUserLabel.text.toString())
        assertEquals(View.GONE, row(model, 1).currentUserLabel.visibility)
    }
}
