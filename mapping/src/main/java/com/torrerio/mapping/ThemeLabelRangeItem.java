/*
 * Holds one item of a range label theme: a caption, a text style, a visibility flag, a start and
 * end value, and an X/Y label offset. An item is either standalone or bound. A standalone item
 * comes from the public constructors and keeps every value in its own fields. A bound item comes
 * from the package-private constructor and belongs to a ThemeLabelRangeItems collection. Its
 * accessors find the item's position in that collection's list and read or write the native theme
 * label through ThemeLabelNative at that position. Each bound access first checks that the item is
 * still in the list and that the theme label handle is nonzero; otherwise it throws
 * IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
 * @brief 该类是分段标签专题图子项，包括范围字段和文本风格字段。
 */
public class ThemeLabelRangeItem {
	/**
	 * Only the public caption-taking constructors and setCaption replace this default, so items
	 * built without a caption keep it.
	 */
	private String m_caption = "UntitledThemeLabelRangeItem";
	/**
	 * For standalone items this holds the item's own style, marked not disposable. For bound items
	 * it starts null and caches the wrapper that getStyle builds from the native handle.
	 */
	private TextStyle m_textStyle = null;
	private boolean m_visible = true;
	/**
	 * The start and end defaults come from InternalToolkitMapping and are read only in standalone
	 * mode; bound items take their range from native values.
	 */
	private double m_start = InternalToolkitMapping.FLT_MIN_VALUE;
	private double m_end = InternalToolkitMapping.FLT_MAX_VALUE;
	/**
	 * Non-null only when the package-private constructor sets it; bound accessors use it both to
	 * locate this item by indexOf and to reach the theme label handle.
	 */
	private ThemeLabelRangeItems m_themeLabelRangeItems = null;
	private double m_OffsetX = 0;
	private double m_OffsetY = 0;
	/**
	 * Decides, in every accessor, whether to use the local fields (false) or the native theme
	 * label (true); only the package-private constructor sets it to true.
	 */
	private boolean isUserThemeLabelRangeItems=false;


	/**
	 * @brief 创建分段标签专题图子项默认的构造函数。
	 */
	public ThemeLabelRangeItem() {
		TextStyle style = new TextStyle();
		// Every style stored by the public constructors and by standalone setStyle is marked not
		// disposable in the same way.
		InternalHandleDisposable.setIsDisposable(style, false);
		m_textStyle = style;
		this.isUserThemeLabelRangeItems=false;
	}

	/**
	 * @brief 创建分段标签专题图子项
	 * @param start 范围子项的起始范围
	 * @param end 范围子项的终止范围
	 * @param style 范围文本风格
	 */
	public ThemeLabelRangeItem(double start, double end,TextStyle style) {
		// The style is checked for null first and then for a zero native handle, which the
		// resource key reports as an already disposed object.
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_start = start;
		m_end = end;
		// The item keeps its own clone, not the caller's instance, and marks that clone as not
		// disposable.
		TextStyle clonedStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(clonedStyle, false);
		m_textStyle = clonedStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(clonedStyle);
		this.isUserThemeLabelRangeItems=false;
	}

