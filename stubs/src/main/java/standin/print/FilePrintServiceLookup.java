/*
 * Answers every printer query with the one FilePrintService instance, or with none when the flavor
 * or the requested printer name does not match.
 */
package standin.print;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.standard.PrinterName;

/**
 * Stand-in for the machine's printer list: makes the stand-in printer (FilePrintService) known to
 * javax.print, through META-INF/services/javax.print.PrintServiceLookup. It is never the default
 * printer.
 */
public final class FilePrintServiceLookup extends PrintServiceLookup {

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		PrinterName name = attributes == null ? null : (PrinterName) attributes.get(PrinterName.class);
		if (flavor != null && !FilePrintService.INSTANCE.isDocFlavorSupported(flavor)
				|| name != null && !FilePrintService.NAME.equals(name.getValue())) {
			return new PrintService[0];
		}
		return getPrintServices();
	}

	public PrintService[] getPrintServices() {
		return new PrintService[] { FilePrintService.INSTANCE };
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

	public PrintService getDefaultPrintService() {
		return null;
	}
}
