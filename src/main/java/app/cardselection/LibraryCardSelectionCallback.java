package app.cardselection;

import androidx.annotation.NonNull;

import com.selsanex.database.entities.LibraryCard;

import app.userswitch.LibraryCardSelectListener;

/**
 * The account picker's listener (app.userswitch.UserSwitchFragment / UserSwitchFragment2), as the checkout
 * screens name it: their handlers take the picked card as given, never null.
 */
public interface LibraryCardSelectionCallback extends LibraryCardSelectListener {
    @Override
    void onCardSelected(@NonNull LibraryCard card);
}
