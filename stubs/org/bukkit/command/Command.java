// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit.command;

public abstract class Command
	{
		protected Command(String name)
			{
			}
	}
