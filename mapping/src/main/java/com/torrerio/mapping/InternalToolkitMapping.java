package com.torrerio.mapping;

import com.torrerio.License;

/**
 * Helpers of this package: the chart licence state, and the value cells through which the engine's
 * callbacks are answered (inherited from com.torrerio.data.InternalToolkit).
 */
class InternalToolkitMapping extends com.torrerio.data.InternalToolkit {

	/** The product id of charts, for the licence client. */
	private static final int CHART_PRODUCT = 1;

	/**
	 * 0 when a chart licence is valid, -1 when none could be obtained, another value when one was
	 * obtained but does not verify.
	 */
	private static int s_chartLicenseState = -1;

	private InternalToolkitMapping() {
	}

	/**
	 * Asks the licence client for a chart licence and keeps the answer.
	 */
	static synchronized void CheckChartLicenseState() {
		License license = new License();
		int code = license.connect(CHART_PRODUCT);
		s_chartLicenseState = code == 0 ? license.verify() : -1;
		license.disconnect();
		license.dispose();
	}

	static synchronized int getChartLicenseState() {
		return s_chartLicenseState;
	}

	/**
	 * Whether the escape key ends the given map control action. No map control is ever created
	 * here, so no key is seen and none ends it.
	 */
	static boolean isEscape(int actionValue, boolean isDrawing) {
		return false;
	}
}
