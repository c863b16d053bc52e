// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender
	{
		void sendMessage(String message);
		boolean isOp();
		boolean hasPermission(Permission perm);
	}