	/**
	 * @brief 创建分段标签专题图子项
	 * @param start 范围子项的起始范围
	 * @param end 范围子项的终止范围
	 * @param style 范围文本风格
	 * @param caption 范围子项标题
	 */
	public ThemeLabelRangeItem(double start, double end,
			TextStyle style, String caption) {

		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A caption made only of whitespace counts as empty. For example, "  " trims to length 0
		// and reaches the throw below. Because the style checks run first, a null style with an
		// empty caption reports the style error.
		if (caption != null && caption.trim().length() != 0) {
			m_start = start;
			m_end = end;
			m_caption = caption;
			// This overload takes no offsets, so both are set to 0.
			m_OffsetX = 0;
			m_OffsetY = 0;
			TextStyle clonedStyle = style.clone();
			InternalHandleDisposable.setIsDisposable(clonedStyle, false);
			m_textStyle = clonedStyle;
			InternalHandleDisposable.makeSureNativeObjectLive(clonedStyle);
			this.isUserThemeLabelRangeItems=false;
			return;
		}
		String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
				"mapping_resources");
		throw new IllegalArgumentException(message);
	}

	/**
	 * @brief 创建分段标签专题图子项
	 * @param start 范围子项的起始范围
	 * @param end 范围子项的终止范围
	 * @param style 范围文本风格
	 * @param caption 范围子项标题
	 * @param offsetX 其标签图子项在相对于点对象在X方向上的偏移量。
	 * @param offsetY 其标签图子项在相对于点对象在Y方向上的偏移量。
	 */
	public ThemeLabelRangeItem(double start, double end,
			TextStyle style, String caption, double offsetX, double offsetY) {
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The caption is validated the same way as in the four-argument constructor; the offsets
		// come from the arguments here.
		if (caption != null && caption.trim().length() != 0) {
			m_start = start;
			m_end = end;
			m_caption = caption;
			m_OffsetX = offsetX;
			m_OffsetY = offsetY;
			TextStyle clonedStyle = style.clone();
			InternalHandleDisposable.setIsDisposable(clonedStyle, false);
			m_textStyle = clonedStyle;
			InternalHandleDisposable.makeSureNativeObjectLive(clonedStyle);
			this.isUserThemeLabelRangeItems=false;
			return;
		}
		String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
				"mapping_resources");
		throw new IllegalArgumentException(message);
	}

	/**
	 * @brief 由给定的对象构造一个范围子项对象。
	 * @param themeLabelRangeItem 分段标签专题图子项。
	 */
	public ThemeLabelRangeItem(ThemeLabelRangeItem themeLabelRangeItem) {
		// The copy constructor accepts both standalone and bound sources.
		if (themeLabelRangeItem == null) {
			String message = InternalResource.loadString("ThemeLabelRangeItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A bound source must still be usable: its collection needs a nonzero handle, and the
		// source must still be in the collection's list (indexOf returns -1 once it is gone).
		if (themeLabelRangeItem.isUserThemeLabelRangeItems) {
			if (InternalHandle.getHandle(themeLabelRangeItem.m_themeLabelRangeItems) == 0) {
				String message = InternalResource.loadString("ThemeLabelRangeItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			int index = themeLabelRangeItem.m_themeLabelRangeItems.getLabelItemsList().indexOf(themeLabelRangeItem);
			if (index == -1) {
				String message = InternalResource.loadString("ThemeLabelRangeItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Values are read through the getters, not the fields, so a bound source supplies its
		// native values. The copy always ends up standalone.
		m_start = themeLabelRangeItem.getStart();
		m_end = themeLabelRangeItem.getEnd();
		// Unlike the value constructors, which leave visibility at true, this copies the source's
		// visibility.
		m_visible = themeLabelRangeItem.isVisible();
		m_caption = themeLabelRangeItem.getCaption();
		m_OffsetX = themeLabelRangeItem.getOffsetX();
		m_OffsetY = themeLabelRangeItem.getOffsetY();
		TextStyle style = themeLabelRangeItem.getStyle().clone();// 调用getStyle()方法，因为themeLabelRangeItem
		// 有可能是隶属于分段标签子项对象的，即通过调用ThemeLabelrange.get(index)得到
		InternalHandleDisposable.setIsDisposable(style, false);
		m_textStyle = style;
		this.isUserThemeLabelRangeItems=false;
	}

	/**
	 * Creates a bound item with no local values. m_textStyle stays null, so the first getStyle
	 * call loads the style from native.
	 */
	ThemeLabelRangeItem(ThemeLabelRangeItems themeLabelRangeItems) {
		m_themeLabelRangeItems = themeLabelRangeItems;
		this.isUserThemeLabelRangeItems=true;
	}

	/**
	 * @brief 获取范围子项的标题。
	 * @return 范围子项的标题。
	 */
    public String getCaption() {
    	String caption = null;
    	 // For a bound item the caption is read from native at the item's current list index, so
    	 // it follows any reordering of the collection.
    	 if(isUserThemeLabelRangeItems==true){ 
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			caption = ThemeLabelNative.jni_GetCaptionAt(labelHandle, index);
		}else{
		    // In standalone mode a null caption field reads as an empty string.
		    if (m_caption == null) {
			  return "";
		     }
		    caption = m_caption;
		} 
		return caption;
	}
	
    /**
	 * @brief 设置范围子项的标题。
	 * @param caption 范围子项的标题。
	 */
	public void setCaption(String caption) {

		// The caption is validated before the mode check, so a bad caption raises
		// IllegalArgumentException even on a detached bound item.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native caption is written at the item's index, and the local field below is
			// updated in both modes; bound getCaption reads only native.
			ThemeLabelNative.jni_SetCaptionAt(labelHandle, index, caption);
		}
		m_caption = caption;
	}
	
	/**
     * @brief 获取范围子项的文本风格。 
     * @return 范围子项的文本风格。 
     */
	public TextStyle getStyle() {

		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			// The native style is fetched once and wrapped. Later calls return the cached wrapper
			// until clearHandle sets it to null again. A native handle of 0 leaves the cache null,
			// and null is returned.
			if (m_textStyle == null) {
				long textStyleHandle = ThemeLabelNative.jni_GetStyleAt(labelHandle, index);
				if (textStyleHandle != 0) {
					m_textStyle = InternalTextStyle.createInstance(textStyleHandle);
				}
			}
		}
		// The stored instance itself is returned, not a copy, so changes made through it apply to
		// this item.
		return m_textStyle;
	}
	/**
     * @brief 设置范围子项的文本风格。 
     * @param style 范围子项的文本风格。 
     */
	public void setStyle(TextStyle style) {
		long labelHandle = 0;
		int index = -1;

		// The bound-state checks run before the argument checks, so a detached bound item throws
		// IllegalStateException even when the style is null.
		if (isUserThemeLabelRangeItems==true) {
			index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setStyle(TextStyle textStyle)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setStyle(TextStyle textStyle)",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		if (style == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A style whose native handle is already 0 is rejected before cloning.
		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		TextStyle clonedTextStyle = style.clone();
		long textStyleHandle = 0;
		// In bound mode only the native item receives the clone's handle, at the item's index;
		// m_textStyle is left as it is.
		if (isUserThemeLabelRangeItems==true) {
			ThemeLabelNative.jni_SetStyleAt(labelHandle, index,
					InternalHandle.getHandle(clonedTextStyle));
		} else {
			InternalHandleDisposable.setIsDisposable(clonedTextStyle, false);
			textStyleHandle = InternalHandle.getHandle(clonedTextStyle);
			// In standalone mode the first style is adopted directly. After that, the existing
			// TextStyle object is kept and switched to the clone's native handle through
			// changeHandle.
			if (m_textStyle == null) {
				m_textStyle = clonedTextStyle;
			} else {
				InternalTextStyle.changeHandle(m_textStyle, textStyleHandle);
			}
		}
		// Called after the clone's handle has been handed over, on both paths.
		InternalHandleDisposable.makeSureNativeObjectLive(clonedTextStyle);
	}

	/**
     * @brief 标签子项是否显示 
     * @return 如果可见则为true，否则为false。
     */
	public boolean isVisible() {

		boolean visible = false;
		// Bound items read visibility from native at their index; standalone items return the
		// field.
		if (isUserThemeLabelRangeItems==true) {
           	int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
			String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
		throw new IllegalStateException(message);
		}

		long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
		if (labelHandle == 0) {
			String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		visible = ThemeLabelNative.jni_GetIsVisibleAt(labelHandle, index);
		}else{
		visible = m_visible;
		}
		return  visible;
	}
	
	/**
     * @brief 标签子项是否显示
     * @param visible 如果可见则为true，否则为false。
     */
	public void setVisible(boolean visible) {

		if (isUserThemeLabelRangeItems==true) {
			
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native flag is written first, then the local field is updated below in both
			// modes.
			ThemeLabelNative.jni_SetIsVisibleAt(labelHandle, index, visible);
		}
		m_visible = visible;
	}

	/**
     * @brief 分段范围子项起始范围。
     * @param start 范围子项的起始范围。
     */
	public void setStart(double start) {
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			// Native values store the range boundaries as one shared list: item i spans value i to
			// value i+1. A new start must lie strictly between the previous boundary (value
			// index-1, or DBL_MIN_VALUE for the first item) and this item's own end (value
			// index+1). For example, with values [0,10,20,30], item 1 (10..20) accepts starts in
			// (0,20). Setting 15 makes item 1 span 15..20 and item 0 span 0..15.
			double previousStart = InternalToolkitMapping.DBL_MIN_VALUE;
			if (index > 0) {
				previousStart = ThemeLabelNative.jni_GetValueAt(labelHandle, index - 1);
			}
			double behindStart = ThemeLabelNative.jni_GetValueAt(labelHandle, index + 1);
			if (start <= previousStart || start >= behindStart) {
				String message = InternalResource.loadString("start", "ThemeLabelItem_InvalidStartValue",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// The start boundary is shared, so this write also moves the previous item's end.
			ThemeLabelNative.jni_SetValueAt(labelHandle, index, start);
		}
		m_start = start;
	}
	
	/**
     * @brief 分段范围子项结束范围。
     * @param end 范围子项的结束范围。
     */
	public void setEnd(double end) {
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			// A new end must lie strictly between this item's start (value index) and the next
			// item's end (value index+2), or below DBL_MAX_VALUE for the last item. With values
			// [0,10,20,30] and three items, item 1 accepts ends in (10,30). Setting 25 writes
			// value 2, so item 2 becomes 25..30.
			double behindEnd = InternalToolkitMapping.DBL_MAX_VALUE;
			if (index != m_themeLabelRangeItems.getCount()-1) {
				behindEnd = ThemeLabelNative.jni_GetValueAt(labelHandle, index + 2);
			}
			double previousEnd = ThemeLabelNative.jni_GetValueAt(labelHandle, index);
			if (end <= previousEnd || end >= behindEnd) {
				String message = InternalResource.loadString("end", "ThemeLabelItem_InvalidStartValue",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// The end boundary of item index is stored at value index+1, which is also the next
			// item's start.
			ThemeLabelNative.jni_SetValueAt(labelHandle, index + 1, end);
		}
		m_end = end;
	}

	/**
     * @brief 分段标签专题图子项起始值。
     * @return 分段标签专题图子项起始值。
     */
	public double getStart() {

		double start = 0;
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// A bound start is native value index. It is read fresh on each call, so an edit to a
			// neighbour's end shows up here.
			start = ThemeLabelNative.jni_GetValueAt(labelHandle, index);
		}else{
		start = m_start;
		}
		return start;
	}
	/**
     * @brief 分段标签专题图子项结束值
     * @return 分段标签专题图子项结束值。
     */
	public double getEnd() {

		double end = 0;
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// A bound end is native value index+1, the same value the next item reports as its
			// start.
			end = ThemeLabelNative.jni_GetValueAt(labelHandle, index + 1);
		}else{
		end = m_end;
		}
		return end;
	}
	
	/**
     * @brief 标签图子项在相对于点对象在X方向上的偏移量。
     * @param  offsetX 其标签图子项在相对于点对象在X方向上的偏移量。
     */
	public void setOffsetX(double offsetX) {
		if (isUserThemeLabelRangeItems==true ) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setOffsetXAt(double value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native offset is written at the item's index, and the local field is kept in
			// step below.
			ThemeLabelNative.jni_SetOffsetXAt(labelHandle, index, offsetX);
		}
		m_OffsetX = offsetX;
	}
	
	/**
     * @brief 标签图子项在相对于点对象在X方向上的偏移量。
     * @return 标签图子项在相对于点对象在X方向上的偏移量。
     */
	public double getOffsetX() {

		double x = 0;
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getOffsetX() ", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			x = ThemeLabelNative.jni_GetOffsetXAt(labelHandle, index);
		}else{
		// In standalone mode any zero, including -0.0, is returned as 0, because -0.0 == 0 is
		// true.
		if (m_OffsetX == 0) {
			return 0;
		}
		x = m_OffsetX;
		}
		return  x;
	}
	
	/**
     * @brief 标签图子项在相对于点对象在Y方向上的偏移量。
     * @param  offsetY 其标签图子项在相对于点对象在Y方向上的偏移量。
     */
	public void setOffsetY(double offsetY) {
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("setOffsetYAt(double value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// This mirrors setOffsetX, writing the native Y offset at the item's index.
			ThemeLabelNative.jni_SetOffsetYAt(labelHandle, index, offsetY);
		}
		m_OffsetY = offsetY;
	}
	
	/**
     * @brief 标签图子项在相对于点对象在Y方向上的偏移量。
     * @return 标签图子项在相对于点对象在Y方向上的偏移量。
     */
	public double getOffsetY() {

		double y = 0;
		if (isUserThemeLabelRangeItems==true) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}

			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			y = ThemeLabelNative.jni_GetOffsetYAt(labelHandle, index);
		}else{
		// As in getOffsetX, a standalone zero or -0.0 reads back as 0.
		if (m_OffsetY == 0) {
			return  0;
		}
		y = m_OffsetY;
		}
		return  y;
	}
	
	/**
     * @brief 返回表示当前对象的 String 。 
     * @return 表示当前对象的 String 。 
     */
	@Override
	public String toString() {

		// The bound item is checked once up front, and each getter below repeats its own checks.
		// The extra null test on the collection skips the checks when no collection is set.
		if (this.isUserThemeLabelRangeItems && m_themeLabelRangeItems != null) {
			int index = m_themeLabelRangeItems.getLabelItemsList().indexOf(this);
			if (index == -1) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long labelHandle = InternalHandle.getHandle(m_themeLabelRangeItems.getThemeLabel());
			if (labelHandle == 0) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Produces text such as "{Caption = A,Start = 0.0,End = 10.0,Visible = true,Style = ...}"
		// followed by a newline. The offsets are not included.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Caption = ");
		buffer.append(getCaption());
		buffer.append(",Start = ");
		buffer.append(getStart());
		buffer.append(",End = ");
		buffer.append(getEnd());
		buffer.append(",Visible = ");
		buffer.append(isVisible());
		buffer.append(",Style = ");
		buffer.append(getStyle().toString());
		buffer.append("}\n");
		return buffer.toString();
	}

	void clearHandle() {
		// Detaches the cached style from its native handle and drops the reference, so a bound
		// item's next getStyle rebuilds the wrapper from native.
		if (m_textStyle != null) {
			InternalTextStyle.clearHandle(m_textStyle);
			m_textStyle = null;
		}
	}

	void refreshStyle(long themeLabelHandle) {
		// Only bound items that already cached a style are refreshed, using the theme label handle
		// that is passed in; standalone styles and empty caches are left alone.
		if (this.isUserThemeLabelRangeItems==true && m_textStyle != null) {
			InternalTextStyle.refreshHandle(m_textStyle, themeLabelHandle);
		}
	}
}
