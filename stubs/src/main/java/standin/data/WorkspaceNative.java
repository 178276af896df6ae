package standin.data;

import java.io.File;

import standin.Handles;
import standin.model.Workspace;
import standin.model.WorkspaceFile;

/**
 * Stand-in for the engine's workspace (com.torrerio.data.WorkspaceNative), read from the
 * stand-in's XML workspace file (see WorkspaceFile).
 */
public final class WorkspaceNative {

	/** The UGC value of WorkspaceType.XML, the only kind of file the stand-in reads. */
	private static final int XML = 1;

	private WorkspaceNative() {
	}

	public static long jni_New() {
		return Handles.add(new Workspace());
	}

	public static boolean jni_Open(long handle, String server, int type) {
		Workspace workspace = Handles.get(handle, Workspace.class);
		return type == XML && WorkspaceFile.read(new File(server), workspace);
	}

	public static void jni_Close(long handle) {
		Handles.get(handle, Workspace.class).clear();
	}

	public static int jni_GetMapCount(long handle) {
		return Handles.get(handle, Workspace.class).maps.size();
	}

	public static String jni_GetMapName(long handle, int index) {
		return Handles.get(handle, Workspace.class).maps.get(index).name;
	}

	public static int jni_GetDatasourceCount(long handle) {
		return Handles.get(handle, Workspace.class).datasources.size();
	}

	public static long jni_GetDatasource(long handle, int index) {
		return Handles.handleOf(Handles.get(handle, Workspace.class).datasources.get(index));
	}
}
