package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Maps;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Resources;
import com.torrerio.data.Workspace;
import com.torrerio.ui.InternalBufferImage;

import java.awt.Dimension;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Java wrapper around a native map handle. A handle of 0 means the map has been disposed, so
 * nearly every public method checks it first and throws IllegalStateException.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Every output method uses this size, truncated to int. It defaults to 256 x 256 pixels.
	 */
	private java.awt.Dimension m_imageSize = new java.awt.Dimension(256, 256);
	private Workspace m_workspace = null;
	private Layers m_layers = null;
	private GridSetting m_gridSetting = null;
	private Resources m_resources = null;
	/**
	 * Held by setCustomBounds and open, so bounds cannot change while a map is being opened.
	 */
	ReentrantLock m_lock;

	/**
	 * Misspelled alias kept for callers. It only delegates to getResources.
	 */
	@Deprecated
	public Resources getResouces() {
		return this.getResources();
	}

	public Resources getResources() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("getResouces()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// The wrapper is created once and cached. If the native side has no resources, null is
		// returned and creation is tried again on the next call.
		if (this.m_resources == null) {
			long handle_resources = MapNative.jni_GetResouces(this.getHandle());

			if (handle_resources != 0L) {
				this.m_resources = InternalResources.createInstance(m_workspace, handle_resources);
			}
		}
		return this.m_resources;
	}

	public void setResources(Resources resources) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setResources(Resources resources)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (resources == null) {
			MapNative.jni_SetResources(this.getHandle(), 0L);

			// The cached wrapper is kept but detached from the native object rather than replaced.
			if (this.m_resources != null) {
				InternalResources.clearHandle(this.m_resources);
			}
		} else {
			long handle_resources = com.torrerio.data.InternalHandleDisposable.getHandle(resources);

			if (handle_resources == 0L) {
				String msg = InternalResource.loadString("resources", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(msg);
			}

			// The native side returns the handle it now uses, and the cached wrapper is repointed
			// to it. Callers holding the old wrapper object therefore see the new resources.
			handle_resources = MapNative.jni_SetResources(this.getHandle(), handle_resources);

			if (this.m_resources != null) {
				InternalResources.refreshHandle(this.m_resources, handle_resources);
			}
		}

		// Keeps the argument reachable until after the native call, so its native object is not
		// released while the map is still using the handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(resources);
	}

	public Rectangle2D getCustomBounds() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToEMF(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		double[] arrayCoordinates = new double[4];
		MapNative.jni_GetCustomBounds(this.getHandle(), arrayCoordinates);
		// The array is passed straight to the constructor in the order the native call fills it.
		// setCustomBounds sends left, bottom, right, top.
		return new Rectangle2D(arrayCoordinates[0], arrayCoordinates[1], arrayCoordinates[2], arrayCoordinates[3]);
	}

	public void setCustomBounds(Rectangle2D rectangle2D) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setCustomBounds(Rectangle2D rectangle2D)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// A null rectangle throws NullPointerException here. The finally block still releases the
		// lock.
		m_lock.lock();
		try {
			MapNative.jni_SetCustomBounds(this.getHandle(), rectangle2D.getLeft(), rectangle2D.getBottom(), rectangle2D.getRight(), rectangle2D.getTop());
		} finally {
			m_lock.unlock();
		}

	}

	public boolean isCustomBoundsEnabled() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsCustomBoundsEnabled(this.getHandle());
	}

	public void setCustomBoundsEnabled(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		MapNative.jni_SetCustomBoundsEnabled(this.getHandle(), value);
	}

	public boolean isVisibleScalesEnabled() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isVisibleScalesEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsVisibleScalesEnabled(this.getHandle());
	}

	public void setVisibleScalesEnabled(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setVisibleScalesEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetVisibleScalesEnabled(this.getHandle(), value);
	}

	public double[] getVisibleScales() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("getVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_GetVisibleScales(this.getHandle());
	}

	public void setVisibleScales(double[] values) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// A null array is rejected with IllegalStateException, not IllegalArgumentException.
		if (values == null) {
			String msg = InternalResource.loadString("setVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetVisibleScales(this.getHandle(), values);
	}

	public boolean isTextAntialias() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isTextAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsTextAntialias(this.getHandle());
	}

	public void setTextAntialias(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setTextAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetTextAntialias(this.getHandle(), value);
	}

	public boolean isLineAntialias() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isLineAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsLineAntialias(this.getHandle());
	}

	public void setLineAntialias(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setLineAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetLineAntialias(this.getHandle(), value);
	}

	public boolean outputMapToEMF(String fileName) {
		// When this check fails, false is returned before the disposal check. A disposed map can
		// therefore return false instead of throwing.
		boolean flag = IsCanOutputChartPicture();
		if (!flag)
			return false;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToEMF(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (fileName == null || (fileName.trim().length() == 0)) {
			String msg = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// The target directory must already exist. Nothing is created here.
		boolean isExisted = isDirectoryExisted(fileName);
		if (!isExisted) {
			String msg = InternalResource.loadString("fileName:" + fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// The native call receives the path derived with the .emf suffix, not fileName as given.
		String path = getFileNameWithSuffix(fileName, ".emf");

		return MapNative.jni_OutputMapToEMF(this.getHandle(), path, (int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight());
	}

	public boolean outputMapToPDF(String fileName) {
		boolean bSuccess;
		boolean flag = IsCanOutputChartPicture();
		if (!flag)
			return false;

		if (this.getHandle()==0L){
			String msg = InternalResource.loadString("outputMapToPDF(String fileName,boolean isEntire)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if(!isWorkspaceAttatched()){
			String msg = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (fileName == null || (fileName.trim().length() == 0)) {
			String msg = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// Only PDF output checks for a positive size. The EMF and bitmap paths pass the size
		// unchecked.
		if (this.m_imageSize.getWidth() <= 0) {
			String msg = InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		if (this.m_imageSize.getHeight() <= 0) {
			String msg = InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// The workspace must hold at least one datasource.
		if (this.m_workspace.getDatasources() == null || this.m_workspace.getDatasources().getCount() == 0) {
			String msg = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		
		if (!isDirectoryExisted(fileName)) {
			String msg = InternalResource.loadString("fileName:" + fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		String path = getFileNameWithSuffix(fileName, ".pdf");		
		MapControl mapControl = getMapControl();
		boolean isDrawThreadRunning = false;
		{
			int bestZoomCaptionCount = 0;
			boolean isException = false;
			if (mapControl != null) {
				// Any drawing in progress on the attached control is allowed to finish, and its
				// draw thread is paused so it does not render while the native export runs. The
				// previous running state is saved and restored afterwards.
				InternalMapControl.waitDrawingCompleted(mapControl);
				isDrawThreadRunning = mapControl.isDrawThreadRunning();
				mapControl.setDrawThreadRunning(false);
			}
			
			bSuccess = MapNative.jni_OutputMapToPDF(this.getHandle(), path, (int) this.m_imageSize.getWidth(), (int) this.m_imageSize
					.getHeight(), 0, bestZoomCaptionCount, isException);
			
			if (mapControl != null) {
				mapControl.setDrawThreadRunning(isDrawThreadRunning);
			}
		}
		return bSuccess;
	}

	public java.awt.image.BufferedImage outputMapToBitmap() {
		boolean flag = IsCanOutputChartPicture();
		if (!flag)
			return null;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// A map whose only layer is an extension layer is drawn in Java through that layer's
		// OnDraw, bypassing native rendering.
		if (this.m_layers.getCount() == 1 && this.m_layers.get(0) instanceof LayerExtensionBase) {
			LayerExtensionBase layerExtensionBase = (LayerExtensionBase) this.m_layers.get(0);
			MapPainterEx painterEx = new MapPainterEx(this);

			layerExtensionBase.OnDraw(painterEx);

			// Graphics are released before the image is read, so all drawing is in it.
			painterEx.realeaseGraphics();
			return (java.awt.image.BufferedImage) painterEx.getImage();
		}

		InternalBufferImage image = new InternalBufferImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight());
		// A zero handle means the native buffer could not be created.
		if (com.torrerio.data.InternalHandleDisposable.getHandle(image) != 0L) {
			MapControl mapControl = this.getMapControl();
			boolean isDrawThreadRunning = false;
			{

				if (mapControl != null) {
					InternalMapControl.waitDrawingCompleted(mapControl);
					isDrawThreadRunning = mapControl.isDrawThreadRunning();
					mapControl.setDrawThreadRunning(false);
				}

				MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(image));

				if (mapControl != null) {
					mapControl.setDrawThreadRunning(isDrawThreadRunning);
				}
			}
			{
				// Copies the native buffer into a Java-owned image so the result stays valid after
				// the buffer is disposed below. TYPE_3BYTE_BGR has no alpha, so the output is
				// always opaque.
				java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(),
						java.awt.image.BufferedImage.TYPE_3BYTE_BGR);
				bufferedImage.getGraphics().drawImage((java.awt.Image) image.getMemoryImage(), 0, 0, null);
				// Disposed only after the copy. Disposing earlier would leave nothing to draw
				// from.
				image.dispose();
				return bufferedImage;
			}
		} else {
			String msg = InternalResource.loadString("outputMapToBitmap()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
	}


	@SuppressWarnings("resource")
	public java.awt.image.BufferedImage outputMapToBitmap(boolean isBackTransparent) {
		boolean flag = IsCanOutputChartPicture();
		if (!flag)
			return null;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (this.m_layers.getCount() == 1 && this.m_layers.get(0) instanceof LayerExtensionBase) {
			LayerExtensionBase layerExtensionBase = (LayerExtensionBase) this.m_layers.get(0);
			MapPainterEx painterEx = new MapPainterEx(this);

			layerExtensionBase.OnDraw(painterEx);

			painterEx.realeaseGraphics();
			return (java.awt.image.BufferedImage) painterEx.getImage();
		}

		InternalBufferImage image = new InternalBufferImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(), isBackTransparent);
		if (com.torrerio.data.InternalHandleDisposable.getHandle(image) != 0L) {
			MapControl mapControl = this.getMapControl();
			boolean isDrawThreadRunning = false;
			{

				if (mapControl != null) {
					InternalMapControl.waitDrawingCompleted(mapControl);
					isDrawThreadRunning = mapControl.isDrawThreadRunning();
					mapControl.setDrawThreadRunning(false);
				}
				
				MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(image), isBackTransparent);

				if (mapControl != null) {
					mapControl.setDrawThreadRunning(isDrawThreadRunning);
				}
			}
			{
				// TYPE_4BYTE_ABGR keeps the alpha channel, so a transparent background survives
				// the copy.
				java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(),
						java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
				bufferedImage.getGraphics().drawImage((java.awt.Image) image.getMemoryImage(isBackTransparent), 0, 0, null);
				image.dispose();
				return bufferedImage;
			}
		} else {
			String msg = InternalResource.loadString("outputMapToBitmap()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
	}	

	public boolean ensureVisible(Geometry geometry) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (handle == 0L) {
			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// A ratio of 1 is the default used by the overloads without a ratio.
		boolean bRet = MapNative.jni_EnsureVisibleGeo(this.getHandle(), handle, 1);
		// Keeps the geometry reachable until after the native call, so its handle stays valid
		// during it.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return bRet;
	}

	public boolean ensureVisible(Geometry geometry, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Geometry geometry, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// Zero and negative ratios are rejected before any argument is examined.
		if (ratio <= 0) {
			String msg = InternalResource.loadString("ratio", "Map_EnsureVisibleRatioShouldBeMoreThanZero", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (handle == 0L) {
			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean bRet = MapNative.jni_EnsureVisibleGeo(this.getHandle(), handle, ratio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return bRet;
	}

	public boolean ensureVisible(Recordset recordset) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Recordset recordset)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (recordset == null) {
			String msg = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (handle == 0L) {
			String msg = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean bRet = MapNative.jni_EnsureVisibleRecordset(this.getHandle(), handle, 1);
		// Same as for geometry: the recordset stays reachable until the native call returns.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return bRet;
	}

	public boolean ensureVisible(Recordset recordset, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Recordset recordset, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (ratio <= 0) {
			String msg = InternalResource.loadString("ratio", "Map_EnsureVisibleRatioShouldBeMoreThanZero", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (recordset == null) {
			String msg = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (handle == 0L) {
			String msg = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean bRet = MapNative.jni_EnsureVisibleRecordset(this.getHandle(), handle, ratio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return bRet;
	}

	public boolean ensureVisible(Layer layer) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Layer layer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (layer == null) {
			String msg = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0L) {
			String msg = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), handle, 1);
	}

	public boolean ensureVisible(Layer layer, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Layer layer, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (layer == null) {
			String msg = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0L) {
			String msg = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), handle, ratio);
	}

	public boolean open(String name) {

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("open(String name)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// A workspace must be attached and not disposed, because the map is looked up by name in
		// its Maps collection.
		if (this.m_workspace == null || com.torrerio.data.InternalHandle.getHandle(this.m_workspace) == 0L) {
			String msg = InternalResource.loadString("open(String name)", "Map_SetTheWorkspaceFirst", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (name == null || name.trim().length() == 0) {
			String msg = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// Waits for any drawing to finish before the lock is taken, so the native map is not
		// replaced while being drawn.
		InternalMapControl.waitDrawingCompleted(getMapControl());

		boolean isOK = true;

		Maps maps = this.m_workspace.getMaps();
		int nIndex = maps.indexOf(name);
		// -1 means the workspace has no map with this name.
		if (nIndex == -1) {
			String msg = InternalResource.loadString("name", "Global_SpecifiedNameNotExist", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		m_lock.lock();
		try {
			// The current image size is saved and reapplied, so the size set on this map survives
			// opening another map.
			Dimension imageSize = this.getImageSize();
			isOK = MapNative.jni_Open(this.getHandle(), maps.get(nIndex));
			setImageSize(imageSize);

			if (isOK) {
				// Cached layer wrappers are dropped first, then rebuilt together with bookmarks
				// from the newly opened map. Listeners of the opened event therefore see the new
				// layers.
				this.clearLayers();
				this.getLayers();
				this.getBookMarks();
				this.fireMapOpened(new MapOpenedEvent(this, this));
				if (this.getMapControl() != null) {
					// Reapplies the control's current draw-thread state after the map contents
					// changed.
					this.getMapControl().setDrawThreadRunning(this.getMapControl().isDrawThreadRunning());
				}
			}
		} finally {
			m_lock.unlock();
		}
		return isOK;
	}
	
	public void setGrid(GridSetting value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setGrid(GridSetting value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		
		// The grid setting is created on first use and bound to this map.
		if (this.m_gridSetting == null) {
			this.m_gridSetting = new GridSetting(this);
		}
		
		// Values are copied field by field into the map's own grid setting instead of storing the
		// argument, so later changes to value do not affect the map. A null value throws
		// NullPointerException here.
		this.m_gridSetting.setDashStyle(value.getDashStyle());
		this.m_gridSetting.setHorizontalSpacing(value.getHorizontalSpacing());
		this.m_gridSetting.setSizeFixed(value.isSizeFixed());
		this.m_gridSetting.setSnapable(value.isSnapable());
		this.m_gridSetting.setSolidStyle(value.getSolidStyle());
		this.m_gridSetting.setType(value.getType());
		this.m_gridSetting.setVerticalSpacing(value.getVerticalSpacing());
		this.m_gridSetting.setVisible(value.isVisible());
	}

}
