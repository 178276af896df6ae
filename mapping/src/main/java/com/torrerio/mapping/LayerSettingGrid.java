/*
 * Holds the display settings of a grid layer in one of two modes fixed at construction. In bound
 * mode, each accessor checks the owning layer, most of them by its native handle, then reads or
 * writes that layer through LayerNative. In detached mode the values live only in this object's
 * fields. The value setters store into the field in both modes, and the copy constructor turns
 * either mode into a detached copy by reading through the source's getters. Detached instances own
 * a color table and a color dictionary that finalize releases; bound instances fetch theirs from
 * the layer on first read. clearHandle drops the binding, after which the guarded bound accessors
 * throw IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.Colors;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;

import java.awt.Color;

/**
 * @brief 栅格图层显示设置类。 该类用来设置栅格图层的显示模式、拉伸类型、色彩映射等相关参数。
 */
public class LayerSettingGrid extends LayerSetting {
	/**
	 * Color table wrapper. Detached instances create it in the constructor and own it. Bound
	 * instances leave it null until getColorTable fetches the layer's table. clearHandle sets it
	 * back to null.
	 */
	private Colors m_colorTable = null;
	/**
	 * Color dictionary wrapper with the same lifecycle as m_colorTable: created up front when
	 * detached, fetched on the first getColorDictionary when bound, and nulled by clearHandle.
	 */
	private ColorDictionary m_clrDict = null;
	/**
	 * Layer this instance is bound to, null when detached or after clearHandle. Its handle is the
	 * first argument of every LayerNative call in this class.
	 */
	private Layer m_layer = null;
	/**
	 * Used only to build the ImageStretchOption and to gate setImageStretchOption, which refuses
	 * to run while this or m_layer is null.
	 */
	private Layers m_layers = null;
	/**
	 * Mode switch: true only from the package constructor. Nothing in this class resets it, so
	 * after clearHandle the instance stays in bound mode without a layer, and its guarded
	 * accessors throw.
	 */
	boolean isOwnerLayer = false;
	boolean is_set = false;// 是否设置过特殊值

	/**
	 * Brightness and contrast start at 0, and their setters keep them within -100..100 inclusive.
	 */
	private int m_Brightness = 0;
	private int m_Contrast = 0;
	/**
	 * setOpaqueRate keeps this within 0..100 inclusive, and it starts at 100.
	 */
	private int m_OpaqueRate = 100;
	private boolean m_isColorDictionaryAutoInterpolation = true;
	private ImageInterpolationMode m_ImageInterpolationMode = ImageInterpolationMode.NEARESTNEIGHBOR;
	/**
	 * The public constructors start with this null, so on a detached instance made by the default
	 * constructor getImageStretchOption throws until a copy from another settings object supplies
	 * an option.
	 */
	private ImageStretchOption m_imageStretchOption =null;
	private ImageDisplayMode m_imageDisplayMode =ImageDisplayMode.STRETCHED;
	/**
	 * Has no initializer, so a detached instance reports 0.0 until setSpecialValue is called.
	 */
	private double m_specialValue;
	/**
	 * This field and the ones below are the detached-mode values. Bound getters read the layer
	 * instead, and only some of them write the result back here.
	 */
	private Color m_specialValueColor = Color.black;
	private boolean m_SpecialValueTransparent = false;
	private boolean m_transparentColorEnabled = false;
	private Color m_transparentColor = Color.black;
	/**
	 * setTransparentColorTolerance keeps this within 0..255 inclusive.
	 */
	private int m_transparentColorTolerance = 0;
	private boolean m_isBackgroundReplace = false;
	private double m_backgroundValue = 0;
	private Color m_backgroundReplaceColor = Color.white;
	private boolean m_backgroundTransparent = false;

