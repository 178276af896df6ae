/*
 * Wraps a native chart layer handle and forwards S104 time-series binding and WLA queries to
 * LayerChartS102Native. Every public method first requires getHandle() to be non-zero and throws
 * IllegalStateException otherwise. setS104sDate turns the DatasetGroup array into native handles
 * and passes them with the date string; getS104Date reads that date back and removeS104Date clears
 * the binding. getWLAValue requires the layer's dataset to be a DatasetGrid and checks column and
 * row against its width and height before asking native code for the value.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetGroup;

/**
 *    S102图层类
 */
public class LayerChartS102 extends Layer
{
	    /**
	     * Does nothing itself; all setup is left to Layer's no-argument constructor.
	     */
	    public LayerChartS102()
	    {
	    	
	    }
	    
        /**
         * Attaches to an existing native layer handle together with its owning Layers and Map, all
         * passed straight to Layer.
         */
        public LayerChartS102(long handle, Layers layers, Map map)
        {
        	super(handle,layers,map);
        }
        /**
         * <p>将一组DatasetGrid设置到LayerChart中，使其可以渲染S104指定时间段的数据。</p>
         * @param datasetGroups 将要渲染的DatasetGirid的集合。
		 * @param date 渲染S104的时间,格式YYYY-MM-DDTHH:mm:ss*(可为空字符串)，例如”2023-01-19T20:38:00“,"+","-"后的字符计为0,其中T为固定字符，必传，所需样式为:"2023-01-19T20:38:00+09:00",默认为时区为东八区,所需样式为："2023-01-19T12:38:00-08:00",默认为时区为西八区;时区按需设置。
         * @deprecated 过时
         */
        @Deprecated
        public void setS104sDate(DatasetGroup[] datasetGroups,String date)
        {
            // One slot per group, so slot i of the array holds the handle of datasetGroups[i].
            long[] datasetHandles = new long[datasetGroups.length];
            if (getHandle() == 0)
            {
                String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
        	// The first null or disposed group throws before the native call is reached, so the
        	// layer never receives part of a list.
        	for (int i = 0; i < datasetGroups.length; i++) {
        		long handle = com.torrerio.data.InternalHandle.getHandle(datasetGroups[i]);
        		if(datasetGroups[i] == null) {
        			String message = InternalResource.loadString("datasetVector", "Global_ArgumentNull", "mapping_resources");
                    throw new IllegalArgumentException(message);
        		} 
        		if (handle == 0) {
	        		String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	                throw new IllegalStateException(message);
        		} 
        		datasetHandles[i] = handle;
			}
            // All collected handles go over in one call, in the same order as datasetGroups, with
            // the date string passed unparsed.
            LayerChartS102Native.jni_SetS104AndTime(getHandle(), datasetHandles, date);
        }
        /**
         * <p>获取当前渲染S104的时间。</p>
         * @return 渲染S104的时间。
         */
        public String getS104Date()
        {
            if (getHandle() == 0)
            {
                String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            // Returns whatever date string the native layer currently holds.
            return LayerChartS102Native.jni_GetS104Time(getHandle());
        }
        /**
         * <p>移除当前图层绑定的S104数据集合。</p>
         * @deprecated 过时
         */
        @Deprecated
        public void removeS104Date()
        {
            if (getHandle() == 0)
            {
                String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            } 
            // Clears the groups that setS104sDate bound on the native layer.
            LayerChartS102Native.jni_RemoveS104Dataset(getHandle());
        }
        /**
         * <p>获取当前DatasetGrid是否是数据量专题图。</p>
         * @return 返回当前DatasetGrid是否是数据量专题图。
         */
        public boolean isWLALayer()
        {
            if (getHandle() == 0)
            {
                String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            return LayerChartS102Native.jni_IsWLALayer(getHandle());
        }
        /**
         * <p>获取当前WLA值。</p>
         * @param column 为当前DatasetGrid需要获取的值的列号。
         * @param row 为当前DatasetGrid需要获取的值的行号。
         * @return 当前WLA值
         */
        public double getWLAValue(int column, int row)
        {
            if (getHandle() == 0)
            {
                String message = InternalResource.loadString("getBlendMode", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            // getDataset() is inherited from Layer; only a DatasetGrid has cells, so any other
            // dataset type counts as an argument error.
            Dataset dataset = getDataset();
            if(dataset instanceof DatasetGrid == false || dataset == null) {
            	String message = InternalResource.loadString("datasetGrid", "Global_ArgumentNull", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
            DatasetGrid datasetGrid = (DatasetGrid) dataset;
            // Valid columns satisfy 0 <= column < width; e.g. with width 100, columns 0 to 99 pass
            // and 100 throws.
            if(column < 0 || column >= datasetGrid.getWidth()) {
            	String message = InternalResource.loadString("column", "DatasetGrid_ColumnIsOutOfRange", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
            // Same rule for rows against the height; e.g. with height 50, row 50 throws.
            if(row < 0 || row >= datasetGrid.getHeight()) {
            	String message = InternalResource.loadString("row", "DatasetGrid_RowIsOutOfRange", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
            // Both indices are in range here, so native code only receives cell coordinates inside
            // the grid.
            return LayerChartS102Native.jni_GetWLAValue(getHandle(),column,row);
        }
}
