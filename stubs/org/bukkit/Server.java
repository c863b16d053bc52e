// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server
	{
		PluginManager getPluginManager();
	}
