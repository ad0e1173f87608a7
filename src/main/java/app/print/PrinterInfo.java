/*
 * ResolveInfo subtype that PrintQueueImpl asks for a printer name when given one.
 */
package app.print;

import android.content.pm.ResolveInfo;

public class PrinterInfo extends ResolveInfo {

    public final String getPrinterName() {
        throw null;
    }
}
