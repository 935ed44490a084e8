// Stand-in for Minecraft's KeyMapping: a named key binding with a down state and pending clicks a host can set.
package net.minecraft.client;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private final int keyCode;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
		this.category = category;
		ALL.put(name, this);
	}

	public static KeyMapping byName(String name) {
		return ALL.get(name);
	}

	public static Collection<KeyMapping> all() {
		return Collections.unmodifiableCollection(ALL.values());
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void m_7249_(boolean down) {
		this.isDown = down;
	}

	public boolean m_90857_() {
		return isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/**
	 * press and release exist only here, in place of keyboard input; each press queues one click
	 * for m_90859_.
	 */
	public void press() {
		clickCount++;
		m_7249_(true);
	}

	public void release() {
		m_7249_(false);
	}
}
