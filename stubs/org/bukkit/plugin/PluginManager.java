// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager
	{
		void registerEvents(Listener listener, Plugin plugin);
	}
