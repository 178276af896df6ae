/*
 * Holds a default text style, a list of segment styles, split indexes, a separator and a separator
 * switch for labels drawn with several styles. It works in one of two modes, fixed by the
 * constructor. Built with a ThemeLabel, every accessor first checks that the label still has a
 * native handle and then reads or writes through ThemeLabelNative, using the Java fields as
 * caches. Built standalone, the values live only in the fields. Incoming styles are cloned and
 * marked non-disposable so that this object controls their lifetime, and dispose frees them only
 * when no owner label is attached.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

import java.util.ArrayList;

/**
 * 专题标签渲染风格，可以对子对象或者分段的子字符串使用渲染风格
 */
public class MixedTextStyle {
    // 获得默认的文本风格
    public TextStyle getDefaultStyle() {
        // In owner mode a zero owner handle means the label was disposed, so the call fails with
        // IllegalStateException instead of passing a zero handle to native code.
        long handle = 0;
        if (m_isOwnerTheme == true) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("getDefaultStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // The native default style is wrapped only once and then cached; if the native
                // call returns 0, nothing is cached and the method returns null.
                if (this.m_defaultStyle == null) {
                    long defaultStyleHandle = ThemeLabelNative.jni_GetDefaultStyle(handle);
                    if (defaultStyleHandle != 0) {
                        this.m_defaultStyle = InternalTextStyle.createInstance(defaultStyleHandle);
                    }
                }
            }
        } else {
            // 自定义主题专题标签
            if (this.m_defaultStyle == null) {
                // A standalone object creates its own default style and marks it non-disposable,
                // so only this object's dispose frees it.
                this.m_defaultStyle = new TextStyle();
                InternalHandleDisposable.setIsDisposable(this.m_defaultStyle, false);
            }
        }
        return this.m_defaultStyle;
    }

    // 设置默认的文本风格
    public void setDefaultStyle(TextStyle style) {
        // The owner is validated before the argument, so a disposed owner is reported even when
        // the style argument is also bad.
        long handle = 0;
        if (this.m_isOwnerTheme) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("setDefaultStyle(TextStyle style)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
            }
        }

        // A style whose handle is 0 is treated like a null argument.
        if (style == null || InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        } else {
            // A clone is used, so the caller's object stays independent, and the clone is marked
            // non-disposable because its handle is now held by this object or by the owner label.
            TextStyle textStyle = style.clone();
            long newHandle = InternalHandle.getHandle(textStyle);
            InternalHandleDisposable.setIsDisposable(textStyle, false);
            // 所属主题专题标签修改Native对象的属性
            if (this.m_isOwnerTheme == true) {
                // The native label receives the clone's handle, and an already handed-out default
                // style wrapper is refreshed to that handle so earlier references see the new
                // style.
                ThemeLabelNative.jni_SetDefaultStyle(handle, newHandle);
                if (this.m_defaultStyle != null) {
                    InternalTextStyle.refreshHandle(m_defaultStyle, newHandle);
                }
            } else {
                // In standalone mode the clone's handle is either wrapped in a new TextStyle or
                // swapped into the existing wrapper.
                if (this.m_defaultStyle == null) {
                    m_defaultStyle = InternalTextStyle.createInstance(newHandle);
                } else {
                    InternalTextStyle.changeHandle(m_defaultStyle, newHandle);
                }
            }
            InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
            InternalHandleDisposable.makeSureNativeObjectLive(style);
        }
    }

    /**
     * 获取分割分类字符串的分割符。
     *
     * @return 字符串分隔符 string.
     */
    public String getSeparator() {
        long handle = 0;
        if (this.m_isOwnerTheme == true) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("getSeparator()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // Owner mode rereads the separator on every call and caches it; standalone mode
                // returns whatever setSeparator last stored.
                this.m_separator = ThemeLabelNative.jni_GetSeparator(handle);
            }
        }
        return this.m_separator;
    }

    /**
     * 设置分割分类字符串的分割符。
     *
     * @param value 字符串分隔符 string.
     */
    public void setSeparator(String value) {
        long handle = 0;
        if (this.m_isOwnerTheme == true) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("setSeparator(String value) ", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                // 获得所属专题图层指针
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("setSeparator()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // A null separator is rejected only in owner mode, before anything reaches native
                // code.
                if (value == null) {
                    String message = InternalResource.loadString("setSeparator()", "Global_ArgumentNull", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                ThemeLabelNative.jni_SetSeparator(handle, value);
            }
        }
        // The cached value is updated in both modes, so a later standalone getSeparator returns
        // exactly this value.
        this.m_separator = value;
    }

    /**
     * 获取是否启用分隔符，true，表示使多段风格使用分隔符，false，表示禁用。
     *
     * @return 是否启用 boolean.
     */
    public boolean isSeparatorEnabled() {
        long handle = 0;
        if (this.m_isOwnerTheme == true) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("isSeparatorEnabled()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("isSeparatorEnabled()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // Like getSeparator, owner mode always rereads native state, while standalone mode
                // returns the stored flag, false until set.
                this.m_isSeparatorEnabled = ThemeLabelNative.jni_IsSeparatorEnabled(handle);
            }
        }
        return this.m_isSeparatorEnabled;
    }

    /**
     * 设置是否启用分隔符，true，表示使多段风格使用分隔符，false，表示禁用。
     *
     * @param value 分隔符开关 boolean.
     */
    public void setSeparatorEnabled(boolean value) {
        long handle = 0;
        if (this.m_isOwnerTheme == true) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("setSeparatorEnabled(boolean value)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("setSeparatorEnabled()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                ThemeLabelNative.jni_SetSeparatorEnabled(handle, value);
            }
        }
        this.m_isSeparatorEnabled = value;
    }

    /**
     * 获取展示分段字符串的文本风格数组。
     *
     * @return 文本风格数组 text style [ ].
     */
    public TextStyle[] getStyles() {
        long handle = 0;
        if (this.m_isOwnerTheme) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("getStyles()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("getStyles()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // The native styles are loaded only when the cache is empty, so once filled the
                // list is reused; an owner with zero native styles is reread on each call.
                if (this.m_styleList.size() == 0) {
                    long[] values = new long[ThemeLabelNative.jni_GetStylesCount(handle)];
                    ThemeLabelNative.jni_GetStyles(handle, values);
                    for (int i = 0; i < values.length; i++) {
                        m_styleList.add(InternalTextStyle.createInstance(values[i]));
                    }
                }
            }
        }
        // A new array is returned each time, but its elements are the same TextStyle objects held
        // in the list.
        TextStyle[] textStyles = new TextStyle[this.m_styleList.size()];
        for (int i = 0; i < textStyles.length; i++) {
            textStyles[i] = (TextStyle) this.m_styleList.get(i);
        }
        return textStyles;
    }

    /**
     * 设置展示分段字符串的文本风格数组。
     *
     * @param styles 文本风格数组 text style [ ].
     */
    public void setStyles(TextStyle[] styles) {
        long handle = 0;
        if (this.m_isOwnerTheme) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("setStyles(TextStyle[] styles)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("setStyles(TextStyle[] styles)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // 更新默认渲染风格数组长度
                while (this.m_styleList.size() > styles.length) {
                    this.m_styleList.remove(styles.length);
                }
                // Each input is cloned and marked non-disposable. Positions already cached keep
                // their wrapper and are pointed at the clone's handle, while positions beyond the
                // cache append the clone itself; with 1 cached and 3 supplied, index 0 is
                // refreshed and clones 1 and 2 are appended.
                long[] pStyles = new long[styles.length];
                for (int i = 0; i < pStyles.length; i++) {
                    TextStyle style = styles[i].clone();
                    InternalHandleDisposable.setIsDisposable(style, false);
                    pStyles[i] = InternalHandle.getHandle(style);
                    if (i < this.m_styleList.size()) {
                        InternalTextStyle.refreshHandle((TextStyle) this.m_styleList.get(i), pStyles[i]);
                    } else {
                        this.m_styleList.add(style);
                    }
                }
                // Styles and split indexes are set in one native call, and getSplitIndexes
                // supplies the owner's current indexes, so the existing split positions are kept.
                ThemeLabelNative.jni_SetStylesAndIndexes(handle, this.getSplitIndexes(), pStyles);
            }
        } else {
            // 更新默认渲染风格数组长度
            // The styles dropped here are held by nothing else, so they are freed as dispose()
            // frees them.
            while (this.m_styleList.size() > styles.length) {
                TextStyle removed = (TextStyle) this.m_styleList.remove(styles.length);
                InternalHandleDisposable.setIsDisposable(removed, true);
                removed.dispose();
            }
            long[] pStyles = new long[styles.length];
            for (int i = 0; i < pStyles.length; i++) {
                TextStyle style = styles[i].clone();
                InternalHandleDisposable.setIsDisposable(style, false);
                pStyles[i] = InternalHandle.getHandle(style);
                if (i < this.m_styleList.size()) {
                    // Standalone wrappers take the clone's handle through changeHandle, whereas
                    // the owner branch uses refreshHandle.
                    InternalTextStyle.changeHandle((TextStyle) this.m_styleList.get(i), pStyles[i]);
                } else {
                    this.m_styleList.add(style);
                }
            }
        }
        for (int i = 0; i < styles.length; i++) {
            InternalHandleDisposable.makeSureNativeObjectLive(styles[i]);
        }
    }

    /**
     * 获取文本分割的位置数据，如分割字符的索引号组成的数组。
     *
     * @return 位置数据 int [ ].
     */
    public int[] getSplitIndexes() {
        long handle = 0;
        if (this.m_isOwnerTheme) {
            // 所属主题专题标签
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("getStartIndexes()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                // 获得所属专题图层指针
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("getStartIndexes()", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // In owner mode the cached array is replaced with a fresh native read on each
                // call. The field itself is returned, so changes a caller makes to the array also
                // change the cached copy.
                this.m_splitIndexes = new int[ThemeLabelNative.jni_GetStartIndexesCount(handle)];
                ThemeLabelNative.jni_GetStartIndexes(handle, m_splitIndexes);
            }
        }
        return this.m_splitIndexes;
    }

    /**
     * 设置文本分割的位置数据，如分割字符的索引号组成的数组。
     *
     * @param indexes 位置数据 int [ ].
     */
    public void setSplitIndexes(int[] indexes) {
        int styleCount = 0;
        long handle = 0;
        if (this.m_isOwnerTheme == true) {
            // 所属主题专题图层
            if (this.m_themeLabel == null) {
                String message = InternalResource.loadString("setStartIndexes(int[] indexes)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } else {
                // 获得所属专题图层指针
                handle = InternalHandle.getHandle(this.m_themeLabel);
                if (handle == 0) {
                    String message = InternalResource.loadString("setStartIndexes(int[] indexes)", "Global_OwnerHasBeenDisposed", "mapping_resources");
                    throw new IllegalStateException(message);
                }
                // Before new indexes are sent, the style cache is filled from native code if
                // empty. Every cached style is then re-cloned and its wrapper refreshed, so the
                // native call below receives handles of fresh non-disposable clones.
                if (m_styleList != null) {
                    if (this.m_styleList.size() == 0) {
                        long[] values = new long[ThemeLabelNative.jni_GetStylesCount(handle)];
                        ThemeLabelNative.jni_GetStyles(handle, values);
                        for (int i = 0; i < values.length; i++) {
                            m_styleList.add(InternalTextStyle.createInstance(values[i]));
                        }
                    }
                    for (int i = 0; i < this.m_styleList.size(); i++) {
                        TextStyle style = ((TextStyle) this.m_styleList.get(i)).clone();
                        InternalHandleDisposable.setIsDisposable(style, false);
                        InternalTextStyle.refreshHandle((TextStyle) this.m_styleList.get(i), InternalHandle.getHandle(style));
                    }
                }
                if (m_styleList != null) {
                    styleCount = m_styleList.size();
                }
                // styleCount stays 0 if the list is null, so an empty handle array is sent in that
                // case.
                long[] pStyles = new long[styleCount];
                for (int i = 0; i < pStyles.length && m_styleList != null; i++) {
                    pStyles[i] = InternalHandle.getHandle((TextStyle) this.m_styleList.get(i));
                }
                // Indexes and styles are replaced together, as in setStyles, so the current style
                // set goes with the new indexes.
                ThemeLabelNative.jni_SetStylesAndIndexes(handle, indexes, pStyles);
            }
        }
        // The indexes are copied so later changes to the caller's array do not affect this object;
        // a null array fails here with NullPointerException.
        this.m_splitIndexes = new int[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            this.m_splitIndexes[i] = indexes[i];
        }
    }

    /**
     * 创建多风格文本对象。
     *
     * @param styles    文本风格列表 text style [ ].
     * @param separator 位置分割符 string.
     */
    public MixedTextStyle(TextStyle[] styles, String separator) {
        // this() must run first because it creates the style list that setStyles fills, and it
        // fixes standalone mode so nothing is sent to native code.
        this();
        setStyles(styles);
        setSeparator(separator);
    }

    /**
     * 创建多风格文本对象。
     *
     * @param styles       文本风格列表 text style [ ].
     * @param startIndexes 位置分割数组 int [ ].
     */
    public MixedTextStyle(TextStyle[] styles, int[] startIndexes) {
        this();
        setStyles(styles);
        setSplitIndexes(startIndexes);
    }

    /**
     * 创建多风格文本对象
     */
    public MixedTextStyle() {
        this.m_isOwnerTheme = false;
        this.m_styleList = new ArrayList();
    }

    /**
     * 所属专题标签
     *
     * @param themeLabel 所属专题标签 theme label
     */
    MixedTextStyle(ThemeLabel themeLabel) {
        // Owner mode starts with an empty cache, and nothing is read from the label until an
        // accessor is called.
        this.m_themeLabel = themeLabel;
        this.m_isOwnerTheme = true;
        this.m_styleList = new ArrayList();
    }

    public void dispose() {
        // Only objects without an owner label free their styles. After clearHandle the label is
        // null but the style fields are also cleared, so nothing is freed twice.
        if (this.m_themeLabel == null) {
            if (this.m_defaultStyle != null) {
                // Each style is marked disposable again just before dispose, reversing the
                // non-disposable flag set when it was stored.
                InternalHandleDisposable.setIsDisposable(this.m_defaultStyle, true);
                this.m_defaultStyle.dispose();
            }
            if (this.m_styleList != null) {
                for (int i = 0; i < this.m_styleList.size(); i++) {
                    TextStyle textStyle = (TextStyle) this.m_styleList.get(i);
                    InternalHandleDisposable.setIsDisposable(textStyle, true);
                    textStyle.dispose();
                }
            }
            // After this the list is null, so methods that use the list, such as getStyles or
            // clearHandle, must not be called on a disposed object.
            this.m_styleList = null;
        }
    }

    @Override
    protected void finalize() {
        this.dispose();
    }

    /**
     * Detaches the default style and every cached style from their native handles through
     * InternalTextStyle.clearHandle, then drops the owner. Because m_isOwnerTheme stays true,
     * later accessors throw IllegalStateException, and the list must still exist when this is
     * called.
     */
    protected void clearHandle() {
        if (this.m_defaultStyle != null) {
            InternalTextStyle.clearHandle(this.m_defaultStyle);
            this.m_defaultStyle = null;
        }
        for (int i = 0; i < this.m_styleList.size(); i++) {
            InternalTextStyle.clearHandle((TextStyle) this.m_styleList.get(i));
        }
        this.m_styleList = null;
        this.m_themeLabel = null;
    }

    /**
     * This is null in standalone mode and after clearHandle.
     */
    private ThemeLabel m_themeLabel = null;

    /**
     * Only the constructors set this flag, and it selects between native-backed and field-only
     * behaviour in every accessor.
     */
    private boolean m_isOwnerTheme = false;

    private TextStyle m_defaultStyle = null;

    private String m_separator = "";

    private boolean m_isSeparatorEnabled = false;

    /**
     * This raw list holds TextStyle objects that are cast on each read. In owner mode it caches
     * wrappers of native styles; in standalone mode it holds the owned clones.
     */
    private ArrayList m_styleList = null;

    private int[] m_splitIndexes = new int[0];

}
