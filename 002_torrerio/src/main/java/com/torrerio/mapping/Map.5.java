package com.torrerio.mapping;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceVersion;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.awt.Point;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Java wrapper over a native map handle. Public operations check the handle first and throw
 * IllegalStateException once it is 0.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {

    /**
     * This size is used for EPS and GIF output and for viewEntire. resetImageSize changes it
     * without any native call.
     */
    private Dimension m_imageSize = new Dimension(256, 256);
    private Workspace m_workspace = null;
    private Layers m_layers = null;
    private BookMarks m_bookMarks = null;
    private MapControl m_mapControl = null;
    /**
     * viewEntire clears this when a map control is attached. While it is false,
     * refreshTrackingLayer does a full refresh instead of a tracking-layer-only one.
     */
    private boolean m_bCanRefreshTrackingLayer = true;
    /**
     * fromXML hands this same lock to the Layers wrapper, so view changes and layer rebinding can
     * guard native calls with one lock.
     */
    ReentrantLock m_lock;

    public DatasetImage outputMapToDatasetImage(Datasource datasource, String datasetName, double resolution, Rectangle2D viewBounds, EncodeType pixelFormat) {
        DatasetImage datasetImage = null;

        if (datasource == null) {
            String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        long datasourceHandle = com.torrerio.data.InternalHandle.getHandle(datasource);
        if (datasourceHandle == 0) {
            String message = InternalResource.loadString("datasource", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!(datasource.getDatasets().isAvailableDatasetName(datasetName))) {
            String message = InternalResource.loadString("datasetName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        Rectangle2D mapBounds = getViewBounds();
        // The resolution is checked against the current map view, not viewBounds. It may not
        // exceed the view's width or height.
        if (mapBounds.getWidth() < resolution || mapBounds.getHeight() < resolution) {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // viewBounds must not be null. An empty rectangle means the current view is exported.
        if (viewBounds.isEmpty()) {
            viewBounds = mapBounds;
        }
        // Pixel counts are truncated: a view 1000 units wide at resolution 30 gives 33 pixels, not
        // 33.3.
        int imageWidth = (int) (viewBounds.getWidth() / resolution);
        int imageHeight = (int) (viewBounds.getHeight() / resolution);

        // Each side needs at least 10 pixels, so a 95-unit side at resolution 10 gives 9 and is
        // rejected. A negative resolution is also rejected here.
        if (imageWidth < 10 || imageHeight < 10) {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The native call expects bounds in the order left, bottom, right, top.
        double[] bounds = new double[4];
        bounds[0] = viewBounds.getLeft();
        bounds[1] = viewBounds.getBottom();
        bounds[2] = viewBounds.getRight();
        bounds[3] = viewBounds.getTop();

        int ugcValue = InternalEnum.getUGCValue(pixelFormat);
        long datasetImageHandle = MapNative.jni_OutputMapToDatasetImage(getHandle(), this, datasourceHandle, datasetName, resolution, bounds, ugcValue);
        // A zero handle means the native export failed, and null is returned. Otherwise the new
        // image dataset is wrapped and added to the datasource's dataset collection.
        if (datasetImageHandle != 0) {
            datasetImage = (DatasetImage)InternalDataset.createInstance(datasetImageHandle, DatasetType.IMAGE, datasource);
            InternalDatasets.add(datasource.getDatasets(), datasetImage);
        }

        return datasetImage;
    }

    public boolean outputMapToEPS(String filePath) {
        // When chart output is not possible, this returns false before any disposal or argument
        // check, so even a disposed map returns false here rather than throwing.
        if (!IsCanOutputChartPicture()) {
            return false;
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToEPS(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null || filePath.trim().length() == 0) {
            String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The output size is the cached m_imageSize, which is 256 by 256 unless it has been
        // resized.
        return outputMapToFile(filePath, InternalImageType.EPS, m_imageSize.width, m_imageSize.height);
    }

    public boolean outputMapToGIF(String filePath, boolean isBackTransparent) {
        if (!IsCanOutputChartPicture()) {
            return false;
        }

        if (getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToGIF(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null || filePath.trim().length() == 0) {
            String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!isDirectoryExisted(filePath)) {
            String message = InternalResource.loadString("fileName:" + filePath, "Global_PathIsNotValid", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // The .gif suffix is applied here. The directory check above ran on the path as given.
        String fileNameWithSuffix = getFileNameWithSuffix(filePath, ".gif");
        if (!isWorkspaceAttatched()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (filePath == null || filePath.trim().equals("")) {
            String message = InternalResource.loadString("fileName:" + filePath, "Global_PathIsNotValid", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_imageSize.width <= 0) {
            String message = InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_imageSize.height <= 0) {
            String message = InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // Wait for the current draw to finish and stop the control's draw thread, so the export
        // does not run alongside a draw of the same map. The previous running state is put back
        // after the native call.
        boolean isDrawThreadRunning = false;
        if (getMapControl() != null) {
            InternalMapControl.waitDrawingCompleted(getMapControl());
            isDrawThreadRunning = getMapControl().isDrawThreadRunning();
            getMapControl().setDrawThreadRunning(false);
        }
        int ugcImageType = InternalEnum.getUGCValue(InternalImageType.GIF);
        boolean bRet = MapNative.jni_OutputMapToGIF(getHandle(), fileNameWithSuffix, ugcImageType, m_imageSize.width, m_imageSize.height, isBackTransparent);
        if (getMapControl() != null) {
            getMapControl().setDrawThreadRunning(isDrawThreadRunning);
        }
        return bRet;
    }

    public void zoom(double ratio) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("zoom(double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Zero and negative ratios are both rejected.
        if (ratio <= 0) {
            String message = InternalResource.loadString("ratio", "Map_ZoomRatioShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The lock is held only around the native call. The handle and ratio checks above run
        // outside it.
        m_lock.lock();
        MapNative.jni_Zoom(getHandle(), ratio);
        m_lock.unlock();
    }

    public void pan(double panX, double panY) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("pan(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        m_lock.lock();
        MapNative.jni_Pan(getHandle(), panX, panY);
        m_lock.unlock();
    }

    void panOnZoom(double panX, double panY) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("panOnZoom(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        m_lock.lock();
        MapNative.jni_PanOnZoom(getHandle(), panX, panY);
        m_lock.unlock();
    }

    public Point mapToPixel(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int[] point = new int[2];
        MapNative.jni_MapToPixel(getHandle(), point2D.getX(), point2D.getY(), point);
        int x = point[0];
        int y = point[1];
        Point unityPoint = new Point(x, y);
        return unityPoint;
    }

    public Point2D mapToLogical(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        MapNative.jni_MapToLogical(getHandle(), point2D.getX(), point2D.getY(), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        // native logical coordinates are ten times the returned ones
        Point2D unityPoint = new Point2D(x / 10, y / 10);
        return unityPoint;
    }

    public Point2D logicalToMap(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        // Logical input is scaled by 10 and rounded to a long before the native call, the inverse
        // of the division in mapToLogical. For example, 12.34 becomes 123, so any detail finer
        // than 0.1 is lost.
        MapNative.jni_LogicalToMap(getHandle(), Math.round(point2D.getX() * 10), Math.round(point2D.getY() * 10), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        Point2D unityPoint = new Point2D(x, y);
        return unityPoint;
    }

    public Point logicalToPixel(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int[] xyPoint = new int[2];
        MapNative.jni_LogicalToPixel(getHandle(), point2D.getX(), point2D.getY(), xyPoint);
        int x = xyPoint[0];
        // The native y is shifted by the image height before it is returned: with a 256-pixel-high
        // image, a native y of -40 becomes 216. pixelToLogical subtracts the same height, so the
        // two must change together.
        int y = (int) (xyPoint[1] + getImageSize().getHeight());
        Point unityPoint = new Point(x, y);
        return unityPoint;
    }

    public Point2D pixelToLogical(Point point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        // This mirrors logicalToPixel. The image height is subtracted from y first, so with a
        // height of 256 a pixel y of 216 is sent as -40. pixelToMap applies no such shift.
        MapNative.jni_PixelToLogical(getHandle(), point.x, (int) (point.y - getImageSize().getHeight()), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        Point2D unityPoint = new Point2D(x, y);
        return unityPoint;
    }

    public Point2D pixelToMap(Point point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("pixelToMap(Point point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        MapNative.jni_PixelToMap(getHandle(), point.x, point.y, xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        Point2D unityPoint = new Point2D(x, y);
        return unityPoint;
    }

    public void refresh() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        MapNative.jni_Refresh(getHandle());
        // The control is invalidated only when it is displayable. Without one, only the native map
        // is refreshed.
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.setEditEnvironment(m_mapControl);
            InternalMapControl.mapControlInvalidate(m_mapControl);
        }
    }

    public void refreshWithSnapshot() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refreshWithSnapshot()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        MapNative.jni_RefreshWithBasemap(getHandle());
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.setEditEnvironment(m_mapControl);
            InternalMapControl.mapControlInvalidate(m_mapControl);
        }
    }

    public void refreshTrackingLayer() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_mapControl == null) {
            m_bCanRefreshTrackingLayer = true;
        }
        // With no map control the flag was just forced true, so isPanButtonDown is only reached
        // when a control exists. A true flag redraws only the tracking layer. A false flag with
        // the pan button down does nothing. A false flag otherwise falls back to a full native
        // refresh.
        if (m_bCanRefreshTrackingLayer || InternalMapControl.isPanButtonDown(m_mapControl)) {
            if (m_bCanRefreshTrackingLayer) {
                MapNative.jni_RefreshTrackingLayer(getHandle());
                if (m_mapControl != null && m_mapControl.isDisplayable()) {
                    InternalMapControl.mapControlInvalidate(m_mapControl);
                }
            }
        } else {
            MapNative.jni_Refresh(getHandle());
            if (m_mapControl != null && m_mapControl.isDisplayable()) {
                InternalMapControl.mapControlInvalidate(m_mapControl);
            }
        }
    }

    public void refreshEx(Rectangle2D refreshBounds) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refreshEx(Rectangle2D rect)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Without a displayable control this does nothing. No native refresh is done here itself.
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.refreshEx(m_mapControl, refreshBounds);
        }
    }

    public void viewEntire() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("viewEntire()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        Dimension d = getImageSize();
        MapNative.jni_ViewEntire(getHandle(), d.width, d.height);
        if (m_mapControl != null) {
            // This makes the next refreshTrackingLayer do a full refresh. The flag is only cleared
            // when a control is attached.
            m_bCanRefreshTrackingLayer = false;
        }
        refresh();
    }

    public boolean fromXML(String xml) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml, boolean ignoreCaption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_workspace == null || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
            String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // When no version is given, 0 is passed as the version.
        return fromXML(xml, 0);
    }

    public boolean fromXML(String xml, WorkspaceVersion version) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml, WorkspaceVersion version)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_workspace == null || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
            String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        return fromXML(xml, version.value());
    }

    /**
     * This is the shared body of both public overloads. It waits for drawing to finish first, then
     * holds m_lock for the whole reload.
     */
    private boolean fromXML(String xml, int version) {
        boolean success = false;
        InternalMapControl.waitDrawingCompleted(getMapControl());
        m_lock.lock();

        // A null or blank xml returns false without touching the native map.
        if (xml != null && xml.trim().length() != 0) {
            success = MapNative.jni_FromXML2(getHandle(), xml, version);
            if (success) {
                getLayers();
                // The load replaces the native layers, so the Layers wrapper is rebound to the new
                // handle and given the same lock.
                long layersHandle = MapNative.jni_GetLayersHandle(getHandle());
                if (layersHandle != 0 && m_layers != null) {
                    m_layers.reset(layersHandle, this, m_lock);
                }
                // The old bookmarks belong to the previous native state. Their handle is cleared
                // and the field dropped before getBookMarks builds new ones.
                if (m_bookMarks != null) {
                    m_bookMarks.cleanHandle();
                    m_bookMarks = null;
                }
                getBookMarks();// 重置书签
                if (m_mapControl != null) {
                    InternalMapControl.setEditEnvironment(m_mapControl);
                    boolean isDrawThreadRunning = m_mapControl.isDrawThreadRunning();
                    m_mapControl.setDrawThreadRunning(isDrawThreadRunning);
                }
            }
        }

        m_lock.unlock();
        return success;
    }

    public String toXML() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAttatched()) {
            String message = InternalResource.loadString("toXML()", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_ToXML(getHandle());
    }

    public void dispose() {
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // A map must be disposed before its workspace. If the attached workspace's handle is
        // already zero, this throws.
        if ((m_workspace != null) && (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L)) {
            String message = InternalResource.loadString("dispose()", "Map_DontDisposeWkspBeforeMap", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // close() runs while the handle is still valid. clearHandle comes last, after the native
        // delete.
        close();
        MapNative.jni_Delete(getHandle());
        clearHandle();
    }

    public boolean isOrthographView() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isOrthographView()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_IsOrthographView(getHandle());
    }

    public void setOrthographView(boolean bOrthographView) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOrthographView(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetOrthographView(getHandle(), bOrthographView);
    }
    public boolean isDisableDynamicEffect(){
    	if(getHandle() == 0){
			String message = InternalResource.loadString("isDisableDynamicEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsDisableDynamicEffect(getHandle());
	}
	public void setDisableDynamicEffect(boolean disableEffect){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDisableDynamicEffect(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDisableDynamicEffect(getHandle(), disableEffect);
	}
	
	public boolean isDisableAutoAvoidEffect(){
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("isDisableAutoAvoidEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	return MapNative.jni_IsDisableAutoAvoidEffect(getHandle());
    }
	public void setDisableAutoAvoidEffect(boolean disableEffect){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDisableAutoAvoidEffect(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDisableAutoAvoidEffect(getHandle(),disableEffect);
	}
	
	public String getHashCode(ImageType imageType){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getHashCode(ImageType imageType)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetHashCode(getHandle(), imageType.value());
	}
	   
    public boolean isInflateBounds(){
	    if(getHandle() == 0){
			String message = InternalResource.loadString("isDisableAutoAvoidEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
			return MapNative.jni_IsInflateBounds(getHandle());
    }
	
	public void setInflateBounds(boolean inflateBounds){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDisableAutoAvoidEffect(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetInflateBounds(getHandle(),inflateBounds);	
	}

    protected static Map createInstance(long handle, MapControl mapControl, ReentrantLock lock) {
        return new Map(handle, mapControl, lock);
    }
    protected  static Map createInstance(long handle) {
        return new Map(handle);
    }
    protected  static Map createInstance(long handle, String pName) {
        return new Map(handle, pName);
    }

    protected static void clearHandle(Map map) {
        map.clearHandle();
    }

    protected static void resetImageSize(Map map, double imageWidth, double imageHeight) {
        // Only the cached Java size changes. Dimension.setSize(double, double) rounds up, so 255.2
        // by 100.0 becomes 256 by 100.
        map.m_imageSize.setSize(imageWidth, imageHeight);
    }

    private  void reset() {
        MapNative.jni_Reset(getHandle());
        // The cached image size is pushed back to the native map after the native reset.
        setImageSize(m_imageSize);
    }
    
    /**
     * Returns false when no workspace is set or its handle is 0.
     */
    private boolean isWorkspaceAttatched() {
        if (m_workspace == null) {
            return false;
        }
        if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
            return false;
        }
        return true;
    }
}
