/*
 * Checks that affichageDonnes joins every point after the first with ", ", while toString lists
 * all of them.
 */
package fr.selsator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DataFileTest {

	@Test
	void affichageSauteLePremierPoint() {
		DataFile entree = new DataFile();
		entree.addDataPoint("Nom", "Alice");
		// A lone first point leaves nothing to show.
		assertEquals("", entree.affichageDonnes());
		entree.addDataPoint("Age", 30);
		entree.addDataPoint("Ville", "Paris");
		assertEquals("Age : 30, Ville : Paris", entree.affichageDonnes());
		assertEquals("DataFile :\nNom : Alice\nAge : 30\nVille : Paris\n", entree.toString());
	}
}
