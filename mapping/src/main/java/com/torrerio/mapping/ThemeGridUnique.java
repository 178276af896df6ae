/*
 * Wraps a native grid unique-value theme, reached through the handle held by the Theme base, and
 * keeps a Java list with one ThemeGridUniqueItem wrapper per native item. Each change to the item
 * set takes m_lock and calls the native side first. Only then does it add, insert or remove the
 * matching wrapper, so the list size tracks the native count that getItem checks against. Every
 * public member except dispose and fromXML throws IllegalStateException once the handle is zero,
 * which clearHandle sets after dispose. The special-value settings go to the owning layer's native
 * object while m_layer is set, and are kept in this object's fields otherwise.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.PixelFormat;

import java.awt.Color;
import java.util.ArrayList;

/**
 * @brief 栅格单值专题图类。 需通过 ThemeGridUniqueItem 设置所有的单值对象。
 */
public class ThemeGridUnique extends Theme {
	/**
	 * Wrappers are kept in native item order. clearHandle sets this to null, after which the
	 * handle checks stop the public methods.
	 */
	private ArrayList m_gridUniqueItems = null;
	/**
	 * This color is the fallback when no layer handle answers. setSpecialValueColor stores it with
	 * its alpha, and getSpecialValueColor returns it as is.
	 */
	private java.awt.Color m_specialValueColor = java.awt.Color.white;
	/**
	 * Read and written only while m_layer is null, so getThemeSpecialValue returns -9999 until a
	 * value is set without a layer.
	 */
	double m_specialValue = -9999;
	/**
	 * Read and written only while m_layer is null; a value set while a layer is attached goes to
	 * the layer instead.
	 */
	boolean m_isSpecialValueTransparent = false;

	/**
	 * @brief 默认构造函数
	 */
	public ThemeGridUnique() {
		// The handle must be set before setDefaultColor, because that method throws
		// IllegalStateException on a zero handle.
		setHandle(ThemeGridUniqueNative.jni_New(), true);
		this.setDefaultColor(java.awt.Color.black);
		// The list starts empty; add and insert grow it alongside the native items.
		this.m_gridUniqueItems = new ArrayList();
	}

