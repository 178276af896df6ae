package com.torrerio.layout;

import com.torrerio.License;

/**
 * Helpers of layouts and the layout control: the layout licence, and the value cells through which
 * the engine's callbacks are answered (inherited from com.torrerio.data.InternalToolkit).
 */
public class InternalToolkitLayout extends com.torrerio.data.InternalToolkit {

	/** The product id of the core runtime, which every licence includes. */
	private static final int CORE_PRODUCT = 0;

	/** The product id of layouts, for the licence client. */
	private static final int LAYOUT_PRODUCT = 2;

	/** Whether the layout licence obtained last is a trial one. */
	private static volatile boolean s_isLayoutTrial = false;

	private InternalToolkitLayout() {
	}

	/** The products that layouts need. */
	public static int[] getLayoutProducts() {
		return new int[] { LAYOUT_PRODUCT };
	}

	/** The products to ask the licence client for: the core runtime, then the given ones. */
	public static int[] managerProducts(int[] products) {
		int[] managed = new int[products.length + 1];
		managed[0] = CORE_PRODUCT;
		System.arraycopy(products, 0, managed, 1, products.length);
		return managed;
	}

	/**
	 * Connects a licence of the products. It is returned whether or not it is valid: the caller
	 * asks its verify() before each call that needs it.
	 */
	public static License verifyLicense(int[] products) {
		License license = new License();
		license.connect(products);
		return license;
	}

	static void setLayoutRuntimeLicenseMode(boolean isTrial) {
		s_isLayoutTrial = isTrial;
	}

	/**
	 * Brings the licence status up to date after a check. The mode set above is the whole status
	 * here, so there is nothing more to do.
	 */
	static void updateStatus() {
	}
}
