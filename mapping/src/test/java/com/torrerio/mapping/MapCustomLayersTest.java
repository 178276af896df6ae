/*
 * Opens small workspaces written on the fly and checks that a layer built by a Java plug-in is
 * restored from its saved XML, drawn into PNG and bitmap output, counted and cleared through the
 * selection calls, and written back through its ToXML. A layer whose plug-in is not named comes
 * back as a plain LayerExtensionBase unless a registered created listener supplies its own class.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.data.WorkspaceVersion;

/**
 * Layers drawn in Java: a plug-in found through ServiceLoader builds them, and the engine calls
 * them back to draw, to count and clear their selection, and to save them.
 */
public class MapCustomLayersTest {

	/** A plug-in, as a caller would supply one, that builds layers of coloured squares. */
	public static class SquaresPlugin implements LayerExtensionPlugin {
		/**
		 * The first test expects this name among the factory's plug-ins, and the workspace XML
		 * names it in the layer's plugin attribute.
		 */
		public String getPluginName() {
			return "squares";
		}

		/**
		 * Accepts every parameter map.
		 */
		public boolean canProcess(java.util.Map<String, Serializable> params) {
			return true;
		}

		/**
		 * Wraps the engine object's handle; the type argument is not kept, as the test reads the
		 * extension type back from the layer itself.
		 */
		public Layer createExtensionLayer(long objHandle, int type) {
			return new SquaresLayer(objHandle);
		}

		/**
		 * Built from parameters alone, the layer gets handle 0 and so no engine object.
		 */
		public Layer creatExtensionLayer(java.util.Map<String, Serializable> params) {
			return new SquaresLayer(0);
		}
	}

	/** Fills a square of its saved size at the top left, and keeps a selection count. */
	static class SquaresLayer extends LayerExtensionBase {
		/**
		 * size is set by FromXML; selected starts at 3 so the engine's count can be checked before
		 * clearing drops it to 0.
		 */
		int size = 0;
		int selected = 3;

		SquaresLayer(long handle) {
			super(handle);
		}

		/**
		 * Fills from the origin, so a size of 20 paints pixels 0 to 19 on each axis and leaves
		 * pixel 20 and beyond untouched.
		 */
		@Override
		public void OnDraw(MapPainter painter) {
			painter.getGraphics().setColor(Color.ORANGE);
			painter.getGraphics().fillRect(0, 0, size, size);
		}

		/**
		 * The trimmed text of the extension element is the square's size; text that is not an
		 * integer throws NumberFormatException.
		 */
		@Override
		public void FromXML(String xml) {
			size = Integer.parseInt(xml.trim());
		}

		/**
		 * Writes size + 1, so a saved 21 after loading 20 shows the text came from this method
		 * rather than from the loaded XML.
		 */
		@Override
		public String ToXML(WorkspaceVersion version) {
			return String.valueOf(size + 1);
		}

		/**
		 * The engine's selection count for this layer comes from here, which is why
		 * getSelection().getCount() reads 3.
		 */
		@Override
		protected int GetSelectedGeometryCount() {
			return selected;
		}

		/**
		 * Called when the layer's selection is cleared; setting 0 makes the layer report no
		 * selection afterwards.
		 */
		@Override
		protected void removeAllSelectedObj() {
			selected = 0;
		}
	}

	@TempDir
	Path folder;

	/**
	 * Writes a workspace with datasource world, holding one point at (50, 50) in dataset Cities,
	 * and a map Custom holding the given layer elements; the test fails if it will not open.
	 */
	private Workspace workspace(String layers) throws Exception {
		Path file = folder.resolve("custom.xml");
		String xml = "<workspace><datasource alias=\"world\"><dataset name=\"Cities\" type=\"point\">"
				+ "<record id=\"1\">50 50</record></dataset></datasource>" + "<map name=\"Custom\">" + layers + "</map></workspace>";
		Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
		Workspace workspace = new Workspace();
		assertTrue(workspace.open(new WorkspaceConnectionInfo(file.toString())));
		return workspace;
	}

	/**
	 * The image size is set before opening, giving 100 by 100 pixel output.
	 */
	private static Map open(Workspace workspace) {
		Map map = new Map(workspace);
		map.setImageSize(new Dimension(100, 100));
		map.open("Custom");
		return map;
	}

