package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The root row, the third text's row and the first two texts have view references. Flags are boxed
 * Booleans and can be null.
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
    public final TextView firstTextView;
    public final LinearLayout thirdTextLayout;
    protected Boolean secondFlag;
    protected String secondText;

    public String getSecondText() {
        return secondText;
    }
    public final TextView secondTextView;
    public final LinearLayout rootLayout;
    protected Boolean clearValues;
    protected String thirdText;

    public String getThirdText() {
        return thirdText;
    }

    public SettingsRowBinding(Object bindingComponent, View view, LinearLayout firstRow, LinearLayout secondRow, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, view, 0);
        this.thirdTextLayout = firstRow;
        this.rootLayout = secondRow;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setClearValues();

    /**
     * Setters exist for the first and second flags and for all three texts.
     */
    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setSecondFlag(Boolean secondFlag);

    public abstract void setThirdText(String thirdText);
}
