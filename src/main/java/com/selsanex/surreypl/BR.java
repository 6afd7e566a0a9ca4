package com.selsanex.surreypl;

/**
 * The ids of the layouts' binding variables, told to observers when a binding's variable is set
 * (0 stands for all of them). Named in alphabetical order, as the data-binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;
    public static final int accountName = 1;
    public static final int actionHandler = 2;
    public static final int actionModel = 3;
    public static final int actionsModel = 4;
    public static final int address = 5;
    public static final int availabilityFormat = 6;
    public static final int available = 7;
    public static final int barcodeBitmapProvider = 8;
    public static final int bibActionViewModel = 9;
    public static final int bibData = 10;
    public static final int bibDisplay = 11;
    public static final int booleanValue = 12;
    public static final int callback = 13;
    public static final int cardItem = 14;
    public static final int cardViewModel = 15;
    public static final int checkoutViewModel = 16;
    public static final int clearValues = 17;
    public static final int content = 18;
    public static final int detailViewModel = 19;
    public static final int enabledFlag = 20;
    public static final int favorite = 21;
    public static final int filter = 22;
    public static final int filterEnabled = 23;
    public static final int firstFlag = 24;
    public static final int firstText = 25;
    public static final int flag = 26;
    public static final int flagThree = 27;
    public static final int flagTwo = 28;
    public static final int format = 29;
    public static final int handler = 30;
    public static final int imageModel = 31;
    public static final int item = 32;
    public static final int itemModel = 33;
    public static final int label = 34;
    public static final int libraryCard = 35;
    public static final int libraryCardViewModel = 36;
    public static final int listItem = 37;
    public static final int loading = 38;
    public static final int location = 39;
    public static final int locationsViewModel = 40;
    public static final int manualCheckoutViewModel = 41;
    public static final int message = 42;
    public static final int model = 43;
    public static final int name = 44;
    public static final int option = 45;
    public static final int rateModel = 46;
    public static final int savedSearch = 47;
    public static final int searchBib = 48;
    public static final int searchName = 49;
    public static final int secondFlag = 50;
    public static final int secondText = 51;
    public static final int selected = 52;
    public static final int selectedItem = 53;
    public static final int shimmerConfig = 54;
    public static final int shimmerModel = 55;
    public static final int status = 56;
    public static final int stringValue = 57;
    public static final int style = 58;
    public static final int subtitle = 59;
    public static final int suggestion = 60;
    public static final int text = 61;
    public static final int thirdText = 62;
    public static final int title = 63;
    public static final int userSwitch = 64;
    public static final int viewModel = 65;
    public static final int viewState = 66;
}
