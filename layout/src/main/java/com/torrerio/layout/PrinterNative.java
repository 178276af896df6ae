package com.torrerio.layout;

/**
 * Static JNI bindings for Printer. Every method takes the printer's handle first; the setters that
 * also take the layout's handle change the layout's paper with the printer's.
 */
class PrinterNative {
	private PrinterNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	/**
	 * Fills left, right, top, bottom, in tenths of a millimetre.
	 */
	public native static void jni_GetMargin(long handle, int[] margin);

	public native static void jni_SetMargin(long handle, long layoutHandle, int left, int right, int top, int bottom);

	/**
	 * True for portrait.
	 */
	public native static boolean jni_GetOrientation(long handle);

	public native static void jni_SetOrientation(long handle, long layoutHandle, int orientation);

	public native static int jni_GetSize(long handle);

	public native static void jni_SetSize(long handle, long layoutHandle, int size);

	/**
	 * Gives the paper a width and height in millimetres as in portrait, which only a user-defined
	 * size takes; fills the paper's width and height as in portrait. Both 0 take the layout's
	 * paper.
	 */
	public native static void jni_SetPaperSizeToUGC(long handle, long layoutHandle, double width, double height,
			double[] size);

	public native static int jni_GetCopies(long handle);

	public native static void jni_SetCopies(long handle, int value);

	public native static boolean jni_IsVectorPrint(long handle);

	public native static void jni_SetVectorPrint(long handle, boolean value);

	public native static int jni_GetLogicDPI(long handle);

	public native static void jni_SetLogicDPI(long handle, int value);

	public native static int jni_GetFromPage(long handle);

	public native static void jni_SetFromPage(long handle, int value);

	public native static int jni_GetToPage(long handle);

	public native static void jni_SetToPage(long handle, int value);

	public native static int jni_GetDeviceDPI(long handle);

	public native static void jni_SetDeviceDPI(long handle, int value);

	public native static String jni_GetPrintFileName(long handle);

	public native static void jni_SetPrintFileName(long handle, String value);
}
