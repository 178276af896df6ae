/*
 * Benchmarks drawing through a dynamic layer. After the usual map setup, the first layer is
 * hidden. Its geometries are read from the layer's vector dataset, given that layer's style and
 * added to a new dynamic layer shown on the map. Rendering then runs through DefaultRunner.run
 * unchanged, so only the drawing path differs.
 */
package com.torrerio.mapping.benchmark;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.DynamicLayer;
import com.torrerio.mapping.Layer;
import com.torrerio.mapping.LayerSettingVector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 出图性能测试的一个类，隐藏地图的第一个图层，
 * 并把该图层的数据添加到动态层中
 */
public class DynamicLayerRunner extends DefaultRunner {

	public DynamicLayerRunner(Workspace workspace, String mapName, int timesPerThread, Rectangle2D bounds,
			String threadName, String format, int tileSize, CountDownLatch cdl) {
		super(workspace, mapName, timesPerThread, bounds, threadName, format, tileSize, cdl);
	}

	@Override
	public void initMap(Workspace workspace, String mapName) {
		super.initMap(workspace, mapName);
		
		//设置第一个图层不可见
		Layer layer = map.getLayers().get(0);
		layer.setVisible(false);

		//将图层中的对象取出，作为地图的动态数据进行显示
		DatasetVector dtv = (DatasetVector) layer.getDataset();
		Recordset recordset = dtv.getRecordset(false, CursorType.STATIC);
		List<Geometry> geos = new ArrayList<Geometry>();
		recordset.moveFirst();
		
		//将地图数据所有的对象加入到geos数组中
		while (!recordset.isEOF()) {
			Geometry geo = recordset.getGeometry();
			// Records with no geometry are skipped, so the dynamic layer can hold fewer objects
			// than the recordset has records.
			if (geo != null) {
				geos.add(geo);
			}
			recordset.moveNext();
		}
		recordset.dispose();
		
		//为每个对象设置图层风格的副本
		GeoStyle geoStyle = new GeoStyle(((LayerSettingVector)layer.getAdditionalSetting()).getStyle());
		for (int i = 0; i < geos.size(); i++) {
			geos.get(i).setStyle(geoStyle);
		}
		
		DynamicLayer dynamicLayer = new DynamicLayer();
		for (int i = 0; i < geos.size(); i++) {
			Geometry g = geos.get(i);
			// Each geometry is keyed by its ID written as a string.
			dynamicLayer.add(g, String.valueOf(g.getID()));
		}

		//将新生成的图层添加到地图的动态图层中并进行显示
		map.getDynamicLayers().add(dynamicLayer, true);
	}

}
