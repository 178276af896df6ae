/*
 * Holds print settings for a map layout in a native printer object that is created in the
 * constructor and freed by internalDispose. Most accessors first check that the owning layout's
 * native handle is live, then read or write through PrinterNative with this object's handle. The
 * printer name, paper width and height, and the old-version flag live in Java fields. Paper width
 * and height are re-synced with native through setPaperSizeToUGC whenever the size changes. print
 * and printWithDialog look up the named printer, gather every setting and pass it all in one
 * jni_OnPrint call.
 */
package com.torrerio.layout;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.PrinterName;

/**
 * 
 * 打印设置对象。
 *
 */
public class Printer extends InternalHandle {

	/**
	 * Owning layout; the accessors check that it is non-null and that its native handle is
	 * non-zero, and throw IllegalStateException otherwise.
	 */
	private MapLayout m_mapLayout;
	/**
	 * Stored only on the Java side; it reaches native code solely as an argument of jni_OnPrint.
	 */
	private String m_printerName;
	/**
	 * Paper dimensions kept in portrait terms: the width and height accessors swap them for
	 * landscape, and setPaperSizeToUGC overwrites both with the pair native returns.
	 */
	private double m_paperWidth;
	private double m_paperHeight;
	/**
	 * Java-side flag forwarded to jni_OnPrint by both print methods.
	 */
	private boolean m_isOldVersionPrinter;
	/**
	 * Order matters: the native handle is created before any setter because each setter passes
	 * getHandle(). m_mapLayout is assigned before setPrintFileName because the setters throw
	 * IllegalStateException while it is null.
	 */
	Printer(MapLayout mapLayout) {
		setHandle(PrinterNative.jni_New());
		m_mapLayout = mapLayout;
		String mapLayoutName = mapLayout.getName();
		// A null or empty layout name falls back to "UnTitled", since setPrintFileName rejects
		// null and blank strings.
		if(mapLayoutName == null || mapLayoutName.length() == 0) {
			setPrintFileName("UnTitled");
		}else {
			setPrintFileName(mapLayoutName);
		}

		setPrinterName("UnTitled");
		// Default margin of 200 on every side; setMargin sends the values to native in left,
		// right, top, bottom order.
		PaperMargin paperMargin = new PaperMargin(200,200,200,200);
		setMargin(paperMargin);
		//默认设成0
		setFromPage(0);
		setToPage(0);
		// The printer starts with the orientation of the layout's paper rather than a fixed
		// default.
		PaperOrientation orientation = m_mapLayout.getPaper().getOrientation();
		setOrientation(orientation);
		// Runs last, while m_paperWidth and m_paperHeight still hold their 0.0 defaults, so the
		// cached pair becomes whatever native reports for the current size.
		setPaperSizeToUGC();
	}

	/**
	 * 获取页面四周的边距。
	 * @return 一个页面边距对象，用以获取左、右、上、下边距。
	 */
	public PaperMargin getMargin() {
		// A disposed layout has handle 0L, so this check makes the call fail with a localized
		// message before any native call is made.
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getMargin()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Native fills the four slots, which go to the PaperMargin constructor in index order. A
		// new object is built on each call, so changing it alters nothing until it is passed to
		// setMargin.
		int[] paperMargin = new int[4];
		PrinterNative.jni_GetMargin(getHandle(), paperMargin);
		return new PaperMargin(paperMargin[0], paperMargin[1], paperMargin[2], paperMargin[3]);
	}

    /**
     * 设置页面四周的边距。
     * @param paperMargin 页面边距对象，用以设置左、右、上、下边距。
     */
	public void setMargin(PaperMargin paperMargin) {
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setMargin(PaperMargin paperMargin)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the getter, the write also passes the layout's handle, so native receives the
		// owning layout with the four values.
		PrinterNative.jni_SetMargin(getHandle(), InternalHandle.getHandle(m_mapLayout), paperMargin.getLeft(),
				paperMargin.getRight(), paperMargin.getTop(), paperMargin.getBottom());
	}

