/*
 * Round-trips a map through toXML and fromXML into a second map on the same workspace, checking
 * its name, layers, view and modified flag. It then moves a map between workspaces and checks
 * which workspace states make setWorkspace, getLayers and dispose refuse.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Point2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceVersion;

/**
 * A map's XML, and moving a map to another workspace.
 */
class MapXmlTest {

	@Test
	void xmlRoundTripsTheMap() {
		Workspace workspace = Sample.workspace();
		Map world = Sample.world(workspace);
		world.setCenter(new Point2D(30, 40));
		world.getLayers().get(0).setVisible(false);
		String xml = world.toXML();

		Map copy = new Map(workspace);
		assertTrue(copy.fromXML(xml));
		assertEquals("World", copy.getName());
		assertEquals(3, copy.getLayers().getCount());
		assertEquals("Rivers@world", copy.getLayers().get(1).getName());
		assertFalse(copy.getLayers().get(0).isVisible());
		assertEquals(30, copy.getCenter().getX(), 1e-9);
		assertEquals(world.getScale(), copy.getScale(), 1e-12);
		// Loading and saving again gives identical text.
		assertEquals(xml, copy.toXML());
		assertFalse(copy.isModified());
		copy.setDescription("changed");
		assertTrue(copy.isModified());
		assertTrue(copy.fromXML(xml));
		// Loading XML clears the modified flag, as open does below.
		assertFalse(copy.isModified());
		world.setName("Renamed");
		assertTrue(world.isModified());
		world.open("World");
		assertFalse(world.isModified());
		copy.setModified(true);
		assertTrue(copy.isModified());

		// The replacement renames the map but leaves the lowercase "world" in layer names
		// unchanged.
		assertTrue(copy.fromXML(xml.replace("World", "Renamed"), WorkspaceVersion.VERSION_1));
		assertEquals("Renamed", copy.getName());
		// Blank or non-map XML returns false rather than throwing.
		assertFalse(copy.fromXML("  "));
		assertFalse(copy.fromXML("<notamap/>"));
		copy.dispose();
		world.dispose();
		workspace.dispose();
	}

	@Test
	void aMapMovedToAnotherWorkspaceKeepsItsContent() {
		Workspace first = Sample.workspace();
		Workspace second = Sample.workspace();
		Map map = Sample.world(first);
		map.setCenter(new Point2D(25, 35));

		map.setWorkspace(second);
		assertSame(second, map.getWorkspace());
		assertEquals(3, map.getLayers().getCount());
		// The layers now use the second workspace's own datasource objects.
		assertSame(second.getDatasources().get(0), map.getLayers().get(2).getDataset().getDatasource());
		assertEquals(25, map.getCenter().getX(), 1e-9);
		Workspace disposed = Sample.workspace();
		disposed.dispose();
		assertThrows(IllegalArgumentException.class, () -> map.setWorkspace(disposed));
		assertEquals(3, map.getLayers().getCount(), "a refused workspace leaves the map as it was");

		// Detaching is allowed, but the map then has no layers to give.
		map.setWorkspace(null);
		assertThrows(IllegalStateException.class, map::getLayers);
		map.setWorkspace(first);
		assertNotSame(second, map.getWorkspace());

		first.dispose();
		// A map whose workspace was disposed refuses both moving and disposing.
		assertThrows(IllegalStateException.class, () -> map.setWorkspace(second));
		assertThrows(IllegalStateException.class, map::dispose);
		second.dispose();
	}
}
