// Stand-in for the Bukkit API: no reachable registry serves it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
	{
		private Server server;
		
		public void onEnable()
			{
			}
		public void onDisable()
			{
			}
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
			{
				return false;
			}
		public Server getServer()
			{
				return server;
			}
		/**
		 * Bukkit's JavaPlugin has no such public setter.
		 */
		public final void setServer(Server server)
			{
				this.server = server;
			}
	}
