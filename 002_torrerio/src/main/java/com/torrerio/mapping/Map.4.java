package com.torrerio.mapping;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.imageio.ImageIO;

/**
 * 地图类。该类负责地图的打开、关闭、保存等操作，地图内部图层容器包含多个图层，以及动态数据容器；还提供了地图输出功能、地图世界坐标获取、地图可视状态变化等功能。
 *<p>
 * Map 类在程序中有两种使用方法： 
 * <ol><li> 该类作为 <i>MapControl</i> 的属性使用，通过 <i>MapControl.getMap()</i> 返回得到，此地图类是有绑定 <i>MapControl</i> 的。在 Map 类中对地图图层等属性的改变能在 <i>MapControl</i> 中及时反应出来, 但反之，在 <i>MapControl</i> 中的几何对象编辑等操作不能反应到 Map 类中。一般 SuperMap UI 编程开发中，通过这种使用方法，来获取或者控制地图的显示、维护地图属性。
 * <li> 作为 Workspace 的地图容器，使用示例如下：
 * <p>
 * <pre>{@code
 * //0.遍历地图所有地图名称
 * int count = workspace.getMaps().getCount();
 * String[] mapNames = new String[count];
 * for (int i=0; i<count; i++) {
 * 	mapNames[i] = workspace.getMaps().get(i);
 * }
 * //1. 使用 indexOf 方法获取需操作的地图标识
 * int index = workspace.getMaps().indexOf(mapNames[0]);
 * //2. 使用 open 方法打开地图
 * this.map.open(index);
 * //3. 在获取到的地图类上对地图进行操作，遍历地图上所有图层名称
 * int count = this.map.getLayers().getCount();
 * String[] layersNames = new String[count];
 * for (int i=0; i<count; i++) {
 * 	layersNames[i] = this.map.getLayers().get(i).getName();  //获取图层名称
 * }
 * //4.调整图层到地图首位
 * boolean result = this.map.getLayers().moveToTop(1);
 * //5.地图逐张打开浏览调整地图显示
 * ……
 * }</pre>
 * 
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Image size used by the output methods that take no size argument. It starts at 256 by 256
	 * pixels and is kept across close.
	 */
	private Dimension m_imageSize = new Dimension(256, 256);
	private Workspace m_workspace = null;// 只是用于记录下工作空间
	private Layers m_layers = null;
	private DynamicLayers m_DynamicLayers = null;
	private BookMarks m_bookMarks = null;
	private GeoRegion m_clipRegion = null;
	private MapControl m_mapControl = null;//绑定的MapControl,仅当map用于设置为MapControl的属性时用到
	/**
	 * Guards the native close and the clearing of wrappers, so they happen as one step.
	 */
	ReentrantLock m_lock;
	/**
	 * 将地图关闭并释放内部对象。
	 */
	public void close(){
		// When no workspace is recorded, close only checks the handle and does nothing else. No
		// native close is made and no closed event is fired.
		if (getHandle() == 0) {
			String message=InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		//加上是否有工作空间的判断
		if (m_workspace != null) {
			// A workspace whose handle is already 0 has been disposed, so the map must be closed
			// before its workspace is disposed. Closing afterwards raises IllegalStateException
			// instead of reaching native code.
			if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
				String message=InternalResource.loadString("close()", "Map_CloseMapBeforeDisposeWksp", "mapping_resources");
				throw new java.lang.IllegalStateException(message);
			}			
			
			// Any drawing in the bound MapControl must finish, and its edit state must be cleared,
			// before the native map is closed. Otherwise the control would go on drawing or
			// editing layers that no longer exist.
			if (this.m_mapControl != null) {
				InternalMapControl.waitDrawingCompleted(this.m_mapControl);
				InternalMapControl.clearEdit(m_mapControl);
			}
			// The clip region belongs to the closed map and is dropped with it.
			m_clipRegion = null;
			
			
			// Everything from the native close up to the closed event runs under m_lock. Listeners
			// of the closed event therefore run while the lock is held. The lock is reentrant, so
			// a listener on the same thread may call back into code that takes it again.
			m_lock.lock();
			try {
				// The output size is saved before the native close and set again after it, so the
				// width and height chosen for image output stay the same across a close and
				// reopen.
				Dimension imgSize = getImageSize();
				MapNative.jni_Close(getHandle());
				setImageSize(imgSize);
				// Draw listeners are removed before the layer wrappers are cleared, so no listener
				// fires for layers being torn down.
				if (m_layers != null) {
					m_layers.removeAllDrawReleatedListeners();
				}
				clearLayers();
				if(m_DynamicLayers != null){
				    // The wrapper is cut off from the closed native object and dropped. A wrapper
				    // handed out before close should not be used afterwards.
				    m_DynamicLayers.cleanHandle();
				    m_DynamicLayers = null;
				}
				if(m_bookMarks != null){
				    m_bookMarks.cleanHandle();
				    m_bookMarks = null;
				}
				fireMapClosed(new MapClosedEvent(this, this));
			} finally{
				m_lock.unlock();
			}
		}
	}
	
	/**
	 * 获取地图中所有图层的选择集。
	 * @param hasGeometrySelected 若为true，则只返回包含选中对象的选择集。
	 * @return 图层选择集数组。
	 */
	public Selection[] findSelection(boolean hasGeometrySelected) {
		if (getHandle() == 0) {
			String message=InternalResource.loadString("getSelection(boolean allVisibleLayer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		ArrayList<Selection> selections = new ArrayList<Selection>();
		for (Layer layer : getLayers().getAllLayers(false)) {
			Selection selection = layer.getSelection();
			// Layers with a null selection are skipped. When hasGeometrySelected is true, empty
			// selections are also skipped. A map with no layers gives an empty array, never null.
			if (selection != null && (!hasGeometrySelected || selection.getCount() > 0)) {
				selections.add(selection);
			}
		}
		return selections.toArray(new Selection[0]);
	}
	
	/**
	 * 输出地图为BMP图片文件。<br>
	 * 该方法用于将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 BMP 图片文件。其中，图片宽度和高度单位为像素。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @return 图片输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToBMP(String fileName) {
		// When chart picture output is not allowed, false is returned before any argument is
		// checked. A null file name then gives false, not an exception.
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToBMP(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The directory part of the path must already exist; it is not created here.
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The ".bmp" suffix is applied before the size is read. The current m_imageSize is used as
		// is, with no positive-size check in this method.
		fileName = getFileNameWithSuffix(fileName, ".bmp");
		return outputMapToFile(fileName, InternalImageType.BMP, this.m_imageSize.width, this.m_imageSize.height);
	}

	/**
	 * 输出Map为JPG图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 JPG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @return 图片输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToJPG(String fileName) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The ".jpg" suffix is applied, and the current m_imageSize is used with no positive-size
		// check in this method.
		fileName = getFileNameWithSuffix(fileName, ".jpg");
		return outputMapToFile(fileName, InternalImageType.JPG, this.m_imageSize.width, this.m_imageSize.height);
	}
	
	/**
	 * 输出Map为PNG图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 PNG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */	
	public boolean outputMapToPNG(String fileName, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		String fileNameWithSuffix = getFileNameWithSuffix(fileName, ".png");
		
		
		// Width and height must both be at least 1 pixel. The default is 256 by 256.
		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		//地图只有一个自定义图层时，由该图层自行绘制后输出
		if (this.m_layers != null 
			&& this.m_layers.getCount() == 1 
			&& this.m_layers.get(0) instanceof LayerExtensionBase) { 
			LayerExtensionBase extension = (LayerExtensionBase)this.m_layers.get(0);
			MapPainterEx mapPainterEx = new MapPainterEx(this);
			// With a transparent background nothing is painted first, so pixels the layer does not
			// draw stay transparent. Otherwise the whole image is filled with the background
			// style's fill fore color.
			if (!isBackTransparent) {
				Graphics graphics = mapPainterEx.getGraphics();
				graphics.setColor(getBackgroundStyle().getFillForeColor());
				graphics.fillRect(0, 0, mapPainterEx.getImageSize().width, mapPainterEx.getImageSize().height);
			}
			extension.OnDraw(mapPainterEx);
			// The graphics are released before the image is read, so all drawing is in the image
			// when it is written.
			mapPainterEx.realeaseGraphics();
			try {
				BufferedImage bufferImage = (BufferedImage)mapPainterEx.getImage();
				ImageIO.write(bufferImage, "png", new File(fileName));
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			// The control's draw thread is stopped while native code renders the file, then set
			// back to the state it had before. If it was already stopped, it stays stopped.
			boolean oldDrawThreadRunning = false;
			if (getMapControl() != null) {
				InternalMapControl.waitDrawingCompleted(getMapControl());
				oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
				getMapControl().setDrawThreadRunning(false);
			}

			int imageType = InternalImageType.PNG.value();
			boolean result = MapNative.jni_OutputMapToPNG(getHandle(), fileNameWithSuffix, imageType, this.m_imageSize.width, this.m_imageSize.height, isBackTransparent);
			if (getMapControl() != null) {
				getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
			}
			return result;
		}
	}
	
	/**
	 * 输出Map为WEBP图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 WEBP 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToWEBP(String fileName, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToWEBP(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		fileName = getFileNameWithSuffix(fileName, ".webp");

		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		int imageType = InternalImageType.WEBP.value();
		// The suffixed name is passed to native code. The draw-thread state is restored after the
		// call in the same way as for PNG.
		boolean result = MapNative.jni_OutputMapToWEBP(getHandle(), fileName, imageType, this.m_imageSize.width, this.m_imageSize.height, isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}
	
	/**
	 * 输出跟踪图层数据到PNG图片文件。将当前 Map 的跟踪数据按照指定的图片文件名和地图图片尺寸，输出为 PNG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */	
	public boolean outputTrackingLayerToPNG(String fileName,
			boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		// Tracking-layer output also needs a workspace with at least one datasource. A null or
		// empty datasource list throws IllegalStateException.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		return MapNative.jni_OutputTrackingLayerToPNG1(getHandle(), fileName, isBackTransparent,
				m_imageSize.width, m_imageSize.height);
	}
		
	 /**
     *输出指定大小的跟踪图层数据到PNG图片文件。该方法用于实现 Map 的跟踪图层选定范围地图数据输出至 PNG 图片文件。
     *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
     *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
     *@param dpi 导出PNG图片的分辨率。
     *@param bounds 跟踪层快照范围。
     *@return 地图输出成功，返回 true，否则返回 false。
     */
	public boolean outputTrackingLayerToPNG(String fileName, boolean isBackTransparent, int dpi, Rectangle2D bounds){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		// At least one datasource is required, as in the size-based overload. Image size is not
		// checked here because dpi and bounds define the output.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		fileName = getFileNameWithSuffix(fileName, ".png");
		
		// The native side takes the bounds as {left, bottom, right, top}. For example, a rectangle
		// from (100, 20) to (140, 50) is passed as {100, 20, 140, 50}.
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();
		return MapNative.jni_OutputTrackingLayerToPNG(getHandle(), fileName, isBackTransparent, dpi, rect);
	
	}

	/**
	 *输出地图为PNG图片文件。该方法用于实现输出地图为PNG图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputScreenLayerToPNG(String fileName, boolean isBackTransparent){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		// Screen-layer output requires the workspace to hold at least one datasource.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		
		return MapNative.jni_OutputScreenLayerToPNG(getHandle(), fileName, isBackTransparent);
	}
	
	/**
	 *输出地图为PNG图片文件。该方法用于实现输出地图为PNG图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 *@param dpi 导出PNG图片的分辨率。
	 *@param bounds 底图快照范围。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputScreenLayerToPNG(String fileName, boolean isBackTransparent, int dpi, Rectangle2D bounds){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		// At least one datasource is required before the screen layer is written with the given
		// dpi and bounds.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		
		// Same {left, bottom, right, top} order as the tracking-layer output. For example, bounds
		// from (100, 20) to (140, 50) give {100, 20, 140, 50}.
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();
		return MapNative.jni_OutputScreenLayerToPNG(getHandle(), fileName, isBackTransparent, dpi, rect);
	}

	/**
	 *输出Map图像为指定格式的图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param imageType 图片格式。
	 *@param isBackTransparent 若为true，则背景透明。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToFile(String fileName,
			ImageType imageType, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		// The suffix follows the image type. TIFF maps to ".tif", and any type not listed, BMP
		// included, falls back to ".bmp".
		String extension = ".bmp";
		if(imageType.equals(ImageType.JPG)){
			extension = ".jpg";
		}else if(imageType.equals(ImageType.PNG)){
			extension = ".png";
		}else if(imageType.equals(ImageType.GIF)){
			extension = ".gif";
		}else if(imageType.equals(ImageType.TIFF)){
			extension = ".tif";
		}else if(imageType.equals(ImageType.PDF)){
			extension = ".pdf";
		}else if(imageType.equals(ImageType.EMF)){
			extension = ".emf";
		}else if(imageType.equals(ImageType.EPS)){
			extension = ".eps";
		}
		fileName = getFileNameWithSuffix(fileName, extension);
		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		// Native rendering uses the map's current settings. No image size is passed from Java.
		boolean result = MapNative.jni_OutputMapToFile1(getHandle(), fileName, imageType.value(), isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}

	/**
	 *输出指定分辨率和范围的Map图像。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param imageType 图片格式，仅支持BMP、JPG、PNG、TIFF和PDF。
	 *@param dpi 地图输出分辨率。
	 *@param bounds 地图输出地理范围。
	 *@param isBackTransparent 若为true，则背景透明。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToFile(String fileName, ImageType imageType, int dpi, Rectangle2D bounds, boolean isBackTransparent){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		
		// Only BMP, JPG, PNG, TIFF and PDF are accepted here. The check comes before the handle
		// check, so an unsupported type throws even on a disposed map.
		if (imageType != ImageType.BMP && imageType != ImageType.JPG && imageType != ImageType.PNG && imageType != ImageType.TIFF && imageType != ImageType.PDF) {
			String message = InternalResource.loadString("", "Map_OutputImageTypeIsNOTSupported", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttatched()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		// Suffix chosen by type, as in the three-argument overload. TIFF gives ".tif", and BMP or
		// an unlisted type gives ".bmp".
		String extension = ".bmp";
		if(imageType.equals(ImageType.JPG)){
			extension = ".jpg";
		}else if(imageType.equals(ImageType.PNG)){
			extension = ".png";
		}else if(imageType.equals(ImageType.GIF)){
			extension = ".gif";
		}else if(imageType.equals(ImageType.TIFF)){
			extension = ".tif";
		}else if(imageType.equals(ImageType.PDF)){
			extension = ".pdf";
		}else if(imageType.equals(ImageType.EMF)){
			extension = ".emf";
		}else if(imageType.equals(ImageType.EPS)){
			extension = ".eps";
		}
		fileName = getFileNameWithSuffix(fileName, extension);
		
		// Bounds go to native code as {left, bottom, right, top}, with dpi passed separately.
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();

		// Drawing is waited for and the draw thread paused only after every argument check has
		// passed, so a rejected call leaves the control running.
		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		boolean result = MapNative.jni_OutputMapToFile2(getHandle(), fileName, imageType.value(), dpi, rect, isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}
	
	
}
