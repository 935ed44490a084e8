// Stand-in for Minecraft's LevelData: a level's clock and weather.
package net.minecraft.world.level.storage;

public class LevelData {
	long gameTime, dayTime;
	boolean raining, thundering;

	public long m_6793_() { return gameTime; }

	public long m_6792_() { return dayTime; }

	public boolean m_6533_() { return raining; }

	public boolean m_6534_() { return thundering; }

	public void setGameTime(long t) { gameTime = t; }

	public void setDayTime(long t) { dayTime = t; }
}
