// Stand-in for Minecraft's ResourceLocation: a namespaced id "namespace:path" ("minecraft" when no namespace is given).
package net.minecraft.resources;

import java.util.regex.Pattern;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]*");
	private static final Pattern PATH = Pattern.compile("[a-z0-9_.\\-/]*");
	private final String namespace;
	private final String path;

	public ResourceLocation(String id) {
		this(split(id));
	}

	private ResourceLocation(String[] parts) {
		this(parts[0], parts[1]);
	}

	public ResourceLocation(String namespace, String path) {
		// Throws IllegalArgumentException, unlike Minecraft, which throws
		// ResourceLocationException; m_135820_ turns either into null.
		if (!valid(namespace, NAMESPACE) || !valid(path, PATH))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
	}

	private static boolean valid(String s, Pattern pattern) {
		return s != null && pattern.matcher(s).matches();
	}

	private static String[] split(String id) {
		int i = id.indexOf(':');
		return i < 0 ? new String[] {"minecraft", id} : new String[] {id.substring(0, i), id.substring(i + 1)};
	}

	public static ResourceLocation m_135820_(String id) {
		try {
			return new ResourceLocation(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static ResourceLocation tryParse(String id) {
		return m_135820_(id);
	}

	public String m_135815_() {
		return path;
	}

	public String getPath() {
		return path;
	}

	public String m_135827_() {
		return namespace;
	}

	public String getNamespace() {
		return namespace;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
