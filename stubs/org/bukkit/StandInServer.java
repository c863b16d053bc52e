// Stand-in for a Bukkit server, which no reachable registry serves. It takes the lines that README names.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server
	{
		public JavaPlugin plugin;
		PrintStream out;
		Map<String, String> commands = new HashMap<>();
		List<Listener> listeners = new ArrayList<>();
		Map<String, Person> players = new HashMap<>();
		
		public StandInServer(PrintStream out) throws Exception
			{
				this.out = out;
				new File("plugins").mkdir();
				for (String line : new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()).split("\n"))
					{
						String name = line.trim().replace(":", "");
						if (line.startsWith("main: "))
							plugin = (JavaPlugin) Class.forName(line.substring(6)).getConstructor().newInstance();
						if (line.matches("  \\w+:"))
							commands.put(name.toLowerCase(), name);
					}
				plugin.setServer(this);
				plugin.onEnable();
			}
		public static void main(String[] args) throws Exception
			{
				StandInServer server = new StandInServer(System.out);
				Scanner in = new Scanner(System.in);
				while (in.hasNextLine())
					server.handle(in.nextLine());
				server.plugin.onDisable();
			}
		public void handle(String line) throws Exception
			{
				String[] words = line.split(" ");
				if (words[0].equals("op"))
					player(words[1]).op = true;
				else if (words[0].equals("perm"))
					player(words[1]).permissions.add(words[2]);
				else
					{
						Person player = player(words[0].replace(":", ""));
						String label = words[1].substring(1).toLowerCase();
						if (!words[1].startsWith("/"))
							{
								AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(words[0].length() + 1));
								for (Listener listener : listeners)
									for (Method method : listener.getClass().getMethods())
										if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
											method.invoke(listener, event);
								out.println("<" + player.name + "> " + event.getMessage());
							}
						else if (commands.containsKey(label))
							plugin.onCommand(player, new Command(commands.get(label)) {}, label, Arrays.copyOfRange(words, 2, words.length));
						else
							out.println("Unknown command.");
					}
			}
		Person player(String name)
			{
				return players.computeIfAbsent(name, Person::new);
			}
		public PluginManager getPluginManager()
			{
				// The plugin argument is ignored here, unlike Bukkit, which ties each registered
				// listener to its plugin.
				return (listener, plugin) -> listeners.add(listener);
			}
		
		class Person implements Player
			{
				String name;
				Set<String> permissions = new HashSet<>();
				boolean op;
				
				Person(String name)
					{
						this.name = name;
					}
				public void sendMessage(String message)
					{
						out.println("[to " + name + "] " + message);
					}
				public boolean isOp()
					{
						return op;
					}
				public boolean hasPermission(Permission permission)
					{
						// Only names that were added explicitly count here, unlike Bukkit, where
						// an op also holds a permission whose default is op, which is the default
						// for a Permission built from a name alone.
						return permissions.contains(permission.getName());
					}
			}
	}
