/*
 * Holds per-layer label avoidance weights in a native object reached through a long handle, with
 * one geometry weight and one region-border weight per layer name. Each method first requires a
 * nonzero handle, then checks its arguments, then forwards the handle and arguments to
 * LabelAvoidWeightInfosNative. dispose() deletes the native object and zeroes the handle, so every
 * later accessor call throws IllegalStateException. The setters are package-private, while the
 * getters and getCount are public.
 */
package com.torrerio.mapping;

/**
 * <p>可视化权重管理类。</p>
 * <p> 继承自： {@link com.torrerio.mapping.InternalHandleDisposable InternalHandleDisposable}</p>
*/
public class LabelAvoidWeightInfos extends InternalHandleDisposable {

	/**
	 * @param handle 对应需要 wrap 成对象的句柄指针（即对应 SuperMap UGC 中的一个 C++ 对象）
	 * @param isDisposable 指定是否可以释放
	 */
	LabelAvoidWeightInfos(long handle, boolean isDisposable) {
		// Adopts an existing native handle; passing isDisposable false makes dispose() throw
		// instead of deleting a native object this wrapper does not own.
		this.setHandle(handle, isDisposable);
	}

	LabelAvoidWeightInfos() {
		// Creates a new native object, and marks it disposable because this wrapper is its sole
		// owner.
		this.setHandle(LabelAvoidWeightInfosNative.jni_New(), true);
	}

	/**
	 * 释放所有资源。包括该对象占用的所有内存和所有非托管资源。
	 */
	public void dispose() {
		// Refuses to free a handle that was adopted as non-disposable.
		if (!this.getIsDisposable()) {
			/*resources:名字:dispose() 后面的值表示key值，mapping_resources表示.properties 文件名*/
        	String error =InternalResource.loadString("dispose()", "Handle_UndisposableObject","mapping_resources");
        	throw new UnsupportedOperationException(error);
		}

		// The zero check makes a second dispose() call do nothing, so jni_Delete runs at most once
		// per handle.
		if (this.getHandle() != 0) {
			LabelAvoidWeightInfosNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Resets the handle to 0, which is the state every accessor treats as disposed.
		this.setHandle(0);
	}
	
	/**
	 * Checks run in a fixed order: a disposed handle, then a null or empty layer name, then the
	 * weight range; it returns the native call's boolean result.
	 */
	boolean setLayerGeoWeight(String layerName, int weight) {

		if (0 == this.getHandle()) {
			/*resources:名字:setLayerGeoWeight(String layerName, int weight) 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("setLayerGeoWeight(String layerName, int weight)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(error);
		}

		if (null == layerName || true == layerName.isEmpty()) {
			/*resources:名字:layerName 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("layerName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		// Both bounds are inclusive, so 0 and 1000 pass while -1 and 1001 throw
		// IllegalArgumentException.
		if (weight < 0 || weight > 1000) {
			/*resources:名字:weight 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("weight", "LayerFeatureWeightIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		return LabelAvoidWeightInfosNative.jni_SetGeoWeight(this.getHandle(), layerName, weight);
	}

	/**
	 * Uses the same checks and range as setLayerGeoWeight, but stores the layer's region-border
	 * weight.
	 */
	boolean setRgnBorderWeight(String layerName, int weight) {

		if (0 == this.getHandle()) {
			/*resources:名字:setRgnBorderWeight(String layerName, int weight) 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("setRgnBorderWeight(String layerName, int weight)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(error);
		}

		if (null == layerName || true == layerName.isEmpty()) {
			/*resources:名字:layerName 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("layerName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		if (weight < 0 || weight > 1000) {
			/*resources:名字:weight 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("weight", "LayerFeatureWeightIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		return LabelAvoidWeightInfosNative.jni_SetRgnBorderWeight(this.getHandle(), layerName, weight);
	}

	/**
	 * Applies the disposed check and the layer-name check, then returns the native int unchanged,
	 * with no range check on the result.
	 */
	public int getLayerGeoWeight(String layerName) {

		if (0 == this.getHandle()) {
			/*resources:名字:getLayerGeoWeight(String layerName) 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("getLayerGeoWeight(String layerName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(error);
		}

		if (null == layerName || true == layerName.isEmpty()) {
			/*resources:名字:layerName 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("layerName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		return LabelAvoidWeightInfosNative.jni_GetGeoWeight(this.getHandle(), layerName);
	}

	/**
	 * Mirrors getLayerGeoWeight, reading the region-border weight instead.
	 */
	public int getRgnBorderWeight(String layerName) {

		if (0 == this.getHandle()) {
			/*resources:名字:getRgnBorderWeight(String layerName) 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("getRgnBorderWeight(String layerName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(error);
		}

		if (null == layerName || true == layerName.isEmpty()) {
			/*resources:名字:layerName 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("layerName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(error);
		}

		return LabelAvoidWeightInfosNative.jni_GetRgnBorderWeight(this.getHandle(), layerName);
	}

	/**
	 * Only checks that the handle is nonzero, because it takes no arguments.
	 */
	public int getCount() {

		if (0 == this.getHandle()) {
			/*resources:名字:getCount() 后面的值表示key值，mapping_resources表示.properties 文件名*/
            String error = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(error);
		}

		return LabelAvoidWeightInfosNative.jni_GetCount(this.getHandle());
	}
}