	/**
	 * 获取纸张的放置方向，即横放或竖放。
	 * @return PaperOrientation 指定纸张横放或竖放。
	 */
	public PaperOrientation getOrientation() {
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getOrientation()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Native reports true for portrait; a false result maps to LANDSCAPE.
		boolean isPortrait = PrinterNative.jni_GetOrientation(getHandle());
		return isPortrait == true ?PaperOrientation.PORTRAIT:PaperOrientation.LANDSCAPE;
	}

	/**
	 * 设置纸张的放置方向，即横放或竖放。
	 * @param paperOrientation 指定纸张横放或竖放。
	 *
	 */
	public void setOrientation(PaperOrientation paperOrientation) {
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setOrientation(PaperOrientation paperOrientation)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The null check comes after the owner check, so a disposed owner is reported even when
		// the argument is also null.
		if(paperOrientation == null){
			String message = InternalResource.loadString("paperOrientation",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		int ugcValue = paperOrientation.value();
		// The cached width and height are not refreshed here; getPaperWidth and getPaperHeight
		// read the orientation live and do the swap themselves.
		PrinterNative.jni_SetOrientation(getHandle(), InternalHandle.getHandle(m_mapLayout), ugcValue);
	}

	/**
	 * 获取当前设置下的纸张尺寸大小。
	 * @return PaperSize 指定纸张大小类型。
	 */
	public PaperSize getPaperSize() {
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getSize()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = PrinterNative.jni_GetSize(getHandle());
		// Turns the native integer back into its PaperSize constant through InternalEnum.
		return (PaperSize) InternalEnum.parseUGCValue(PaperSize.class, ugcValue);
	}

	/**
	 * 设置当前设置下的纸张尺寸大小。
	 * @param size 指定纸张大小类型。
	 *
	 */
	public void setPaperSize(PaperSize size) {
		if(m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setSize(PaperSize size)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if(size == null){
			String message = InternalResource.loadString("size",
					"Global_ArgumentNull", "layout_resources");
			throw new NullPointerException(message);
		}
		int ugcValue = size.value();
		PrinterNative.jni_SetSize(getHandle(), InternalHandle.getHandle(m_mapLayout), ugcValue);
		// Re-syncs the cached width and height with the new size, so later getters and print see
		// the dimensions of the size just set.
		setPaperSizeToUGC();
	}
	// 获取打印份数
	/**
	 * 获取打印份数。
	 * @return 打印份数。
	 */
	public int getCopies(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getCopies()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetCopies(getHandle());
	}
	// 设置打印份数
	/**
	 * 设置打印份数。
	 * @param value 打印份数。
	 */
	public void setCopies(int value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setCopies(int value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative counts are rejected with IllegalStateException, e.g. 0 throws while 1
		// is accepted.
		if(value <= 0){
			String message = InternalResource.loadString("value",
					"Printer_CopiesShouldBeMoreThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetCopies(getHandle(), value);
	}
	// 用于指示是否为矢量打印
	/**
	 * 获取是否为矢量打印方式。
	 * @return 如果为矢量打印方式，返回 true，否则返回 false。
	 */
	public boolean isVectorPrint(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("isVectorPrint()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_IsVectorPrint(getHandle());
	}

	/**
	 * 设置是否为矢量打印方式。
	 * @param value 如果为矢量打印方式，则为true，否则为false。
	 */
	public void setVectorPrint(boolean value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setVectorPrint(boolean value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetVectorPrint(getHandle(), value);
	}
	/**
	 * 获取设备独立的逻辑分辨率，以每英寸点数表示。
	 * @return 逻辑分辨率。
	 */
	public int getLogicDPI(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getLogicDPI()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetLogicDPI(getHandle());
	}
	/**
	 * 设置设备独立的逻辑分辨率。单位为每英寸点数。
	 * @param value 逻辑分辨率。
	 */
	public void setLogicDPI(int value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setLogicDPI(int value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as the copy count: the value must be at least 1.
		if(value <= 0 ){
			String message = InternalResource.loadString("value",
					"Printer_LogicDPIShouldBeMoreThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetLogicDPI(getHandle(), value);
	}
	/**
	 * 获取指定的开始页。
	 * @return 要打印的第一页的页码。
	 */
	public int getFromPage(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getFromPage()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetFromPage(getHandle());
	}
	/**
	 * 设置要打印的第一页的页码。此属性的值最小为 0。
	 * @param value 要打印的第一页的页码。
	 */
	public void setFromPage(int value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setFromPage(int value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// 0 is allowed here and is the value the constructor sets; only negative pages are
		// rejected.
		if(value < 0){
			String message = InternalResource.loadString("setFromPage(int value)",
					"Printer_FromPageShouldNotBeLessThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetFromPage(getHandle(), value);
	}
	/**
	 * 获取要打印的最后一页的页码。
	 * @return 要打印的最后一页的页码。
	 */
	public int getToPage(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getToPage()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetToPage(getHandle());
	}
	/**
	 * 设置要打印的最后一页的页码。
	 * @param value 要打印的最后一页的页码。
	 */
	public void setToPage(int value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setToPage(int value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Like setFromPage, 0 passes and only negatives throw. The two bounds are checked
		// separately here, not against each other.
		if(value < 0){
			String message = InternalResource.loadString("setToPage(int value)",
					"Printer_ToPageShouldNotBeLessThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetToPage(getHandle(), value);
	}
	/**
	 * 获取打印机设备的分辨率。单位为每英寸点数。
	 * @return 打印机设备分辨率。
	 */
	public int getDeviceDPI(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getDeviceDPI()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetDeviceDPI(getHandle());
	}
	/**
	 * 设置打印机设备分辨率。单位为每英寸点数。
	 * @param value 打印机设备分辨率。
	 */
	public void setDeviceDPI(int value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setDeviceDPI(int value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The device resolution must be at least 1, like the logical resolution.
		if(value <= 0 ){
			String message = InternalResource.loadString("setDeviceDPI(int value)",
					"Printer_DeviceDPIShouldBeMoreThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		PrinterNative.jni_SetDeviceDPI(getHandle(), value);
	}
	/**
	 * 获取打印机的名称。
	 * @return 用于执行此打印作业的打印机的名称。
	 */
	public String getPrinterName(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getPrinterName()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Read from the Java field, not from native. The owner check still applies, so
		// isValidPrinter and both print methods also throw once the layout is disposed.
		return this.m_printerName;
	}

	/**
	 * 指定用于执行此打印作业的打印机的名称。
	 * @param value 用于执行此打印作业的打印机的名称。
	 */
	public void setPrinterName(String value){
		// No owner check and no validation: any string, including null, is stored. It is tested
		// only when findPrintService runs.
		this.m_printerName = value;
	}
	/**
	 * 获取打印文件的名称。
	 * @return 打印文件名称。
	 */
	public String getPrintFileName(){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getPrintFileName()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return PrinterNative.jni_GetPrintFileName(getHandle());
	}
	/**
	 * 设置打印文件的名称。
	 * @param value 打印文件名称。
	 */
	public void setPrintFileName(String value){
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("setPrintFileName(String value)",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Because of trim(), whitespace-only names such as "  " are rejected along with null and
		// "".
		if(value == null || value.trim().length() == 0){
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty", "layout_resources");
			throw new IllegalArgumentException(message);
		}		
		PrinterNative.jni_SetPrintFileName(getHandle(), value);	
	}
	/**
	 * 指定打印机的名称是否位于打印机名称列表内。
	 * @return 如果打印机的名称有效，则返回 true，否则返回 false。
	 */
	public boolean isValidPrinter(){
		// Queries the installed print services on every call; no result is cached.
		return this.findPrintService(this.getPrinterName());
	}

	/**
	 * 把地图打印为文档。若指定的打印机不可用或无效，将无法进行打印，产生异常。
	 */
	public void print(){
		// With no owning layout the method returns without printing or throwing.
		if(this.m_mapLayout != null){
			if (InternalHandle.getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("printLayout(boolean isPrintDialogShown)",
						"Global_OwnerHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// The printer must be found by exact name before any setting is read.
			if(!this.findPrintService(this.getPrinterName())){
				String message = InternalResource.loadString("print()",
						"Printer_NotFindThePrinterByName", "layout_resources");
				throw new IllegalStateException(message);
			}
			// jni_OnPrint takes orientation as a boolean, so the enum is mapped back: LANDSCAPE
			// gives false, anything else true.
			boolean isPortrait = true;
			if(this.getOrientation().equals(PaperOrientation.LANDSCAPE)){
				isPortrait = false;
			}
			String printFileName = this.getPrintFileName();
			// Falls back to "UnTitled" if native returns an empty file name.
			if(printFileName.equals("")){
				this.setPrintFileName("UnTitled");
			}
			// Refreshes m_paperWidth and m_paperHeight right before they are passed, so the call
			// gets the pair native currently reports.
			this.setPaperSizeToUGC();
			// Margins go in left, top, right, bottom order, unlike setMargin's left, right, top,
			// bottom. Width and height come straight from the portrait-form fields, not the
			// orientation-swapped getters. The final false means no dialog is shown.
			MapLayoutNative.jni_OnPrint(InternalHandle.getHandle(m_mapLayout),this.getMargin().getLeft(), this.getMargin().getTop(), this.getMargin().getRight() ,this.getMargin().getBottom() ,this.getPaperSize().value(), isPortrait, this.getCopies(), this.getFromPage(), this.getToPage(), this.isVectorPrint(), this.getDeviceDPI(),this. getLogicDPI(), this.getPrinterName(), this.getPrintFileName(), this.m_paperWidth, this.m_paperHeight, this.m_isOldVersionPrinter, false);
		}
	}

	/**
	 * 
     * 把地图打印为文档，打印时显示打印对话框。若指定的打印机不可用或无效，将无法进行打印，产生异常。
     * 
	 */
	public void printWithDialog(){
		if(this.m_mapLayout != null){
			if (InternalHandle.getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("printLayout(boolean isPrintDialogShown)",
						"Global_OwnerHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			if(!this.findPrintService(this.getPrinterName())){
				String message = InternalResource.loadString("printWithDialog()",
						"Printer_NotFindThePrinterByName", "layout_resources");
				throw new IllegalStateException(message);
			}
			boolean isPortrait = true;
			if(this.getOrientation().equals(PaperOrientation.LANDSCAPE)){
				isPortrait = false;
			}
			String printFileName = this.getPrintFileName();
			if(printFileName.equals("")){
				this.setPrintFileName("UnTitled");
			}
			this.setPaperSizeToUGC();
			// Same sequence as print; the final true is the only difference between the two
			// methods.
			MapLayoutNative.jni_OnPrint(InternalHandle.getHandle(m_mapLayout),this.getMargin().getLeft(), this.getMargin().getTop(), this.getMargin().getRight() ,this.getMargin().getBottom() ,this.getPaperSize().value(), isPortrait, this.getCopies(), this.getFromPage(), this.getToPage(), this.isVectorPrint(), this.getDeviceDPI(),this. getLogicDPI(), this.getPrinterName(), this.getPrintFileName(), this.m_paperWidth, this.m_paperHeight, this.m_isOldVersionPrinter, true);
		}
	}

	/**
	 * 获取当前的纸张宽度。
	 * @return 当前纸张宽度。
	 */
	public double getPaperWidth(){
		// Checks this object's own handle rather than the owner's, unlike most accessors above.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("getPaperWidth()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		double paperWidth = this.m_paperWidth;
		boolean isPortrait = PrinterNative.jni_GetOrientation(getHandle());
		// Landscape swaps the cached values: with m_paperWidth 210 and m_paperHeight 297, a
		// landscape printer reports a width of 297.
		if(!isPortrait){
			paperWidth = this.m_paperHeight;
		}
		return paperWidth;
	}

	/**
	 * 设置当前的纸张宽度。前提是当前的纸张尺寸必须为USERDEFINED，否则会失败。
	 * @param value 设置的当前的纸张宽度。
	 */
	public void setPaperWidth(double value){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("setPaperWidth()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The size must be USERDEFINED. This check comes before the value check, so a non-positive
		// width on a standard size raises UnsupportedOperationException.
		if(!this.getPaperSize().equals(PaperSize.USERDEFINED)){
			String message = InternalResource.loadString("setPaperWidth(double value)",
					"Printer_PaperSizeIsNotUserDefined", "layout_resources");
			throw new UnsupportedOperationException(message);
		}
		if(value <= 0){
			String message = InternalResource.loadString("setPaperWidth(double value)",
					"Printer_PaperWidthShouldBeMoreThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		boolean isPortrait = PrinterNative.jni_GetOrientation(getHandle());
		// Stores into the portrait-form field: in landscape the visible width is m_paperHeight, so
		// setting width 300 there sets m_paperHeight to 300.
		if(isPortrait){
			this.m_paperWidth = value;
		}else{
			this.m_paperHeight = value;
		}
		// Sends the new pair to native and replaces both fields with the pair it returns.
		this.setPaperSizeToUGC();
	}
	
	/**
	 * 获取当前的纸张高度。
	 * @return 当前纸张高度。
	 */
	public double getPaperHeight(){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("getPaperHeight()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		double paperHeight = this.m_paperHeight;
		boolean isPortrait = PrinterNative.jni_GetOrientation(getHandle());
		// In landscape the visible height is the stored width, e.g. 210 when m_paperWidth is 210
		// and m_paperHeight is 297.
		if(!isPortrait){
			paperHeight = this.m_paperWidth;
		}
		return paperHeight;
	}
	/**
	 * 设置当前的纸张高度。前提是当前的纸张尺寸必须为USERDEFINED，否则会失败。
	 * @param value 设置的当前的纸张高度。
	 */
	public void setPaperHeight(double value){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("setPaperHeight()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if(!this.getPaperSize().equals(PaperSize.USERDEFINED)){
			String message = InternalResource.loadString("setPaperHeight(double value)",
					"Printer_PaperSizeIsNotUserDefined", "layout_resources");
			throw new UnsupportedOperationException(message);
		}
		if(value <= 0){
			String message = InternalResource.loadString("setPaperHeight(double value)",
					"Printer_PaperHeightShouldBeMoreThanZero", "layout_resources");
			throw new IllegalStateException(message);
		}
		boolean isPortrait = PrinterNative.jni_GetOrientation(getHandle());
		// Same mapping as setPaperWidth with the roles exchanged: in landscape the visible height
		// is kept in m_paperWidth.
		if(isPortrait){
			this.m_paperHeight = value;
		}else{
			this.m_paperWidth = value;
		}
		this.setPaperSizeToUGC();
	}
	/**
	 * 释放本对象的本地内存。
	 */
	protected void internalDispose() {
		// Deletes only while a handle is held, then clears it, so a second call does nothing.
		if(this.getHandle() != 0){
			PrinterNative.jni_Delete(getHandle());
			this.clearHandle();
		}
	}
	
	/**
	 * 判断是否为旧版本打印机。
	 */
	protected boolean isOldVersionPrinter(){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("isOldVersionPrinter()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Read from the Java field; the value reaches native only as an argument of jni_OnPrint.
		return m_isOldVersionPrinter;
	}
	
	/**
	 * 设置是否为旧版本打印机。
	 */
	protected void setOldVersionPrinter(boolean value){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("setOldVersionPrinter()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		m_isOldVersionPrinter = value;
	}
	
	////////////////internal函数///////////////////////
	
	//查找打印机
	private boolean findPrintService(String checkPrinterName){
		 // A null flavor with an empty attribute set asks for every installed print service.
		 PrintService[] pservices = PrintServiceLookup.lookupPrintServices(null, new HashPrintRequestAttributeSet());
		 boolean isFindPrinter = false;
		 for(int i =0; i <pservices.length; i++){
				PrintService printService = pservices[i];
				AttributeSet as = printService.getAttributes();
				String printerName = ((PrinterName)as.get(PrinterName.class)).getValue();
				// Exact, case-sensitive match; the first hit ends the loop. A null name or an
				// empty service list yields false.
				if(printerName.equals(checkPrinterName)){
					isFindPrinter = true;
					break;
				}
		 }
		 return isFindPrinter;
	}
	
	/**
	 * 根据宽高和当前的纸张设置大小
	 */
	private void setPaperSizeToUGC(){
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("setPaperSizeToUGC()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Native writes the width to slot 0 and the height to slot 1, and both cached fields take
		// those values.
		double[] paperSizeArray = new double[2];
		PrinterNative.jni_SetPaperSizeToUGC(getHandle(), InternalHandle.getHandle(m_mapLayout), this.m_paperWidth, this.m_paperHeight, paperSizeArray);
		this.m_paperWidth = paperSizeArray[0];
		this.m_paperHeight = paperSizeArray[1];
	}
}
