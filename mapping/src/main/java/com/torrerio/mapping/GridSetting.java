/*
 * Holds grid options for one of three targets and routes each property to it. Built from a Map,
 * getters and setters go through MapNative using the map's handle and throw IllegalStateException
 * once that handle is zero. Built from a layout handle, they go through MapLayoutNative, and the
 * size-fixed, style and type properties throw because that target rejects them. Detached, the Java
 * fields alone hold the values. The map is checked first, so it wins over a layout handle, and
 * setters that do not throw also write the local field.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class GridSetting {
	/**
	 * Owning map; when it is non-null it takes precedence over m_mapLayout in every accessor.
	 */
	private Map m_map = null;
	/**
	 * Local values, returned directly when no map or layout is attached. Defaults are hidden, not
	 * snapping, spacing of 100 in both directions, fixed size, GRID type and no styles.
	 */
	private boolean m_visible = false;
	private boolean m_snapable = false;
	private double m_hSpacing = 100;
	private double m_vSpacing = 100;
	private boolean m_SizeFixed = true;
	private GeoStyle m_solidStyle = null;
	private GeoStyle m_dashStyle = null;
	private GridType m_gridType = GridType.GRID;
	/**
	 * Native layout handle; zero means no layout is attached.
	 */
	private long m_mapLayout = 0;

	public GridSetting() {

	}

	/**
	 * Copies each property through the source's getters into a detached instance; neither the map
	 * nor the layout link is copied. The source's dash and solid styles must be non-null and live,
	 * because both setters reject anything else, and a layout-backed source throws on its first
	 * getter.
	 */
	public GridSetting(GridSetting gridSetting) {
		this();
		this.setDashStyle(gridSetting.getDashStyle());
		this.setHorizontalSpacing(gridSetting.getHorizontalSpacing());
		this.setSizeFixed(gridSetting.isSizeFixed());
		this.setSnapable(gridSetting.isSnapable());
		this.setSolidStyle(gridSetting.getSolidStyle());
		this.setType(gridSetting.getType());
		this.setVerticalSpacing(gridSetting.getVerticalSpacing());
		this.setVisible(gridSetting.isVisible());
	}

	/**
	 * The map's handle is read afresh on each call, so once the map is disposed the accessors
	 * throw instead of using a stale handle.
	 */
	GridSetting(Map map) {
		m_map = map;
	}

	/**
	 * Attaches to a native layout handle given by a subclass or package code; a zero handle leaves
	 * the instance detached.
	 */
	protected GridSetting(long mapLayoutHandle) {
		this();
		m_mapLayout = mapLayoutHandle;
	}

	/**
	 * 返回地图当前是否显示网格，true 表示显示，false 表示不显示。
	 */
	public boolean isVisible() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString("isVisible()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			return MapNative.jni_IsGridVisible(InternalHandle.getHandle(m_map));
		}
		if (m_mapLayout != 0) {
			return MapLayoutNative.jni_IsGridVisible(m_mapLayout);
		}

		// When detached, returns the value last set, which is false by default.
		return m_visible;
	}

	/**
	 * 指定地图是否显示网格。 设置为 true 表示显示，设置为 false 表示不显示。
	 */
	public void setVisible(boolean value) {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setVisible(boolean value)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			MapNative.jni_SetGridVisible(InternalHandle.getHandle(m_map), value);
		} else if (m_mapLayout != 0) {
			MapLayoutNative.jni_SetGridVisible(m_mapLayout, value);
		}

		m_visible = value;
	}

	/**
	 * 返回地图的网格是否允许捕捉功能。 当允许捕捉功能时，在添加和编辑对象时可控制对象的拖动与地图中的网格自动对齐。
	 */
	public boolean isSnapable() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString("isSnapable()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Snapping is read from the map control, not from the map itself. With no control
			// attached, the call falls through to the locally stored flag.
			if (m_map.getMapControl() != null) {
				return MapNative.jni_IsGridSnapable(InternalMapControl
						.getHandle(m_map.getMapControl()));
			}
		} else if (m_mapLayout != 0) {
			return MapLayoutNative.jni_IsGridSnapable(m_mapLayout);
		}

		return m_snapable;
	}

	/**
	 * 指定地图的网格是否允许捕捉功能。当允许捕捉功能时，在添加和编辑对象时可控制对象的拖动与地图中的网格自动对齐。
	 */
	public void setSnapable(boolean value) {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setSnapable(boolean value)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Without a map control the value is only recorded locally, and isSnapable returns it
			// until a control is present.
			if (m_map.getMapControl() != null) {
				MapNative.jni_SetGridSnapable(InternalMapControl
						.getHandle(m_map.getMapControl()), value);
			}
		} else if (m_mapLayout != 0) {
			MapLayoutNative.jni_SetGridSnapable(m_mapLayout, value);
		}

		m_snapable = value;
	}

	/**
	 * 返回地图中网格单元之间的水平间距。
	 */
	public double getHorizontalSpacing() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"getHorizontalSpacing()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			return MapNative.jni_GetGridHorizontalSpacing(InternalHandle
					.getHandle(m_map));
		} else if (m_mapLayout != 0) {
			return MapLayoutNative.jni_GetGridHorizontalSpacing(m_mapLayout);
		}

		return m_hSpacing;
	}

	/**
	 * 设置地图中网格单元之间的水平间距。
	 */
	public void setHorizontalSpacing(double value) {
		// Negative spacing is rejected with IllegalStateException before any target is touched.
		// Zero passes the check, so a value of 0 reaches native code.
		if (value < 0) {
			String message = InternalResource.loadString("value", //$NON-NLS-1$
					"Global_ArgumentShouldMoreThanZero",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setHorizontalSpacing(double value)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			MapNative.jni_SetGridHorizontalSpacing(InternalHandle
					.getHandle(m_map), value);
		} else if (m_mapLayout != 0) {
			MapLayoutNative.jni_SetGridHorizontalSpacing(m_mapLayout, value);
		}

		m_hSpacing = value;
	}

	/**
	 * 返回地图中网格单元上下之间的垂直间距。
	 */
	public double getVerticalSpacing() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"getVerticalSpacing()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			return MapNative.jni_GetGridVerticalSpacing(InternalHandle
					.getHandle(m_map));
		} else if (m_mapLayout != 0) {
			return MapLayoutNative.jni_GetGridVerticalSpacing(m_mapLayout);
		}

		return m_vSpacing;
	}

	/**
	 * 设置地图中网格单元上下之间的垂直间距。
	 */
	public void setVerticalSpacing(double value) {
		// This is the same negative-value check as in the horizontal setter.
		if (value < 0) {
			String message = InternalResource.loadString("value", //$NON-NLS-1$
					"Global_ArgumentShouldMoreThanZero",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setVerticalSpacing(double value)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			MapNative.jni_SetGridVerticalSpacing(InternalHandle
					.getHandle(m_map), value);
		} else if (m_mapLayout != 0) {
			MapLayoutNative.jni_SetGridVerticalSpacing(m_mapLayout, value);
		}

		m_vSpacing = value;
	}

	/**
	 * 返回地图中网格大小在缩放过程中是否保持不变。true 表示保持不变，false 表示不保持不变。
	 */
	public boolean isSizeFixed() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"isSizeFixed()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			return MapNative.jni_IsGridSizeFixed(InternalHandle
					.getHandle(m_map));
		} else if (m_mapLayout != 0) {
			// Layout grids reject the size-fixed property, just as they reject the styles and the
			// type.
			String message = InternalResource.loadString(
					"isSizeFixed()", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return m_SizeFixed;
	}

	/**
	 * 设置地图中网格大小在缩放过程中是否保持不变。true 表示保持不变，false 表示不保持不变。
	 */
	public void setSizeFixed(boolean value) {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setSizeFixed(boolean value)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			MapNative.jni_SetGridSizeFixed(InternalHandle.getHandle(m_map),
					value);
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"setSizeFixed(boolean value)", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_SizeFixed = value;
	}

	/**
	 * 获取实线网格线的风格。
	 */
	public GeoStyle getSolidStyle() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"getSolidStyle()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			// The native style is wrapped only while the cache is null. Later calls return that
			// same cached object until setSolidStyle replaces it.
			if (m_solidStyle == null) {
				m_solidStyle = InternalGeoStyle
						.createInstance(MapNative.jni_GetGridSolidStyle(InternalHandle
								.getHandle(m_map)));
			}
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"getSolidStyle()", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A detached instance returns null until a style has been set.
		return m_solidStyle;
	}

	/**
	 * 设置实线网格线的风格。
	 */
	public void setSolidStyle(GeoStyle value) {
		// Null or disposed styles are rejected before the owner check, so even a detached instance
		// needs a live style.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", //$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setSolidStyle()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			MapNative.jni_SetGridSolidStyle(
					InternalHandle.getHandle(m_map), InternalHandle
							.getHandle(value));
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"setSolidStyle(GeoStyle value)", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Caches value.clone() as the result of later getSolidStyle calls, so after a set a
		// map-backed getter no longer queries native code for the style.
		m_solidStyle = value.clone();
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取虚线网格线的风格。
	 */

	public GeoStyle getDashStyle() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"getDashStyle()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Cached the same way as the solid style.
			if (m_dashStyle == null) {
				m_dashStyle = InternalGeoStyle
						.createInstance(MapNative.jni_GetGridDashStyle(InternalHandle
								.getHandle(m_map)));
			}
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"getDashStyle()", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return m_dashStyle;
	}

	/**
	 * 设置虚线网格线的风格。
	 */
	public void setDashStyle(GeoStyle value) {
		// Same validation as setSolidStyle: null or disposed styles are rejected first, before the
		// owner check.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", //$NON-NLS-1$
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setDashStyle()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			MapNative.jni_SetGridDashStyle(
					InternalHandle.getHandle(m_map), InternalHandle
							.getHandle(value));
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"setDashStyle(GeoStyle value)", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_dashStyle = value.clone();
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 返回地图中网格的样式。
	 */
	public GridType getType() {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString("getType()", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Unlike the styles, the type is fetched from native code on every call. The int is
			// converted back through the base class's parse, which also refreshes the cached
			// field.
			int enumvalue = MapNative.jni_GetGridType(InternalHandle
					.getHandle(m_map));
			m_gridType = (GridType) GridType.parse(GridType.class, enumvalue);
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"getType()", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		return m_gridType;
	}

	/**
	 * 设置地图中网格的样式。
	 */
	public void setType(GridType value) {
		if (this.m_map != null) {
			if (InternalHandle.getHandle(m_map) == 0) {
				String message = InternalResource.loadString(
						"setType(GridType type)", //$NON-NLS-1$
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Passes the integer returned by InternalEnum.getUGCValue; getType reverses this with
			// GridType.parse.
			MapNative.jni_SetGridType(InternalHandle.getHandle(m_map),
					InternalEnum.getUGCValue(value));
		} else if (m_mapLayout != 0) {
			String message = InternalResource.loadString(
					"setType(GridType type)", //$NON-NLS-1$
					"Paper_GridSettingNotSupportTheMethod",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		m_gridType = value;
	}

	@Override
	public String toString() {
		StringBuffer out = new StringBuffer();

		// Layout-backed settings print only the properties the layout supports and write "No
		// Support" for the rest, because calling those getters would throw.
		if (this.m_mapLayout != 0) {
			out.append("{HorizontalSpacing="); //$NON-NLS-1$
			out.append(getHorizontalSpacing());
			out.append(",VerticalSpacing="); //$NON-NLS-1$
			out.append(getVerticalSpacing());
			out
					.append(",IsFixedSize=No Support");//$NON-NLS-1$
			out.append(",IsSnapable=");//$NON-NLS-1$
			out.append(isSnapable());
			out.append(",IsVisible=");//$NON-NLS-1$
			out.append(isVisible());

			out.append(",SolidStyle=No Support");//$NON-NLS-1$
			out.append(",DashStyle=No Support");//$NON-NLS-1$
			out.append(",Type=No Support");//$NON-NLS-1$
			out.append("}");//$NON-NLS-1$
		} else {
			// Map-backed and detached settings call every getter, so a disposed map throws here,
			// and detached styles print as null until they are set.
			out.append("{HorizontalSpacing="); //$NON-NLS-1$
			out.append(getHorizontalSpacing());
			out.append(",VerticalSpacing="); //$NON-NLS-1$
			out.append(getVerticalSpacing());
			out.append(",IsFixedSize=");//$NON-NLS-1$
			out.append(isSizeFixed());
			out.append(",IsSnapable=");//$NON-NLS-1$
			out.append(isSnapable());
			out.append(",IsVisible=");//$NON-NLS-1$
			out.append(isVisible());

			out.append(",SolidStyle=");
			out.append(getSolidStyle());
			out.append(",DashStyle=");
			out.append(getDashStyle());
			out.append(",Type=");
			out.append(getType());
			out.append("}");//$NON-NLS-1$
		}

		return out.toString();
	}
}
