package standin.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Handles;
import standin.model.Geometry;

/**
 * Stand-in for the engine's compound geometries (com.torrerio.data.GeoCompoundNative): a list of
 * geometries of the stand-in, each the compound's own copy. It is no Geometry of the stand-in,
 * so the calls that every geometry has (bounds, XML) do not take it.
 */
public final class GeoCompoundNative {

	/** A compound's parts. */
	static final class Compound {
		final List<Geometry> parts = new CopyOnWriteArrayList<Geometry>();
	}

	private GeoCompoundNative() {
	}

	public static long jni_New() {
		return Handles.add(new Compound());
	}

	public static int jni_AddPart(long handle, long geometryHandle) {
		Compound compound = Handles.get(handle, Compound.class);
		synchronized (compound) {
			compound.parts.add(Handles.get(geometryHandle, Geometry.class).copy());
			return compound.parts.size() - 1;
		}
	}

	/** The part's handle is the same each time; 0 for an index out of range. */
	public static long jni_GetPart(long handle, int index) {
		List<Geometry> parts = Handles.get(handle, Compound.class).parts;
		return index < 0 || index >= parts.size() ? 0 : Handles.handleOf(parts.get(index));
	}
}
