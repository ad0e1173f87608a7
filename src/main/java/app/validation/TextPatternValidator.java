/*
 * Reports whether text contains no asterisk, equals sign, single quote, backslash or whitespace.
 */
package app.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextPatternValidator
{
    
    //=================================================================================
    // Public Methods
    //=================================================================================

    public boolean isValidText(String text)
    {
        // The pattern is compiled on every call. Empty text passes, while "ab c" fails on the
        // space.
        Pattern numberPattern = Pattern.compile("^[^*='\\s\\\\]*$");
        Matcher matcher = numberPattern.matcher(text);
        return matcher.matches();
    }
}
