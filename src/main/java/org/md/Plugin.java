/*
 * Censors player chat by replacing configured words, loading word and replacement pairs from a
 * text file that is created with defaults when absent. reloadCFG fills the parallel badWords and
 * replacements lists when the plugin is enabled and on the reload command, and the chat handler
 * reads them. Both methods are synchronized on the plugin, so a reload and a chat filter pass
 * never interleave. Players with op status or the swear permission are not filtered.
 */
package org.md;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin implements Listener
	{
		// Bad words and their replacements, matched by index
		public ArrayList<String> badWords = new ArrayList<String>();
		public ArrayList<String> replacements = new ArrayList<String>();
		public Permission swear = new Permission("simplechatcensor.Swear");
		public Permission config = new Permission("simplechatcensor.ReloadConfig");
		
		public void onEnable()
			{
				// The lists load before the listener is registered, so the first chat event
				// already sees them.
				reloadCFG();
				getServer().getPluginManager().registerEvents(this, this);
			}
		public void onDisable()
			{
				badWords.clear();
				replacements.clear();
			}
		
		private synchronized void reloadCFG()
			{
				// Both lists are cleared together so badWords and replacements stay matched
				// index for index after a reload.
				badWords.clear();
				replacements.clear();
				try
					{
						// Both paths are relative to the server's working directory.
						File path = new File("plugins/SimpleChatCensor");
						File file = new File("plugins/SimpleChatCensor/config.txt");
						if(!path.exists())
							{
								path.mkdir();
							}
						if(!file.exists())
							{
								newFile(file);
							}
						System.out.println("SIMPLECHATCENSOR:Loading config.txt...");
						try (BufferedReader reader = new BufferedReader(new FileReader(file)))
							{
								String line = "";
								// Reading stops at end of file or at a line that is exactly
								// "#EndConfig;", so anything after that marker is ignored.
								while ((line = reader.readLine()) != null && !line.equals("#EndConfig;"))
									{
										// Only lines starting with "NewBadWord:" are parsed; every
										// other line, including the "#" lines, is skipped.
										if (line.startsWith("NewBadWord:"))
											{
												try
													{
														String word = getString(line, ":", ",");
														String replacement = getString(line, ",", ";");
														badWords.add(word);
														replacements.add(replacement);
													}
												catch (Exception e)
													{
														// A malformed entry adds nothing to either list,
														// because both adds come after both parses, so the
														// lists stay matched.
														e.printStackTrace();
													}
											}

									}
							}
					}
				catch (Exception e)
					{
						e.printStackTrace();
					}
			}
		/**
		 * The default text ends with "#EndConfig;", matching the stop marker reloadCFG looks for,
		 * and yields two entries, Shit to Poop and Fuck to Duck.
		 */
		private void newFile(File file)
			{
				try
					{
						System.out.println("SIMPLECHATCENSOR:Creating new config.txt");
						BufferedWriter writer = new BufferedWriter(new FileWriter(file));
						writer.write("#CustomChat configuration file");
						writer.newLine();
						writer.write("-----------------------------");
						writer.newLine();
						writer.write("#To add a new word to be censorsed, use the following example:(without the #)");
						writer.newLine();
						writer.write("-----------------------------");
						writer.newLine();
						writer.write("#Here, the word 'fuck' will be replaced with the word 'duck'.");
						writer.newLine();
						writer.write("#NewBadWord:Fuck,Duck;");
						writer.newLine();
						writer.write("-----------------------------");
						writer.newLine();
						writer.write("#Add badwords here. You can delete all above text if you want.");
						writer.newLine();
						writer.write("NewBadWord:Shit,Poop;");
						writer.newLine();
						writer.write("NewBadWord:Fuck,Duck;");
						writer.newLine();
						writer.write("#EndConfig;");
						writer.close();
					}
				catch (Exception e)
					{
						e.printStackTrace();
					}
			}
		
		@EventHandler
		public synchronized void onPlayerChatEvent(AsyncPlayerChatEvent e)
			{
				
				// Either check alone is enough to let the message through unchanged.
				if(!e.getPlayer().hasPermission(swear) && !e.getPlayer().isOp())
					{
					String text = e.getMessage();
					boolean clean = true;
					// Matching runs on the lower-cased message, so a censored message comes out
					// lower-cased, with replacements exactly as written.
					String newMsg = text.toLowerCase();
					// Entries apply in config order, each to the output of the earlier ones. A
					// later entry therefore also rewrites text inserted by an earlier replacement,
					// for example a later "poop" entry would rewrite the "Poop" put in for "Shit".
					for (int i = 0; i < badWords.size(); i++)
						{
							String badWord = badWords.get(i).toLowerCase();
							if (newMsg.contains(badWord))
								{
									clean = false;
									newMsg = (newMsg.replace(badWord, replacements.get(i)));
								}
						}
					if (clean == false)
						{

							// Messages with no match keep their original case.
							e.setMessage(newMsg);

						}
					}
			}
		

		
		@Override
		public boolean onCommand(CommandSender sender,Command command,String label,String[] args)
			{
				// Labels are compared ignoring case, and the method returns true for every label,
				// so Bukkit never prints a usage message.
				if (label.equalsIgnoreCase("SCReload"))
					{
						if (sender.isOp() || sender.hasPermission(config))
							{
								reloadCFG();
								sender.sendMessage("§aSimpleChatCensor Config reloaded!");
							}
						else
							{
								sender.sendMessage("§4Sorry, but you don't have permission to use that command.");
							}

					}
				if (label.equalsIgnoreCase("SimplechatCensor"))
					{
						sender.sendMessage("§bSimpleChatCensor plugin by ExampleAuthor");
						sender.sendMessage("§2Commands:");
						sender.sendMessage("§3/SCReload §4: §aReload the config!");
					}
				return true;
				
			}
		
		public String getString(String main, String s1, String s2)
			{
				// Splits use s1 and s2 as regular expressions. The result is the text between the
				// first s1 and the following s2, so "NewBadWord:Shit,Poop;" gives "Shit" for (":",
				// ",") and "Poop" for (",", ";"). A line without s1 throws, and reloadCFG skips
				// that line.
				String afterStart = main.split(s1)[1];
				String ret = afterStart.split(s2)[0];
				// Turning & into the section sign lets config entries write formatting codes with
				// &.
				return ret.replace('&', '§');
			}
	}
