/*
 * Restricts an editable text field to a signed decimal number by checking the text an edit would
 * produce against a regex.
 */
package app.text.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern pattern;

    private int integerDigits;
    private int decimalDigits;

    /**
     * A null limit becomes 100 digits.
     */
    public DecimalInputFilter(Integer integerDigits, Integer decimalDigits) {
        this.integerDigits = integerDigits != null ? integerDigits : 100;
        this.decimalDigits = decimalDigits != null ? decimalDigits : 100;

        // Optional sign, up to integerDigits digits, then an optional fraction of up to decimalDigits digits
        pattern = Pattern.compile("-?[0-9]{0," + this.integerDigits + "}+((\\.[0-9]{0," + this.decimalDigits + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        String base = charSequence.subSequence(start, end).toString();
        // Splices the replacement into the current text, so the check sees the whole value after
        // the edit. For example, with limits 3 and 2, "12.3" plus "4" gives "12.34" and is kept,
        // while "12.345" is refused.
        String input = spanned.subSequence(0, dstart).toString() + base + spanned.subSequence(dend,spanned.length()).toString();
        Matcher matcher = pattern.matcher(input);
        if(matcher.matches()){
            return null;
        }else{
            if (TextUtils.isEmpty(charSequence)) {
                // An empty source is a deletion. Returning the deleted span puts it back, so a
                // deletion that would leave an invalid value is undone.
                return spanned.subSequence(dstart, dend);
            } else {
                return "";
            }
        }
    }
}
