package com.torrerio.ui;

/**
 * @brief 拓扑元素相关对象信息类。
 */
public class TopologyElementRelatedGeometryInfo
{

	private String datasetName;
	private int geometryID;

	/**
	 * Package-private, so instances are created only inside com.torrerio.ui. There are no setters,
	 * so the values are fixed after construction.
	 */
	TopologyElementRelatedGeometryInfo(String datasetName, int geometryID)
	{
		this.datasetName = datasetName;
		this.geometryID = geometryID;
	}

	/**
	 * @brief 关联的对象所在数据集名称。
	 */
	public String getDatasetName()
	{
		return this.datasetName;

	}

	/**
	 * @brief 关联的对象的ID。
	 */
	public int getGeometryID()
	{
		return this.geometryID;
	}
}
