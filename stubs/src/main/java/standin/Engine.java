package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the native map engine (Java side). The stand-in's JNI library registers every
 * native method of the project's *Native classes to a closure that calls {@link #invoke}. A call
 * goes first to an explicit implementation, a public static method of the same name and parameter
 * types in the stand-in class named after the *Native class (com.torrerio.mapping.MapNative is
 * served by standin.mapping.MapNative); else a generic rule keeps properties per handle
 * (jni_SetX stores, jni_GetX, jni_IsX and jni_GetIsX return what was stored or the type's default,
 * jni_Delete... frees the handle); else it throws UnsupportedOperationException naming the method.
 */
public final class Engine {

	private static final String ROOT = "com/torrerio/";
	private static final String IMPLEMENTATION_PACKAGE = "standin.";
	private static final Object NONE = new Object();

	private static final List<Method> NATIVES = new ArrayList<Method>();
	private static final ConcurrentHashMap<Integer, Object> IMPLEMENTATIONS = new ConcurrentHashMap<Integer, Object>();

	private Engine() {
	}

	/**
	 * Called once by the JNI library: every native method of the *Native classes under
	 * com/torrerio/ as triples of (owner class, name, JNI signature). A triple's index is the
	 * method id that {@link #invoke} receives.
	 */
	public static synchronized Object[] natives() throws IOException, ClassNotFoundException, URISyntaxException {
		ClassLoader loader = Engine.class.getClassLoader();
		TreeSet<String> names = new TreeSet<String>();
		Enumeration<URL> roots = loader.getResources(ROOT);
		while (roots.hasMoreElements()) {
			URL root = roots.nextElement();
			if ("jar".equals(root.getProtocol())) {
				JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
				Enumeration<JarEntry> entries = jar.entries();
				while (entries.hasMoreElements()) {
					addClassName(names, entries.nextElement().getName());
				}
			} else if ("file".equals(root.getProtocol())) {
				File folder = new File(root.toURI());
				collect(folder, ROOT, names);
			}
		}
		List<Object> triples = new ArrayList<Object>();
		NATIVES.clear();
		for (String name : names) {
			Class<?> owner = Class.forName(name, false, loader);
			for (Method method : owner.getDeclaredMethods()) {
				if (Modifier.isNative(method.getModifiers())) {
					NATIVES.add(method);
					triples.add(owner);
					triples.add(method.getName());
					triples.add(signature(method));
				}
			}
		}
		return triples.toArray();
	}

	private static void collect(File folder, String path, TreeSet<String> names) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				collect(file, path + file.getName() + "/", names);
			} else {
				addClassName(names, path + file.getName());
			}
		}
	}

	private static void addClassName(TreeSet<String> names, String path) {
		if (path.startsWith(ROOT) && path.endsWith("Native.class")) {
			names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
		}
	}

	private static String signature(Method method) {
		StringBuilder builder = new StringBuilder("(");
		for (Class<?> type : method.getParameterTypes()) {
			builder.append(descriptor(type));
		}
		return builder.append(')').append(descriptor(method.getReturnType())).toString();
	}

	private static String descriptor(Class<?> type) {
		if (type.isArray()) {
			return type.getName().replace('.', '/');
		}
		if (!type.isPrimitive()) {
			return "L" + type.getName().replace('.', '/') + ";";
		}
		if (type == void.class) {
			return "V";
		}
		if (type == boolean.class) {
			return "Z";
		}
		if (type == long.class) {
			return "J";
		}
		return String.valueOf(Character.toUpperCase(type.getName().charAt(0)));
	}

	/**
	 * Called by the JNI library for every native call. What it throws stays pending and reaches
	 * the project's caller.
	 */
	public static Object invoke(int id, Object[] args) throws Throwable {
		Method method = NATIVES.get(id);
		Object implementation = IMPLEMENTATIONS.get(id);
		if (implementation == null) {
			implementation = findImplementation(method);
			IMPLEMENTATIONS.put(id, implementation);
		}
		if (implementation != NONE) {
			try {
				return ((Method) implementation).invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
		Object[] answer = Properties.apply(method, args);
		if (answer != null) {
			return answer[0];
		}
		throw new UnsupportedOperationException(method.getDeclaringClass().getName() + "." + method.getName());
	}

	/**
	 * The stand-in's public static method of the same name and parameter count whose parameters
	 * take the native's arguments: the same primitives, and for references the same class or a
	 * supertype (the stand-in cannot name the project's own classes).
	 */
	private static Object findImplementation(Method method) {
		String name = method.getDeclaringClass().getName();
		name = IMPLEMENTATION_PACKAGE + name.substring(ROOT.length());
		Class<?> type;
		try {
			type = Class.forName(name, true, Engine.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return NONE;
		}
		Class<?>[] parameters = method.getParameterTypes();
		for (Method candidate : type.getMethods()) {
			Class<?>[] types = candidate.getParameterTypes();
			if (!candidate.getName().equals(method.getName()) || !Modifier.isStatic(candidate.getModifiers())
					|| types.length != parameters.length) {
				continue;
			}
			boolean matches = true;
			for (int i = 0; i < types.length; i++) {
				matches &= types[i] == parameters[i] || !types[i].isPrimitive() && types[i].isAssignableFrom(parameters[i]);
			}
			if (matches) {
				return candidate;
			}
		}
		return NONE;
	}
}