	/**
	 * Builds a detached instance that owns its color table and dictionary. Each temporary wrapper
	 * is marked non-disposable so its native object outlives the temporary, and its handle is then
	 * rewrapped into the field. finalize later switches disposal back on and releases both.
	 */
	public LayerSettingGrid() {
		Colors colors = new Colors();
		InternalHandleDisposable.setIsDisposable(colors, false);// 临时变量，析构在这个类里面完成
		m_colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
		ColorDictionary colorDict = new ColorDictionary();
		InternalHandleDisposable.setIsDisposable(colorDict, false);
		m_clrDict = InternalColorDict.createInstance(InternalHandle.getHandle(colorDict));
		isOwnerLayer = false;
	} 
	/**
	 * Produces a detached copy of rhs whether rhs is bound or not. Values are read through rhs's
	 * getters, so a bound rhs contributes the layer's current native values rather than its cached
	 * fields.
	 */
	public LayerSettingGrid(LayerSettingGrid rhs) {
		if (rhs == null) {
			String info = InternalResource.loadString("layerSettingGrid", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// A bound rhs whose layer is gone would make the getters below throw
		// IllegalStateException. These two checks reject it first, as a bad argument instead.
		if (rhs.isOwnerLayer && rhs.m_layer == null) {
			String info = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		if (rhs.isOwnerLayer && InternalHandle.getHandle(rhs.m_layer) == 0) {
			String info = InternalResource.loadString("layerSettingGrid", "Global_OwnerHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// For a bound rhs, getColorTable may fetch the table from its layer first. The copy is
		// then wrapped the same way as in the default constructor, so this instance owns it.
		Colors colors = new Colors(rhs.getColorTable());// 深拷贝
		InternalHandleDisposable.setIsDisposable(colors, false);// 临时变量，句柄交给本类管理
		m_colorTable = InternalColors.createInstance(InternalHandle.getHandle(colors), false);
		ColorDictionary dict = new ColorDictionary(rhs.getColorDictionary());
		InternalHandleDisposable.setIsDisposable(dict, false);
		m_clrDict = InternalColorDict.createInstance(InternalHandle.getHandle(dict));
		// Keeps both temporaries reachable until after their handles have been wrapped, so they
		// are not collected while the handles are still being taken over.
		InternalHandleDisposable.makeSureNativeObjectLive(colors);
		InternalHandleDisposable.makeSureNativeObjectLive(dict);
		m_specialValueColor = rhs.getSpecialValueColor();
		m_specialValue = rhs.getSpecialValue();
		is_set = rhs.is_set;
		m_Brightness = rhs.getBrightness();
		m_Contrast = rhs.getContrast();
		m_OpaqueRate = rhs.getOpaqueRate();
		m_SpecialValueTransparent = rhs.isSpecialValueTransparent();
		// The copy is detached, and m_layer and m_layers keep their null defaults.
		isOwnerLayer = false;
		// The copy holds the same ImageStretchOption instance as rhs, not a new one. An unbound
		// rhs hands on its own field, which may be null, where its getter would throw.
		m_imageStretchOption = rhs.isOwnerLayer ? rhs.getImageStretchOption() : rhs.m_imageStretchOption;
		m_imageDisplayMode = rhs.getDisplayMode();
		m_transparentColorTolerance = rhs.getTransparentColorTolerance();
		m_transparentColorEnabled = rhs.isTransparentColorEnabled();
		m_transparentColor = rhs.getTransparentColor();
		m_isBackgroundReplace = rhs.isBackgroundReplace();
		m_backgroundValue = rhs.getBackgroundValue();
		m_backgroundReplaceColor = rhs.getBackgroundColor();
		m_backgroundTransparent = rhs.isBackgroundTransparent();
		m_isColorDictionaryAutoInterpolation = rhs.isColorDictionaryAutoInterpolation();
		m_ImageInterpolationMode = rhs.getImageInterpolationMode();
	}

	/**
	 * Binds to a layer. The color table and dictionary stay null until first read. The stretch
	 * option is created here whatever the dataset type, unlike the lazy path in
	 * getImageStretchOption, which requires a dataset whose class is exactly DatasetGrid.
	 */
	LayerSettingGrid(Layer layer, Layers layers) {
		m_layer = layer;
		m_layers = layers;
		isOwnerLayer = true;
		m_imageStretchOption = new ImageStretchOption(layer,layers);
	}

	/**
	 * @brief 返回栅格图层专属的风格设置类型。
	 * @return 栅格图层专属的风格设置类型。
	 */
	@Override
	public LayerSettingType getType() {
		// The result never depends on the layer. The checks only make a disposed bound instance
		// fail here as it does in the other accessors.
		if (isOwnerLayer && m_layer == null) {
			String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer && InternalHandle.getHandle(m_layer) == 0) {
			String info = InternalResource.loadString("getType()", "Global_OwnerHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return LayerSettingType.GRID;
	}

	/**
	 * @brief 返回栅格色带对象。
	 * @return 栅格色带对象。
	 */
	public Colors getColorTable() {
		// Detached instances return their own table. Bound instances fetch the layer's table once
		// and cache the wrapper. If the layer returns a zero handle the field stays null, so this
		// returns null and the fetch is tried again on the next call.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getColorTable()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getColorTable()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			if (m_colorTable == null) {
				long handleColor = LayerNative.jni_GetColorTable( layerHandle);
				if (handleColor != 0) {
					m_colorTable = InternalColors.createInstance(handleColor, false);
				}
			}
		}
		return m_colorTable;
	}

	/**
	 * @brief 设置栅格色带。
	 * @param colorTable
	 *            指定栅格色带
	 */
	public void setColorTable(Colors colorTable) {

		// Owner checks come before the argument check, so a disposed bound instance reports the
		// disposed state even when colorTable is also invalid.
		long handle = 0;
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setColorTable(Colors colorTable)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			handle = InternalHandle.getHandle(m_layer);
			if (handle == 0) {
				String info = InternalResource.loadString("setColorTable(Colors colorTable)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
		}

		// A wrapper whose handle is zero is rejected the same way as null.
		if (colorTable == null || InternalHandle.getHandle(colorTable) == 0) {
			String info = InternalResource.loadString("colorTable", "LayerSettingGrid_InvalidColors",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The table actually stored or handed to the layer is this copy, never the caller's
		// object.
		Colors colorTableTemp = new Colors(colorTable);
		long colorTableTmpHandle = InternalHandle.getHandle(colorTableTemp);
		if (isOwnerLayer) {
			// The value this returns is discarded, and m_colorTable is not touched on the bound
			// path.
			LayerNative.jni_GetColorTable(  handle);// 先取出图层当前的色带
			LayerNative.jni_SetColorTable( handle, colorTableTmpHandle);
		} else {
			// The field is null here only after clearHandle has run. In that case the copy's
			// handle is wrapped directly instead of being swapped into an existing wrapper.
			if (m_colorTable == null) {
				m_colorTable = InternalColors.createInstance(colorTableTmpHandle, false);
			} else {
				// 修改了句柄，就应该设置为不可析构
				InternalHandleDisposable.setIsDisposable(colorTableTemp, false);// 假如这个totemp是可析构的，完成后就会释放句柄分配的内存，
				// 照成本来切换了的句柄，结果内存被释放了
				InternalColors.changeHandle(m_colorTable, colorTableTmpHandle);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(colorTableTemp);// 要先用完handle才能析构要不handle没了。

	}

	/**
	 * @brief 返回栅格颜色字典对象。
	 * @return 栅格颜色字典对象。
	 */
	public ColorDictionary getColorDictionary() {
		// Same lookup as getColorTable. Detached returns the owned dictionary; bound fetches once
		// through jni_GetColorDictTable and caches the result. A zero handle leaves the result
		// null and the fetch is retried on the next call.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getColorDictionary()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getColorDictionary()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			if (m_clrDict == null) {
				long handleclr = LayerNative.jni_GetColorDictTable(layerHandle);
				if (handleclr != 0) {
					m_clrDict = InternalColorDict.createInstance(handleclr);
				}
			}
		}
		return m_clrDict;
	}

	/**
	 * @brief 设置栅格颜色字典，以支持查询或是修改颜色字典对象 。
	 * @param clrDict
	 *            栅格颜色字典。
	 */
	public void setColorDictionary(ColorDictionary clrDict) {
		// Mirrors setColorTable step for step: owner checks, then the argument check, then a copy
		// of clrDict. The copy is either handed to the layer or wrapped or swapped into m_clrDict.
		long handle = 0;
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setColorDictionary(ColorDict clrDict)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			handle = InternalHandle.getHandle(m_layer);
			if (handle == 0) {
				String info = InternalResource.loadString("setColorDictionary(ColorDict clrDict)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
		}

		if (clrDict == null || InternalHandle.getHandle(clrDict) == 0) {
			String info = InternalResource.loadString("setColorDictionary",
					"LayerSettingGrid_InvalidColorDictionary", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		ColorDictionary clrDictTmp = new ColorDictionary(clrDict);
		long clrDictTmpHandle = InternalHandle.getHandle(clrDictTmp);

		if (isOwnerLayer) {
			LayerNative.jni_GetColorDictTable( handle);// 先取出图层当前的颜色字典
			LayerNative.jni_SetColorDictTable( handle, clrDictTmpHandle);
		} else {
			if (m_clrDict == null) {
				m_clrDict = InternalColorDict.createInstance(clrDictTmpHandle);
			} else {
				// 修改了句柄，就应该设置为不可析构
				InternalHandleDisposable.setIsDisposable(clrDictTmp, false);// 假如这个totemp是可析构的，完成后就会释放句柄分配的内存，
																			// 照成本来切换了的句柄，结果内存被释放了
				InternalColorDict.changeHandle(m_clrDict, clrDictTmpHandle);
			}
		}
		// The copy must stay reachable until the layer or m_clrDict has taken its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(clrDictTmp);
	}

	/**
	 * @brief 返回栅格特殊值颜色。此项用来设置当显示在三维地图时进行转换判断的匹配值，以颜色的形式描述。
	 * @return 栅格特殊值颜色。
	 */
	public Color getSpecialValueColor() {
		// Bound reads build a new Color from the layer's ARGB int on every call and leave
		// m_specialValueColor unchanged.
		if (isOwnerLayer && m_layer == null) {
			String info = InternalResource.loadString("getSpecialValueColor()",
					"Global_OwnerHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getSpecialValueColor()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			int argb = LayerNative.jni_GetGridSpecialValueColor(layerHandle);
			// The true flag keeps the alpha byte. For example, 0x80FF0000 comes back as red with
			// alpha 128.
			return new Color(argb, true);
		} else {
			return m_specialValueColor;
		}

	}

	/**
	 * @brief 设置栅格特殊值颜色。此项用来设置当显示在3D球模式进行转换判断的匹配值，以颜色的形式描述。
	 *        <p>
	 *        相关连接 {@link Color}
	 */
	public void setSpecialValueColor(Color value) {
		// When bound, the native write comes before the field update, so a failed owner check
		// leaves both unchanged. A null value throws NullPointerException at getRGB in either
		// mode.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setSpecialValueColor(Color value)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValueColor(Color value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_SetGridSpecialValueColor(layerHandle, value.getRGB());
		}
		// Rebuilding from getRGB with the alpha flag keeps the caller's full ARGB, including
		// alpha, in detached mode too.
		m_specialValueColor = new Color(value.getRGB(), true);
	}

	/**
	 * @brief 返回栅格特殊值。
	 * @return 栅格特殊值。
	 */
	public double getSpecialValue() {
		// Bound reads refresh the cached m_specialValue from the layer before returning it.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getSpecialValue()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getSpecialValue()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_specialValue = LayerNative.jni_getGridSpecialValue(layerHandle);
		}
		return m_specialValue;
	}

	/**
	 * @brief 设置栅格特殊值。
	 *        <p>
	 *        相关连接 {@link #setSpecialValueColor(Color)}<br> {@link #setSpecialValueTransparent(boolean)}
	 */
	public void setSpecialValue(double value) {
		// When bound, the native write comes first, so a disposed layer leaves m_specialValue and
		// is_set unchanged.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setSpecialValue(double value)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValue(double value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_setGridSpecialValue(layerHandle, value);
		}
		// is_set stays true from here on; nothing in this package resets it.
		this.is_set = true;// 只要是这个set了，就认为set过了。至于是不是设值为零啊之类的交由底层处理
		m_specialValue = value;
	}

	/**
	 * @brief 返回影像亮度。
	 * @return 影像亮度。
	 */
	public int getBrightness() {
		// Bound reads refresh m_Brightness from the layer, so the field holds the last value seen.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getBrightness()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getBrightness()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_Brightness = LayerNative.jni_GetBrightness(layerHandle);
		}
		return m_Brightness;
	}

	/**
	 * @brief 设置影像亮度。
	 * @param brightness
	 *            影像亮度。
	 */
	public void setBrightness(int brightness) {
		// The range -100..100 inclusive is checked before the mode check, and a violation raises
		// IllegalStateException. For example, 101 fails while -100 and 100 pass, and a failed call
		// changes neither the layer nor the field.
		if (brightness < -100 || brightness > 100) {
			String info = InternalResource.loadString("brightness", "GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setBrightness(int brightness)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setBrightness(int brightness)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_setBrightness(layerHandle, brightness);
		}
		m_Brightness = brightness;
	}

	/**
	 * @brief 返回影像对比度。
	 * @return 影像对比度。
	 */
	public int getContrast() {
		// Bound reads refresh m_Contrast from the layer before returning it.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getContrast()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getContrast()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_Contrast = LayerNative.jni_GetContrast(layerHandle);
		}
		return m_Contrast;
	}

	/**
	 * @brief 设置影像对比度。
	 * @param contrast
	 *            影像对比度。
	 */
	public void setContrast(int contrast) {
		// Same rule as setBrightness: for example, 150 throws before the layer or the field is
		// touched.
		if (contrast < -100 || contrast > 100) {
			String info = InternalResource.loadString("contrast", "GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setContrast(int contrast)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setContrast(int contrast)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_setContrast(layerHandle, contrast);
		}
		m_Contrast = contrast;
	}
	/**
	 * @brief 返回影像不透明度。
	 * @return 影像不透明度。
	 */
	public int getOpaqueRate( ) {
		// Bound reads refresh m_OpaqueRate from the layer.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getOpaqueRate()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getOpaqueRate()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_OpaqueRate = LayerNative.jni_GridGetOpaqueRate(layerHandle);
		}
		return m_OpaqueRate;
	}
	/**
	 * @brief 设置影像不透明度。
	 * @param opaqueRate
	 *            影像不透明度。
	 */
	public void setOpaqueRate(int opaqueRate) {
		// Accepts 0..100 inclusive. For example, 0 and 100 pass, while -1 and 101 throw
		// IllegalStateException before any write.
		if (opaqueRate < 0 || opaqueRate > 100) {
			String info = InternalResource.loadString("contrast", "GlobalArgument_OutOfBounds",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setOpaqueRate(int opaqueRate)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setOpaqueRate(int opaqueRate)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_SetGridOpaqueRate(layerHandle, opaqueRate);
		}
		m_OpaqueRate = opaqueRate;
	}
	/**
	 * @brief 返回一个值，该值指示栅格数据的特殊值是否透明。
	 * @return 如果对于特殊值的栅格，影像模式下不显示返回true；否则返回false。
	 */
	public boolean isSpecialValueTransparent() {
		// When bound, the flag comes from the layer's raster back-transparency setting and is
		// cached in the field.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("isSpecialValueTransparent()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("isSpecialValueTransparent()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_SpecialValueTransparent = LayerNative.jni_GetRasterIsBackTransparent(layerHandle);
		}
		return m_SpecialValueTransparent;
	}

	/**
	 * @brief 设置栅格特殊值是否透明，默认不透明。
	 *        <p>
	 *        相关连接 {@link #setSpecialValue(double)} {@link #setSpecialValueColor(Color)}
	 * @param specialValueTransparent
	 *            如果要使特殊值在影像模式下不显示则为true，否则为false。
	 */
	public void setSpecialValueTransparent(boolean specialValueTransparent) {

		// Writes the same native flag that isSpecialValueTransparent reads back.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setSpecialValueTransparent(boolean specialValueTransparent)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setSpecialValueTransparent(boolean specialValueTransparent)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_SetRasterBackTransparent(layerHandle, specialValueTransparent);
		}
		m_SpecialValueTransparent = specialValueTransparent;
	}

	/**
	 * @brief 返回一个值，该值指示栅格数据的颜色字典是否动态插值。
	 * @return 颜色字典是否动态插值。
	 */
	public boolean isColorDictionaryAutoInterpolation() {
		// Starts as true when detached. Bound reads refresh the cached value from the layer.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("isColorDictionaryAutoInterpolation()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("isColorDictionaryAutoInterpolation()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			m_isColorDictionaryAutoInterpolation = LayerNative.jni_IsColorDictionaryAutoInterpolation(layerHandle);
		}
		return m_isColorDictionaryAutoInterpolation;
	}

	/**
	 * @brief 设置栅格数据的颜色字典是否动态插值。
	 *        <p>
	 *        默认值：true
	 * @param autoInterpolation
	 *            如果要认为栅格数据是颜色字典动态插值则为true，否则为false。
	 */
	public void setColorDictionaryAutoInterpolation(boolean autoInterpolation) {
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString(
						"setColorDictionaryAutoInterpolation(boolean specialValueTransparent)",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString(
						"setColorDictionaryAutoInterpolation(boolean specialValueTransparent)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			LayerNative.jni_SetColorDictionaryAutoInterpolation(layerHandle, autoInterpolation);
		}
		m_isColorDictionaryAutoInterpolation = autoInterpolation;
	}

	/**
	 * @brief 未关联图层时析构颜色表和颜色字典。
	 */
	@Override
	protected void finalize() {
		// Releases only detached state: while m_layer is set, the wrappers are left alone. After
		// clearHandle both fields are null, so nothing is released. Disposal is switched on before
		// each dispose call so the call releases the native object.
		if (m_layer == null && m_colorTable != null) {
			InternalHandleDisposable.setIsDisposable(m_colorTable, true);
			m_colorTable.dispose();
		}
		if (m_layer == null && m_clrDict != null) {
			InternalHandleDisposable.setIsDisposable(m_clrDict, true);
			m_clrDict.dispose();
		}
	}

	/**
	 * @brief 清空句柄。
	 */
	@Override
	void clearHandle() {
		// Clears the wrappers' handles without disposing them and forgets the layer. isOwnerLayer
		// keeps its value, so a bound instance afterwards throws from its guarded accessors, and
		// finalize finds nothing to release.
		if (m_colorTable != null) {
			InternalColors.clearHandle(m_colorTable);
			m_colorTable = null;
		}
		if (m_clrDict != null) {
			InternalColorDict.clearHandle(m_clrDict);
			m_clrDict = null;
		}
		m_layer = null;
		m_layers = null;
	}

	/**
	 * @brief 返回图像显示插值模式。
	 * @return 图像显示插值模式。
	 */
	public ImageInterpolationMode getImageInterpolationMode() {
		// The layer's integer code is mapped back to the enum through InternalEnum and cached in
		// the field.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("getImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			int value =LayerNative.jni_GetImageInterpolationMode(layerHandle);
			m_ImageInterpolationMode=(ImageInterpolationMode) InternalEnum.parseUGCValue(ImageInterpolationMode.class, value);
		}
		return m_ImageInterpolationMode;
	}

	/**
	 * @brief 设置图像显示插值模式。
	 * @param value
	 *            指定的图像显示插值模式。
	 * @see com.torrerio.mapping.ImageInterpolationMode
	 */
	public void setImageInterpolationMode(ImageInterpolationMode value) {
		// When bound, the enum is converted to the native integer code before the write. When
		// detached, the value is stored without any check.
		if (isOwnerLayer) {
			if (m_layer == null) {
				String info = InternalResource.loadString("setImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setImageInterpolationMode()",
						"Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			
			LayerNative.jni_SetImageInterpolationMode(layerHandle, InternalEnum.getUGCValue(value));
		}
		m_ImageInterpolationMode=value;
	}
	/**
	 * @brief 返回图层所对应数据集的拉伸处理选项。
	 * @return 栅格拉伸处理选项。
	 */
	public ImageStretchOption getImageStretchOption() {
		// Bound: the option is created lazily only when the layer's dataset exists, has a live
		// handle and is exactly DatasetGrid; class equality means a subclass does not qualify.
		// Otherwise null is returned, and the layer handle itself is not checked here. Detached: a
		// missing option raises IllegalArgumentException instead of returning null.
		if (isOwnerLayer) {
			if (m_imageStretchOption == null && m_layer != null && m_layers != null) {
				Dataset dataset = m_layer.getDataset();//只有grid才创建
				// When the dataset is not supported, the field stays null and the method returns
				// null. setImageStretchOption turns that null into UnsupportedOperationException.
				if (dataset == null || InternalHandle.getHandle(dataset)==0||!dataset.getClass().equals(DatasetGrid.class)) {
					//不支持此接口
				}else {
					m_imageStretchOption = new ImageStretchOption(m_layer, m_layers);
				}
			}
			return m_imageStretchOption;
		} else {

			if (m_imageStretchOption == null) {
				String info = InternalResource.loadString(
						"getImageStretchOption",
						"Global_ArgumentNull", "mapping_resources");
				throw new IllegalArgumentException(info);
			} 
			return m_imageStretchOption;
		}
	}

	/**
	 * @brief 设置图层所对应数据集的拉伸处理选项。
	 * @param imageStretchOption
	 *            栅格拉伸处理选项实例。
	 * @see com.torrerio.mapping.ImageStretchOption
	 */
	public void setImageStretchOption(ImageStretchOption imageStretchOption) {
		// Needs both m_layer and m_layers, so a detached instance or a cleared one throws
		// IllegalStateException here.
		if (m_layer == null || m_layers == null) {
			String info = InternalResource.loadString(
					"setImageStretchOption(ImageStretchOption imageStretchOption)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		} else {
			// Calling the getter also runs its lazy creation, so m_imageStretchOption is non-null
			// once this check passes.
			if (getImageStretchOption()==null) {
				String info = InternalResource.loadString(
						"setImageStretchOption(ImageStretchOption imageStretchOption)",
						"Layer_UnsupportedOperationOfSetAdditionalSetting", "mapping_resources");
				throw new UnsupportedOperationException(info);
			}else if(imageStretchOption==null){
				String info = InternalResource.loadString(
						"imageStretchOption",
						"Global_ArgumentNull", "mapping_resources");
				throw new IllegalArgumentException(info);
			}
			// The settings are copied field by field into the existing option instead of replacing
			// it. Anyone holding the object returned by getImageStretchOption therefore sees the
			// new values.
			m_imageStretchOption.setStretchType(imageStretchOption.getStretchType());
			m_imageStretchOption.setStandardDeviationStretchFactor(imageStretchOption.getStandardDeviationStretchFactor());
			m_imageStretchOption.setGaussianStretchRatioFactor(imageStretchOption.getGaussianStretchRatioFactor());
			m_imageStretchOption.setGaussianStretchMiddleFactor(imageStretchOption.isGaussianStretchMiddleFactor());
			m_imageStretchOption.setStandardHistograms(imageStretchOption.getStandardHistograms());
			m_imageStretchOption.setPercentClipStretchMaxPercent(imageStretchOption.getPercentClipStretchMaxPercent());
			m_imageStretchOption.setPercentClipStretchMinPercent(imageStretchOption.getPercentClipStretchMinPercent());
			m_imageStretchOption.setPercentClipRedBandMinValue(imageStretchOption.getPercentClipRedBandMinValue());
			m_imageStretchOption.setPercentClipRedBandMaxValue(imageStretchOption.getPercentClipRedBandMaxValue());
			m_imageStretchOption.setPercentClipGreenBandMinValue(imageStretchOption.getPercentClipGreenBandMinValue());
			m_imageStretchOption.setPercentClipGreenBandMaxValue(imageStretchOption.getPercentClipGreenBandMaxValue());
			m_imageStretchOption.setPercentClipBlueBandMinValue(imageStretchOption.getPercentClipBlueBandMinValue());
			m_imageStretchOption.setPercentClipBlueBandMaxValue(imageStretchOption.getPercentClipBlueBandMaxValue());
		
			
		}
	}
	/**
	 * @brief 返回图像显示模式。
	 * @return 图像显示模式。 默认值：ImageDisplayMode.STRETCHED
	 */
	public ImageDisplayMode getDisplayMode() {
		// Bound reads decode the layer's integer through InternalEnum and do not cache it. A
		// detached instance returns the field, which is STRETCHED unless it has been set.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getDisplayMode()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			int value = LayerNative.jni_GetImageDisplayMode(layerHandle);
			return (ImageDisplayMode) InternalEnum.parseUGCValue(ImageDisplayMode.class, value);
		} else {
			return m_imageDisplayMode;
		}
	}
	/**
	 * @brief 设置图像显示模式
	 * @param displayMode
	 *            图像显示模式。 默认值：ImageDisplayMode.STRETCHED
	 */
	public void setDisplayMode(ImageDisplayMode displayMode) {
		// When bound, the dataset must pass instanceof DatasetGrid, so subclasses are accepted,
		// unlike the exact class test in getImageStretchOption. Any other dataset, including null,
		// throws IllegalStateException before the field changes.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setDisplayMode(ImageDisplayMode displayMode)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			if (m_layer.getDataset() instanceof DatasetGrid) {
				LayerNative.jni_SetImageDisplayMode(layerHandle, displayMode.value());
			} else {
				String info = InternalResource.loadString("setDisplayBandIndexes(int[] bandIndexes)",
						"LayerSettingImage_ThisOperationIsAvailableForMultibandsDataOnly",
						"mapping_resources");
				throw new IllegalStateException(info);
			}
		}
		m_imageDisplayMode=displayMode;
	}

	/**
	 * @brief 返回图像透明色
	 * @return 图像透明色。
	 */
	public Color getTransparentColor() {
		// Bound reads return a fresh Color decoded from the layer's ARGB with alpha kept, and
		// m_transparentColor is left as it was.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getTransparentColor()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			int argb = LayerNative.jni_GetRasterBackTransparentColor(layerHandle);
			return new Color(argb, true);
		} else {
			return m_transparentColor;
		}
	}
	/**
	 * @brief 设置图像透明色
	 * @param value
	 *            图像透明色。
	 */
	public void setTransparentColor(Color value) {

		// getRGB is called in both modes, so a null value throws NullPointerException.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setTransparentColor(Color value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetRasterBackTransparentColor(layerHandle, value.getRGB());
		}
		m_transparentColor=new Color(value.getRGB(), true);
	}

	/**
	 * @brief 返回图像透明色容限
	 * @return 图像透明色容限。
	 */
	public int getTransparentColorTolerance() {
		// Unlike getBrightness, the bound branch returns the native value without caching it in
		// the field.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getTransparentColor()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			return LayerNative.jni_GetTransparentColorTolerance(layerHandle);
		} else {
			return m_transparentColorTolerance;
		}
	}

	/**
	 * @brief 设置图像透明色容限
	 * @param value
	 *            透明色容限。 取值范围：（0至255）〔包括0和255〕
	 */
	public void setTransparentColorTolerance(int value) {

		// For example, 0 and 255 pass, while -1 and 256 throw IllegalStateException before the
		// layer or the field is touched.
		if (value < 0 || value > 255) {
			String info = InternalResource.loadString("setTransparentColorTolerance(int value)",
					"LayerSettingImage_TransparentColorToleranceShouldBetween0And255",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setRasterOpaqueRate(byte value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetTransparentColorTolerance(layerHandle, value);
		}
		m_transparentColorTolerance=value;

	}

	/**
	 * @brief 判断图像数据的某一种颜色是否透明。如果该值为 true，则表明数据中为透明色的像素为透明像素。
	 * @return 图像数据的某一种颜色是否透明。
	 */
	public boolean isTransparentColorEnabled() {
		// Bound reads return the layer's flag directly and leave m_transparentColorEnabled
		// unchanged.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("isTransparent()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			
			return LayerNative.jni_GetRasterTransparentColorTransparent(layerHandle);
		} else {
			return m_transparentColorEnabled;
		}
	}
	/**
	 * @brief 设置图像数据的某一种颜色是否透明。如果该值为 true，则表明数据中为透明色的像素为透明像素。
	 * @param value
	 *            是否图像数据的某一种颜色透明。
	 */
	public void setTransparentColorEnabled(boolean value) {

		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setTransparent(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetRasterTransparentColorTransparent(layerHandle, value);
		}
		m_transparentColorEnabled=value;
	}



	/**
	 * @brief 返回背景颜色的转换值。 该值表示 8 位位图的背景色或 24 位位图的背景色转换值。
	 * @return 背景颜色的转换值。
	 */
	public double getBackgroundValue() {
		// Nothing is cached on the bound path; m_backgroundValue only holds what a setter or the
		// copy constructor stored.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getBackgroundValue()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			
			return LayerNative.jni_GetImageBackground(layerHandle);
		} else {
			return m_backgroundValue;
		}
	}

	/**
	 * @brief 设置 8 位位图的背景色或 24 位位图的背景色转换值。
	 * @param value
	 *            背景颜色的转换值。
	 */
	public void setBackgroundValue(double value) {

		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setBackgroundValue(double value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetImageBackground(layerHandle, value);
		}
		m_backgroundValue=value;
	}

	/**
	 * @brief 判断是否对背景的颜色或者设置了背景色转换值的颜色实现透明。
	 * @return 是否对背景的颜色或者设置了背景色转换值的颜色实现透明。 默认值：false.
	 */
	public boolean isBackgroundTransparent() {
		// Bound reads return the layer's flag without caching it, and the detached default is
		// false.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("isBackTransparent()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			
			return LayerNative.jni_GetImageBackgroundTransparent(layerHandle);
		} else {
			return m_backgroundTransparent;
		}
	}
	/**
	 * @brief 设置是否对背景的颜色或者设置了背景色转换值的颜色实现透明。
	 * @param value
	 *            如果要使背景的颜色或者设置了背景色转换值的颜色透明则为 true，否则为 false。
	 */
	public void setBackgroundTransparent(boolean value) {

		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setBackgroundTransparent(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetImageBackgroundTransparent(layerHandle, value);
		}
		m_backgroundTransparent= value;
	}
	/**
	 * @brief 表示是否用指定的背景色显示。
	 * @return 是否用指定的背景色显示。默认值：false。
	 * 
	 */
	public boolean isBackgroundReplace() {
		// Bound reads return the layer's flag without caching it, and the detached default is
		// false.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("isBackgroundReplace()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}
			
			return LayerNative.jni_GetImageBackgroundReplace(layerHandle);
		} else {
			return m_isBackgroundReplace;
		}
	}

	/**
	 * @brief 设置是否用指定的背景色显示。默认值：false。
	 * @param value
	 *            如果使用指定的背景色则为 true，否则为 false。
	 */
	public void setBackgroundReplace(boolean value) {
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setImageBKColorReplace(boolean value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetImageBackgroundReplace(layerHandle, value);
		}
		m_isBackgroundReplace=value;
	}
	/**
	 * @brief 返回图像背景色。
	 * @return 图像背景色。
	 */
	public Color getBackgroundColor() {
		// Detached instances start with white. Bound reads decode the layer's ARGB with alpha kept
		// and do not cache the result.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("getBackgroundColor()",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			int argb = LayerNative.jni_GetImageBackgroundColor(layerHandle);
			return new Color(argb, true);
		} else {
			return m_backgroundReplaceColor;
		}
	}
	/**
	 * @brief 设置图像背景色。
	 * @param value
	 *            图像背景色。
	 */
	public void setBackgroundColor(Color value) {

		// A null value throws NullPointerException at getRGB in either mode. When bound, the
		// native write comes before the field update.
		if (isOwnerLayer) {
			long layerHandle = InternalHandle.getHandle(m_layer);
			if (layerHandle == 0) {
				String info = InternalResource.loadString("setBackgroundColor(Color value)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(info);
			}

			LayerNative.jni_SetImageBackgroundColor(layerHandle, value.getRGB());
		}
		m_backgroundReplaceColor= new Color(value.getRGB(), true);
	}
}
