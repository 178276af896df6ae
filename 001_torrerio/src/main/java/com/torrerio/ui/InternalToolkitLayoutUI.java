package com.torrerio.ui;

import com.torrerio.License;

/**
 * Helpers of the layout control: its licence, obtained as the layouts obtain theirs, and the value
 * cells through which the engine's callbacks are answered (inherited from
 * com.torrerio.data.InternalToolkit).
 */
class InternalToolkitLayoutUI extends com.torrerio.data.InternalToolkit {

	/** The product id of the core runtime, which every licence includes. */
	private static final int CORE_PRODUCT = 0;

	/** The product id of layouts, for the licence client. */
	private static final int LAYOUT_PRODUCT = 2;

	private InternalToolkitLayoutUI() {
	}

	/** The products that the layout control needs. */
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
	 * Connects a licence of the products. It is returned whether or not it is valid: its verify()
	 * tells.
	 */
	public static License verifyLicense(int[] products) {
		License license = new License();
		license.connect(products);
		return license;
	}
}
