/*
 * Maps this module's data-binding layouts to the generated binding classes that wrap an inflated
 * root view. A static table turns each layout resource id into a dense index from 1 to 132.
 * getDataBinder looks that index up, checks the root view's tag, and builds the matching binding.
 * It handles indices 1 to 100 in its own branches and passes 101 to 132 to bindLayoutWithTag.
 * getLayoutId goes the other way, from a tag string back to a layout id, and convertBrIdToString
 * turns a binding-variable id into its name; both read the generated R.layout and BR classes by
 * reflection. collectDependencies names the one other mapper that answers for ids this one does
 * not know.
 */
package com.selsanex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchBarBinding;
import app.databinding.BottomNavigationBindingImpl;
import app.databinding.OnboardingNavBinding;
import app.databinding.ButtonRecyclerBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.CarouselBinding;
import app.databinding.DrawableTextBindingImpl;
import app.databinding.ShimmerBindingImpl;
import app.databinding.ListBinding;
import app.databinding.ClearAllBinding;
import app.databinding.ImageBinding;
import app.databinding.RatingBinding;
import app.databinding.ImageBindingImpl;
import app.databinding.FilterBindingImpl;
import app.databinding.ConfirmButtonContainerBinding;
import app.databinding.OnboardingTextBinding;
import app.databinding.PageItemBinding;
import app.databinding.ItemBibLayoutBindingImpl;
import app.databinding.ItemHomeScreenCustomizationLayoutBindingImpl;
import app.databinding.LoadingLibraryMessageLayoutBindingImpl;
import app.databinding.HomeActionBarBindingImpl;
import app.databinding.LoginBinding3;
import app.databinding.SplashScreenBinding;
import app.databinding.CheckoutScreen;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SearchPaginationControlsBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SearchResultsListBinding;
import app.databinding.FragmentLibraryCardBindingImpl;
import app.databinding.FragmentLibraryCardBindingLandImpl;
import app.databinding.LibraryCardBindingImpl;
import app.databinding.LibraryCardPageBinding;
import app.databinding.LibraryCardScreenBinding;
import app.databinding.CardItemBinding;
import app.databinding.LibraryCardBinding3;
import app.databinding.UserSwitchItemBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.SearchResultBarBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.DetailInfoBinding;
import app.databinding.LocationItemBinding2;
import app.databinding.LocationPagerBinding;
import app.databinding.LocationsBinding2;
import app.databinding.LocationsMainBinding;
import app.databinding.SearchFilterBinding;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.FragmentLibraryMessageDetailBindingImpl;
import app.databinding.ItemLibraryMessageBindingImpl;
import app.databinding.LibraryMessageListBinding2;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingBindingImpl;
import app.databinding.RegistrationFragmentBinding;
import app.databinding.ButtonItemBinding2;
import app.databinding.WebContentBinding;
import app.databinding.CheckoutBinding3;
import app.databinding.CheckoutBinding4;
import app.databinding.FragmentCheckoutSuccessBindingImpl;
import app.databinding.BibActionButtonsBinding;
import app.databinding.BibAvailabilityBinding;
import app.databinding.BorrowingBindingImpl;
import app.databinding.DisclosureItemBinding2;
import app.databinding.ElriFenBindingImpl;
import app.databinding.ForgotPasswordBinding2;
import app.databinding.ForgotPasswordSuccessBinding;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentWebViewBindingImpl;
import app.databinding.HeaderItemBinding;
import app.databinding.ListHeaderBindingImpl;
import app.databinding.LocationDetailBinding2;
import app.databinding.LocationDetailBindingImpl;
import app.databinding.SearchBibItemBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.ShimmerBinding3;
import app.databinding.ShimmerBindingImpl2;
import app.databinding.SubtitleBinding;
import app.databinding.SuggestionItemBindingImpl;
import app.databinding.SyreNoBinding2;
import app.databinding.SearchBarBindingImpl;
import app.databinding.AboutAppBinding2;
import app.databinding.AppVersionBinding2;
import app.databinding.FeedbackInputBinding2;
import app.databinding.FeedbackInputSuccessBinding2;
import app.databinding.FeedbackListAppBarBinding;
import app.databinding.CustomizeHomeScreenBinding2;
import app.databinding.FragmentCheckoutHelpBindingImpl;
import app.databinding.FragmentCheckoutRfidBindingImpl;
import app.databinding.FragmentPreferredLocationActionBindingImpl;
import app.databinding.FragmentPreferredLocationsBindingImpl;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressBindingImpl;
import app.databinding.TitleListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.FragmentCheckoutHelpBindingImpl;
import app.databinding.SettingsWebViewBinding;
import app.databinding.BarcodeScannerBinding2;
import app.databinding.DisclosureItemBinding;
import app.databinding.FinishCheckoutBindingImpl;
import app.databinding.SearchHeaderBinding;
import app.databinding.EventRowBinding;
import app.databinding.BarcodeSearchBinding;
import app.databinding.ButtonItemBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CheckoutErrorBindingImpl;
import app.databinding.FilterButtonBinding;
import app.databinding.FilterItemBindingImpl;
import app.databinding.ItemSettingsHeaderLayoutBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.ProgressBinding;
import app.databinding.RadioItemBinding;
import app.databinding.SwitchSettingBindingImpl;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.ActionButtonBinding;
import app.databinding.BranchStatusBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.LabelValueBinding;
import app.databinding.ResultCountBinding;
import app.databinding.SectionHeaderBindingImpl;
import app.databinding.SwitchSettingBindingImpl;
import app.databinding.TextItemBindingImpl2;
import app.databinding.TextPairBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CheckoutErrorBindingImpl;
import app.databinding.ResultCountBinding;
import app.databinding.CheckedOutItemBindingImpl;
import app.databinding.CheckedOutItemsBinding2;
import app.databinding.HoursBinding;
import app.databinding.PaginationBinding;
import app.databinding.SavedSearchBinding3;
import app.databinding.SavedSearchBinding4;
import app.databinding.SavedSearchItemBinding;
import app.databinding.ShimmerBinding5;
import app.databinding.ShimmerBinding7;
import app.databinding.TextItemBinding2;
import app.databinding.TextItemBindingImpl;
import app.databinding.UnregisterAccountBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.SavedSearchItemBindingImpl;
import app.databinding.CheckoutErrorBinding2;
import app.databinding.LoginBindingImpl;
import app.databinding.SearchHeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Named indices for the third block of layouts (101 to 132), which bindLayoutWithTag compares
   * against. Each constant must equal the value put for the same layout in the static block, here
   * 101 for item_section_divider_margins. getDataBinder passes the value it looked up, so a
   * mismatch would send a view to the wrong branch or to the final null. Indices 1 to 100 have no
   * named constant; getDataBinder compares them as literals.
   */
  private static final int LAYOUT_ITEMSECTIONDIVIDERMARGINS = 101;

  private static final int LAYOUT_ITEMSECTIONHEADER = 102;

  private static final int LAYOUT_ITEMSETTINGSHEADERLAYOUT = 103;

  private static final int LAYOUT_ITEMSETTINGSLOGOUTBUTTON = 104;

  private static final int LAYOUT_ITEMSETTINGSROWLAYOUT = 105;

  private static final int LAYOUT_ITEMSETTINGSUSERCARDLAYOUT = 106;

  private static final int LAYOUT_ITEMSHELVESSECTIONHEADERLAYOUT = 107;

  private static final int LAYOUT_ITEMSUBSECTIONHEADER = 108;

  private static final int LAYOUT_ITEMSUGGESTIONROW = 109;

  private static final int LAYOUT_ITEMSWITCHACCOUNTSLAYOUT = 110;

  private static final int LAYOUT_ITEMSWITCHSEARCHTYPELAYOUT = 111;

  private static final int LAYOUT_ITEMSWITCHUSERLAYOUT = 112;

  private static final int LAYOUT_ITEMWEBCONTENT = 113;

  /**
   * Index 114 begins the run of loading_ layouts, which ends at 121.
   */
  private static final int LAYOUT_LOADINGBORROWING = 114;

  private static final int LAYOUT_LOADINGHOMELAYOUT = 115;

  private static final int LAYOUT_LOADINGLIBRARYMESSAGELAYOUT = 116;

  private static final int LAYOUT_LOADINGLOCATIONLAYOUT = 117;

  private static final int LAYOUT_LOADINGMYSHELVESSHIMMERINGLAYOUT = 118;

  private static final int LAYOUT_LOADINGPREFERREDLOCATIONLAYOUT = 119;

  private static final int LAYOUT_LOADINGPROGRESSOVERLAY = 120;

  private static final int LAYOUT_LOADINGWEBCONTENT = 121;

  /**
   * Index 122 begins the location layouts; the last of them is 125.
   */
  private static final int LAYOUT_LOCATIONDETAILCUSTOMURLLINKLAYOUT = 122;

  private static final int LAYOUT_LOCATIONDETAILMAINCONTENTLAYOUT = 123;

  private static final int LAYOUT_LOCATIONDISABLEDLAYOUT = 124;

  private static final int LAYOUT_LOCATIONSMAINCONTENTLAYOUT = 125;

  private static final int LAYOUT_RATESHEETLAYOUT = 126;

  private static final int LAYOUT_RESULTFILTERLAYOUT = 127;

  private static final int LAYOUT_SEARCHMAINCONTENTLAYOUT = 128;

  private static final int LAYOUT_SEARCHPAGINATIONCONTROLS = 129;

  private static final int LAYOUT_SEARCHSUGGESTIONSCONTENTLAYOUT = 130;

  private static final int LAYOUT_SHAREDEMPTYERRORLAYOUT = 131;

  /**
   * The highest index in use; it also equals the number of entries put in the static block and the
   * capacity given to sparseIntArray.
   */
  private static final int LAYOUT_SWITCHUSERLAYOUT = 132;

  /**
   * Keys are R.layout ids and values are this mapper's own indices 1 to 132. SparseIntArray.get
   * returns 0 for a missing key, so 0 means "not a layout of this module" and every stored value
   * must stay above 0. getLayoutId and both getDataBinder overloads read this table. The initial
   * capacity of 132 matches the number of entries, so filling it in the static block needs no
   * regrowth.
   */
  public static final SparseIntArray sparseIntArray = new SparseIntArray(132);

  static {
    // Runs once when the class initialises, so the table is full before any method can read it.
    // Values go up by one in alphabetical order of layout name. A value's block in getDataBinder
    // is (value - 1) / 50: 1 to 50 give 0, 51 to 100 give 1, and 101 to 132 give 2.
    sparseIntArray.put(R.layout.activity_main, 1);
    sparseIntArray.put(R.layout.activity_onboarding, 2);
    sparseIntArray.put(R.layout.activity_registration, 3);
    sparseIntArray.put(R.layout.activity_splash, 4);
    sparseIntArray.put(R.layout.bib_action_item_layout, 5);
    sparseIntArray.put(R.layout.checkout_progress_bar, 6);
    // content_library_card, index 7, is one of the layouts with a landscape variant; getDataBinder
    // accepts both "layout/" and "layout-land/" root tags for it.
    sparseIntArray.put(R.layout.content_library_card, 7);
    sparseIntArray.put(R.layout.custom_empty_section_layout, 8);
    sparseIntArray.put(R.layout.custom_location_toolbar_layout, 9);
    sparseIntArray.put(R.layout.custom_progress_layout, 10);
    sparseIntArray.put(R.layout.custom_rate_list_row, 11);
    sparseIntArray.put(R.layout.custom_screen_confirm_button_container, 12);
    sparseIntArray.put(R.layout.custom_search_general_layout, 13);
    sparseIntArray.put(R.layout.custom_search_loading_layout, 14);
    sparseIntArray.put(R.layout.events_location_section_layout, 15);
    sparseIntArray.put(R.layout.fragment_about_this_app, 16);
    sparseIntArray.put(R.layout.fragment_add_card, 17);
    sparseIntArray.put(R.layout.fragment_app_version, 18);
    sparseIntArray.put(R.layout.fragment_barcode_scanner, 19);
    sparseIntArray.put(R.layout.fragment_borrowing, 20);
    // fragment_card, index 21, also has a landscape variant and accepts both root tags.
    sparseIntArray.put(R.layout.fragment_card, 21);
    sparseIntArray.put(R.layout.fragment_checkout, 22);
    sparseIntArray.put(R.layout.fragment_checkout_error, 23);
    sparseIntArray.put(R.layout.fragment_checkout_error_detail, 24);
    sparseIntArray.put(R.layout.fragment_checkout_help, 25);
    sparseIntArray.put(R.layout.fragment_checkout_rfid, 26);
    sparseIntArray.put(R.layout.fragment_checkout_success, 27);
    sparseIntArray.put(R.layout.fragment_customize_home_screen, 28);
    sparseIntArray.put(R.layout.fragment_display_checked_out_items, 29);
    sparseIntArray.put(R.layout.fragment_feedback_input, 30);
    sparseIntArray.put(R.layout.fragment_feedback_input_success, 31);
    sparseIntArray.put(R.layout.fragment_feedback_list, 32);
    sparseIntArray.put(R.layout.fragment_filter, 33);
    sparseIntArray.put(R.layout.fragment_finish_checkout, 34);
    sparseIntArray.put(R.layout.fragment_forgot_password, 35);
    sparseIntArray.put(R.layout.fragment_forgot_password_success, 36);
    sparseIntArray.put(R.layout.fragment_home, 37);
    // fragment_library_card, index 38, accepts both the portrait and the landscape root tag.
    sparseIntArray.put(R.layout.fragment_library_card, 38);
    sparseIntArray.put(R.layout.fragment_library_message_detail, 39);
    sparseIntArray.put(R.layout.fragment_library_message_list, 40);
    sparseIntArray.put(R.layout.fragment_location, 41);
    sparseIntArray.put(R.layout.fragment_location_detail, 42);
    sparseIntArray.put(R.layout.fragment_locations, 43);
    // fragment_login, index 44, accepts both the portrait and the landscape root tag.
    sparseIntArray.put(R.layout.fragment_login, 44);
    sparseIntArray.put(R.layout.fragment_manual_checkout, 45);
    sparseIntArray.put(R.layout.fragment_my_shelves, 46);
    sparseIntArray.put(R.layout.fragment_no_library_card, 47);
    sparseIntArray.put(R.layout.fragment_onboarding, 48);
    sparseIntArray.put(R.layout.fragment_onboarding_logo, 49);
    // Index 50 is the last one that getDataBinder handles in its first branch chain.
    sparseIntArray.put(R.layout.fragment_onboarding_text, 50);
    // Index 51 opens the second block, which getDataBinder handles in its nested chain up to index
    // 100.
    sparseIntArray.put(R.layout.fragment_preferred_location_action, 51);
    sparseIntArray.put(R.layout.fragment_preferred_locations, 52);
    sparseIntArray.put(R.layout.fragment_rfid_checkout_error, 53);
    sparseIntArray.put(R.layout.fragment_saved_search_view_all, 54);
    sparseIntArray.put(R.layout.fragment_scan_tag_bottom_sheet, 55);
    sparseIntArray.put(R.layout.fragment_search, 56);
    sparseIntArray.put(R.layout.fragment_settings, 57);
    sparseIntArray.put(R.layout.fragment_settings_webview, 58);
    sparseIntArray.put(R.layout.fragment_unregister_account, 59);
    sparseIntArray.put(R.layout.fragment_web_card, 60);
    sparseIntArray.put(R.layout.fragment_web_content, 61);
    sparseIntArray.put(R.layout.fragment_web_content_filter, 62);
    sparseIntArray.put(R.layout.fragment_web_view, 63);
    sparseIntArray.put(R.layout.home_action_bar, 64);
    sparseIntArray.put(R.layout.item_bib_layout, 65);
    sparseIntArray.put(R.layout.item_borrowing_header, 66);
    sparseIntArray.put(R.layout.item_borrowing_status, 67);
    sparseIntArray.put(R.layout.item_carousel_layout, 68);
    sparseIntArray.put(R.layout.item_checked_out, 69);
    sparseIntArray.put(R.layout.item_expandable_section_header, 70);
    sparseIntArray.put(R.layout.item_feedback_header, 71);
    sparseIntArray.put(R.layout.item_filter_capsule, 72);
    sparseIntArray.put(R.layout.item_filter_checkbox, 73);
    sparseIntArray.put(R.layout.item_filter_link, 74);
    sparseIntArray.put(R.layout.item_filter_switch, 75);
    sparseIntArray.put(R.layout.item_home_screen_customization_layout, 76);
    sparseIntArray.put(R.layout.item_library_message, 77);
    sparseIntArray.put(R.layout.item_link_row, 78);
    sparseIntArray.put(R.layout.item_location_card, 79);
    sparseIntArray.put(R.layout.item_location_closures, 80);
    sparseIntArray.put(R.layout.item_location_contact, 81);
    sparseIntArray.put(R.layout.item_location_detail_heading, 82);
    sparseIntArray.put(R.layout.item_location_hours, 83);
    sparseIntArray.put(R.layout.item_location_note, 84);
    sparseIntArray.put(R.layout.item_location_other_layout, 85);
    sparseIntArray.put(R.layout.item_location_plan_visit_header, 86);
    sparseIntArray.put(R.layout.item_location_today_hours, 87);
    sparseIntArray.put(R.layout.item_my_shelves_layout, 88);
    sparseIntArray.put(R.layout.item_option_row, 89);
    sparseIntArray.put(R.layout.item_pagination, 90);
    sparseIntArray.put(R.layout.item_result_layout, 91);
    sparseIntArray.put(R.layout.item_saved_search_action_layout, 92);
    sparseIntArray.put(R.layout.item_saved_search_header_layout, 93);
    sparseIntArray.put(R.layout.item_saved_search_item_action_layout, 94);
    sparseIntArray.put(R.layout.item_saved_search_layout, 95);
    sparseIntArray.put(R.layout.item_saved_search_sheet, 96);
    sparseIntArray.put(R.layout.item_search_availability, 97);
    sparseIntArray.put(R.layout.item_search_card, 98);
    sparseIntArray.put(R.layout.item_search_header, 99);
    // Index 100 is the last one bound inside getDataBinder; from 101 on, the work goes to
    // bindLayoutWithTag.
    sparseIntArray.put(R.layout.item_section_divider, 100);
    // First entry of the third block; its value must stay equal to
    // LAYOUT_ITEMSECTIONDIVIDERMARGINS.
    sparseIntArray.put(R.layout.item_section_divider_margins, 101);
    sparseIntArray.put(R.layout.item_section_header, 102);
    sparseIntArray.put(R.layout.item_settings_header_layout, 103);
    sparseIntArray.put(R.layout.item_settings_logout_button, 104);
    sparseIntArray.put(R.layout.item_settings_row_layout, 105);
    sparseIntArray.put(R.layout.item_settings_user_card_layout, 106);
    sparseIntArray.put(R.layout.item_shelves_section_header_layout, 107);
    sparseIntArray.put(R.layout.item_subsection_header, 108);
    sparseIntArray.put(R.layout.item_suggestion_row, 109);
    sparseIntArray.put(R.layout.item_switch_accounts_layout, 110);
    sparseIntArray.put(R.layout.item_switch_search_type_layout, 111);
    sparseIntArray.put(R.layout.item_switch_user_layout, 112);
    sparseIntArray.put(R.layout.item_web_content, 113);
    sparseIntArray.put(R.layout.loading_borrowing, 114);
    sparseIntArray.put(R.layout.loading_home_layout, 115);
    sparseIntArray.put(R.layout.loading_library_message_layout, 116);
    sparseIntArray.put(R.layout.loading_location_layout, 117);
    sparseIntArray.put(R.layout.loading_my_shelves_shimmering_layout, 118);
    sparseIntArray.put(R.layout.loading_preferred_location_layout, 119);
    sparseIntArray.put(R.layout.loading_progress_overlay, 120);
    sparseIntArray.put(R.layout.loading_web_content, 121);
    sparseIntArray.put(R.layout.location_detail_custom_url_link_layout, 122);
    sparseIntArray.put(R.layout.location_detail_main_content_layout, 123);
    sparseIntArray.put(R.layout.location_disabled_layout, 124);
    sparseIntArray.put(R.layout.locations_main_content_layout, 125);
    sparseIntArray.put(R.layout.rate_sheet_layout, 126);
    sparseIntArray.put(R.layout.result_filter_layout, 127);
    sparseIntArray.put(R.layout.search_main_content_layout, 128);
    sparseIntArray.put(R.layout.search_pagination_controls, 129);
    sparseIntArray.put(R.layout.search_suggestions_content_layout, 130);
    sparseIntArray.put(R.layout.shared_empty_error_layout, 131);
    // The last entry; its value equals LAYOUT_SWITCHUSERLAYOUT and the table's capacity.
    sparseIntArray.put(R.layout.switch_user_layout, 132);
  }

  /**
   * Builds the binding for indices 101 to 132. Here i is this mapper's own index, not an R.layout
   * id, and obj is the root view's tag. Each branch accepts exactly one tag string and otherwise
   * throws an IllegalArgumentException that names the layout and quotes the tag it received. None
   * of these layouts has a landscape variant, so a "layout-land/" tag is rejected here. An index
   * that matches no constant falls through to null.
   */
  public static ViewDataBinding bindLayoutWithTag(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
    // Example: i = 101 with tag "layout/item_section_divider_margins_0" returns a new
    // ImageBindingImpl. The same index with tag "layout/item_section_divider_0" throws, because
    // the tag must name this exact layout.
    if (i == LAYOUT_ITEMSECTIONDIVIDERMARGINS) {
      // The literal is the receiver of equals, so a null or non-String tag simply fails the test
      // and reaches the throw; it does not raise a NullPointerException.
      if ("layout/item_section_divider_margins_0".equals(obj)) {
        return new ImageBindingImpl(dataBindingComponent, view);
      }
      // The message joins the tag with +, so a null tag shows up as the text "null".
      throw new IllegalArgumentException("The tag for item_section_divider_margins is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSECTIONHEADER) {
      if ("layout/item_section_header_0".equals(obj)) {
        return new ResultCountBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSETTINGSHEADERLAYOUT) {
      if ("layout/item_settings_header_layout_0".equals(obj)) {
        return new ItemSettingsHeaderLayoutBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_settings_header_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSETTINGSLOGOUTBUTTON) {
      if ("layout/item_settings_logout_button_0".equals(obj)) {
        return new FilterButtonBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_settings_logout_button is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSETTINGSROWLAYOUT) {
      if ("layout/item_settings_row_layout_0".equals(obj)) {
        return new ButtonItemBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_settings_row_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSETTINGSUSERCARDLAYOUT) {
      if ("layout/item_settings_user_card_layout_0".equals(obj)) {
        return new UserProfileBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_settings_user_card_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSHELVESSECTIONHEADERLAYOUT) {
      if ("layout/item_shelves_section_header_layout_0".equals(obj)) {
        return new SubtitleBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_shelves_section_header_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSUBSECTIONHEADER) {
      if ("layout/item_subsection_header_0".equals(obj)) {
        return new DrawableTextBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_subsection_header is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSUGGESTIONROW) {
      if ("layout/item_suggestion_row_0".equals(obj)) {
        return new SuggestionItemBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_suggestion_row is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSWITCHACCOUNTSLAYOUT) {
      if ("layout/item_switch_accounts_layout_0".equals(obj)) {
        return new CardItemBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_switch_accounts_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSWITCHSEARCHTYPELAYOUT) {
      if ("layout/item_switch_search_type_layout_0".equals(obj)) {
        return new SearchHeaderBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_switch_search_type_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMSWITCHUSERLAYOUT) {
      if ("layout/item_switch_user_layout_0".equals(obj)) {
        return new UserSwitchItemBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_switch_user_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_ITEMWEBCONTENT) {
      if ("layout/item_web_content_0".equals(obj)) {
        return new ButtonItemBinding2(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_web_content is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGBORROWING) {
      // The loading layouts 114 to 121 each map to their own binding class. The tag test still
      // decides alone whether a binding is built.
      if ("layout/loading_borrowing_0".equals(obj)) {
        return new ShimmerBindingImpl2(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_borrowing is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGHOMELAYOUT) {
      if ("layout/loading_home_layout_0".equals(obj)) {
        return new ShimmerBinding7(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_home_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGLIBRARYMESSAGELAYOUT) {
      if ("layout/loading_library_message_layout_0".equals(obj)) {
        return new LoadingLibraryMessageLayoutBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_library_message_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGLOCATIONLAYOUT) {
      if ("layout/loading_location_layout_0".equals(obj)) {
        return new ShimmerLoadingBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_location_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGMYSHELVESSHIMMERINGLAYOUT) {
      if ("layout/loading_my_shelves_shimmering_layout_0".equals(obj)) {
        return new ShimmerBinding3(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_my_shelves_shimmering_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGPREFERREDLOCATIONLAYOUT) {
      if ("layout/loading_preferred_location_layout_0".equals(obj)) {
        return new ShimmerBinding5(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_preferred_location_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGPROGRESSOVERLAY) {
      if ("layout/loading_progress_overlay_0".equals(obj)) {
        return new ProgressBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_progress_overlay is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOADINGWEBCONTENT) {
      if ("layout/loading_web_content_0".equals(obj)) {
        return new ShimmerBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for loading_web_content is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOCATIONDETAILCUSTOMURLLINKLAYOUT) {
      if ("layout/location_detail_custom_url_link_layout_0".equals(obj)) {
        return new LocationDetailBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for location_detail_custom_url_link_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOCATIONDETAILMAINCONTENTLAYOUT) {
      if ("layout/location_detail_main_content_layout_0".equals(obj)) {
        return new ListBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for location_detail_main_content_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOCATIONDISABLEDLAYOUT) {
      if ("layout/location_disabled_layout_0".equals(obj)) {
        return new DetailInfoBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for location_disabled_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_LOCATIONSMAINCONTENTLAYOUT) {
      if ("layout/locations_main_content_layout_0".equals(obj)) {
        return new LocationPagerBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for locations_main_content_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_RATESHEETLAYOUT) {
      // Index 126 follows the same accept-one-tag-or-throw pattern as every branch in this method.
      if ("layout/rate_sheet_layout_0".equals(obj)) {
        return new TitleListBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rate_sheet_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_RESULTFILTERLAYOUT) {
      if ("layout/result_filter_layout_0".equals(obj)) {
        return new FilterBindingImpl(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for result_filter_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_SEARCHMAINCONTENTLAYOUT) {
      if ("layout/search_main_content_layout_0".equals(obj)) {
        return new SearchResultsBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_main_content_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_SEARCHPAGINATIONCONTROLS) {
      if ("layout/search_pagination_controls_0".equals(obj)) {
        return new SearchPaginationControlsBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_pagination_controls is invalid. Received: " + obj);
    } else if (i == LAYOUT_SEARCHSUGGESTIONSCONTENTLAYOUT) {
      if ("layout/search_suggestions_content_layout_0".equals(obj)) {
        return new SearchResultsListBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_suggestions_content_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_SHAREDEMPTYERRORLAYOUT) {
      if ("layout/shared_empty_error_layout_0".equals(obj)) {
        return new ButtonBarBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for shared_empty_error_layout is invalid. Received: " + obj);
    } else if (i == LAYOUT_SWITCHUSERLAYOUT) {
      // The final branch handles index 132; nothing after it in the chain matches.
      if ("layout/switch_user_layout_0".equals(obj)) {
        return new ButtonRecyclerBinding(dataBindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for switch_user_layout is invalid. Received: " + obj);
    }
    // Reached only when i is none of 101 to 132. From getDataBinder that happens for values 133 to
    // 150, which the table does not hold today. A direct call with any other number, such as 37,
    // also ends here instead of binding.
    return null;
  }

  /**
   * The layout of a root tag "layout/<name>_0" or "layout-land/<name>_0": R.layout.<name> when
   * sparseIntArray holds it, else 0 (as for a null tag or one of another module).
   */
  @Override
  public int getLayoutId(String tag) {
    // Cheap checks come first, before any reflection. A tag counts only if it is non-null, starts
    // with "layout" (so both "layout/" and "layout-land/" pass), ends with "_0", and has a slash.
    // For example, "layout/fragment_home" fails the "_0" test and "fragment_home_0" fails the
    // prefix test; both return 0.
    if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    // Keeps the text between the first slash and the trailing "_0". "layout-land/fragment_login_0"
    // gives "fragment_login", and "layout/_0" gives an empty name. The start index can never pass
    // the end index, because the last two characters are "_0" and so the slash sits at least three
    // places from the end.
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      // Reads the public static int R.layout.<name>; getInt takes null because the field is
      // static. A name that is not a field, such as the empty one, raises NoSuchFieldException,
      // which the catch below turns into 0.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // R.layout also lists layouts that have no binding in this module; those are absent from the
      // table, so get gives 0 and the method returns 0. Example: "layout/fragment_home_0" finds
      // R.layout.fragment_home, whose value 37 is above 0, so the real resource id is returned,
      // not 37.
      return sparseIntArray.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Every reflective failure gives the same 0 as an unknown tag, so callers cannot tell the
      // two apart.
      return 0;
    }
  }

  /**
   * The name of a binding variable id of BR, or null for an id it doesn't hold.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Scans all public fields of BR on each call and returns the first whose int value equals id.
    // Class.getFields returns fields in no set order, so if two fields held the same value, the
    // name returned would depend on that order.
    for (Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads the static value. The scan compares values only, so the first field
        // of any name whose value matches is the result.
        if (field.getInt(null) == id) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure ends the whole lookup with null; it does not go on to the remaining
        // fields.
        return null;
      }
    }
    // No BR field holds this id.
    return null;
  }

  /**
   * Creates the binding class app.databinding.<className> for a root view. The branches name a class
   * this way while it is not in the build yet (its screen comes in later), and with `new` once it is.
   */
  private static ViewDataBinding bindByName(String className, DataBindingComponent dataBindingComponent, View view) {
    try {
      for (java.lang.reflect.Constructor<?> constructor : Class.forName("app.databinding." + className).getConstructors()) {
        Class<?>[] types = constructor.getParameterTypes();
        if (types.length == 2 && types[0].isAssignableFrom(DataBindingComponent.class) && types[1] == View.class) {
          return (ViewDataBinding) constructor.newInstance(dataBindingComponent, view);
        }
      }
      throw new IllegalStateException("The binding class " + className + " has no (component, root) constructor");
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The binding class " + className + " is not in the build", e);
    }
  }

  /**
   * Returns a new single-element list on each call, holding the mapper of the androidx
   * base-adapters module. The data binding runtime also asks each mapper collected this way, so
   * layout and BR ids that this class returns null or 0 for can still be resolved there.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  /**
   * Turns an R.layout id and an inflated single root view into its binding. The layout id is first
   * changed to this mapper's index. An id not in the table returns null, so another mapper can
   * answer for it. For a known layout, a missing tag raises a RuntimeException and a wrong tag
   * raises an IllegalArgumentException from the matching branch. Each constructor receives the
   * same component and root view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
    // Every index from 1 to 100 has a branch that either assigns this or throws. So for a known
    // layout in the first two blocks, the value returned below is never this initial null.
    ViewDataBinding viewDataBinding = null;
    // The table gives 0 for an id it does not hold, and all stored values are positive. So the
    // test below is the "not our layout" check, and it runs before the view is read at all.
    int i2 = sparseIntArray.get(i);
    if (i2 <= 0) {
      return null;
    }
    // The root tag names the layout resource that was actually inflated, in the form
    // "layout/<name>_0" or "layout-land/<name>_0". The branches below match on it.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Layouts are handled in blocks of 50 ids
    int i3 = (i2 - 1) / 50;
    // Worked examples: 37 gives (36)/50 = 0 and reaches the chain at the final else; 51 and 100
    // give 1; 101 gives 100/50 = 2; 151 would give 3 and return null at 605.
    if (i3 != 0) {
      if (i3 != 1) {
        if (i3 != 2) {
          // No value in the table reaches this block today. Layouts numbered past 150 would need
          // their own branch here before they could bind.
          return null;
        }
        // Passes the internal index i2, not the resource id i, because bindLayoutWithTag compares
        // against the LAYOUT_ constants 101 to 132.
        return bindLayoutWithTag(dataBindingComponent, view, i2, tag);
      } else if (i2 == 51) {
        // As in every branch, the string literal calls equals, so a tag that is not a String, or
        // one naming another layout, leads to the exception with the received tag in its message.
        if ("layout/fragment_preferred_location_action_0".equals(tag)) {
          viewDataBinding = new FragmentPreferredLocationActionBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_preferred_location_action is invalid. Received: " + tag);
        }
      } else if (i2 == 52) {
        if ("layout/fragment_preferred_locations_0".equals(tag)) {
          viewDataBinding = new FragmentPreferredLocationsBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_preferred_locations is invalid. Received: " + tag);
        }
      } else if (i2 == 53) {
        if ("layout/fragment_rfid_checkout_error_0".equals(tag)) {
          viewDataBinding = new CheckoutErrorBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_rfid_checkout_error is invalid. Received: " + tag);
        }
      } else if (i2 == 54) {
        if ("layout/fragment_saved_search_view_all_0".equals(tag)) {
          viewDataBinding = new SavedSearchBinding3(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_saved_search_view_all is invalid. Received: " + tag);
        }
      } else if (i2 == 55) {
        if ("layout/fragment_scan_tag_bottom_sheet_0".equals(tag)) {
          viewDataBinding = new SingleFrameBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_scan_tag_bottom_sheet is invalid. Received: " + tag);
        }
      } else if (i2 == 56) {
        if ("layout/fragment_search_0".equals(tag)) {
          viewDataBinding = new SearchFragmentBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
      } else if (i2 == 57) {
        if ("layout/fragment_settings_0".equals(tag)) {
          viewDataBinding = new SettingsBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
      } else if (i2 == 58) {
        if ("layout/fragment_settings_webview_0".equals(tag)) {
          viewDataBinding = new SettingsWebViewBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_settings_webview is invalid. Received: " + tag);
        }
      } else if (i2 == 59) {
        if ("layout/fragment_unregister_account_0".equals(tag)) {
          viewDataBinding = new UnregisterAccountBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_unregister_account is invalid. Received: " + tag);
        }
      } else if (i2 == 60) {
        if ("layout/fragment_web_card_0".equals(tag)) {
          // Index 60, fragment_web_card, is bound here with RecyclerBinding2. Like every branch,
          // only the exact portrait tag is accepted.
          viewDataBinding = new RecyclerBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_web_card is invalid. Received: " + tag);
        }
      } else if (i2 == 61) {
        if ("layout/fragment_web_content_0".equals(tag)) {
          viewDataBinding = new WebContentBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
        }
      } else if (i2 == 62) {
        if ("layout/fragment_web_content_filter_0".equals(tag)) {
          viewDataBinding = new SearchHeaderBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_web_content_filter is invalid. Received: " + tag);
        }
      } else if (i2 == 63) {
        if ("layout/fragment_web_view_0".equals(tag)) {
          viewDataBinding = new FragmentWebViewBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      } else if (i2 == 64) {
        if ("layout/home_action_bar_0".equals(tag)) {
          viewDataBinding = new HomeActionBarBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for home_action_bar is invalid. Received: " + tag);
        }
      } else if (i2 == 65) {
        if ("layout/item_bib_layout_0".equals(tag)) {
          viewDataBinding = new ItemBibLayoutBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_bib_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 66) {
        if ("layout/item_borrowing_header_0".equals(tag)) {
          viewDataBinding = new HeaderItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_borrowing_header is invalid. Received: " + tag);
        }
      } else if (i2 == 67) {
        if ("layout/item_borrowing_status_0".equals(tag)) {
          viewDataBinding = new DisclosureItemBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_borrowing_status is invalid. Received: " + tag);
        }
      } else if (i2 == 68) {
        if ("layout/item_carousel_layout_0".equals(tag)) {
          viewDataBinding = new CarouselBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_carousel_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 69) {
        if ("layout/item_checked_out_0".equals(tag)) {
          viewDataBinding = new CheckedOutItemBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_checked_out is invalid. Received: " + tag);
        }
      } else if (i2 == 70) {
        if ("layout/item_expandable_section_header_0".equals(tag)) {
          viewDataBinding = new FilterItemBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_expandable_section_header is invalid. Received: " + tag);
        }
      } else if (i2 == 71) {
        if ("layout/item_feedback_header_0".equals(tag)) {
          viewDataBinding = new TitleSubtitleBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_feedback_header is invalid. Received: " + tag);
        }
      } else if (i2 == 72) {
        if ("layout/item_filter_capsule_0".equals(tag)) {
          viewDataBinding = new ImageTextItemBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_filter_capsule is invalid. Received: " + tag);
        }
      } else if (i2 == 73) {
        if ("layout/item_filter_checkbox_0".equals(tag)) {
          viewDataBinding = new RadioItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_filter_checkbox is invalid. Received: " + tag);
        }
      } else if (i2 == 74) {
        if ("layout/item_filter_link_0".equals(tag)) {
          viewDataBinding = new ItemTitleBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_filter_link is invalid. Received: " + tag);
        }
      } else if (i2 == 75) {
        if ("layout/item_filter_switch_0".equals(tag)) {
          viewDataBinding = new SwitchSettingBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_filter_switch is invalid. Received: " + tag);
        }
      } else if (i2 == 76) {
        if ("layout/item_home_screen_customization_layout_0".equals(tag)) {
          viewDataBinding = new ItemHomeScreenCustomizationLayoutBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_home_screen_customization_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 77) {
        if ("layout/item_library_message_0".equals(tag)) {
          viewDataBinding = new ItemLibraryMessageBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_library_message is invalid. Received: " + tag);
        }
      } else if (i2 == 78) {
        if ("layout/item_link_row_0".equals(tag)) {
          viewDataBinding = new DisclosureItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_link_row is invalid. Received: " + tag);
        }
      } else if (i2 == 79) {
        if ("layout/item_location_card_0".equals(tag)) {
          viewDataBinding = new LocationItemBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_card is invalid. Received: " + tag);
        }
      } else if (i2 == 80) {
        if ("layout/item_location_closures_0".equals(tag)) {
          viewDataBinding = new BranchStatusBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_closures is invalid. Received: " + tag);
        }
      } else if (i2 == 81) {
        if ("layout/item_location_contact_0".equals(tag)) {
          viewDataBinding = new TextPairBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_contact is invalid. Received: " + tag);
        }
      } else if (i2 == 82) {
        if ("layout/item_location_detail_heading_0".equals(tag)) {
          viewDataBinding = new TextItemBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_detail_heading is invalid. Received: " + tag);
        }
      } else if (i2 == 83) {
        if ("layout/item_location_hours_0".equals(tag)) {
          viewDataBinding = new SectionHeaderBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_hours is invalid. Received: " + tag);
        }
      } else if (i2 == 84) {
        if ("layout/item_location_note_0".equals(tag)) {
          viewDataBinding = new LabelValueBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_note is invalid. Received: " + tag);
        }
      } else if (i2 == 85) {
        if ("layout/item_location_other_layout_0".equals(tag)) {
          viewDataBinding = new TextItemBindingImpl2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_other_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 86) {
        if ("layout/item_location_plan_visit_header_0".equals(tag)) {
          viewDataBinding = new TextItemBinding2(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_plan_visit_header is invalid. Received: " + tag);
        }
      } else if (i2 == 87) {
        if ("layout/item_location_today_hours_0".equals(tag)) {
          viewDataBinding = new HoursBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_location_today_hours is invalid. Received: " + tag);
        }
      } else if (i2 == 88) {
        if ("layout/item_my_shelves_layout_0".equals(tag)) {
          viewDataBinding = new ListHeaderBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_my_shelves_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 89) {
        if ("layout/item_option_row_0".equals(tag)) {
          viewDataBinding = new PageItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_option_row is invalid. Received: " + tag);
        }
      } else if (i2 == 90) {
        if ("layout/item_pagination_0".equals(tag)) {
          viewDataBinding = new PaginationBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_pagination is invalid. Received: " + tag);
        }
      } else if (i2 == 91) {
        if ("layout/item_result_layout_0".equals(tag)) {
          viewDataBinding = new SearchResultBarBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_result_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 92) {
        if ("layout/item_saved_search_action_layout_0".equals(tag)) {
          viewDataBinding = new SavedSearchItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_saved_search_action_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 93) {
        if ("layout/item_saved_search_header_layout_0".equals(tag)) {
          viewDataBinding = new ActionButtonBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_saved_search_header_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 94) {
        if ("layout/item_saved_search_item_action_layout_0".equals(tag)) {
          viewDataBinding = new SavedSearchBinding4(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_saved_search_item_action_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 95) {
        if ("layout/item_saved_search_layout_0".equals(tag)) {
          viewDataBinding = new SavedSearchItemBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_saved_search_layout is invalid. Received: " + tag);
        }
      } else if (i2 == 96) {
        if ("layout/item_saved_search_sheet_0".equals(tag)) {
          viewDataBinding = new SearchBarBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_saved_search_sheet is invalid. Received: " + tag);
        }
      } else if (i2 == 97) {
        if ("layout/item_search_availability_0".equals(tag)) {
          viewDataBinding = new BibAvailabilityBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_search_availability is invalid. Received: " + tag);
        }
      } else if (i2 == 98) {
        if ("layout/item_search_card_0".equals(tag)) {
          viewDataBinding = new SearchBindingImpl(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_search_card is invalid. Received: " + tag);
        }
      } else if (i2 == 99) {
        if ("layout/item_search_header_0".equals(tag)) {
          viewDataBinding = new SearchBibItemBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
        }
      } else if (i2 == 100) {
        if ("layout/item_section_divider_0".equals(tag)) {
          // Index 100 is the last branch of the second block; the next index is handled by
          // bindLayoutWithTag.
          viewDataBinding = new ImageBinding(dataBindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_section_divider is invalid. Received: " + tag);
        }
      }
      // Returns the binding built in the branch for 51 to 100.
      return viewDataBinding;
    } else if (i2 == 1) {
      if ("layout/activity_main_0".equals(tag)) {
        viewDataBinding = new BottomNavigationBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
    } else if (i2 == 2) {
      if ("layout/activity_onboarding_0".equals(tag)) {
        viewDataBinding = new OnboardingNavBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
    } else if (i2 == 3) {
      if ("layout/activity_registration_0".equals(tag)) {
        viewDataBinding = new RegistrationFragmentBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
    } else if (i2 == 4) {
      if ("layout/activity_splash_0".equals(tag)) {
        viewDataBinding = new SplashScreenBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    } else if (i2 == 5) {
      if ("layout/bib_action_item_layout_0".equals(tag)) {
        viewDataBinding = new BibActionButtonsBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for bib_action_item_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 6) {
      if ("layout/checkout_progress_bar_0".equals(tag)) {
        viewDataBinding = new ProgressBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for checkout_progress_bar is invalid. Received: " + tag);
      }
    } else if (i2 == 7) {
      // content_library_card has two resource variants, and their root tags differ only in the
      // "layout-land/" prefix. The landscape tag builds LibraryCardBinding3 and the portrait tag
      // builds LibraryCardBindingImpl. Which one runs depends on the variant that was inflated for
      // the current configuration.
      if ("layout-land/content_library_card_0".equals(tag)) {
        viewDataBinding = new LibraryCardBinding3(dataBindingComponent, view);
      } else if ("layout/content_library_card_0".equals(tag)) {
        viewDataBinding = new LibraryCardBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for content_library_card is invalid. Received: " + tag);
      }
    } else if (i2 == 8) {
      if ("layout/custom_empty_section_layout_0".equals(tag)) {
        viewDataBinding = new ClearAllBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_empty_section_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 9) {
      if ("layout/custom_location_toolbar_layout_0".equals(tag)) {
        viewDataBinding = new SearchFilterBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_location_toolbar_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 10) {
      if ("layout/custom_progress_layout_0".equals(tag)) {
        viewDataBinding = new ProgressBarBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_progress_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 11) {
      if ("layout/custom_rate_list_row_0".equals(tag)) {
        viewDataBinding = new RatingBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_rate_list_row is invalid. Received: " + tag);
      }
    } else if (i2 == 12) {
      if ("layout/custom_screen_confirm_button_container_0".equals(tag)) {
        viewDataBinding = new ConfirmButtonContainerBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_screen_confirm_button_container is invalid. Received: " + tag);
      }
    } else if (i2 == 13) {
      if ("layout/custom_search_general_layout_0".equals(tag)) {
        viewDataBinding = new SearchBarBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_search_general_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 14) {
      if ("layout/custom_search_loading_layout_0".equals(tag)) {
        viewDataBinding = new CheckoutScreen(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for custom_search_loading_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 15) {
      if ("layout/events_location_section_layout_0".equals(tag)) {
        viewDataBinding = new EventRowBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for events_location_section_layout is invalid. Received: " + tag);
      }
    } else if (i2 == 16) {
      if ("layout/fragment_about_this_app_0".equals(tag)) {
        viewDataBinding = new AboutAppBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_about_this_app is invalid. Received: " + tag);
      }
    } else if (i2 == 17) {
      if ("layout/fragment_add_card_0".equals(tag)) {
        viewDataBinding = new LoginBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
    } else if (i2 == 18) {
      if ("layout/fragment_app_version_0".equals(tag)) {
        viewDataBinding = new AppVersionBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_app_version is invalid. Received: " + tag);
      }
    } else if (i2 == 19) {
      if ("layout/fragment_barcode_scanner_0".equals(tag)) {
        viewDataBinding = new BarcodeScannerBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_barcode_scanner is invalid. Received: " + tag);
      }
    } else if (i2 == 20) {
      if ("layout/fragment_borrowing_0".equals(tag)) {
        viewDataBinding = new BorrowingBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_borrowing is invalid. Received: " + tag);
      }
    } else if (i2 == 21) {
      if ("layout/fragment_card_0".equals(tag)) {
        // Here the portrait tag is tested first and the landscape one second. Either order gives
        // the same result, since only one of the two can equal the tag.
        viewDataBinding = new LibraryCardPageBinding(dataBindingComponent, view);
      } else if ("layout-land/fragment_card_0".equals(tag)) {
        // The landscape fragment_card root gets its own binding class, LibraryCardScreenBinding,
        // separate from the portrait LibraryCardPageBinding.
        viewDataBinding = new LibraryCardScreenBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
    } else if (i2 == 22) {
      if ("layout/fragment_checkout_0".equals(tag)) {
        viewDataBinding = new CheckoutBinding3(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
    } else if (i2 == 23) {
      if ("layout/fragment_checkout_error_0".equals(tag)) {
        viewDataBinding = new CheckoutBinding4(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout_error is invalid. Received: " + tag);
      }
    } else if (i2 == 24) {
      if ("layout/fragment_checkout_error_detail_0".equals(tag)) {
        viewDataBinding = new CheckoutErrorBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout_error_detail is invalid. Received: " + tag);
      }
    } else if (i2 == 25) {
      if ("layout/fragment_checkout_help_0".equals(tag)) {
        viewDataBinding = new FragmentCheckoutHelpBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout_help is invalid. Received: " + tag);
      }
    } else if (i2 == 26) {
      if ("layout/fragment_checkout_rfid_0".equals(tag)) {
        viewDataBinding = new FragmentCheckoutRfidBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout_rfid is invalid. Received: " + tag);
      }
    } else if (i2 == 27) {
      if ("layout/fragment_checkout_success_0".equals(tag)) {
        viewDataBinding = new FragmentCheckoutSuccessBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_checkout_success is invalid. Received: " + tag);
      }
    } else if (i2 == 28) {
      if ("layout/fragment_customize_home_screen_0".equals(tag)) {
        viewDataBinding = new CustomizeHomeScreenBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_customize_home_screen is invalid. Received: " + tag);
      }
    } else if (i2 == 29) {
      if ("layout/fragment_display_checked_out_items_0".equals(tag)) {
        viewDataBinding = new CheckedOutItemsBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_display_checked_out_items is invalid. Received: " + tag);
      }
    } else if (i2 == 30) {
      if ("layout/fragment_feedback_input_0".equals(tag)) {
        viewDataBinding = new FeedbackInputBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_feedback_input is invalid. Received: " + tag);
      }
    } else if (i2 == 31) {
      if ("layout/fragment_feedback_input_success_0".equals(tag)) {
        viewDataBinding = new FeedbackInputSuccessBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_feedback_input_success is invalid. Received: " + tag);
      }
    } else if (i2 == 32) {
      if ("layout/fragment_feedback_list_0".equals(tag)) {
        viewDataBinding = new FeedbackListAppBarBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_feedback_list is invalid. Received: " + tag);
      }
    } else if (i2 == 33) {
      if ("layout/fragment_filter_0".equals(tag)) {
        viewDataBinding = new BarcodeSearchBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
    } else if (i2 == 34) {
      if ("layout/fragment_finish_checkout_0".equals(tag)) {
        viewDataBinding = new FinishCheckoutBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_finish_checkout is invalid. Received: " + tag);
      }
    } else if (i2 == 35) {
      if ("layout/fragment_forgot_password_0".equals(tag)) {
        viewDataBinding = new ForgotPasswordBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
    } else if (i2 == 36) {
      if ("layout/fragment_forgot_password_success_0".equals(tag)) {
        viewDataBinding = new ForgotPasswordSuccessBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_forgot_password_success is invalid. Received: " + tag);
      }
    } else if (i2 == 37) {
      if ("layout/fragment_home_0".equals(tag)) {
        viewDataBinding = new FragmentHomeBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
    } else if (i2 == 38) {
      // fragment_library_card builds FragmentLibraryCardBindingLandImpl for the landscape root and
      // FragmentLibraryCardBindingImpl for the portrait one.
      if ("layout-land/fragment_library_card_0".equals(tag)) {
        viewDataBinding = new FragmentLibraryCardBindingLandImpl(dataBindingComponent, view);
      } else if ("layout/fragment_library_card_0".equals(tag)) {
        viewDataBinding = new FragmentLibraryCardBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_library_card is invalid. Received: " + tag);
      }
    } else if (i2 == 39) {
      if ("layout/fragment_library_message_detail_0".equals(tag)) {
        viewDataBinding = new FragmentLibraryMessageDetailBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_library_message_detail is invalid. Received: " + tag);
      }
    } else if (i2 == 40) {
      if ("layout/fragment_library_message_list_0".equals(tag)) {
        viewDataBinding = new LibraryMessageListBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_library_message_list is invalid. Received: " + tag);
      }
    } else if (i2 == 41) {
      if ("layout/fragment_location_0".equals(tag)) {
        viewDataBinding = new LocationsBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
    } else if (i2 == 42) {
      if ("layout/fragment_location_detail_0".equals(tag)) {
        viewDataBinding = new LocationDetailBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_location_detail is invalid. Received: " + tag);
      }
    } else if (i2 == 43) {
      if ("layout/fragment_locations_0".equals(tag)) {
        viewDataBinding = new LocationsMainBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
      }
    } else if (i2 == 44) {
      if ("layout/fragment_login_0".equals(tag)) {
        // fragment_login builds LoginBinding3 for the portrait tag and LoginBindingImpl for the
        // landscape tag.
        viewDataBinding = new LoginBinding3(dataBindingComponent, view);
      } else if ("layout-land/fragment_login_0".equals(tag)) {
        viewDataBinding = new LoginBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
    } else if (i2 == 45) {
      if ("layout/fragment_manual_checkout_0".equals(tag)) {
        viewDataBinding = new CheckoutBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_manual_checkout is invalid. Received: " + tag);
      }
    } else if (i2 == 46) {
      if ("layout/fragment_my_shelves_0".equals(tag)) {
        viewDataBinding = new ElriFenBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_my_shelves is invalid. Received: " + tag);
      }
    } else if (i2 == 47) {
      if ("layout/fragment_no_library_card_0".equals(tag)) {
        viewDataBinding = new SyreNoBinding2(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_no_library_card is invalid. Received: " + tag);
      }
    } else if (i2 == 48) {
      if ("layout/fragment_onboarding_0".equals(tag)) {
        viewDataBinding = new OnboardingBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
    } else if (i2 == 49) {
      if ("layout/fragment_onboarding_logo_0".equals(tag)) {
        viewDataBinding = new OnboardingBindingImpl(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_onboarding_logo is invalid. Received: " + tag);
      }
    } else if (i2 == 50) {
      if ("layout/fragment_onboarding_text_0".equals(tag)) {
        viewDataBinding = new OnboardingTextBinding(dataBindingComponent, view);
      } else {
        throw new IllegalArgumentException("The tag for fragment_onboarding_text is invalid. Received: " + tag);
      }
    }
    // Returns the binding built in the branch for 1 to 50. For an index in this range, the code
    // reaches this line only after some branch has assigned it.
    return viewDataBinding;
  }

  /**
   * The overload for layouts inflated with several root views. Whatever the input, it either
   * returns null or throws. It throws a RuntimeException only when the array is non-empty, the
   * layout is in the table and the first view has no tag. An empty array, or a layout id this
   * module does not hold, returns null without reading any tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
    // The length test comes first, so viewArr[0] is never read from an empty array. Only the first
    // view's tag is checked. A null array itself raises a NullPointerException on its length.
    if (viewArr.length != 0 && sparseIntArray.get(i) > 0 && viewArr[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No multi-root binding is built for any of the layouts in this table.
    return null;
  }
}
