/*
 * Runs the plugin inside StandInServer and compares everything it prints with expected text,
 * covering chat filtering, who is exempt, the reload and help commands and config parsing. Each
 * test calls start, which rewrites or deletes the config file before building a new server, so the
 * plugin loads that file when it is enabled. run then feeds scripted lines to the same server and
 * returns only the output they produced. A test that changes the config later must call run, not
 * start, to keep its server.
 */
package org.md;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Test;

public class PluginTest
	{
		/**
		 * A relative path, so the tests read and write below the working directory.
		 */
		Path config = Path.of("plugins/SimpleChatCensor/config.txt");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer server;
		
		String start(String text, String... lines) throws Exception
			{
				Files.createDirectories(config.getParent());
				// Deleting first makes a null text mean no config file at all, which
				// firstStartUsesDefaults depends on.
				Files.deleteIfExists(config);
				if (text != null)
					Files.writeString(config, text);
				server = new StandInServer(new PrintStream(out, true, "UTF-8"));
				return run(lines);
			}
		String run(String... lines) throws Exception
			{
				// Clearing here drops anything printed while the plugin was enabled or by earlier
				// lines.
				out.reset();
				for (String line : lines)
					server.handle(line);
				return out.toString("UTF-8");
			}
		
		@Test
		public void firstStartUsesDefaults() throws Exception
			{
				assertEquals("<Bob> Poop Duck\n<Bob> Clean Line\n", start(null, "Bob: SHIT fuck", "Bob: Clean Line"));
			}
		@Test
		public void whoIsCensored() throws Exception
			{
				// One player holding the permission and one op both pass unchanged, while the
				// third player has "BaD" matched regardless of case and ends with "good x".
				assertEquals("<Bob> Bad\n<Al> Bad\n<Carol> good x\n", start("NewBadWord:bAD,good;", "perm Bob simplechatcensor.Swear", "op Al", "Bob: Bad", "Al: Bad", "Carol: BaD X"));
			}
		@Test
		public void reloadCommand() throws Exception
			{
				assertEquals("[to Bob] §4Sorry, but you don't have permission to use that command.\n", start("", "Bob: /SCReload"));
				Files.writeString(config, "NewBadWord:bad,good;");
				// The file changes on the same server, so "Bad" passes until /screload and becomes
				// "good" afterwards; holding only the reload permission does not exempt the
				// player.
				assertEquals("<Bob> Bad\n[to Bob] §aSimpleChatCensor Config reloaded!\n<Bob> good\n", run("perm Bob simplechatcensor.ReloadConfig", "Bob: Bad", "Bob: /screload", "Bob: Bad"));
			}
		@Test
		public void helpCommand() throws Exception
			{
				assertEquals("[to Bob] §bSimpleChatCensor plugin by ExampleAuthor\n[to Bob] §2Commands:\n[to Bob] §3/SCReload §4: §aReload the config!\n", start("", "Bob: /SimpleChatCensor"));
			}
		@Test
		public void configRules() throws Exception
			{
				// Lines starting with # are skipped, nothing after #EndConfig; is read, and &a in
				// a replacement becomes §a.
				assertEquals("<Bob> a §ay c\n", start("#NewBadWord:a,x;\nNewBadWord:b,&ay;\n#EndConfig;\nNewBadWord:c,z;", "Bob: a b c"));
				// The malformed middle line is skipped while the lines after it still apply,
				// giving "a y z".
				assertEquals("<Bob> a y z\n", start("NewBadWord:b,y;\nNewBadWord:a\nNewBadWord:c,z;", "Bob: a b c"));
			}
	}
