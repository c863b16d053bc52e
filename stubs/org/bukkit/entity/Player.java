// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
	{
	}
