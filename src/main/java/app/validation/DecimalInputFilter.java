/*
 * An Android input filter that accepts an edit only if the resulting text is an optionally signed
 * decimal with bounded integer and fraction digits. Otherwise it blocks the edit.
 */
package app.validation;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter
{
    Pattern numberPattern;
    private int maxDecimalDigits;
    private int maxIntegerDigits;

    public DecimalInputFilter(Integer maxIntegerDigits, Integer maxDecimalDigits)
    {
        // A null limit falls back to 100 digits.
        this.maxIntegerDigits = maxIntegerDigits != null ? maxIntegerDigits : 100;
        this.maxDecimalDigits = maxDecimalDigits != null ? maxDecimalDigits : 100;
        // The empty alternative and the optional dot also let empty text and a lone "." match.
        this.numberPattern = Pattern.compile("-?[0-9]{0," + this.maxIntegerDigits + "}+((\\.[0-9]{0," + this.maxDecimalDigits + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        String newChar = source.subSequence(start, end).toString();
        // Rebuilds the text as it would look after the edit: the part of dest before dstart, then
        // the inserted characters, then the part from dend on. With max decimals 1, typing "4"
        // after "12.3" gives "12.34", which fails.
        String target = dest.subSequence(0, dstart).toString() + newChar + dest.subSequence(dend, dest.length()).toString();
        Matcher matcher = numberPattern.matcher(target);

        if(!matcher.matches())
        {
            // An empty source means a deletion. Returning the removed span puts it back, so a
            // deletion that would leave invalid text is undone.
            if(TextUtils.isEmpty(source))
            {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        // Null tells the framework to keep the edit unchanged.
        return null;
    }
}
