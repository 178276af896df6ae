/*
 * Stands in for a printer. Jobs from createPrintJob check the document's flavor, take the job name
 * from the request attributes or "job", read the PNG bytes whole and hand them to the synchronized
 * write, which picks the next free numbered file name in the folder.
 */
package standin.print;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.AttributeSetUtilities;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Stand-in for a printer: a javax.print service named {@value #NAME} that takes PNG documents and
 * writes each one it is sent, as it is, into its output folder as "job name-n.png", n being the
 * first number from 1 that no file there has. The folder is the system property
 * standin.printer.folder, read at each job, else standin-printer in the temporary folder.
 */
public final class FilePrintService implements PrintService {

	public static final String NAME = "Stand-in Printer";

	private static final DocFlavor[] FLAVORS = { DocFlavor.BYTE_ARRAY.PNG, DocFlavor.INPUT_STREAM.PNG };

	static final FilePrintService INSTANCE = new FilePrintService();

	private FilePrintService() {
	}

	static File folder() {
		return new File(System.getProperty("standin.printer.folder",
				new File(System.getProperty("java.io.tmpdir"), "standin-printer").getPath()));
	}

	/** Writes a document into the output folder under the first free name of the job's. */
	private static synchronized void write(byte[] data, String jobName) throws IOException {
		File folder = folder();
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot make " + folder);
		}
		File file;
		int number = 1;
		// Only the last path element of the job name is used.
		while ((file = new File(folder, new File(jobName).getName() + "-" + number + ".png")).exists()) {
			number++;
		}
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private static byte[] read(Object data) throws IOException {
		if (data instanceof byte[]) {
			return (byte[]) data;
		}
		InputStream in = (InputStream) data;
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int count; (count = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, count);
		}
		return bytes.toByteArray();
	}

	public String getName() {
		return NAME;
	}

	public DocPrintJob createPrintJob() {
		return new DocPrintJob() {
			public PrintService getPrintService() {
				return FilePrintService.this;
			}

			public PrintJobAttributeSet getAttributes() {
				return new HashPrintJobAttributeSet();
			}

			// Listeners are accepted but never called, so no PrintJobEvent reaches them, unlike a
			// platform print service.
			public void addPrintJobListener(PrintJobListener listener) {
			}

			public void removePrintJobListener(PrintJobListener listener) {
			}

			public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
			}

			public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
			}

			public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
				if (!isDocFlavorSupported(doc.getDocFlavor())) {
					throw new PrintException("the " + NAME + " takes PNG documents only");
				}
				JobName jobName = attributes == null ? null : (JobName) attributes.get(JobName.class);
				try {
					write(read(doc.getPrintData()), jobName == null ? "job" : jobName.getValue());
				} catch (IOException e) {
					throw new PrintException(e);
				}
			}
		};
	}

	public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	public PrintServiceAttributeSet getAttributes() {
		PrintServiceAttributeSet attributes = new HashPrintServiceAttributeSet();
		attributes.add(new PrinterName(NAME, null));
		return AttributeSetUtilities.unmodifiableView(attributes);
	}

	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
		return category == PrinterName.class ? category.cast(new PrinterName(NAME, null)) : null;
	}

	public DocFlavor[] getSupportedDocFlavors() {
		return FLAVORS.clone();
	}

	public boolean isDocFlavorSupported(DocFlavor flavor) {
		for (DocFlavor supported : FLAVORS) {
			if (supported.equals(flavor)) {
				return true;
			}
		}
		return false;
	}

	/** The only request attribute it reads is the job name. */
	public Class<?>[] getSupportedAttributeCategories() {
		return new Class<?>[] { JobName.class };
	}

	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
		return category == JobName.class;
	}

	public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
		return category == JobName.class ? new JobName("job", null) : null;
	}

	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
		return null;
	}

	public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
		return attribute.getCategory() == JobName.class;
	}

	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
		AttributeSet unsupported = new HashAttributeSet();
		if (attributes != null) {
			for (Attribute attribute : attributes.toArray()) {
				if (!isAttributeValueSupported(attribute, flavor, attributes)) {
					unsupported.add(attribute);
				}
			}
		}
		return unsupported.isEmpty() ? null : unsupported;
	}

	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}
}
