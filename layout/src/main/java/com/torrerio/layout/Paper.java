package com.torrerio.layout;

/**
 * The paper of a layout. It holds no handle of its own: it reads the layout's paper through the
 * layout's handle.
 */
public class Paper {

	private MapLayout m_mapLayout;

	Paper(MapLayout mapLayout) {
		m_mapLayout = mapLayout;
	}

	/**
	 * Whether the paper is placed upright or sideways.
	 */
	public PaperOrientation getOrientation() {
		if (m_mapLayout == null || InternalHandle.getHandle(m_mapLayout) == 0L) {
			String message = InternalResource.loadString("getOrientation()",
					"Global_OwnerHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// true means portrait, as for the printer's orientation.
		boolean isPortrait = MapLayoutNative.jni_GetPaperOrientation(InternalHandle.getHandle(m_mapLayout));
		return isPortrait ? PaperOrientation.PORTRAIT : PaperOrientation.LANDSCAPE;
	}
}
