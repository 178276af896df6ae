/*
 * Wraps a native guide line that has a position and a horizontal or vertical type, created, cloned
 * or adopted through RulerLineNative. The public constructors pass true as setHandle's second
 * argument and the package-private one passes false. dispose refuses any object whose
 * getIsDisposable is false. Each accessor throws IllegalStateException once the handle is 0.
 */
package com.torrerio.layout;

/**
 * 标尺辅助线实体。
 *
 */
public class RulerLine extends com.torrerio.data.InternalHandleDisposable {
    /**
     * 创建标尺辅助线实体的新实例。
     */
    public RulerLine() {
        // Defaults to position 0 on a horizontal line.
        this(0, RulerLineType.HORIZONTAL);
    }

    /**
     * 拷贝构造函数。
     *
     * @param rulerLine 指定要拷贝的对象
     */
    public RulerLine(RulerLine rulerLine) {
        // A disposed source counts as a bad argument, so this throws IllegalArgumentException
        // rather than IllegalStateException.
        if (rulerLine.getHandle() == 0) {
            String message = InternalResource.loadString("rulerLine", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        super.setHandle(RulerLineNative.jni_Clone(rulerLine.getHandle()), true);
        // Referencing rulerLine after jni_Clone keeps the source in use until the native copy has
        // been made.
        InternalHandleDisposable.makeSureNativeObjectLive(rulerLine);
    }

    /**
     * 创建标尺辅助线实体的新实例。
     *
     * @param position      辅助线在标尺上的位置
     * @param rulerLineType 标尺辅助线的方向
     */
    public RulerLine(double position, RulerLineType rulerLineType) {
        // The direction enum is turned into its integer value before it crosses to native.
        setHandle(RulerLineNative.jni_New(position, InternalEnum.getUGCValue(rulerLineType)), true);
    }

    RulerLine(long handle) {
        // Wraps an existing native handle without creating one, passing false where the public
        // constructors pass true.
        setHandle(handle, false);
    }

    /**
     * @return 获取标尺辅助线的方向（即是水平的还是竖直的）。
     */
    public RulerLineType getType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        int ugcValue = RulerLineNative.jni_GetType(getHandle());
        // Maps the native integer back to its RulerLineType constant.
        return (RulerLineType) InternalEnum.parseUGCValue(RulerLineType.class, ugcValue);
    }

    /**
     * 设置标尺辅助线的方向（即是水平的还是竖直的）。
     *
     * @param rulerLineType 标尺辅助线的方向
     */
    public void setType(RulerLineType rulerLineType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setType(RulerLineType rulerLineType)", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        // Same enum-to-integer conversion as the constructor.
        RulerLineNative.jni_SetType(getHandle(), InternalEnum.getUGCValue(rulerLineType));
    }

    /**
     * @return 获取标尺辅助线在标尺上的位置。
     */
    public double getPosition() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPosition()", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        return RulerLineNative.jni_GetPosition(getHandle());
    }

    /**
     * 设置标尺辅助线在标尺上的位置。
     *
     * @param position 辅助线在标尺上的位置
     */
    public void setPosition(double position) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPosition(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        RulerLineNative.jni_SetPosition(getHandle(), position);
    }

    @Override
    protected void clearHandle() {
        // Zeroes the handle through the single-argument setHandle.
        setHandle(0L);
    }

    public void dispose() {
        // Throws for objects whose getIsDisposable is false.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "layout_resources");
            throw new UnsupportedOperationException(message);
        }
        // Deletes the native line only while a handle is held; afterwards the handle is 0, so a
        // repeated dispose skips the delete.
        if (getHandle() != 0) {
            RulerLineNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

}
