/*
 * Runs the plug-in end to end: each test feeds typed lines to MinecraftServer.main and compares
 * everything it prints. A hat status line follows each input line, so the expected strings
 * interleave menu listings, messages and those status lines. MENU is the listing printed when the
 * menu opens, title first, with colour codes stripped.
 */
package me.lanlaza.mobhats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import server.MinecraftServer;

class MobHatsTest {
	static final String MENU = "MobHats pick a mob\n3: COW\n5: CHICKEN\n11: SQUID\n13: MOOSHROOM\n15: SHEEP\n19: PIG\n21: PIGMAN\n"
		+ "22: Remove hat | Got an annoying mob on your head? | Want to get rid of it? | Just click this arrow!\n"
		+ "23: SLIME\n25: OCELOT\n29: CAVESPIDER\n31: SILVERFISH\n33: SKELETON\n39: ZOMBIE\n41: SPIDER\n";

	// plays the lines on the stand-in server as a player with these permissions, and gives what they saw
	static String play(String permissions, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(seen, true, "UTF-8"));
		try{
			MinecraftServer.main(permissions.split(" "));
		}finally{
			System.setOut(out);
		}
		return seen.toString("UTF-8");
	}

	@Test
	void commandOpensTheMenu() throws Exception {
		assertEquals(MENU + "hat: none\n", play("", "/mobhat"));
	}

	@Test
	void pickingAHatNeedsItsPermissionOrAll() throws Exception {
		// Slot 3 holds COW, which mobhat.cow allows, so the menu closes and COW is worn before the
		// status line.
		assertEquals(MENU + "hat: none\ninventory closed\nhat: COW\n", play("mobhat.cow", "/mobhat", "click 3"));
		// mobhat.all allows any slot; the PIGMAN in slot 21 is worn as PIG_ZOMBIE.
		assertEquals(MENU + "hat: none\ninventory closed\nhat: PIG_ZOMBIE\n", play("mobhat.all", "/mobhat", "click 21"));
		// With only mobhat.cow, clicking CHICKEN at 5 sends the refusal but still closes the menu,
		// and no hat is worn.
		assertEquals(MENU + "hat: none\nmessage: sorry, you are not allowed to choose this mob!\ninventory closed\nhat: none\n", play("mobhat.cow", "/mobhat", "click 5"));
		// an empty slot does nothing, and the menu stays open
		assertEquals(MENU + "hat: none\nhat: none\ninventory closed\nhat: COW\n", play("mobhat.all", "/mobhat", "click 0", "click 3"));
		// an egg in the player's own slots is theirs, not the menu's
		assertEquals("hat: none\n" + MENU + "hat: none\nhat: none\n", play("mobhat.all", "carry 0 383 92 Cow egg", "/mobhat", "click 45"));
	}

	@Test
	void arrowRemovesTheHat() throws Exception {
		// While COW is worn, clicking 5 in the reopened menu changes nothing; click 22 removes COW
		// without closing the menu, and only then does 5 give CHICKEN.
		assertEquals(MENU + "hat: none\ninventory closed\nhat: COW\n" + MENU + "hat: COW\nhat: COW\nmessage: Removed your MobHat!\nhat: none\ninventory closed\nhat: CHICKEN\n",
			play("mobhat.all", "/mobhat", "click 3", "/mobhat", "click 5", "click 22", "click 5"));
	}

	@Test
	void hatIsNotHurtAndHurtsNoWearer() throws Exception {
		// Damage to the worn mob, from it, or from its arrow is cancelled, while a zombie spawned
		// apart still hurts the player.
		assertEquals(MENU + "hat: none\ninventory closed\nhat: COW\ndamage cancelled\nhat: COW\ndamage cancelled\nhat: COW\ndamage cancelled\nhat: COW\ndamage dealt\nhat: COW\n",
			play("mobhat.all", "/mobhat", "click 3", "hat is hit", "hat attacks", "hat shoots", "mob attacks"));
	}
}
