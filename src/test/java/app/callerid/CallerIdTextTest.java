/*
 * Checks three things. Each of the three Norwegian language codes gets the Norwegian set, with
 * allow as "Tillat". English gets the plain set, whose allow is null. BlockedApps matches a listed
 * package name but not this app's own and answers false for null.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class CallerIdTextTest {
	@Test
	public void norwegianLanguagesGetNorwegianTextAndOthersThePlainSet() {
		for (String language : new String[]{ "nb", "nn", "no" }) {
			CallerIdText.Strings strings = CallerIdText.getStrings(new Locale(language));
			assertTrue(strings instanceof NorwegianStrings);
			assertEquals("Tillat", strings.allow);
		}
		CallerIdText.Strings english = CallerIdText.getStrings(Locale.ENGLISH);
		assertFalse(english instanceof NorwegianStrings);
		assertNull(english.allow);
	}

	@Test
	public void onlyListedPackagesAreBlocked() {
		assertTrue(BlockedApps.isBlockedPackage("embware.phoneblocker"));
		assertFalse(BlockedApps.isBlockedPackage("com.alnotro.app"));
		assertFalse(BlockedApps.isBlockedPackage(null));
	}
}