	@Test
	void aMapOfOneCustomLayerIsDrawnByItsOnDraw() throws Exception {
		// The plug-in must be found before any workspace names it.
		assertTrue(Arrays.asList(LayerExtensionPluginFactory.getPlugins()).contains("squares"));
		Workspace workspace = workspace("<layer name=\"Squares\" extensionType=\"7\" plugin=\"squares\"><extension>20</extension></layer>");
		Map map = open(workspace);
		SquaresLayer layer = (SquaresLayer) map.getLayers().get(0);
		assertEquals(20, layer.size, "restored from its saved XML");
		assertEquals(7, layer.getExtensionType());

		assertTrue(map.outputMapToPNG(folder.resolve("squares").toString(), true));
		BufferedImage image = ImageIO.read(folder.resolve("squares.png").toFile());
		// With size 20, pixel (19, 19) is the last painted one; (21, 21) has alpha 0 because the
		// PNG was asked for transparent.
		assertEquals(Color.ORANGE.getRGB(), image.getRGB(19, 19));
		assertEquals(0, image.getRGB(21, 21) >>> 24);
		assertEquals(Color.ORANGE.getRGB(), map.outputMapToBitmap().getRGB(10, 10));
		assertTrue(map.toXML().contains("<extension>21</extension>"), "saved through its ToXML");
		map.dispose();
		workspace.dispose();
	}

	@Test
	void theEngineCallsACustomLayerAmongOthers() throws Exception {
		// The Squares layer comes first, so it is index 0 and the Cities layer follows it.
		Workspace workspace = workspace("<layer name=\"Squares\" extensionType=\"7\" plugin=\"squares\"><extension>30</extension></layer>"
				+ "<layer name=\"Cities\" datasource=\"world\" dataset=\"Cities\"/>");
		Map map = open(workspace);
		SquaresLayer layer = (SquaresLayer) map.getLayers().get(0);
		BufferedImage image = map.outputMapToBitmap(true);
		// Size 30 covers pixel (25, 25), so orange there shows the layer was drawn alongside the
		// point layer.
		assertEquals(Color.ORANGE.getRGB(), image.getRGB(25, 25), "drawn through the layer-draw callback");

		// One selection comes back, that of the custom layer, since the point layer has nothing
		// selected; clearing goes through removeAllSelectedObj, which empties it.
		assertEquals(3, layer.getSelection().getCount());
		assertEquals(1, map.findSelection(true).length);
		layer.getSelection().clear();
		assertEquals(0, layer.selected);
		assertEquals(0, map.findSelection(true).length);
		map.dispose();
		workspace.dispose();
	}

	@Test
	void createdListenersOrPlainLayersStandForLayersWithoutAPlugin() throws Exception {
		// Extension type 2222 with no plugin attribute, opened once without and once with the
		// listener.
		Workspace workspace = workspace("<layer name=\"Video\" extensionType=\"2222\"/>");
		Map plain = open(workspace);
		assertSame(LayerExtensionBase.class, plain.getLayers().get(0).getClass());

		// The listener replaces the layer object only when the type matches LayerVideo's, handing
		// it the engine handle from the event.
		LayerExtensionBaseCreatedListener videos = new LayerExtensionBaseCreatedListener() {
			public void layerExtensionBaseCreated(LayerExtensionBaseCreatedEvent event) {
				if (event.getExtensionType() == LayerVideo.EXTENSIONTYPE) {
					event.setLayerExtensionBase(new LayerVideo(event.getHandle()));
				}
			}
		};
		// The listener is registered statically and so affects every map opened afterwards; the
		// finally block removes it even if an assertion fails.
		LayerExtensionBase.addLayerExtensionBaseCreatedListener(videos);
		try {
			Map map = open(workspace);
			assertTrue(map.getLayers().get(0) instanceof LayerVideo);
			assertFalse(map.getLayers().get(0).hitTest(new com.torrerio.data.Point2D(0, 0), 1, null, null));
			map.dispose();
		} finally {
			LayerExtensionBase.removeLayerExtensionBaseCreatedListener(videos);
		}
		plain.dispose();
		workspace.dispose();
	}
}
