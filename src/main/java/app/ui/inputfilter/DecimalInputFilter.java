/*
 * Limits an Android text field to a signed decimal number with a set most digits before and after
 * the dot. filter builds the text an edit would produce and keeps the edit only when that whole
 * text matches the pattern compiled in the constructor.
 */
package app.ui.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {


    private int maxIntegerDigits, maxDecimalDigits;
    private Pattern pattern;

    /**
     * Construct the pattern
     *
     * @param maxIntegerDigits is count before the dot
     * @param maxDecimalDigits is count after the dot
     */
    public DecimalInputFilter(
            Integer maxIntegerDigits, Integer maxDecimalDigits) {
        // A null limit on either side becomes 100.
        this.maxIntegerDigits = maxIntegerDigits != null ? maxIntegerDigits : 100;
        this.maxDecimalDigits = maxDecimalDigits != null ? maxDecimalDigits : 100;

        // Accepts an optional minus, up to maxIntegerDigits digits and an optional dot with up to
        // maxDecimalDigits digits, or an empty string, or a lone dot; with limits 3 and 2, "-12.5"
        // and "12." pass while "1234" fails.
        pattern = Pattern.compile("-?[0-9]{0," + this.maxIntegerDigits + "}+((\\.[0-9]{0," + this.maxDecimalDigits + "})?)||(\\.)?");
    }


    @Override

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String text = source.subSequence(start, end).toString();

        String resultText = dest.subSequence(0, dstart).toString() + text + dest.subSequence(dend, dest.length()).toString();

        Matcher matcher = pattern.matcher(resultText);

        // Returning null tells Android to apply the edit as typed.
        if (matcher.matches())
            return null;

        // An empty source is a deletion; returning the replaced span of dest cancels it, so with 3
        // integer digits removing the dot from "123.4" would leave "1234" and the dot stays. Any
        // other rejected edit inserts nothing.
        if (TextUtils.isEmpty(source))
            return dest.subSequence(dstart, dend);


        return "";

    }


}
