package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the first and second rows have view references. Third-row text and flag exist only as bound
 * values. Flags are boxed Booleans and can be null.
 */
public abstract class SettingsRowBinding extends ViewDataBinding  {

    protected Boolean firstFlag;

    public Boolean getFirstFlag() {
        return firstFlag;
    }
    protected String firstText;

    public String getFirstText() {
        return firstText;
    }
    public final TextView firstText1;
    public final LinearLayout first_row;
    public Boolean secondFlag;
    protected String secondText;

    public String getSecondText() {
        return secondText;
    }
    public final TextView secondText1;
    public final LinearLayout second_row;
    protected Boolean thirdFlag;

    public Boolean getThirdFlag() {
        return thirdFlag;
    }
    protected String thirdText;

    public String getThirdText() {
        return thirdText;
    }

    public SettingsRowBinding(Object bindingComponent, View view, LinearLayout firstRow, LinearLayout secondRow, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, view, 0);
        this.first_row = firstRow;
        this.second_row = secondRow;
        this.firstText1 = firstTextView;
        this.secondText1 = secondTextView;
    }

    public abstract void clearValues();

    /**
     * Setters exist for the first and third flags and for all three texts. secondFlag has no
     * setter here.
     */
    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdFlag(Boolean thirdFlag);

    public abstract void setThirdText(String thirdText);
}