	/**
	 * @brief 拷贝构造函数
	 */
	public ThemeGridUnique(ThemeGridUnique themeGridUnique) {
		if (themeGridUnique == null) {
			String message = InternalResource.loadString( "themeGridUnique",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (themeGridUnique.getHandle() == 0) {
			String message = InternalResource.loadString( "themeGridUnique",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone is marked disposable, so dispose() on the copy deletes the cloned handle and
		// not the source's.
		setHandle(ThemeGridUniqueNative.jni_Clone(themeGridUnique.getHandle()), true);
		this.m_gridUniqueItems = new ArrayList();

		// The wrapper count comes from the source's list, which mirrors its native count. For
		// example, a source with 4 items gives the copy 4 new wrappers bound to the copy, not to
		// the source.
		int count = themeGridUnique.getGridUniqueItemsList().size();
		InternalHandleDisposable.makeSureNativeObjectLive(themeGridUnique);
		for (int i = 0; i < count; i++) {
			this.m_gridUniqueItems.add(new ThemeGridUniqueItem(this));
		}
	}

	/**
	 * This wraps an existing native handle, for example from makeDefault. With isDisposable false,
	 * dispose() throws.
	 */
	ThemeGridUnique(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
		this.m_gridUniqueItems = new ArrayList();

		// Builds one wrapper per item already in the native theme, so getItem works at once. For
		// example, a handle from makeDefault holding 12 values yields 12 wrappers.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			this.m_gridUniqueItems.add(new ThemeGridUniqueItem(this));
		}
	}

	/**
	 * @brief 根据索引获取栅格单值专题图的子项。
	 * @param index 子项的索引值。
	 * @return 栅格单值专题图的指定的子项。
	 */
	public ThemeGridUniqueItem getItem(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getItem(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The bound is the native count, not the list size; the two agree as long as every change
		// goes through the methods of this class.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString( "index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Returns the stored wrapper itself, so repeated calls with the same index give the same
		// object.
		return (ThemeGridUniqueItem) this.m_gridUniqueItems.get(index);
	}

	/**
	 * @brief 获取栅格单值专题图中子项个数。
	 * @return 栅格单值专题图中子项的个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString( "getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_GetCount(getHandle());
	}

	/**
	 * @brief 获取单值专题图中无对应值时的显示的默认颜色。
	 * @return 表示默认颜色的 java.awt.Color 对象。
	 */
	public java.awt.Color getDefaultColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getDefaultColor()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int rgb = ThemeGridUniqueNative.jni_GetDefaultColor(getHandle());

		// With hasalpha true the top byte is read as alpha, so a translucent default color keeps
		// its alpha. For example, 0x80FF0000 gives red with alpha 128.
		return new java.awt.Color(rgb, true);
	}

	/**
	 * @brief 设置单值专题图中无对应值时的显示的默认颜色。
	 **/
	public void setDefaultColor(java.awt.Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDefaultColor(Color color)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString( "color",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// getRGB packs alpha and RGB into one int, the form getDefaultColor reads back.
		ThemeGridUniqueNative.jni_SetDefaultColor(getHandle(), color.getRGB());
	}

	/**
	 * @brief 为栅格单值专题图添加一个子项。
	 * @param item 栅格单值专题图子项。
	 * @return 若子项添加成功，则返回该子项的索引值；否则返回 -1。
	 **/
	public int add(ThemeGridUniqueItem item) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(ThemeGridUniqueItem item)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString( "item",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Duplicate unique values are rejected before locking. For example, adding 5.0 to a theme
		// that already has 5.0 throws IllegalArgumentException instead of returning -1.
		if (ThemeGridUniqueNative.jni_IsExist(this.getHandle(), item.getUnique())) {
			String message = InternalResource.loadString("item.getUnique()",
					"ThemeGridUnique_TheUniqueIsExist",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		// The native call takes its fields from a ThemeGridUniqueItem built from the caller's
		// item, not from the caller's object directly.
		ThemeGridUniqueItem themeGridUniqueItem = new ThemeGridUniqueItem(item);
		int index = ThemeGridUniqueNative.jni_Add(this.getHandle(),
				themeGridUniqueItem.getUnique(), themeGridUniqueItem
						.isVisible(), themeGridUniqueItem.getCaption(),
				themeGridUniqueItem.getColor().getRGB());
		// A wrapper is appended only when the native add returns an index, which keeps the list
		// size equal to the native count; -1 leaves both unchanged.
		if (index != -1) {
			this.m_gridUniqueItems.add(new ThemeGridUniqueItem(this));
		}
		m_lock.unlock();
		return index;
	}

	/**
	 * @brief 为栅格单值专题图插入一个子项。
	 * @param index 插入的位置，从 0 开始，当其等于子项的个数时，相当于添加（Add）。
	 * @param item 待插入栅格单值专题图子项。
	 * @return 若子项插入成功则返回 true；否则返回 false。
	 **/
	public boolean insert(int index, ThemeGridUniqueItem item) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"insert(int index, ThemeGridUniqueItem item)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		boolean isSucceed = false;
		int count = getCount();
		// Unlike getItem, index may equal count, which means append.
		if (index < 0 || index > count) {
			String message = InternalResource.loadString( "index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString( "item",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (ThemeGridUniqueNative.jni_IsExist(this.getHandle(), item.getUnique())) {
			String message = InternalResource.loadString("item.getUnique()",
					"ThemeGridUnique_TheUniqueIsExist",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		try {
			m_lock.lock();
			ThemeGridUniqueItem copyItem = new ThemeGridUniqueItem(item);
			// Appending goes through jni_Add. For example, with 3 items and index 3, the call
			// counts as a success only if the native side returns index 3.
			if (index == count) {
				int returnValue = ThemeGridUniqueNative.jni_Add(this.getHandle(),
						copyItem.getUnique(), copyItem.isVisible(),
						copyItem.getCaption(), copyItem.getColor().getRGB());
				if (returnValue == count) {
					isSucceed = true;
					this.m_gridUniqueItems.add(new ThemeGridUniqueItem(this));
				}
			} else {
				isSucceed = ThemeGridUniqueNative.jni_Insert(this.getHandle(), index,
						copyItem.getUnique(), copyItem.isVisible(), copyItem
								.getCaption(), copyItem.getColor().getRGB());
				// The wrapper is inserted at the same index, once the native insert succeeded, so
				// list order matches native order.
				if (isSucceed) {
					this.m_gridUniqueItems.add(index, new ThemeGridUniqueItem(this));
				}
			}
		} finally {
			m_lock.unlock();
		}
		return isSucceed;
	}

	/**
	 * @brief 移除指定索引值处的子项。
	 * @param index 指定的索引值，从 0 开始。
	 * @return 若子项移除成功则返回 true；否则返回 false。
	 **/
	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"remove(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString( "index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		// The wrapper is removed only after the native removal succeeded. ArrayList.remove(int)
		// moves later wrappers down one place, matching the indices getItem then checks.
		boolean isSucceed = ThemeGridUniqueNative.jni_Remove(this.getHandle(), index);
		if (isSucceed) {
			this.m_gridUniqueItems.remove(index);
		}
		m_lock.unlock();
		return isSucceed;
	}

	/**
	 * @brief 清除栅格单值专题图中的所有子项。
	 **/
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		// The native items are cleared first, then the wrappers. The null check covers a list
		// already dropped by clearHandle.
		ThemeGridUniqueNative.jni_Clear(getHandle());
		if (this.m_gridUniqueItems != null) {
			this.m_gridUniqueItems.clear();
		}
		m_lock.unlock();

	}

	/**
	 * @brief 制作默认的栅格单值专题图。
	 * @param dataset 需要制作专题图的栅格数据集。
	 * @param colorGradientType 默认值的颜色渐变模式。
	 * @return 创建成功返回一个栅格单值专题图；否则返回 null。
	 **/
	public static ThemeGridUnique makeDefault(DatasetGrid dataset,
			ColorGradientType colorGradientType) {
		if (dataset == null) {
			String message = InternalResource.loadString( "dataset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetGridHandle = InternalHandle.getHandle(dataset);
		if (datasetGridHandle == 0) {
			String message = InternalResource.loadString( "dataset",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only integer pixel formats are accepted: DOUBLE and SINGLE datasets throw
		// IllegalArgumentException.
		PixelFormat pixelFormat = dataset.getPixelFormat();
		if (pixelFormat == PixelFormat.DOUBLE
				|| pixelFormat == PixelFormat.SINGLE) {
			String message = InternalResource.loadString( "pixelFormat",
					"ThemeGridUnique_PixelFormatOnlyIntegerValid",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (colorGradientType == null) {
			// A null gradient type falls back to TERRAIN; the one-argument makeDefault relies on
			// this.
			colorGradientType = ColorGradientType.TERRAIN;
		}
		// The Java enum is passed as its native integer value from InternalEnum.
		long handle = ThemeGridUniqueNative.jni_MakeDefault(datasetGridHandle,
				InternalEnum.getUGCValue(colorGradientType));
		// A zero handle means the native side built no theme; this is reported as null, not as an
		// exception.
		if (handle == 0) {
			return null;
		}
		// The result is disposable, and the package constructor gives it one wrapper per generated
		// item.
		return new ThemeGridUnique(handle, true);
	}

	/**
	 * @brief 制作默认的栅格单值专题图。
	 * @param dataset 需要制作专题图的栅格数据集。
	 * @return 创建成功返回一个栅格单值专题图；否则返回 null。
	 **/
	public static ThemeGridUnique makeDefault(DatasetGrid dataset) {
		return makeDefault(dataset, null);
	}

	/**
	 * @brief 查询指定分段值对象的索引值。
	 * @param unique 用于查询的分段值。
	 * @return 指定分段值对象的索引值（从 0 开始），若不存在，则返回 -1。
	 **/
	public int indexOf(double unique) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"indexOf(double unique)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_IndexOf(getHandle(), unique);
	}

	/**
	 * @brief 实现栅格单值子项颜色的反序。
	 * @remarks 例如：当前的栅格单值专题图共分 5 段，颜色从 (0, 0, 0)～(255,
	 *          255 ,255)依次变化。调用该方法后，第一段颜色将变为 (255, 255,
	 *          255)，而最后一段颜色将为 (0, 0, 0)。
	 **/
	public void reverseColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"reverseColor()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		m_lock.lock();
		// Colors are reversed on the native side only; the wrappers need no change because the
		// item count stays the same.
		ThemeGridUniqueNative.jni_ReverseColor(getHandle());
		m_lock.unlock();
	}

	/**
	 * @brief 返回 ThemeGridUnique 对象的描述字符串。
	 * @return 返回 ThemeGridUnique 对象的字符串表达（描述）。
	 */
	public String toString() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"toString()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The output looks like {Count = 3,DefaultColor = java.awt.Color[r=0,g=0,b=0]} followed by
		// a newline; Color.toString does not show alpha.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("Count = ");
		buffer.append(getCount());
		buffer.append(",");
		buffer.append("DefaultColor = ");
		buffer.append(getDefaultColor().toString());
		buffer.append("}\n");
		return buffer.toString();
	}

	/**
	 * @brief 释放 ThemeGridUnique 对象所占的资源。
	 */
	public void dispose() {
		// Wrappers created with isDisposable false refuse disposal.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the object is already disposed, so a second dispose() does nothing.
		if (getHandle() != 0) {
			ThemeGridUniqueNative.jni_Delete(getHandle());
			// Drops the wrappers and zeroes the handle after the native delete, so later calls
			// throw instead of using a freed handle.
			this.clearHandle();
		}
	}

	/**
	 * @brief 通过 XML 字符串设置该栅格单值专题图的信息。
	 * @param XMLstring XML 字符串。
	 * @return 设置成功则返回 true，否则，返回 false。
	 */
	public boolean fromXML(String XMLstring) {
		boolean result = false;
		try {
			m_lock.lock();
			// The base class loads the XML into the native theme, and the item count may change,
			// so on success the wrappers are rebuilt from scratch.
			result = super.fromXML(XMLstring);
			if (result) {
				if (this.m_gridUniqueItems != null) {
					this.m_gridUniqueItems.clear();
				}
				// The count is read after loading. For example, XML with 7 items gives 7 wrappers,
				// whatever the list held before; on false the old list is kept.
				int count = this.getCount();
				for (int i = 0; i < count; i++) {
					this.m_gridUniqueItems.add(new ThemeGridUniqueItem(this));
				}
			}
		} finally {
			m_lock.unlock();
		}
		return result;
	}

	/**
	 * @brief 清空 ThemeGridUnique 对象的句柄。
	 * @remarks 调用该函数将 ThemeGridUnique 的句柄置为空，使 ThemeGridUnique 成为无效状态。
	 */
	protected void clearHandle() {
		if (this.m_gridUniqueItems != null) {
			this.m_gridUniqueItems.clear();
			this.m_gridUniqueItems = null;
		}
		// Zeroing the handle is what makes the handle checks in the other methods throw.
		setHandle(0L);
	}

	/**
	 * @brief 得到所有子项的集合列表 。 
	 * @return 得到的所有子项的集合列表。
	 */
	ArrayList getGridUniqueItemsList() {
		// Returns the live list, not a copy; the copy constructor reads only its size.
		return this.m_gridUniqueItems;
	}

	/**
	 * @brief 设置栅格单值专题图空值的颜色是否透明。
	 * @param bSpecialValueTransparent 是否透明。
	 */		
	public void setSpecialValueTransparent(boolean bSpecialValueTransparent){
		if(getHandle()==0){
			String message=InternalResource.loadString("setSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);		
		}		
		// While a layer is attached, the value goes to the layer's native object and the field is
		// left untouched. A layer whose handle is zero drops the value.
		if(m_layer!=null){
			long layerHandle= InternalHandle.getHandle(m_layer);
			if(layerHandle!=0){
				LayerNative.jni_SetSpecialValueTransparent(layerHandle,bSpecialValueTransparent);
			}
		}
		else{
			m_isSpecialValueTransparent=bSpecialValueTransparent;
		}
	}
	
 	/**
	 * @brief 获取栅格单值专题图空值的颜色是否透明。
 	 * @remarks true:空值为透明色，此时不需要调用setSpecialValueColor()进行设置空值的颜色
 	 * @return 如果栅格单值专题图空值的颜色是否透明，返回true，否则返回 false。
	 */
	public boolean isSpecialValueTransparent() {
	    if(getHandle()==0){
	    	String message=InternalResource.loadString("isSpecialValueTransparent()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	throw new IllegalStateException(message);		
	    }		
	    boolean result=false;
		if(m_layer!=null){
			long layerHandle= InternalHandle.getHandle(m_layer);
			if(layerHandle!=0){
				// With a layer whose handle is zero, the result stays false; it does not fall back
				// to the field.
				result= LayerNative.jni_GetSpecialValueTransparent(layerHandle);
			}
		}
		else{
			result=m_isSpecialValueTransparent;
		}
		return result;
	}

	/**
	 * @deprecated 使用setThemeSpecialValue代替
	 * @brief 设置栅格值在该特定范围内视为栅格的空值（不可见）。
	 * @param nSpecialValue 空值对应的栅格范围。
	 */	
	@Deprecated
	public void setSpecialValue(int nSpecialValue){
		// The int widens to double without loss.
		setThemeSpecialValue(nSpecialValue);
	}
	
 	
	/**
	 * @deprecated 使用getThemeSpecialValue代替
	 * @brief 获取栅格单值专题图空值。
 	 * @return 指定空值对应的栅格范围。
	 */
	@Deprecated
	public int GetSpecialValue() {
	    // The cast truncates toward zero, so a stored -9999.6 reads back as -9999.
	    return (int) getThemeSpecialValue();
	}
	/**
	 * @brief 设置栅格值在该特定范围内视为栅格的空值（不可见）。
	 * @param specialValue 指定空值对应的栅格范围。
	 */
	public void setThemeSpecialValue(double specialValue){		
	    if(getHandle()==0){
	    	String message=InternalResource.loadString("setThemeSpecialValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	throw new IllegalStateException(message);		
	    }		
		// Uses the same routing as setSpecialValueTransparent: layer first, field only when there
		// is no layer.
		if(m_layer!=null){
			long layerHandle= InternalHandle.getHandle(m_layer);
			if(layerHandle!=0){
				LayerNative.jni_setGridSpecialValue(layerHandle,specialValue);
			}
		}
		else{
			m_specialValue=specialValue;
		}	
	}	
	/**
	 * @brief 获取栅格单值专题图空值。
 	 * @return 指定空值对应的栅格范围。
	 */
	public double getThemeSpecialValue() {
	    if(getHandle()==0){
	    	String message=InternalResource.loadString("getThemeSpecialValue()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	throw new IllegalStateException(message);		
	    }		
	    double result=0;
		if(m_layer!=null){
			long layerHandle= InternalHandle.getHandle(m_layer);
			if(layerHandle!=0){
				// With a layer whose handle is zero, 0 is returned, not m_specialValue.
				result= LayerNative.jni_getGridSpecialValue(layerHandle);
			}
		}
		else{
			result=m_specialValue;
		}
		return result;
	}
	
    /**
	 * @brief 设置空值数据的颜色
	 * @remarks 默认情况下，栅格值为空值的栅格数据为一种颜色。使用ThemeGridUnique对象的setSpecialValueTransparent
	 * 方法来设置是否为透明色。如果setSpecialValueTransparent不设为true，则多图层叠加后将显示该颜色的空值数据。
	 * @param value 栅格值为空值的栅格图层中的所有栅格像素的颜色。
	 */
    public void setSpecialValueColor(java.awt.Color value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "setSpecialValueColor(Color value)",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (m_layer != null) {
            long layerHandle = InternalHandle.getHandle(m_layer);
            if (layerHandle != 0) {
                LayerNative.jni_SetGridSpecialValueColor(layerHandle,
                        value.getRGB());
            }
        }
        // The field is updated even when the layer took the value, so getSpecialValueColor has a
        // fallback; the new Color keeps the alpha.
        m_specialValueColor = new java.awt.Color(value.getRGB(), true);
    }
    
    /**
	 * @brief 获取空值数据的颜色
	 * @remarks 空值数据的颜色
	 * @return java.awt.Color 值，空值数据的颜色
	 */
    public java.awt.Color getSpecialValueColor() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getSpecialValueColor()",
                    "Handle_ObjectHasBeenDisposed",
                    "mapping_resources");
            throw new IllegalStateException(message);
        }
        // The layer's color wins when its handle is nonzero. Otherwise the field is returned,
        // unlike getThemeSpecialValue, which returns 0 for a zero layer handle.
        if (m_layer != null) {
            long layerHandle = InternalHandle.getHandle(m_layer);
            if (layerHandle != 0) {
                int argb = LayerNative.jni_GetGridSpecialValueColor(layerHandle);
                return new java.awt.Color(argb, true);
            }
        }
        return m_specialValueColor;
    }
}
