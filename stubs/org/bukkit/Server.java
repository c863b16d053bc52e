// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server
	{
		PluginManager getPluginManager();
	}
