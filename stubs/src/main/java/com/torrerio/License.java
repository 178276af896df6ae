package com.torrerio;

/**
 * Stand-in for the licence client. There is no licence server here, so it always refuses:
 * {@link #verify()} returns a non-zero code and {@link #getErrorMessage(int)} explains it. No key,
 * setting or date changes that.
 */
public class License {

	/** The code that every verification returns: no licence could be obtained. */
	public static final int NO_LICENSE = 1;

	/**
	 * Asks for a licence of the given products. The stand-in grants none.
	 *
	 * @return the error code, always {@link #NO_LICENSE}
	 */
	public int connect(int... products) {
		return verify();
	}

	/**
	 * @return 0 when the licence is valid; the stand-in always returns {@link #NO_LICENSE}
	 */
	public int verify() {
		return NO_LICENSE;
	}

	/** The text for an error code of {@link #verify()}. */
	public static String getErrorMessage(int code) {
		if (code == 0) {
			return "The licence is valid.";
		}
		return "No licence is available (error " + code + ").";
	}

	/** What the licence grants: nothing, and it is no trial. */
	public FeatureInfo getFeatureInfo() {
		return new FeatureInfo();
	}

	/** Releases the connection to the licence service. */
	public void disconnect() {
	}

	public void dispose() {
		disconnect();
	}

	/** The features of a licence. */
	public static class FeatureInfo {
		public boolean isTrial() {
			return false;
		}
	}
}
